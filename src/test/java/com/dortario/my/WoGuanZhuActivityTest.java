/*
 * Robolectric tests of WoGuanZhuActivity, reached from My through openFromMy. They cover its
 * followed-shops list and unfollowing, the activities tab, the empty state and the friends tab.
 * Unfollows are checked twice: once in the open page, and again in a freshly launched page whose
 * list is loaded anew. A null adapter on a list is the empty state, as
 * noFollowedShopsShowsTheEmptyPage shows.
 */
package com.dortario.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.BieRenZhuYe;
import com.dortario.activities.NewDpXQActivity;
import com.dortario.mian.My;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WoGuanZhuActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	private Activity openFromMy() {
		Activity my = Host.launch(My.class);
		my.findViewById(R.id.ll_gx1).performClick();
		Intent next = Host.waitForStarted(5000);
		// Checks the component before launching, so a wrong row fails here rather than later.
		assertEquals(WoGuanZhuActivity.class.getName(), next.getComponent().getClassName());
		return Host.launch(next);
	}

	@Test
	public void followedShopsAndUnfollow() throws Exception {
		Seed.signedIn("4", "1");
		Activity gz = openFromMy();
		ListView shops = (ListView) gz.findViewById(R.id.my_guanzlist);
		// The adapter is checked first because an empty list and an unloaded one both have no
		// children.
		assertTrue(Host.runUntil(() -> shops.getAdapter() != null && shops.getChildCount() == 2, 10000));
		assertTrue(Host.texts(gz).contains("衣见倾心"));
		Host.screenshot(gz, "WoGuanZhuActivity");
		// iv_gz_sc on the first row unfollows 衣见倾心; after 1.5 s it must be gone from the open
		// page.
		shops.getChildAt(0).findViewById(R.id.iv_gz_sc).performClick();
		Host.run(1500);
		assertFalse(Host.texts(gz).contains("衣见倾心"));
		// A fresh launch reloads the list, so the unfollow must have been recorded, not only
		// removed from the screen.
		Activity again = Host.launch(new Intent(gz, WoGuanZhuActivity.class));
		ListView after = (ListView) again.findViewById(R.id.my_guanzlist);
		assertTrue(Host.runUntil(() -> after.getAdapter() != null && after.getChildCount() == 1, 10000));
		assertTrue(Host.texts(again).contains("绅士坊"));
		assertFalse(Host.texts(again).contains("衣见倾心"));
	}

	/** A user follows two shops, then unfollows the second before the request for the first goes out: both are unfollowed. */
	@Test
	public void unfollowingTwoShopsAtOnceUnfollowsBoth() {
		Seed.signedIn("30", "1");
		for (String shop : new String[] { "4", "6" }) {
			// Each shop's page is opened with the extra xxaaaid. The test waits for
			// dpxq_ProgressBarlin to become visible before clicking bt_dianpu_gz.
			Activity page = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewDpXQActivity.class).putExtra("xxaaaid", shop));
			assertTrue(Host.runUntil(() -> page.findViewById(R.id.dpxq_ProgressBarlin).getVisibility() == View.VISIBLE, 10000));
			page.findViewById(R.id.bt_dianpu_gz).performClick();
			Host.run(1500);
		}
		Activity gz = openFromMy();
		ListView shops = (ListView) gz.findViewById(R.id.my_guanzlist);
		assertTrue(Host.runUntil(() -> shops.getAdapter() != null && shops.getChildCount() == 2, 10000));
		List<Runnable> requests = new ArrayList<Runnable>();
		// From here the unfollow requests are queued, so the second click happens before the first
		// request has run.
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		shops.getChildAt(0).findViewById(R.id.iv_gz_sc).performClick();
		// The first row disappears locally while its request is still queued; the remaining shop
		// then sits at index 0.
		assertTrue(Host.runUntil(() -> shops.getChildCount() == 1, 5000));
		shops.getChildAt(0).findViewById(R.id.iv_gz_sc).performClick();
		ShadowPausedAsyncTask.overrideExecutor(null);
		// Both queued requests run in click order once the default executor is back.
		requests.forEach(Runnable::run);
		ListView after = (ListView) Host.launch(new Intent(gz, WoGuanZhuActivity.class)).findViewById(R.id.my_guanzlist);
		Host.run(1500);
		// A null adapter after reloading means the page shows no followed shops at all.
		assertEquals(null, after.getAdapter());
	}

	/** The activities page lists the items of the shops the user follows. */
	@Test
	public void followedShopsActivities() {
		Seed.signedIn("2", "1");
		Activity gz = openFromMy();
		gz.findViewById(R.id.guanzhuhuodeda).performClick();
		ListView items = (ListView) gz.findViewById(R.id.my_guanhdist);
		assertTrue(Host.runUntil(() -> items.getAdapter() != null, 10000));
		// Exactly two items are listed for user 2's followed shops.
		assertEquals(2, items.getAdapter().getCount());
		// A short run lets the rows render before their texts are read.
		Host.run(300);
		assertTrue(Host.texts(gz).contains("早茶第二份半价"));
		assertFalse(Host.texts(gz).contains("春季新品上市"));
	}

	@Test
	public void noFollowedShopsShowsTheEmptyPage() {
		Seed.signedIn("30", "1");
		Activity gz = openFromMy();
		Host.run(1500);
		// User 30 follows no shops in this case, so the activities list gets no adapter and
		// iv_gzhd_bg is shown instead.
		assertEquals(null, ((ListView) gz.findViewById(R.id.my_guanhdist)).getAdapter());
		assertEquals(View.VISIBLE, gz.findViewById(R.id.iv_gzhd_bg).getVisibility());
	}

	@Test
	public void friendsOpenTheirPage() {
		Seed.signedIn("4", "1");
		Activity gz = openFromMy();
		gz.findViewById(R.id.guanzhuhaoy).performClick();
		ListView friends = (ListView) gz.findViewById(R.id.haoyguanzhu);
		assertTrue(Host.runUntil(() -> friends.getChildCount() == 1, 10000));
		assertTrue(Host.texts(gz).contains("阿强"));
		// The only friend row, 阿强, must open BieRenZhuYe with userId user3.
		friends.performItemClick(friends.getChildAt(0), 0, 0);
		Intent next = Host.waitForStarted(5000);
		assertEquals(BieRenZhuYe.class.getName(), next.getComponent().getClassName());
		assertEquals("user3", next.getStringExtra("userId"));
	}
}
