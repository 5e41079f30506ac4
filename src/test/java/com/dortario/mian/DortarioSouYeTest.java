package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.Somallsynew;
import com.dortario.activities.Somallsynewtu;
import com.dortario.activities.Somallsynewurl;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DortarioSouYeTest {

	@Before
	public void server() {
		StubServer.start();
		Seed.signedIn("xxxxxx", "1");
	}

	@Test
	public void theHomeTabListsTheFeedAndOpensEachKindOfItem() throws Exception {
		Dortario_Mian mian = Dortario_MianTest.launch("0");
		DortarioSouYe home = (DortarioSouYe) mian.getLocalActivityManager().getCurrentActivity();
		ListView list = (ListView) home.findViewById(R.id.lv_smsy_xs);
		assertTrue(Host.runUntil(() -> list.getAdapter() != null, 10000));
		assertEquals(6, list.getAdapter().getCount());
		Host.run(300);
		assertTrue(Host.texts(mian).contains("春季新品上市"));
		Host.screenshot(mian, "DortarioSouYe");
		while (Host.nextStarted() != null) {
			// the update offer
		}
		String[][] expected = {
				{ Somallsynew.class.getName(), "id", "1" },
				{ Sy_XiangQing.class.getName(), "id", "2" },
				{ Somallsynewtu.class.getName(), "img", "/img/content5_full.png" },
				{ Somallsynewurl.class.getName(), "url", "/html/promo5.html" } };
		int[] rows = { 0, 1, 4, 5 };
		for (int i = 0; i < rows.length; i++) {
			list.performItemClick(list.getAdapter().getView(rows[i], null, list), rows[i], rows[i]);
			Intent next = Host.nextStarted();
			assertEquals(expected[i][0], next.getComponent().getClassName());
			assertTrue(next.getStringExtra(expected[i][1]).endsWith(expected[i][2]));
		}
	}

	/** A promotion within 1 km of the user shows its days left too, not only a far one. */
	@Test
	public void aNearbyPromotionShowsItsDaysLeft() throws Exception {
		Dortario_Mian mian = Dortario_MianTest.launch("0");
		ListView list = (ListView) mian.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lv_smsy_xs);
		assertTrue(Host.runUntil(() -> list.getAdapter() != null, 10000));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("0m", ((TextView) row.findViewById(R.id.sy_juli)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.tv_smsy_js2)).getText().toString().matches("剩余\\d+天"));
	}
}
