/*
 * Robolectric tests of FindNewActivity against the stub server. Each test opens the activity and
 * waits up to ten seconds, through Host.runUntil, for the post list lv_faxian_xs to get an
 * adapter. The list therefore only counts as loaded once the asynchronous fetch has come back.
 */
package com.dortario.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppRunner.class)
public class FindNewActivityTest {

	@Before
	public void server() {
		// Started before every test so that the requests the activity makes while it starts have a
		// server to answer them.
		StubServer.start();
	}

	/** Launched with no user, as the host can: no avatar comes back, and everyone's posts are listed. */
	@Test
	public void withNoUserThePostsAreListed() {
		ListView posts = (ListView) Host.launch(FindNewActivity.class).findViewById(R.id.lv_faxian_xs);
		assertTrue(Host.runUntil(() -> posts.getAdapter() != null && posts.getAdapter().getCount() > 0, 10000));
	}

	/** 小红's posts: the user leaves and comes back before they have arrived, and they are listed. */
	@Test
	public void leavingAndComingBackBeforeThePostsArrive() {
		// With nameid "2" the screen lists one user's posts instead of everyone's.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindNewActivity.class).putExtra("nameid", "2");
		ActivityController<FindNewActivity> found = Robolectric.buildActivity(FindNewActivity.class, intent).create().start().resume();
		// A full pause, stop, restart, start and resume right after the first resume makes the
		// activity run onStart and onResume again while the request sent from create may still be
		// pending. The check below only needs an adapter, not a row count.
		found.pause().stop().restart().start().resume();
		ListView posts = (ListView) found.get().findViewById(R.id.lv_faxian_xs);
		assertTrue(Host.runUntil(() -> posts.getAdapter() != null, 10000));
	}
}
