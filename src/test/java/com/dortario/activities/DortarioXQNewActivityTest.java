/*
 * Tests DortarioXQNewActivity, a promotion's detail opened with the xx-id extra, against
 * StubServer. The like count is read from the Activities screen before and after, so a like must
 * raise it by exactly one. A like tapped before load must leave it unchanged. Sharing a promotion
 * that never loaded must not touch OnekeyShare.lastShare.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.Activities;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DortarioXQNewActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	/** The like count the older promotions screen shows on its second page (activity 2). */
	static String likesOnThePromotionsScreen() {
		// Activities is launched fresh on each call, so the count is read again rather than taken
		// from an open screen.
		Activity a = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Activities.class));
		// The null check lets the wait go on while a_hddz2 is not in the view tree yet.
		assertTrue(Host.runUntil(() -> a.findViewById(R.id.a_hddz2) != null
				&& ((TextView) a.findViewById(R.id.a_hddz2)).getText().length() > 0, 10000));
		return ((TextView) a.findViewById(R.id.a_hddz2)).getText().toString();
	}

	@Test
	public void showsThePromotionOfTheShopAndLikesIt() throws Exception {
		Seed.signedIn("2", "1");
		int before = Integer.parseInt(likesOnThePromotionsScreen());
		// Reuses NewDpXQActivityTest.open to reach shop 3's page, whose promotion list starts the
		// detail.
		Activity shop = NewDpXQActivityTest.open("3");
		ListView promotions = (ListView) shop.findViewById(R.id.lv_ndp_zheko);
		// No row view is passed; the listener gets position 0.
		promotions.performItemClick(null, 0, 0);
		// Read without waiting, so the click must start the detail synchronously.
		Intent next = Host.nextStarted();
		assertEquals(DortarioXQNewActivity.class.getName(), next.getComponent().getClassName());

		Activity detail = Host.launch(next);
		TextView title = (TextView) detail.findViewById(R.id.tv_xq_dpnames);
		// The title filling in marks the detail as loaded.
		assertTrue(Host.runUntil(() -> title.getText().length() > 0, 10000));
		Host.screenshot(detail, "DortarioXQNewActivity");
		assertEquals("早茶特惠", title.getText().toString());
		assertTrue(Host.texts(detail).contains("味道小馆"));
		assertTrue(Host.texts(detail).contains("第二份半价"));
		detail.findViewById(R.id.ib_ac_likes).performClick();
		Host.run(1500);

		// e.g. a count of 7 read first must now read 8, showing the like was stored.
		assertEquals(String.valueOf(before + 1), likesOnThePromotionsScreen());
	}

	/** 小美 (4) taps like while 早茶特惠 is still loading: no like is sent, as the page then shows it not liked. */
	@Test
	public void aLikeTapBeforeThePromotionHasLoadedSendsNothing() {
		Seed.signedIn("4", "1");
		String before = likesOnThePromotionsScreen();
		// Blocks AsyncTask's serial queue so the detail's load waits until the tap is done.
		CountDownLatch hold = Host.holdTasks();
		// launch returns while the load is held, so the page is still empty when like is tapped.
		Activity detail = Host.launch(new Intent(RuntimeEnvironment.getApplication(), DortarioXQNewActivity.class).putExtra("xx-id", "2"));
		detail.findViewById(R.id.ib_ac_likes).performClick();
		hold.countDown();
		Host.run(1500);
		// The count matches the earlier reading, so the early tap sent no like even after loading
		// resumed.
		assertEquals(before, likesOnThePromotionsScreen());
	}

	/** A promotion whose detail did not load (unknown to the backend): share shares nothing. */
	@Test
	public void sharingAPromotionNotLoadedSharesNothing() {
		Seed.signedIn("2", "1");
		Activity detail = Host.launch(new Intent(RuntimeEnvironment.getApplication(), DortarioXQNewActivity.class).putExtra("xx-id", "99"));
		// 1 s lets the failed load for the unknown id 99 finish before share is tapped.
		Host.run(1000);
		// lastShare is compared by identity, so any new share object, even an equal one, fails the
		// test.
		Object before = OnekeyShare.lastShare;
		detail.findViewById(R.id.iv_activityxq_share).performClick();
		assertSame(before, OnekeyShare.lastShare);
	}
}
