/*
 * Tests DPXQActivity, a shop page opened with the shop id in the xxaaaid extra, against
 * StubServer. It covers the shop's labels and promotions, and that say-something and call do
 * nothing for an unknown shop. It also checks that a like given on an item's page raises the shop
 * list's count by one, and that a comment written through ZhiLiaoSZActivity is listed on the shop.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DPXQActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	static Activity open(String shopId) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DPXQActivity.class);
		i.putExtra("xxaaaid", shopId);
		Activity a = Host.launch(i);
		TextView floor = (TextView) a.findViewById(R.id.tv_mlgblch);
		// A non-empty floor field marks the shop detail as loaded; the extra 300 ms gives the
		// loads after it time to run.
		assertTrue(Host.runUntil(() -> floor.getText().length() > 0, 10000));
		Host.run(300);
		return a;
	}

	/** The like count of the shop's first item, as its list row shows it. */
	static String likes(Activity shop) {
		ListView items = (ListView) shop.findViewById(R.id.lv_dp_dp);
		// Builds a fresh row view for position 0 from the adapter instead of reading the on-screen
		// child, so the value is the adapter's even if the list is not laid out.
		View row = items.getAdapter().getView(0, null, items);
		return ((TextView) row.findViewById(R.id.huodong_dianzan)).getText().toString();
	}

	/** 衣见倾心 has two labels and one promotion: both labels show, and the promotion is listed. */
	@Test
	public void showsTheShopsLabelsAndPromotions() {
		Seed.signedIn("3", "1");
		String texts = Host.texts(open("1"));
		// The " | " between the two labels comes from Host.texts, so they must be adjacent
		// TextViews in view order; the message argument prints all texts on failure.
		assertTrue(texts, texts.contains("女装 | 新品"));
		assertTrue(texts, texts.contains("春季新品8折"));
		assertFalse(texts, texts.contains("暂无活动"));
	}

	/** A shop whose detail did not load (unknown to the backend): say-something opens nothing, and 联系电话 offers no number to call. */
	@Test
	public void sayingSomethingOrCallingAShopNotLoadedOpensNothing() {
		Seed.signedIn("1", "1");
		Activity shop = Host.launch(new Intent(RuntimeEnvironment.getApplication(), DPXQActivity.class).putExtra("xxaaaid", "99"));
		// 1 s of running lets the failed load finish before the taps.
		Host.run(1000);
		shop.findViewById(R.id.bt_dianpu_shuo).performClick();
		// nextStarted removes intents as it reads them, so null here means the tap started no
		// activity.
		assertNull(Host.nextStarted());
		shop.findViewById(R.id.bt_dianpu_phone).performClick();
		// getLatestDialog is null only when no dialog at all was shown in this test.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void anItemLikedOnItsPageCountsOnTheShopPage() throws Exception {
		Seed.signedIn("3", "1");
		Activity shop = open("2");
		Host.screenshot(shop, "DPXQActivity");
		// The count text must be a plain integer, or parseInt fails the test.
		int before = Integer.parseInt(likes(shop));
		ListView items = (ListView) shop.findViewById(R.id.lv_dp_dp);
		// Clicks item 0 through the list's listener, which must start the item page at once, since
		// nextStarted is read with no waiting.
		items.performItemClick(items.getChildAt(0), 0, 0);
		Intent next = Host.nextStarted();
		assertEquals(NewDanPingXQActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getStringExtra("danp_id"));

		Activity item = Host.launch(next);
		TextView name = (TextView) item.findViewById(R.id.tv_danping_dpname);
		// The item name filling in marks the page as loaded before like is tapped.
		assertTrue(Host.runUntil(() -> name.getText().length() > 0, 10000));
		item.findViewById(R.id.ib_dp_likess).performClick();
		Host.run(1500);

		// A freshly opened shop page reads the count again, so e.g. 5 becoming 6 shows the like
		// was stored.
		assertEquals(String.valueOf(before + 1), likes(open("2")));
	}

	@Test
	public void aCommentWrittenOnTheShopIsListed() {
		Seed.signedIn("1", "1");
		Activity shop = open("4");
		// The shop has loaded, so say-something opens ZhiLiaoSZActivity, checked without waiting.
		shop.findViewById(R.id.bt_dianpu_shuo).performClick();
		Intent next = Host.nextStarted();
		assertEquals(ZhiLiaoSZActivity.class.getName(), next.getComponent().getClassName());
		Activity say = Host.launch(next);
		((EditText) say.findViewById(R.id.et_xg_shuruss)).setText("耳机试听区很不错");
		say.findViewById(R.id.bt_xg_fss).performClick();
		// 1.5 s for the comment post before the shop is reopened.
		Host.run(1500);

		String texts = Host.texts(open("4"));
		assertTrue(texts, texts.contains("耳机试听区很不错"));
		// The listed comment must also show the name of user 1, who wrote it.
		assertTrue(texts, texts.contains("小明"));
	}
}
