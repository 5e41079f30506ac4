package com.dortario.storey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.activities.EidButtonActivity;
import com.dortario.activities.MoreMoreActivity;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(AppRunner.class)
public class Whole_floorTest {

	@Before
	public void server() {
		StubServer.start();
	}

	/** "全部分类" drops the category and keeps the floor the screen was opened on. */
	@Test
	public void allCategoriesKeepsTheFloor() {
		Activity whole = open();
		GridView grid = (GridView) whole.findViewById(R.id.qunbu_ListView);

		whole.findViewById(R.id.floorfl_id).performClick();
		View pop = popup().getContentView();
		ListView categories = (ListView) pop.findViewById(R.id.fl_quanbuxiala);
		assertTrue(Host.runUntil(() -> categories.getAdapter() != null, 10000));
		int women = -1;
		for (int i = 0; i < categories.getAdapter().getCount(); i++) {
			if ("女装".equals(((com.dortario.loucfl.data) categories.getAdapter().getItem(i)).getName())) {
				women = i;
			}
		}
		categories.performItemClick(null, women, women);
		assertTrue(Host.runUntil(() -> Host.texts(whole).contains("女装") && grid.getAdapter().getCount() == 1, 10000));

		whole.findViewById(R.id.floorfl_id).performClick();
		popup().getContentView().findViewById(R.id.tv_qubufenlei).performClick();
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 2, 10000));
		assertEquals("全部分类", ((android.widget.TextView) whole.findViewById(R.id.floorfl_id)).getText().toString());
	}

	/** A floor picked in the floor popup narrows the shops; "全部楼层" lists every floor's shops again. */
	@Test
	public void floorPopupNarrowsAndWidens() {
		Activity whole = open();
		GridView grid = (GridView) whole.findViewById(R.id.qunbu_ListView);

		whole.findViewById(R.id.floorlc_id).performClick();
		ListView floors = (ListView) popup().getContentView().findViewById(R.id.louc_quanbuxiala);
		assertTrue(Host.runUntil(() -> floors.getAdapter() != null, 10000));
		floors.performItemClick(null, 0, 0); // B1: one shop
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 1, 10000));
		assertEquals("B1", ((android.widget.TextView) whole.findViewById(R.id.floorlc_id)).getText().toString());

		whole.findViewById(R.id.floorlc_id).performClick();
		View all = popup().getContentView().findViewById(R.id.tv_qubulouca);
		assertEquals(View.VISIBLE, all.getVisibility());
		all.performClick();
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 4, 10000));
		assertEquals("全部楼层", ((android.widget.TextView) whole.findViewById(R.id.floorlc_id)).getText().toString());
	}

	/**
	 * EidButtonActivity, its copy for a category: MoreMoreActivity's 女装 tile lists mall 1's one 女装 shop,
	 * also when the screen's request runs before its onCreate goes on (here, on the calling thread).
	 */
	@Test
	public void aCategoryTileListsItsShops() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreMoreActivity.class);
		intent.putExtra("ecshop_id", "1");
		Activity more = Host.launch(intent);
		more.findViewById(R.id.iv_mm_nvzhuang).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(EidButtonActivity.class.getName(), next.getComponent().getClassName());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity shops = Host.launch(next);
		assertTrue(Host.runUntil(() -> Host.texts(shops).contains("衣见倾心"), 10000));
	}

	/** As MoreFlActivity's "查看全部" opens it for floor 1F (id 2) of mall 1, once its shops are shown. */
	private static Activity open() {
		Bundle bundle = new Bundle();
		bundle.putInt("floor_id", 2);
		bundle.putString("ecshop_id", "1");
		bundle.putString("str", "0");
		bundle.putString("leixing", "0");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Whole_floor.class);
		intent.putExtras(bundle);
		Activity whole = Host.launch(intent);
		assertTrue(Host.runUntil(() -> ((GridView) whole.findViewById(R.id.qunbu_ListView)).getAdapter() != null, 10000));
		return whole;
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
