/*
 * Tests the home tab inside Dortario_Mian. One test checks the chosen mall's feed, where each row
 * kind opens its own screen with its own extra. Others check the distance and days-left labels in
 * feed rows, and the crowdfunding goods list with its order flow. The order test places one order,
 * then pauses and resumes the main screen to reload the list. It expects the count to rise by one
 * and the button to read 抢了. The offline test points the two backend URLs in Dortario_HttpUtils at
 * a dead address and restores them in finally for later tests.
 */
package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.SomallzcActivity;
import com.dortario.activities.Somallsynew;
import com.dortario.activities.Somallsynewtu;
import com.dortario.activities.Somallsynewurl;
import com.dortario.activities.XinXiFanKuiActivity;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DortarioSouYeTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void theHomeTabListsTheMallsFeedAndOpensEachKindOfItem() throws Exception {
		Seed.signedIn("xxxxxx", "1");
		Dortario_Mian mian = Dortario_MianTest.launch("0");
		// Tabs are activities hosted by a LocalActivityManager, so the current one is the home
		// tab.
		DortarioSouYe home = (DortarioSouYe) mian.getLocalActivityManager().getCurrentActivity();
		ListView list = (ListView) home.findViewById(R.id.lv_smsy_xs);
		assertTrue(Host.runUntil(() -> list.getAdapter() != null, 10000));
		assertEquals(4, list.getAdapter().getCount()); // mall 1's, not mall 2's
		Host.run(300);
		assertTrue(Host.texts(mian).contains("春季新品上市"));
		Host.screenshot(mian, "DortarioSouYe");
		// Drains every intent started so far, so nextStarted in the loop below sees only the row
		// clicks.
		while (Host.nextStarted() != null) {
			// the update offer
		}
		// For each row: the screen class expected, the extra key it must carry, and the suffix of
		// that extra's value; row 2 carries an image path, row 3 a page URL.
		String[][] expected = {
				{ Somallsynew.class.getName(), "id", "1" },
				{ Sy_XiangQing.class.getName(), "id", "2" },
				{ Somallsynewtu.class.getName(), "img", "/img/content5_full.png" },
				{ Somallsynewurl.class.getName(), "url", "/html/promo5.html" } };
		int[] rows = { 0, 1, 2, 3 };
		for (int i = 0; i < rows.length; i++) {
			// getView builds a fresh row for the click; position and id are both the row index.
			list.performItemClick(list.getAdapter().getView(rows[i], null, list), rows[i], rows[i]);
			Intent next = Host.nextStarted();
			assertEquals(expected[i][0], next.getComponent().getClassName());
			assertTrue(next.getStringExtra(expected[i][1]).endsWith(expected[i][2]));
		}
	}

	/** A promotion within 1 km of the user shows its days left too, not only a far one. */
	@Test
	public void aNearbyPromotionShowsItsDaysLeft() throws Exception {
		ListView list = homeFeed();
		// Row 1 lies at zero distance from the fix, so it is shown as 0m.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("0m", ((TextView) row.findViewById(R.id.sy_juli)).getText().toString());
		// Must read like 剩余3天, with at least one digit.
		assertTrue(((TextView) row.findViewById(R.id.tv_smsy_js2)).getText().toString().matches("剩余\\d+天"));
	}

	/** A poster with no place, and so no distance, shows its brand logo too. */
	@Test
	public void aPosterWithoutDistanceShowsItsBrandLogo() {
		ListView list = homeFeed();
		View row = list.getAdapter().getView(2, null, list);
		// Row 2's distance view is GONE, yet its logo must still be set.
		assertEquals(View.GONE, row.findViewById(R.id.sy_juli).getVisibility());
		assertNotNull(((ImageView) row.findViewById(R.id.sy_shopioc)).getDrawable());
	}

	/** A guest's home tab, once it lists mall 1's feed. */
	private static ListView homeFeed() {
		Seed.signedIn("xxxxxx", "1");
		Dortario_Mian mian = Dortario_MianTest.launch("0");
		ListView list = (ListView) mian.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lv_smsy_xs);
		assertTrue(Host.runUntil(() -> list.getAdapter() != null, 10000));
		return list;
	}

	/** A goods row's button, 抢购 once: the order's number shows, and back home the row counts one more. */
	@Test
	public void aCrowdfundingOrderFromTheHomeTab() throws Exception {
		Seed.signedIn("3", "1");
		Dortario_Mian mian = Dortario_MianTest.launch("0");
		ListView goods = (ListView) mian.getLocalActivityManager().getCurrentActivity().findViewById(R.id.spsg_list);
		assertTrue(Host.runUntil(() -> goods.getAdapter() != null, 10000));
		// The order count of the first goods row before ordering, as a string.
		String before = ((com.dortario.sg.data) goods.getAdapter().getItem(0)).getSg_num();
		while (Host.nextStarted() != null) {
			// the update offer
		}
		// The click goes to a newly built row view, whose button listener starts the goods page.
		goods.getAdapter().getView(0, null, goods).findViewById(R.id.sg_but1).performClick();
		Activity goodsPage = Host.launch(Host.waitForStarted(5000));
		Button order = (Button) goodsPage.findViewById(R.id.bt_smsyzcxq);
		// The title filling means the detail has loaded and the button label has been set from it.
		assertTrue(Host.runUntil(() -> ((TextView) goodsPage.findViewById(R.id.tv_smsyzcxq)).getText().length() > 0, 10000));
		assertEquals("抢购", order.getText().toString());
		order.performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(XinXiFanKuiActivity.class.getName(), next.getComponent().getClassName());
		Host.run(1000);
		assertNull(Host.nextStarted()); // one order for one tap
		// The feedback screen shows the order number, which begins with SG.
		assertTrue(((TextView) Host.launch(next).findViewById(R.id.tv_zcyzm)).getText().toString().startsWith("SG"));

		// Pause then resume on the main screen reloads the list; the expected count is before plus
		// one, so 5 becomes 6.
		Instrumentation host = new Instrumentation();
		host.callActivityOnPause(mian);
		host.callActivityOnResume(mian);
		String after = String.valueOf(Integer.parseInt(before) + 1);
		assertTrue(Host.runUntil(() -> after.equals(((com.dortario.sg.data) goods.getAdapter().getItem(0)).getSg_num()), 10000));
		View row = goods.getAdapter().getView(0, null, goods);
		assertEquals("有" + after + "人已经抢购", ((TextView) row.findViewById(R.id.sg_like)).getText().toString());
		row.findViewById(R.id.sg_but1).performClick();
		Activity again = Host.launch(Host.waitForStarted(5000));
		// For this user, the button on the same goods now reads 抢了 instead of 抢购.
		assertTrue(Host.runUntil(() -> "抢了".equals(((Button) again.findViewById(R.id.bt_smsyzcxq)).getText().toString()), 10000));
	}

	/**
	 * A goods page without the network (the backend unreachable): it opens blank and 抢购 does
	 * nothing; the detail comes back on return, and an order that cannot be sent opens nothing.
	 */
	@Test
	public void theGoodsPageWithoutTheNetwork() {
		Seed.signedIn("4", "1");
		String detail = Dortario_HttpUtils.zhongchouxq;
		String order = Dortario_HttpUtils.zhongchouxiadan;
		// With nothing listening at this address, both the detail request and the order request
		// fail.
		Dortario_HttpUtils.zhongchouxq = Dortario_HttpUtils.zhongchouxiadan = "http://127.0.0.1:1/";
		try {
			Activity page = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SomallzcActivity.class).putExtra("sgId", "1"));
			Host.run(1500);
			page.findViewById(R.id.bt_smsyzcxq).performClick();
			// With no detail loaded, the order button starts nothing.
			assertNull(Host.nextStarted());

			// Only the detail URL is restored, so the order request on the second tap still fails.
			Dortario_HttpUtils.zhongchouxq = detail;
			// Pause and resume make the page fetch its detail again.
			new Instrumentation().callActivityOnPause(page);
			new Instrumentation().callActivityOnResume(page);
			TextView title = (TextView) page.findViewById(R.id.tv_smsyzcxq);
			assertTrue(Host.runUntil(() -> "新鲜荔枝众筹".equals(title.getText().toString()), 10000));
			page.findViewById(R.id.bt_smsyzcxq).performClick();
			Host.run(1500);
			// The detail is loaded, but a failed order request still opens no feedback screen.
			assertNull(Host.nextStarted());
		} finally {
			// The URLs are static and shared across tests, so they are restored even when an
			// assertion fails.
			Dortario_HttpUtils.zhongchouxq = detail;
			Dortario_HttpUtils.zhongchouxiadan = order;
		}
	}
}
