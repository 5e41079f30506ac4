/*
 * Tests the item page Somallsynew, opened by id: liking and taking a like back, sending a guest to
 * sign-in, taps made before the item has loaded, and opening with no location fix. open() waits
 * until the like count tv_smsy_rs has text, and likes() parses that text. Each count is therefore
 * read after a full reload.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SomallsynewTest {

	@Before
	public void server() {
		StubServer.start();
	}

	static Activity open(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Somallsynew.class);
		intent.putExtra("id", id);
		Activity a = Host.launch(intent);
		TextView likes = (TextView) a.findViewById(R.id.tv_smsy_rs);
		assertTrue(Host.runUntil(() -> likes.getText().length() > 0, 10000));
		return a;
	}

	static int likes(Activity a) {
		// parseInt throws NumberFormatException if the label holds anything but digits, which
		// fails the test.
		return Integer.parseInt(((TextView) a.findViewById(R.id.tv_smsy_rs)).getText().toString());
	}

	@Test
	public void aLikeCountsAndCanBeTakenBack() throws Exception {
		Seed.signedIn("3", "1");
		Activity a = open("1");
		int before = likes(a);
		Host.screenshot(a, "Somallsynew");
		a.findViewById(R.id.smsy_zan).performClick();
		Host.run(1500);
		a = open("1");
		// For example, a count of 5 before the tap must read 6 after reopening, and 5 again after
		// the second tap.
		assertEquals(before + 1, likes(a));
		a.findViewById(R.id.smsy_zan).performClick();
		Host.run(1500);
		assertEquals(before, likes(open("1")));
	}

	@Test
	public void aGuestWhoLikesIsSentToSignIn() {
		Seed.signedIn("xxxxxx", "1");
		Activity a = open("3");
		a.findViewById(R.id.smsy_zan).performClick();
		// waitForStarted allows up to 2000 for the redirect, because it may only be asked for
		// after a reply comes back.
		assertEquals(Dortario_Signin.class.getName(), Host.waitForStarted(2000).getComponent().getClassName());
	}

	/** The map and share taps while the item is still loading do nothing; the item then shows. */
	@Test
	public void mapAndShareBeforeTheItemHasLoadedWaitForIt() {
		Seed.signedIn("3", "1");
		// Holding tasks until the latch is counted down keeps the item loading while map and share
		// are tapped.
		CountDownLatch hold = Host.holdTasks();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Somallsynew.class);
		intent.putExtra("id", "1");
		Activity a = Host.launch(intent);
		a.findViewById(R.id.iv_map).performClick();
		a.findViewById(R.id.smsy_fenx).performClick();
		// Neither tap may start a screen while the item is missing.
		assertNull(Host.nextStarted());
		// Releasing the latch lets the held load finish, and the page must then still fill in its
		// like count.
		hold.countDown();
		TextView likes = (TextView) a.findViewById(R.id.tv_smsy_rs);
		assertTrue(Host.runUntil(() -> likes.getText().length() > 0, 10000));
	}

	/** The device has no location fix yet (the splash moves on without one): an item still opens and shows. */
	@Test
	public void anItemOpensBeforeTheFirstFix() {
		Seed.signedIn("3", "1");
		// Clearing the shared fix after signing in stands for a start where no location has
		// arrived yet.
		MyApplication.location = null;
		assertEquals("春季新品上市", ((TextView) open("1").findViewById(R.id.tvnew_title)).getText().toString());
	}
}
