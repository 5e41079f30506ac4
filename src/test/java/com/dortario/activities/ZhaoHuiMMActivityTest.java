/*
 * Runs a password reset from end to end. It goes from the sign-in form to the reset screen, asks
 * for a code, submits it, sets a new password on QRXGMMActivity, and then signs in with that
 * password. The sent code is read back from the system property dortario.sms.<phone>, which is
 * cleared first so a code left by an earlier run cannot be used.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.logo.AccountSteps;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.Dortario_Mian;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhaoHuiMMActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void aNewPasswordSetWithTheSentCodeSignsIn() throws Exception {
		String phone = "13800000030";
		System.clearProperty("dortario.sms." + phone);
		Activity form = AccountSteps.signinForm();
		form.findViewById(R.id.tv_reg_zhmm).performClick();
		Activity zhaohui = Host.launch(Host.nextStarted());
		AccountSteps.type(zhaohui, R.id.et_shoujimahoama, phone);
		zhaohui.findViewById(R.id.bt_fasongyzm).performClick();
		// the countdown starts once the reply is read
		Host.runUntil(() -> ((TextView) zhaohui.findViewById(R.id.bt_fasongyzm)).getText().toString().endsWith("后重新发送"), 10000);
		// getProperty returns null when no code was stored, and setText(null) then leaves the
		// field empty, so the submit below would not reach QRXGMMActivity.
		AccountSteps.type(zhaohui, R.id.et_shoujiyanzhen, System.getProperty("dortario.sms." + phone));
		zhaohui.findViewById(R.id.tv_zhaohui_tj).performClick();
		Intent confirm = Host.nextStarted();
		assertEquals(QRXGMMActivity.class.getName(), confirm.getComponent().getClassName());
		Activity qr = Host.launch(confirm);
		AccountSteps.type(qr, R.id.et_xmima, "new888");
		AccountSteps.type(qr, R.id.et_xzmima, "new888");
		Host.screenshot(qr, "qrxgmm");
		qr.findViewById(R.id.tv_cz_tj).performClick();
		// The return to sign-in is asked for only after the reset request is answered, hence the
		// ten-second wait.
		Intent signin = Host.waitForStarted(10000);
		assertEquals(Dortario_Signin.class.getName(), signin.getComponent().getClassName());

		Intent next = AccountSteps.signIn(Host.launch(signin), phone, "new888");
		assertEquals(Dortario_Mian.class.getName(), next.getComponent().getClassName());
		// This phone signs in as account id 30, which is stored as the signed-in id in onee.db.
		assertEquals("30", Seed.row1("onee.db", "loginss", "name"));
	}
}
