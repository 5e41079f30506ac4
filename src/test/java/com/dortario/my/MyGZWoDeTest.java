/*
 * Robolectric test of the list opened by the ll_gx2 row of My. For user 3, the list holds two
 * entries, and an item click starts BieRenZhuYe for the clicked person.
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
import com.dortario.activities.BieRenZhuYe;
import com.dortario.mian.My;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyGZWoDeTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void followersAreListedAndOpenTheirPage() throws Exception {
		Seed.signedIn("3", "1");
		Activity my = Host.launch(My.class);
		my.findViewById(R.id.ll_gx2).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(MyGZWoDe.class.getName(), next.getComponent().getClassName());
		Activity wode = Host.launch(next);
		ListView lv = (ListView) wode.findViewById(R.id.lv_gzwode);
		// The rows arrive asynchronously; the test waits for exactly two.
		assertTrue(Host.runUntil(() -> lv.getChildCount() == 2, 10000));
		Host.screenshot(wode, "MyGZWoDe");
		int row = 1;
		// The second row, at position 1, is clicked, and its intent must carry the userId user4.
		lv.performItemClick(lv.getChildAt(row), row, 0);
		Intent page = Host.waitForStarted(5000);
		assertEquals(BieRenZhuYe.class.getName(), page.getComponent().getClassName());
		assertEquals("user4", page.getStringExtra("userId"));
	}
}
