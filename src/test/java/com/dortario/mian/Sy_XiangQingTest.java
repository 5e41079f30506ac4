/*
 * Robolectric tests of the item detail screen Sy_XiangQing, opened with the intent built by item.
 * Before each test, the stub server is started and the session is seeded with xxxxxx. The tests
 * check that navigation starts a Map screen with a marker at the item's coordinates, but only once
 * the item has loaded. They also check that the page's countdown stops updating its text after the
 * activity is destroyed.
 */
package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.stubserver.StubServer;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Sy_XiangQingTest {

	@Before
	public void server() {
		StubServer.start();
		Seed.signedIn("xxxxxx", "1");
	}

	@Test
	public void navigationShowsAMarkerAtTheItemsPlace() throws Exception {
		Activity a = Host.launch(item());
		TextView title = (TextView) a.findViewById(R.id.syxq_biaoti);
		// The title is filled in asynchronously; an empty title means the item has not loaded yet.
		assertTrue(Host.runUntil(() -> title.getText().length() > 0, 10000));
		assertEquals("早茶第二份半价", title.getText().toString());
		Host.screenshot(a, "Sy_XiangQing");
		a.findViewById(R.id.sy_daohan).performClick();
		Intent next = Host.waitForStarted(2000);
		assertEquals(Map.class.getName(), next.getComponent().getClassName());
		Activity map = Host.launch(next);
		// The first overlay on the map is taken as the item's marker, and its position is compared
		// to within 1e-6 degrees.
		MarkerOptions marker = (MarkerOptions) ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays().get(0);
		assertEquals(22.5431, marker.getPosition().latitude, 1e-6);
		assertEquals(114.0579, marker.getPosition().longitude, 1e-6);
	}

	static Intent item() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sy_XiangQing.class);
		intent.putExtra("id", "2");
		intent.putExtra("t", "2");
		return intent;
	}

	/** 导航 tapped while the item is still loading does nothing; the item then shows. */
	@Test
	public void navigationBeforeTheItemHasLoadedWaitsForIt() {
		// The latch holds background work, so the item is still loading when navigation is tapped.
		CountDownLatch hold = Host.holdTasks();
		Activity a = Host.launch(item());
		a.findViewById(R.id.sy_daohan).performClick();
		// Nothing may be started while the item is missing; the test then releases the load and
		// checks that it still completes.
		assertNull(Host.nextStarted());
		hold.countDown();
		TextView title = (TextView) a.findViewById(R.id.syxq_biaoti);
		assertTrue(Host.runUntil(() -> title.getText().length() > 0, 10000));
	}

	/** Once the item's page is closed, its countdown stops. */
	@Test
	public void theCountdownStopsWhenThePageIsClosed() {
		// An ActivityController is used instead of Host.launch so the test can drive pause, stop
		// and destroy itself.
		ActivityController<Sy_XiangQing> page = Robolectric.buildActivity(Sy_XiangQing.class, item()).setup();
		TextView left = (TextView) page.get().findViewById(R.id.sy_shijian);
		// A text ending in 秒 shows that the countdown has begun ticking.
		assertTrue(Host.runUntil(() -> left.getText().toString().endsWith("秒"), 10000));
		page.pause().stop().destroy();
		// The text is cleared after destroy, so any later tick would be visible as new text during
		// the next 1.5 s.
		left.setText("");
		Host.run(1500);
		assertEquals("", left.getText().toString());
	}
}
