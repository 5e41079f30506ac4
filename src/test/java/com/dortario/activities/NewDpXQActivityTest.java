/*
 * Tests the shop detail screen opened by xxaaaid: its content, following and unfollowing, sending
 * a guest to sign-in, and opening a privilege page. open() counts the screen as loaded once
 * dpxq_ProgressBarlin becomes visible. The follow state is always read from a freshly opened
 * screen, so it reflects what the server stored.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewDpXQActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	static Activity open(String shopId) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NewDpXQActivity.class);
		i.putExtra("xxaaaid", shopId);
		Activity a = Host.launch(i);
		View content = a.findViewById(R.id.dpxq_ProgressBarlin);
		assertTrue(Host.runUntil(() -> content.getVisibility() == View.VISIBLE, 10000));
		return a;
	}

	@Test
	public void showsTheShopAndFollowsAndUnfollowsIt() throws Exception {
		Seed.signedIn("3", "1");
		Activity a = open("4");
		String texts = Host.texts(a);
		assertTrue(texts, texts.contains("数码港"));
		assertTrue(texts, texts.contains("2F-201"));
		assertTrue(texts, texts.contains("手机、电脑、耳机和小家电。"));
		Host.screenshot(a, "NewDpXQActivity");
		TextView follow = (TextView) a.findViewById(R.id.bt_dianpu_gz);
		assertEquals("关注", follow.getText().toString());

		follow.performClick();
		Host.run(1500);
		// Reads the button from a new screen rather than the tapped one, so a label changed only
		// on the tapped view would not pass.
		assertEquals("已关注", open("4").<TextView>findViewById(R.id.bt_dianpu_gz).getText().toString());

		Activity again = open("4");
		// Tapping the now-followed button on another new screen must toggle the state back.
		again.<TextView>findViewById(R.id.bt_dianpu_gz).performClick();
		Host.run(1500);
		assertEquals("关注", open("4").<TextView>findViewById(R.id.bt_dianpu_gz).getText().toString());
	}

	@Test
	public void aGuestIsSentToSignIn() {
		// xxxxxx is the account id these tests use for a guest; a refused sign-in also leaves it
		// in place.
		Seed.signedIn("xxxxxx", "1");
		Activity a = open("4");
		a.findViewById(R.id.bt_dianpu_gz).performClick();
		Intent next = Host.nextStarted();
		assertEquals(Dortario_Signin.class.getName(), next.getComponent().getClassName());
		// After the redirect, qidong.db's login name must still be 12345, the value AccountSteps
		// seeds for a finished first run.
		assertEquals("12345", Seed.row1("qidong.db", "login", "name"));
	}

	@Test
	public void aPrivilegeOpensItsPage() {
		Seed.signedIn("1", "1");
		Activity a = open("1");
		((android.widget.ListView) a.findViewById(R.id.lv_ndp_youh)).performItemClick(null, 0, 0);
		Intent next = Host.nextStarted();
		assertEquals(DpGroupActivity.class.getName(), next.getComponent().getClassName());
		Activity page = Host.launch(next);
		android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.webView_group);
		// Only the suffix of the URL is checked, so the test passes whatever host the stub server
		// is reached on.
		assertTrue(web.getUrl(), web.getUrl().endsWith("/html/privilege1.html"));
	}
}
