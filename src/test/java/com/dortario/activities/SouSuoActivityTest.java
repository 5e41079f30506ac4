/*
 * Tests search. search() types a keyword on SouSuoActivity, checks that the tap asks for
 * SouSuoXSActivity, launches that Intent and waits for the shop list. The tests then check the
 * shop hits, the empty page ssdp_bg, the users' tab, and that the loading dialog closes when the
 * search request fails.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
public class SouSuoActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	/** Types the keyword on the search screen, taps search, and opens the results it asks for. */
	static Activity search(String keyword) {
		Activity entry = Host.launch(SouSuoActivity.class);
		((EditText) entry.findViewById(R.id.et_gjc_huodong)).setText(keyword);
		entry.findViewById(R.id.bt_sousuo_huodong).performClick();
		Intent next = Host.nextStarted();
		assertEquals(SouSuoXSActivity.class.getName(), next.getComponent().getClassName());
		Activity results = Host.launch(next);
		// The result of runUntil is ignored here on purpose. A keyword with no hits never sets the
		// adapter, so this wait runs out instead of failing, and the empty-page test depends on
		// that.
		Host.runUntil(() -> ((ListView) results.findViewById(R.id.lv_vp_dp)).getAdapter() != null, 5000);
		// Gives the list or the empty page a short extra run after the wait.
		Host.run(300);
		return results;
	}

	@Test
	public void aKeywordFindsTheShopAndOpensIt() throws Exception {
		Seed.signedIn("1", "1");
		Activity results = search("小馆");
		Host.screenshot(results, "SouSuoXSActivity");
		assertTrue(Host.texts(results).contains("味道小馆"));
		assertEquals(View.GONE, results.findViewById(R.id.ssdp_bg).getVisibility());
		ListView shops = (ListView) results.findViewById(R.id.lv_vp_dp);
		// Position 0 is the first shop hit. The Intent it starts must carry xxaaaid 3, the extra
		// NewDpXQActivity opens a shop by.
		shops.performItemClick(null, 0, 0);
		Intent next = Host.nextStarted();
		assertEquals(NewDpXQActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getStringExtra("xxaaaid"));
	}

	/** With the network down, the results screen's loading dialog closes. */
	@Test
	public void aFailedSearchClosesTheLoadingDialog() {
		Seed.signedIn("1", "1");
		Host.offline(() -> {
			// Launches the results screen directly with gjc, skipping the entry screen.
			Host.launch(new Intent(RuntimeEnvironment.getApplication(), SouSuoXSActivity.class).putExtra("gjc", "小馆"));
			// ShadowDialog.getLatestDialog returns the last dialog shown, here the loading dialog.
			// Waiting for it to stop showing proves that the failure path dismisses it.
			assertTrue(Host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
		}, "imsousuo");
	}

	@Test
	public void aKeywordWithNoHitShowsTheEmptyPage() {
		Seed.signedIn("1", "1");
		Activity results = search("自行车");
		// With no hits the adapter stays null, rather than being set to an empty one.
		assertNull(((ListView) results.findViewById(R.id.lv_vp_dp)).getAdapter());
		assertNotNull(results.findViewById(R.id.ssdp_bg));
		assertEquals(View.VISIBLE, results.findViewById(R.id.ssdp_bg).getVisibility());
	}

	/** A keyword in a user's signature lists that user on the users' page. */
	@Test
	public void aKeywordFindsAUser() {
		Seed.signedIn("1", "1");
		Activity results = search("跑步");
		// bt_ss_yh switches the results to the users' page, where the signature match is listed.
		results.findViewById(R.id.bt_ss_yh).performClick();
		Host.run(300);
		assertTrue(Host.texts(results).contains("阿强"));
	}
}
