/*
 * Checks, under Robolectric, the Whole_floor shop screen and EidButtonActivity, which both show
 * one mall's shops in a grid narrowed by a floor popup and a category popup. Each test launches a
 * screen through Host with the extras its caller would pass. It then drives the popups through the
 * helpers at the bottom and checks the grid's adapter. With a working network it checks the
 * adapter's item count against mall 1's data (1F: two shops, B1: one, all floors: four). When the
 * request fails it checks that the adapter is still the same object.
 */
package com.dortario.storey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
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
		Activity whole = open("0");
		GridView grid = (GridView) whole.findViewById(R.id.qunbu_ListView);

		// On 1F, 女装 leaves one shop (衣见倾心), so a count of 1 proves the category filter applied
		// before it is dropped below.
		pickCategory(whole, "女装");
		assertTrue(Host.runUntil(() -> Host.texts(whole).contains("女装") && grid.getAdapter().getCount() == 1, 10000));

		allCategories(whole);
		// Two shops are 1F's two (衣见倾心 and 绅士坊). Four would mean the floor was dropped along with
		// the category.
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 2, 10000));
		assertEquals("全部分类", ((android.widget.TextView) whole.findViewById(R.id.floorfl_id)).getText().toString());
	}

	/** A floor picked while the network is down leaves the shops shown. */
	@Test
	public void aFloorPickedOfflineKeepsTheShops() {
		Activity whole = open("0");
		GridView grid = (GridView) whole.findViewById(R.id.qunbu_ListView);
		// A finished load puts a new adapter on the grid (aCategoryTileKeepsItsCategoryOnAFloor
		// waits on that), so assertSame fails if the failed request replaced or cleared it.
		Object shown = grid.getAdapter();
		offline(() -> pickFloor(whole, 0));
		assertSame(shown, grid.getAdapter());
	}

	/** After a first load with no shops (娱乐: none in mall 1), which stops the spinner, the shop of a floor picked opens when tapped. */
	@Test
	public void aShopListedAfterAnEmptyFirstLoadOpens() {
		// Mall 1 has no 娱乐 shops, so the first load is empty. open returns only once an adapter is
		// set, so this empty load must still set one.
		Activity whole = open("2");
		GridView grid = (GridView) whole.findViewById(R.id.qunbu_ListView);
		// The spinner must be gone after the empty load, before any floor is picked.
		assertEquals(View.GONE, whole.findViewById(R.id.wgole_ProgressBar).getVisibility());
		pickFloor(whole, 0); // B1: 味道小馆
		assertTrue(Host.runUntil(() -> Host.texts(whole).contains("味道小馆"), 10000));
		grid.performItemClick(null, 0, 0);
		Intent next = Host.nextStarted();
		assertNotNull(next);
		// The started intent must carry "3" under "xxaaaid" for 味道小馆, the only shop on B1.
		assertEquals("3", next.getStringExtra("xxaaaid"));
	}

	/** A floor picked in the floor popup narrows the shops; "全部楼层" lists every floor's shops again. */
	@Test
	public void floorPopupNarrowsAndWidens() {
		Activity whole = open("0");
		GridView grid = (GridView) whole.findViewById(R.id.qunbu_ListView);

		pickFloor(whole, 0); // B1: one shop
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 1, 10000));
		assertEquals("B1", ((android.widget.TextView) whole.findViewById(R.id.floorlc_id)).getText().toString());

		// The anchor is clicked again so that popup() returns this new window. Its 全部楼层 entry must
		// be visible once a floor has been picked.
		whole.findViewById(R.id.floorlc_id).performClick();
		View all = popup().getContentView().findViewById(R.id.tv_qubulouca);
		assertEquals(View.VISIBLE, all.getVisibility());
		all.performClick();
		// Four is every floor's shops, against one for B1 and two for 1F.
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
		// Under Robolectric the tile click only records the intent and starts nothing.
		// waitForStarted hands the intent back, and the test launches EidButtonActivity itself.
		more.findViewById(R.id.iv_mm_nvzhuang).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(EidButtonActivity.class.getName(), next.getComponent().getClassName());
		// From here AsyncTasks run on the calling thread, so the screen's request finishes inside
		// onCreate before the rest of onCreate runs. The shops must still appear in that order.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity shops = Host.launch(next);
		assertTrue(Host.runUntil(() -> Host.texts(shops).contains("衣见倾心"), 10000));
	}

	/** EidButtonActivity: a floor picked, then all categories chosen, while the network is down leave its shops shown. */
	@Test
	public void aCategoryTileOfflineKeepsItsShops() {
		Activity shops = tile("4", "女装");
		GridView grid = (GridView) shops.findViewById(R.id.qunbu_ListView);
		Object shown = grid.getAdapter();
		// The same adapter must remain after each offline step, so neither a floor pick nor 全部分类
		// may clear the 女装 shops when its request fails.
		offline(() -> pickFloor(shops, 0));
		offline(() -> allCategories(shops));
		assertSame(shown, grid.getAdapter());
	}

	/** EidButtonActivity's 女装 tile keeps its category when a floor is picked: 1F has one 女装 shop. */
	@Test
	public void aCategoryTileKeepsItsCategoryOnAFloor() {
		Activity shops = tile("4", "女装");
		GridView grid = (GridView) shops.findViewById(R.id.qunbu_ListView);
		Object shown = grid.getAdapter();
		pickFloor(shops, 1); // 1F: 衣见倾心 (女装), 绅士坊
		// Waits for a new adapter, so the count below comes from the 1F load and not from the
		// first 女装 list.
		assertTrue(Host.runUntil(() -> grid.getAdapter() != shown, 10000));
		// 1F holds 衣见倾心 (女装) and 绅士坊. A count of one shows the 女装 filter survived the floor pick;
		// two would mean it was dropped.
		assertEquals(1, grid.getAdapter().getCount());
	}

	/**
	 * EidButtonActivity opened with no shops (娱乐): after "全部分类" a shop opens when tapped, and
	 * "全部分类" after a floor and a category lists every category of that floor.
	 */
	@Test
	public void aCategoryTileKeepsTheFloorPicked() {
		// tile waits only for the spinner, so after this empty 娱乐 load the grid may still have no
		// adapter, hence the null check below.
		Activity shops = tile("2", "娱乐");
		GridView grid = (GridView) shops.findViewById(R.id.qunbu_ListView);
		allCategories(shops);
		// With no floor picked, 全部分类 lists all four of mall 1's shops.
		assertTrue(Host.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4, 10000));
		grid.performItemClick(null, 0, 0);
		assertNotNull(Host.nextStarted());

		// The counts go 1F gives 2, then 女装 on 1F gives 1, and then 全部分类 must return to 1F's 2
		// rather than all four.
		pickFloor(shops, 1); // 1F: 衣见倾心, 绅士坊
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 2, 10000));
		pickCategory(shops, "女装");
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 1, 10000));
		allCategories(shops);
		assertTrue(Host.runUntil(() -> grid.getAdapter().getCount() == 2, 10000));
	}

	/** As MoreFlActivity's "查看全部" opens it (leixing "0") for floor 1F (id 2) of mall 1, once its shops are shown. */
	private static Activity open(String leixing) {
		Bundle bundle = new Bundle();
		// floor_id goes in as an int and the other extras as strings. A Bundle getter of the other
		// type returns its default (0 or null), not the value, so these types must match what the
		// screen reads.
		bundle.putInt("floor_id", 2);
		bundle.putString("ecshop_id", "1");
		bundle.putString("str", "0");
		bundle.putString("leixing", leixing);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Whole_floor.class);
		intent.putExtras(bundle);
		Activity whole = Host.launch(intent);
		// Returns only once the grid has an adapter, whether or not the first load listed any
		// shops.
		assertTrue(Host.runUntil(() -> ((GridView) whole.findViewById(R.id.qunbu_ListView)).getAdapter() != null, 10000));
		return whole;
	}

	/** EidButtonActivity as MoreMoreActivity's category tile opens it for mall 1, once its first load has ended. */
	private static Activity tile(String leixing, String name) {
		// Unlike open, the extras go straight onto the intent and no floor_id is passed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EidButtonActivity.class);
		intent.putExtra("ecshop_id", "1");
		intent.putExtra("leixing", leixing);
		intent.putExtra("mingcheng", name);
		intent.putExtra("str", "0");
		Activity shops = Host.launch(intent);
		// Waits on the spinner and not on the adapter, since a load with no shops (娱乐) may leave
		// the grid without one.
		assertTrue(Host.runUntil(() -> shops.findViewById(R.id.wgole_ProgressBar).getVisibility() == View.GONE, 10000));
		return shops;
	}

	/**
	 * Taps row of the floor popup: row 0 is B1 and row 1 is 1F in mall 1's list. The anchor click
	 * comes first so that popup() returns this popup, not one shown earlier.
	 */
	private static void pickFloor(Activity screen, int row) {
		screen.findViewById(R.id.floorlc_id).performClick();
		ListView floors = (ListView) popup().getContentView().findViewById(R.id.louc_quanbuxiala);
		// The floor list may have no adapter when the popup opens, so the tap waits for one.
		assertTrue(Host.runUntil(() -> floors.getAdapter() != null, 10000));
		floors.performItemClick(null, row, row);
	}

	/**
	 * Taps every category whose name equals name. A name not in the list taps nothing and fails
	 * only later, in the caller's wait. Each item must be a com.dortario.loucfl.data, or the cast
	 * throws.
	 */
	private static void pickCategory(Activity screen, String name) {
		screen.findViewById(R.id.floorfl_id).performClick();
		ListView categories = (ListView) popup().getContentView().findViewById(R.id.fl_quanbuxiala);
		assertTrue(Host.runUntil(() -> categories.getAdapter() != null, 10000));
		for (int i = 0; i < categories.getAdapter().getCount(); i++) {
			if (name.equals(((com.dortario.loucfl.data) categories.getAdapter().getItem(i)).getName())) {
				categories.performItemClick(null, i, i);
			}
		}
	}

	/**
	 * Taps 全部分类 in the category popup without waiting for the category list, unlike pickCategory.
	 */
	private static void allCategories(Activity screen) {
		screen.findViewById(R.id.floorfl_id).performClick();
		popup().getContentView().findViewById(R.id.tv_qubufenlei).performClick();
	}

	/** Takes the step with the shop-list request failing, as with the network down, and lets it end. */
	private static void offline(Runnable step) {
		// Host.run sits inside the block so the request is handled while it still fails. The
		// callers check the adapter only after Host.offline returns.
		Host.offline(() -> {
			step.run();
			Host.run(1000);
		}, "loucfeileicq");
	}

	/**
	 * This is the latest popup shown anywhere in the application, not per screen. Each helper
	 * opens its popup right before calling this.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
