/*
 * Drives a first launch from the splash to the sign-in form against the stub server. The first
 * screen the splash starts is launched without checking its class. The guide comes next, and
 * starting the guide also launches DiYiSql, which seeds two local databases. The flow ends at the
 * sign-in form, reached by tapping the last guide page. Each step launches the intent the previous
 * screen started through Host, so the test fails at the first screen that opens anything else.
 */
package com.dortario.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.DiYiSql;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void firstRunShowsTheGuideSeedsAndLeadsToTheSigninForm() throws Exception {
		Host.launch(LOgo_Main.class);
		Host.launch(Host.waitForStarted(5000));
		Intent guide = Host.waitForStarted(5000);
		assertEquals(Guide.class.getName(), guide.getComponent().getClassName());
		Activity pages = Host.launch(guide);
		Intent seeding = Host.nextStarted();
		assertEquals(DiYiSql.class.getName(), seeding.getComponent().getClassName());
		Activity diyi = Host.launch(seeding);
		// DiYiSql finishes itself when its work is done, so waiting on isFinishing lets the row
		// reads below see the written tables.
		assertTrue(Host.runUntil(diyi::isFinishing, 5000));
		assertEquals("xxxxxx", Seed.row1("onee.db", "loginss", "name"));
		assertEquals("xxxxxxxx", Seed.row1("one.db", "login", "ecshop_id"));

		Host.screenshot(pages, "guide");
		ViewPager pager = (ViewPager) pages.findViewById(R.id.guidePages);
		// Jumps to page index 2 without animation. The loop then keeps the last laid-out child
		// that has a click listener.
		pager.setCurrentItem(2, false);
		Host.run(100);
		View last = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				last = pager.getChildAt(i);
			}
		}
		// last is still null here, and this throws, if no child page has a click listener.
		last.performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(Dortario_Signin.class.getName(), next.getComponent().getClassName());
		Activity form = Host.launch(next);
		assertFalse(form.isFinishing());
		assertTrue(Host.texts(form).contains("登录"));
		Host.screenshot(form, "signin-form");
	}
}
