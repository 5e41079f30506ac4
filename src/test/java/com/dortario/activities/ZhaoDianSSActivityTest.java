/*
 * Tests the mall's shop finder: choosing a floor, that floor's brand and item tabs, the
 * whole-floor shop grid, and keyword search through NewFindsdActivity. Setup signs in as the guest
 * id and writes the chosen mall's name into look.db's sname table. search() checks that the Intent
 * carries the keyword as gjc before it launches the results.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.R;
import com.dortario.myview.MyGrview;
import com.dortario.storey.Whole_floor;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhaoDianSSActivityTest {

	@Before
	public void mallChosen() {
		StubServer.start();
		// As Dwteststdemos leaves it once the mall 明珠购物中心 (id 1) is chosen.
		Seed.signedIn("xxxxxx", "1");
		Seed.db("look.db").execSQL("update sname set name=?", new String[] { "明珠购物中心" });
	}

	@Test
	public void aFloorShowsItsBrandsItemsAndAllItsShops() throws Exception {
		Activity search = Host.launch(ZhaoDianSSActivity.class);
		MyGrview floors = (MyGrview) search.findViewById(R.id.gviewxx);
		assertTrue(Host.runUntil(() -> floors.getAdapter() != null, 10000));
		// The chosen mall has three floors in the seeded data.
		assertEquals(3, floors.getAdapter().getCount());
		// Taps the floor button built for adapter position 1. The Intent must carry floor_id 2, so
		// position 1 maps to floor id 2.
		floors.getAdapter().getView(1, null, floors).findViewById(R.id.map_loucengx).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(MoreFlActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getExtras().getInt("floor_id"));

		Activity floor = Host.launch(next);
		assertTrue(Host.runUntil(() -> Host.texts(floor).contains("衣见倾心"), 10000));
		assertTrue(Host.texts(floor).contains("绅士坊"));
		// A shop that is not on this floor must be absent, which shows the list is filtered by
		// floor.
		assertTrue(!Host.texts(floor).contains("味道小馆"));
		floor.findViewById(R.id.danping_a).performClick();
		// The wait accepts either of two item names, so it does not depend on which item is listed
		// first.
		assertTrue(Host.runUntil(() -> Host.texts(floor).contains("碎花连衣裙") || Host.texts(floor).contains("虾饺皇"), 10000));
		Host.screenshot(floor, "MoreFlActivity");

		floor.findViewById(R.id.louc_quanbu).performClick();
		Intent all = Host.waitForStarted(5000);
		assertEquals(Whole_floor.class.getName(), all.getComponent().getClassName());
		Activity whole = Host.launch(all);
		GridView shops = (GridView) whole.findViewById(R.id.qunbu_ListView);
		assertTrue(Host.runUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0, 10000));
		Host.screenshot(whole, "Whole_floor");
	}

	/** The items page of a mall with no items (花园广场, id 3) shows none. */
	@Test
	public void aMallWithoutItemsShowsAnEmptyItemsPage() {
		// Points the local login row's ecshop_id at mall 3 before the floor page opens.
		Seed.db("one.db").execSQL("update login set ecshop_id=?", new String[] { "3" });
		// floor_id 6 is passed straight in the Intent, so the floor grid plays no part here.
		Activity floor = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MoreFlActivity.class).putExtra("floor_id", 6));
		floor.findViewById(R.id.danping_a).performClick();
		Host.run(1500);
		// An empty first name label shows that no item was bound.
		assertEquals("", ((TextView) floor.findViewById(R.id.tradename1)).getText().toString());
	}

	@Test
	public void aKeywordFindsTheShopsHoldingIt() throws Exception {
		GridView found = search("绅士");
		// Exactly one shop matches this keyword in the seeded data.
		assertEquals(1, found.getAdapter().getCount());
		assertTrue(Host.texts((Activity) found.getContext()).contains("绅士坊"));
		Host.screenshot((Activity) found.getContext(), "NewFindsdActivity");
	}

	@Test
	public void aKeywordThatFindsNothingShowsNoShop() throws Exception {
		GridView found = search("火锅");
		// A keyword with no match still gets an adapter, with zero items, unlike the activities
		// search screen, where the adapter stays null.
		assertEquals(0, found.getAdapter().getCount());
	}

	private GridView search(String keyword) throws Exception {
		Activity search = Host.launch(ZhaoDianSSActivity.class);
		((EditText) search.findViewById(R.id.et_zdss_gjc)).setText(keyword);
		search.findViewById(R.id.iv_zdss_cha).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(NewFindsdActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(keyword, next.getStringExtra("gjc"));
		Activity results = Host.launch(next);
		GridView grid = (GridView) results.findViewById(R.id.gviews);
		assertTrue(Host.runUntil(() -> grid.getAdapter() != null, 10000));
		return grid;
	}
}
