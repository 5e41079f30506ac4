/*
 * Tests the mall tab. One test picks a mall from a list sorted by distance and expects the tab to
 * name it. Others check that a category opens only its own shops and that the mall logo opens the
 * mall page with its comments. One more checks that a keyword search closes its loading dialog
 * even with no fix. The last test switches away from the tab and back, then counts the location
 * receivers enclosed in Dortario_Map. Most tests first run 200 ms after seeding so the first
 * location fix is in place.
 */
package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.DwSouSuoXQActivity;
import com.dortario.activities.ShangChangActivity;
import com.dortario.gpsentity.Dwteststdemos;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dortario_MapTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void choosingTheNearestMallShowsItOnTheTab() throws Exception {
		Seed.signedIn("xxxxxx", "xxxxxxxx");
		Host.run(200); // as after the splash screen: the first location fix has arrived
		Activity tab = Host.launch(Dortario_Map.class);
		// With no mall chosen for this user, the tab shows only these labels and refuses search
		// with a toast.
		assertEquals("搜索 | 选择商场 |", Host.texts(tab));
		tab.findViewById(R.id.shouyessxxx).performClick();
		assertEquals("请先选择商场", ShadowToast.getTextOfLatestToast());
		tab.findViewById(R.id.rl_zw_xx).performClick();
		Intent picker = Host.waitForStarted(5000);
		assertEquals(Dwteststdemos.class.getName(), picker.getComponent().getClassName());

		Activity pick = Host.launch(picker);
		ListView list = (ListView) pick.findViewById(R.id.lv_names);
		// The picker lists three malls once its data and the fix are in.
		assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
		Host.screenshot(pick, "Dwteststdemos");
		// nearest first from the fix (114.0579, 22.5431): 明珠购物中心, 海景城, 花园广场
		assertEquals("明珠购物中心", ((com.dortario.gpsentity.data) list.getAdapter().getItem(0)).getName());
		assertEquals("海景城", ((com.dortario.gpsentity.data) list.getAdapter().getItem(1)).getName());
		// Picks the second-nearest mall, which returns to the main screen on tab "1".
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent back = Host.waitForStarted(5000);
		assertEquals(Dortario_Mian.class.getName(), back.getComponent().getClassName());
		assertEquals("1", back.getStringExtra("TabHost"));

		// A new tab instance shows the chosen mall, so the choice outlives the picker.
		Activity mall = Host.launch(Dortario_Map.class);
		TextView name = (TextView) mall.findViewById(R.id.tv_zhaodianadress);
		assertTrue(Host.runUntil(() -> "海景城".equals(name.getText().toString()), 10000));
		Host.screenshot(mall, "Dortario_Map");
	}

	/** The malls' keyword search opened before any location fix is stored (its task run at once) closes its loading dialog. */
	@Test
	public void aMallSearchBeforeTheFirstFixEndsItsLoading() {
		Seed.signedIn("xxxxxx", "xxxxxxxx");
		MyApplication.location = null;
		// No fix is stored, and AsyncTask work now runs inline on the calling thread, so the
		// search ends during launch.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity found = Host.launch(new Intent(RuntimeEnvironment.getApplication(), DwSouSuoXQActivity.class).putExtra("gjc", "明珠"));
		Host.run(300);
		assertFalse(found.isFinishing());
		// The latest dialog is the search's loading dialog, which must be dismissed by now.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aCategoryListsItsOwnShops() throws Exception {
		Seed.signedIn("xxxxxx", "1");
		Host.run(200);
		Activity tab = Host.launch(Dortario_Map.class);
		tab.findViewById(R.id.iv_mm_nvzhuang).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(ShangPingxq.class.getName(), next.getComponent().getClassName());

		Activity category = Host.launch(next);
		GridView grid = (GridView) category.findViewById(R.id.gview);
		assertTrue(Host.runUntil(() -> grid.getAdapter() != null, 10000));
		Host.run(300);
		Host.screenshot(category, "ShangPingxq");
		// The category holds exactly one shop, so shops of other categories are not mixed in.
		assertEquals(1, grid.getAdapter().getCount());
		assertTrue(Host.texts(category), Host.texts(category).contains("衣见倾心"));
		assertTrue(Host.texts(category).contains("女装"));
	}

	@Test
	public void theMallLogoOpensTheMallPageWithItsComments() throws Exception {
		Seed.signedIn("xxxxxx", "1");
		Host.run(200);
		Activity tab = Host.launch(Dortario_Map.class);
		tab.findViewById(R.id.mian_map_ima).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(ShangChangActivity.class.getName(), next.getComponent().getClassName());
		// The logo passes the seeded mall id "1" as idya.
		assertEquals("1", next.getStringExtra("idya"));

		Activity page = Host.launch(next);
		assertTrue(Host.runUntil(() -> Host.texts(page).contains("停车方便，店铺很多。"), 10000));
		Host.screenshot(page, "ShangChangActivity");
		assertTrue(Host.texts(page).contains("深圳市福田区明珠路1号"));
		assertTrue(Host.texts(page).contains("阿强"));
	}

	/** Leaving the tab for the home tab and coming back leaves one location receiver of the tab. */
	@Test
	public void backOnTheTabItListensForTheLocationOnce() {
		Seed.signedIn("1", "1");
		Dortario_Mian mian = Dortario_MianTest.launch("1");
		// Going to tab 0 and back to tab 1 takes the map tab through hiding and showing again.
		mian.getTabWidget().getChildAt(0).performClick();
		mian.getTabWidget().getChildAt(1).performClick();
		Host.run(300);
		int receivers = 0;
		for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
				new Intent(MyApplication.ACTION_CITY_FOUND))) {
			// Only receivers whose enclosing class is Dortario_Map are counted; the application's
			// own receivers are ignored.
			receivers += r.getClass().getEnclosingClass() == Dortario_Map.class ? 1 : 0;
		}
		assertEquals(1, receivers);
	}
}
