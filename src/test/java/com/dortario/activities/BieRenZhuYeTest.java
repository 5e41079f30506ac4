/*
 * Tests BieRenZhuYe, another user's page opened with userId and nicheng extras. It follows and
 * unfollows through the follow area, and checks that the button acts on the page's own user after
 * another page has opened. It also checks that a tap before loading changes nothing and that the
 * second tab lists items of followed shops. Each test starts from Seed.signedIn and reads state
 * back by opening the page again; the follow tests undo their follow before ending.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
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
public class BieRenZhuYeTest {

	@Before
	public void server() {
		StubServer.start();
	}

	/** 阿强 (3) opens 小红's (2) page from his follow list, follows her, leaves, comes back, unfollows. */
	@Test
	public void followAndUnfollowAnotherUser() throws Exception {
		Seed.signedIn("3", "1");
		Activity page = open();
		TextView gz = (TextView) page.findViewById(R.id.bt_dianpu_gz);
		assertEquals("小红", ((TextView) page.findViewById(R.id.mingzi_bieren)).getText().toString());
		// The unfollowed label starts with three spaces and the followed one has none, so these
		// are exact string matches.
		assertEquals("   关注", gz.getText().toString());
		Host.screenshot(page, "BieRenZhuYe");

		// The tap goes to the surrounding area ll_dianpu_xxx, not the button, and the label
		// changes at once, before any reply.
		page.findViewById(R.id.ll_dianpu_xxx).performClick();
		assertEquals("已关注", gz.getText().toString());
		// 1.5 s lets the follow request finish before the page is closed and reopened.
		Host.run(1500);
		page.finish();

		Activity again = open();
		TextView gz2 = (TextView) again.findViewById(R.id.bt_dianpu_gz);
		// The reopened page loads the follow state again, so this shows the follow was stored.
		assertEquals("已关注", gz2.getText().toString());
		again.findViewById(R.id.ll_dianpu_xxx).performClick();
		Host.run(1500);
		again.finish();

		// After the unfollow, a fresh page shows the unfollowed label again.
		assertEquals("   关注", ((TextView) open().findViewById(R.id.bt_dianpu_gz)).getText().toString());
	}

	/**
	 * 小美 (4) opens 小红's page, then the page of 阿强, whom she follows; back on 小红's page the
	 * follow button follows 小红. She unfollows her again.
	 */
	@Test
	public void theFollowButtonFollowsTheUserOfItsOwnPage() {
		Seed.signedIn("4", "1");
		Activity hong = open();
		// A second page, for user3, is opened and left loaded, so the tap below tests the earlier
		// page after another has loaded.
		open("user3", "阿强");
		TextView gz = (TextView) hong.findViewById(R.id.bt_dianpu_gz);
		// The tap goes to the button itself, not the surrounding area as in the first test.
		gz.performClick();
		assertEquals("已关注", gz.getText().toString());
		Host.run(1500);

		TextView again = (TextView) open().findViewById(R.id.bt_dianpu_gz);
		assertEquals("已关注", again.getText().toString());
		// Unfollows, leaving this user's follows as they were.
		again.performClick();
		Host.run(1500);
	}

	/** 小美 (4) follows 阿强 and taps the follow area while his page is still loading: she still follows him, as it shows. */
	@Test
	public void aFollowTapBeforeThePageHasLoadedChangesNothing() {
		Seed.signedIn("4", "1");
		// Blocks the serial executor, so the page's loading tasks queue behind the blocker while
		// the tap happens.
		CountDownLatch hold = Host.holdTasks();
		Activity page = Host.launch(new Intent(RuntimeEnvironment.getApplication(), BieRenZhuYe.class).putExtra("userId", "user3"));
		page.findViewById(R.id.ll_dianpu_xxx).performClick();
		hold.countDown();
		Host.run(1500);
		// The reopened page must still show the followed label, so the early tap did not flip the
		// follow.
		assertEquals("已关注", ((TextView) open("user3", "阿强").findViewById(R.id.bt_dianpu_gz)).getText().toString());
	}

	/** 小红's second tab (适妹说) lists the items of the shops she follows, with distance and days left. */
	@Test
	public void theSecondTabListsTheFollowedShopsItems() {
		Seed.signedIn("3", "1");
		Activity page = open();
		// Switches to the second tab; the wait below covers its list's data load.
		page.findViewById(R.id.bierenguanzhuhaoy).performClick();
		ListView items = (ListView) page.findViewById(R.id.bierenguanzlist1);
		assertTrue(Host.runUntil(() -> items.getAdapter() != null, 10000));
		// Two items are expected; position 1, the second, is checked for its title and a days-left
		// text such as 剩余12天.
		assertEquals(2, items.getAdapter().getCount());
		View far = items.getAdapter().getView(1, null, items);
		assertEquals("跑鞋满500减100", ((TextView) far.findViewById(R.id.sy_shizi)).getText().toString());
		assertTrue(((TextView) far.findViewById(R.id.tv_smsy_js2)).getText().toString().matches("剩余\\d+天"));
	}

	private static Activity open() {
		return open("user2", "小红");
	}

	private static Activity open(String userId, String nicheng) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BieRenZhuYe.class);
		intent.putExtra("userId", userId);
		intent.putExtra("nicheng", nicheng);
		Activity a = Host.launch(intent);
		TextView name = (TextView) a.findViewById(R.id.tv_br_name);
		// The name field filling in with nicheng marks the page as loaded; open fails the test if
		// that takes more than 10 s.
		assertTrue(Host.runUntil(() -> nicheng.equals(name.getText().toString()), 10000));
		return a;
	}
}
