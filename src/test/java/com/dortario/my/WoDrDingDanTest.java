/*
 * Robolectric test of the order list WoDrDingDan for user 2. Once the order 新鲜荔枝众筹 is shown, a
 * click on the first row starts SomallzcActivity with the extra sgId 1.
 */
package com.dortario.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.SomallzcActivity;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WoDrDingDanTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void ordersAreListedAndOpenTheGoods() throws Exception {
		Seed.signedIn("2", "1");
		Activity orders = Host.launch(WoDrDingDan.class);
		ListView lv = (ListView) orders.findViewById(R.id.lv_dingdan);
		assertTrue(Host.runUntil(() -> Host.texts(orders).contains("新鲜荔枝众筹"), 10000));
		Host.screenshot(orders, "WoDrDingDan");
		// Position 0 is the first order shown, and its intent must carry sgId 1.
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		Intent next = Host.waitForStarted(5000);
		assertEquals(SomallzcActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("sgId"));
	}
}
