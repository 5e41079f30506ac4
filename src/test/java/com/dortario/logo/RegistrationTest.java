/*
 * Exercises registration through its form: a phone number, the code the server sends, and a
 * password, then a sign-in with the new account. The code is read back from a system property
 * keyed by the phone number. It also covers the offline path, where sending the code and
 * registering each fail with a toast. A malformed number is rejected before any code is sent.
 */
package com.dortario.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.Dortario_Mian;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void registeringWithTheSentCodeMakesAnAccountThatSignsIn() throws Exception {
		// A fresh 11-digit number each run: nanoTime mod 10^8, padded to eight digits after 139,
		// so 123 gives 13900000123 and earlier accounts do not collide.
		String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
		Activity form = AccountSteps.signinForm();
		form.findViewById(R.id.zhuce).performClick();
		Activity reg = Host.launch(Host.nextStarted());
		AccountSteps.type(reg, R.id.shoujimahoama, phone);
		reg.findViewById(R.id.fasongyzm).performClick();
		// The wait's result is not asserted; it only lets the send request run before the code is
		// read.
		Host.runUntil(() -> "手机验证成功发送验证码中......".equals(ShadowToast.getTextOfLatestToast()), 10000);
		// the SMS the stand-in's gateway delivered to the phone
		AccountSteps.type(reg, R.id.yanzhengma, System.getProperty("dortario.sms." + phone));
		AccountSteps.type(reg, R.id.pass, "newpass1");
		Host.screenshot(reg, "registration");
		reg.findViewById(R.id.zhuce_wc).performClick();
		Intent signin = Host.waitForStarted(10000);
		assertEquals(Dortario_Signin.class.getName(), signin.getComponent().getClassName());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

		Intent next = AccountSteps.signIn(Host.launch(signin), phone, "newpass1");
		assertEquals(Dortario_Mian.class.getName(), next.getComponent().getClassName());
		// Integer.valueOf throws if the stored name is not an integer, so that parse is the real
		// check here.
		assertNotNull(Integer.valueOf(Seed.row1("onee.db", "loginss", "name")));
	}

	/** Without the network, sending the code and registering each say so. */
	@Test
	public void withoutTheNetworkEachStepSaysSo() {
		Host.offline(() -> {
			Activity reg = Host.launch(Registration.class);
			AccountSteps.type(reg, R.id.shoujimahoama, "13912345678");
			reg.findViewById(R.id.fasongyzm).performClick();
			assertTrue(Host.runUntil(() -> "发送失败，请确认网络后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
			AccountSteps.type(reg, R.id.yanzhengma, "123456");
			AccountSteps.type(reg, R.id.pass, "newpass1");
			reg.findViewById(R.id.zhuce_wc).performClick();
			assertTrue(Host.runUntil(() -> "注册失败，请确认网络后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
		}, "yanzhengma", "pass");
	}

	@Test
	public void aBadPhoneNumberGetsNoCode() {
		Activity reg = Host.launch(Registration.class);
		AccountSteps.type(reg, R.id.shoujimahoama, "12345");
		reg.findViewById(R.id.fasongyzm).performClick();
		// The toast is already there right after the click, so the number is rejected without any
		// wait.
		assertEquals("手机号码填写错误", ShadowToast.getTextOfLatestToast());
		Host.run(500);
		// The half-second run gives any request time to go out, and no property for this number
		// means no code was sent.
		assertNull(System.getProperty("dortario.sms.12345"));
	}
}
