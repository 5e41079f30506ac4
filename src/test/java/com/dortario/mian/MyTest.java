/*
 * Robolectric tests of the My screen. Each test starts the stub server, seeds a session with
 * Seed.signedIn, launches My and clicks one of its rows. It then reads the Intent that
 * Host.waitForStarted returns and compares that intent's component class. This identifies the next
 * screen without running it, except where the test passes the intent to Host.launch to check what
 * that screen loads.
 */
package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.gengxin.Dortario_GengXin;
import com.dortario.logo.Dortario_Signin;
import com.dortario.my.GYSMActivity;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTest {

	@Before
	public void server() {
		// Runs before every test, so each case talks to a freshly started stub server.
		StubServer.start();
	}

	@Test
	public void myInfoIsShown() throws Exception {
		Seed.signedIn("3", "1");
		Activity my = Host.launch(My.class);
		TextView name = (TextView) my.findViewById(R.id.tv_my_wname);
		// The nickname is filled in asynchronously, so the test polls for 阿强 for up to 10 s before
		// it reads the rest of the screen's text.
		assertTrue(Host.runUntil(() -> "阿强".equals(name.getText().toString()), 10000));
		assertTrue(Host.texts(my).contains("跑步使我快乐"));
		Host.screenshot(my, "My");
	}

	@Test
	public void aGuestIsSentToSignIn() {
		Seed.signedIn("xxxxxx", "1");
		Activity my = Host.launch(My.class);
		my.findViewById(R.id.my_denglu).performClick();
		Intent next = Host.waitForStarted(5000);
		assertNotNull(next);
		assertEquals(Dortario_Signin.class.getName(), next.getComponent().getClassName());
		// Besides the redirect, the first row of the login table in qidong.db must hold the name
		// 12345 once the click has run.
		assertEquals("12345", Seed.row1("qidong.db", "login", "name"));
	}

	@Test
	public void aboutShowsTheServersText() {
		Seed.signedIn("3", "1");
		Activity my = Host.launch(My.class);
		my.findViewById(R.id.ll_gx5).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(GYSMActivity.class.getName(), next.getComponent().getClassName());
		// The intent is launched here because the about text only appears once GYSMActivity itself
		// has run and loaded it.
		Activity about = Host.launch(next);
		assertTrue(Host.runUntil(() -> Host.texts(about).contains("收藏喜欢的品牌"), 10000));
	}

	/** 软件升级 offers the newer version to an older app only; an up-to-date one is told so. */
	@Test
	public void theUpdateIsOfferedOnlyToAnOlderApp() {
		Seed.signedIn("3", "1");
		Activity my = Host.launch(My.class);
		my.findViewById(R.id.ll_gx6).performClick();
		assertEquals(Dortario_GengXin.class.getName(), Host.waitForStarted(5000).getComponent().getClassName());

		// This raises the installed versionName to 1.5.0 in the shadow package manager, so the
		// same row that first started Dortario_GengXin now has to answer with a toast.
		shadowOf(my.getPackageManager()).getInternalMutablePackageInfo(my.getPackageName()).versionName = "1.5.0";
		my.findViewById(R.id.ll_gx6).performClick();
		assertTrue(Host.runUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// The second click must start no activity at all.
		assertNull(Host.nextStarted());
	}
}
