/*
 * Tests the promotions screen against the stub server's data for several seeded users. One test
 * lists the mall's promotions, then the followed-shops list, and checks that a row tap opens the
 * detail with that promotion's id. Another follows and then unfollows a shop through its page,
 * watching the followed list fill and then empty. The last test taps two likes while Host holds
 * background tasks. It then reads the counts on a freshly launched screen to see each promotion
 * gain exactly one.
 */
package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.DortarioXQNewActivity;
import com.dortario.stubserver.StubServer;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitiesTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void showsTheMallsPromotionsAndThoseOfFollowedShops() throws Exception {
		Seed.signedIn("1", "1");

		Activity a = Host.launch(Activities.class);
		assertTrue(Host.runUntil(() -> Host.texts(a).contains("春季新品8折"), 10000));
		Host.screenshot(a, "Activities");

		a.findViewById(R.id.bt_wdgz).performClick();
		ListView followed = (ListView) a.findViewById(R.id.gzlist_xg);
		assertTrue(Host.runUntil(() -> followed.getAdapter() != null, 10000));
		// The adapter is set before its rows render; the extra 300 ms lets the row texts be read.
		Host.run(300);
		String texts = Host.texts(a);
		assertTrue(texts, texts.contains("早茶特惠"));
		// This promotion must not appear in the followed list for user 1.
		assertFalse(texts, texts.contains("以旧换新"));
		// Position 1 is the second row, and its promotion id "2" reaches the detail screen as
		// xx-id.
		followed.performItemClick(null, 1, 1);
		Intent next = Host.nextStarted();
		assertEquals(DortarioXQNewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("xx-id"));
	}

	/** 忘记密码的人 follows 味道小馆 from its promotion, then unfollows it: 我的关注 lists its 早茶特惠, then nothing. */
	@Test
	public void aShopNoLongerFollowedLeavesTheFollowedList() {
		Seed.signedIn("30", "1");
		Activity a = Host.launch(Activities.class);
		// a_hdic2 exists only once the second promotion is shown, so the shop tap below has a
		// target.
		assertTrue(Host.runUntil(() -> a.findViewById(R.id.a_hdic2) != null, 10000));
		ListView followed = (ListView) a.findViewById(R.id.gzlist_xg);
		tapFollowOnTheSecondShop(a);
		a.findViewById(R.id.bt_wdgz).performClick();
		// After the follow, the list holds exactly one entry.
		assertTrue(Host.runUntil(() -> followed.getAdapter() != null && followed.getAdapter().getCount() == 1, 10000));
		tapFollowOnTheSecondShop(a);
		a.findViewById(R.id.bt_wdgz).performClick();
		Host.run(1500);
		// After the unfollow, the screen leaves no adapter at all rather than an empty one.
		assertNull(followed.getAdapter());
	}

	/** Opens the shop of the second promotion from its logo and taps 关注 there once the shop has loaded. */
	private static void tapFollowOnTheSecondShop(Activity a) {
		a.findViewById(R.id.a_hdic2).performClick();
		Activity shop = Host.launch(Host.nextStarted());
		TextView floor = (TextView) shop.findViewById(R.id.tv_mlgblch);
		// Waits for the shop's data, seen as a non-empty floor text, before tapping follow.
		assertTrue(Host.runUntil(() -> floor.getText().length() > 0, 10000));
		Host.run(300);
		shop.findViewById(R.id.ll_dianpu_xxx).performClick();
		Host.run(1500);
	}

	/** 阿强 likes the first two promotions one right after the other: each like counts for its own. */
	@Test
	public void likesInQuickSuccessionGoToTheirOwnPromotions() {
		Seed.signedIn("3", "1");
		int[] before = likes();
		Activity a = Host.launch(Activities.class);
		assertTrue(Host.runUntil(() -> a.findViewById(R.id.dianzan_dz2) != null, 10000));
		// Tasks stay held until countDown, so both taps start their requests before either
		// finishes, as in a quick double tap.
		CountDownLatch hold = Host.holdTasks();
		a.findViewById(R.id.dianzan_dz1).performClick();
		a.findViewById(R.id.dianzan_dz2).performClick();
		hold.countDown();
		Host.run(1500);
		int[] after = likes();
		assertEquals(before[0] + 1, after[0]);
		assertEquals(before[1] + 1, after[1]);
	}

	/** The like counts of the first two promotions, as the screen shows them. */
	private static int[] likes() {
		// Each call launches a new screen, so the counts come from the server's current state, not
		// from the screen under test.
		Activity a = Host.launch(Activities.class);
		assertTrue(Host.runUntil(() -> a.findViewById(R.id.a_hddz2) != null
				&& ((TextView) a.findViewById(R.id.a_hddz2)).getText().length() > 0, 10000));
		// parseInt throws if a shown count is not a plain integer.
		return new int[] { Integer.parseInt(((TextView) a.findViewById(R.id.a_hddz1)).getText().toString()),
				Integer.parseInt(((TextView) a.findViewById(R.id.a_hddz2)).getText().toString()) };
	}
}
