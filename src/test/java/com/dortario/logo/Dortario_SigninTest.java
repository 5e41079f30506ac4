/*
 * Tests sign-in: account and password, refusal, tapping before a location fix, third-party sign-in
 * with and without a fix, signing out a third-party user, and skipping the form. Results are read
 * from local SQLite rows through Seed.row1: onee.db's loginss and userinfo, look.db's look, and
 * qidong.db's login.
 */
package com.dortario.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.Dortario_Mian;
import com.dortario.mian.My;
import com.dortario.mian.R;
import com.dortario.my.ZLSZActivity;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import android.os.Environment;

@RunWith(AppRunner.class)
public class Dortario_SigninTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void signInStoresTheUserAndOpensTheMainScreen() {
		Activity form = AccountSteps.signinForm();
		Intent next = AccountSteps.signIn(form, "13800000002", "abc123");
		assertEquals(Dortario_Mian.class.getName(), next.getComponent().getClassName());
		assertEquals("0", next.getStringExtra("TabHost"));
		// This phone number signs in as account id 2, stored both as the signed-in id and in
		// look.db.
		assertEquals("2", Seed.row1("onee.db", "loginss", "name"));
		assertEquals("2", Seed.row1("look.db", "look", "name"));
		assertEquals("13800000002", Seed.row1("onee.db", "userinfo", "username"));
	}

	@Test
	public void wrongPasswordIsRefused() {
		Activity form = AccountSteps.signinForm();
		AccountSteps.type(form, R.id.et_signin_haoma, "13800000002");
		AccountSteps.type(form, R.id.et_signin_mima, "wrong");
		form.findViewById(R.id.mydenglu).performClick();
		assertTrue(Host.runUntil(() -> "您输入的帐号或密码有误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// A refused sign-in starts no screen, and loginss keeps the guest id xxxxxx.
		assertNull(Host.nextStarted());
		assertEquals("xxxxxx", Seed.row1("onee.db", "loginss", "name"));
	}

	/** 登录 is tapped before the device has a fix: the user is told, and stays on the form. */
	@Test
	public void signInBeforeAFixSaysSo() {
		Activity form = AccountSteps.signinForm();
		// Clearing the fix after the form is open stands for a tap made before a fix arrives.
		MyApplication.location = null;
		assertNull(AccountSteps.signIn(form, "13800000002", "abc123"));
		assertEquals("登录失败，请确认网络后重试", ShadowToast.getTextOfLatestToast());
	}

	/** A third-party user, once signed out, has no mobile and no password: empty fields do not sign in as them. */
	@Test
	public void emptyFieldsAreRefused() {
		// Signs in through the third-party button first, then signs out from ZLSZActivity. The
		// screen that sign-out asks for is the form filled with empty fields below.
		AccountSteps.signinForm().findViewById(R.id.bt_qqdr).performClick();
		Host.waitForStarted(10000);
		Host.launch(My.class);
		Host.launch(ZLSZActivity.class).findViewById(R.id.bt_zlsz_tuichu).performClick();
		Intent next = AccountSteps.signIn(Host.launch(Host.waitForStarted(5000)), "", "");
		assertNull(next);
		assertEquals("您输入的帐号或密码有误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void skippingLeadsTheNextStartToTheMainScreen() {
		Activity form = AccountSteps.signinForm();
		// The skip button finishes the form without signing in.
		form.findViewById(R.id.iv_zhaohui_finsh).performClick();
		assertTrue(form.isFinishing());
		// Starting again from LOgo_Main still asks for the sign-in form, but the form then moves
		// straight on to the main screen.
		Host.launch(LOgo_Main.class);
		Intent signin = Host.waitForStarted(10000);
		assertEquals(Dortario_Signin.class.getName(), signin.getComponent().getClassName());
		Host.launch(signin);
		Intent next = Host.waitForStarted(5000);
		assertEquals(Dortario_Mian.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void thirdPartySignInMakesTheUserAndFetchesTheAvatar() {
		Activity form = AccountSteps.signinForm();
		form.findViewById(R.id.bt_qqdr).performClick();
		Intent next = Host.waitForStarted(10000);
		assertEquals(Dortario_Mian.class.getName(), next.getComponent().getClassName());
		String id = Seed.row1("onee.db", "loginss", "name");
		// The third-party user's id must be all digits, and the same id is copied into look.db.
		assertTrue(id.matches("\\d+"));
		assertEquals(id, Seed.row1("look.db", "look", "name"));
		// The login name in qidong.db changes from the seeded 12345 to 1234.
		assertEquals("1234", Seed.row1("qidong.db", "login", "name"));
		// The avatar is downloaded to downs/ic6.jpg on external storage. length() is 0 for a
		// missing file, so the wait covers both a file not yet created and one still empty.
		File avatar = new File(Environment.getExternalStorageDirectory(), "downs/ic6.jpg");
		assertTrue(Host.runUntil(() -> avatar.length() > 0, 5000));
	}

	/** The platform authorizes before the device has a fix: the user is told; tapping again once it has come signs in with the platform's session. */
	@Test
	public void thirdPartySignInBeforeAFixCanBeTakenAgain() {
		Activity form = AccountSteps.signinForm();
		// Keeps the fix so it can be put back once the refusal has been seen.
		BDLocation fix = MyApplication.location;
		MyApplication.location = null;
		form.findViewById(R.id.bt_wbdr).performClick();
		assertTrue(Host.runUntil(() -> "登录失败，请确认网络后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertNull(Host.nextStarted());
		MyApplication.location = fix;
		form.findViewById(R.id.bt_wbdr).performClick();
		assertEquals(Dortario_Mian.class.getName(), Host.waitForStarted(10000).getComponent().getClassName());
	}
}
