/*
 * Checks the reservation flow against StubServer. A signed-in user submits on YuYue, which must
 * start TiJiaoYuyue, and its my-reservations button must start MyYuyue. MyYuyue shows its
 * empty-list text, and its close button finishes it. Each step launches the intent the previous
 * screen fired, as Host plays the system.
 */
package com.dortario.YuYue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.R;
import com.dortario.my.MyYuyue;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class YuYueTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void submittingLeadsToMyReservations() {
		Seed.signedIn("3", "1");
		Activity yuyue = Host.launch(YuYue.class);
		yuyue.findViewById(R.id.tijiaoyuyue).performClick();
		// Up to 5 s for the submit to start the next screen.
		Intent next = Host.waitForStarted(5000);
		assertEquals(TiJiaoYuyue.class.getName(), next.getComponent().getClassName());
		Activity done = Host.launch(next);
		done.findViewById(R.id.wodeyy).performClick();
		Intent mine = Host.waitForStarted(5000);
		assertEquals(MyYuyue.class.getName(), mine.getComponent().getClassName());
		Activity list = Host.launch(mine);
		// Host.texts collects only visible views, so the empty-list text must be showing.
		assertTrue(Host.texts(list).contains("暂无预约"));
		list.findViewById(R.id.iv_yuyue_finshl).performClick();
		assertTrue(list.isFinishing());
	}
}
