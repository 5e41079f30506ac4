/*
 * Robolectric shadows that let a TabActivity run its tabs, named in robolectric.properties. Four
 * empty shadows put back Android's own TabHost, TabSpec, ActivityGroup and TabActivity code.
 * TabActivities replaces LocalActivityManager and keeps, per manager, a controller for every tab
 * id it was asked to start. It also keeps the id of the current tab and whether that tab was
 * paused from outside. startActivity switches tabs by pausing the previous controller and resuming
 * or creating the next. dispatchPause and dispatchResume pause and resume only the current tab, in
 * that order.
 */
package com.dortario.mian;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part for a TabActivity, as Android does it. Robolectric's own shadows of TabHost,
 * TabSpec, TabActivity and ActivityGroup only record the tabs: no indicator reaches the TabWidget
 * and no tab's activity is created. The first four override nothing, so Android's own code runs;
 * the LocalActivityManager, whose own code needs a device's ActivityThread, creates each tab's
 * activity as the host creates any activity, and pauses the tab left, as Android does. Named in
 * src/test/resources/robolectric.properties.
 */
public final class TabHosting {

	private TabHosting() {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	@Implements(LocalActivityManager.class)
	public static class TabActivities {

		/**
		 * Controllers by tab id; entries are never removed, so a tab's activity is reused each
		 * time its id is started again.
		 */
		private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
		/**
		 * Starts null, so the first startActivity finds no previous tab to pause.
		 */
		private String current;
		/**
		 * True only between a dispatchPause that paused a tab and the next dispatchResume.
		 */
		private boolean paused;

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			ActivityController<? extends Activity> previous = started.get(current);
			// Switching from tab a to tab b pauses a; starting a again while it is current pauses
			// nothing.
			if (previous != null && !id.equals(current)) {
				previous.pause();
			}
			ActivityController<? extends Activity> c = started.get(id);
			if (c == null) {
				try {
					// The class comes from the intent's explicit component, so each tab intent
					// must name its activity class.
					c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				started.put(id, c);
				// A new tab's activity goes through create, start, postCreate and resume, as a
				// launched activity would.
				c.create().start().postCreate(null).resume();
			} else if (!id.equals(current)) {
				// A tab started before and now shown again is resumed, not recreated. For example,
				// after a then b, returning to a pauses b and resumes a's existing activity.
				c.resume();
			}
			current = id;
			// The window of the tab's activity is returned for TabHost to show as the tab's
			// content.
			return c.get().getWindow();
		}

		/** The group leaves the screen (another activity comes on top): its current tab pauses. */
		@Implementation
		protected void dispatchPause(boolean finishing) {
			// Does nothing before any tab has been started; the finishing flag is not consulted.
			if (started.containsKey(current)) {
				started.get(current).pause();
				paused = true;
			}
		}

		/** The group comes back: the tab it paused resumes. */
		@Implementation
		protected void dispatchResume() {
			// Only resumes after a matching dispatchPause, so a resume on its own never resumes a
			// tab twice.
			if (paused) {
				started.get(current).resume();
				paused = false;
			}
		}

		@Implementation
		protected Activity getActivity(String id) {
			// Returns null for ids that were never started.
			return started.containsKey(id) ? started.get(id).get() : null;
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return getActivity(current);
		}
	}
}
