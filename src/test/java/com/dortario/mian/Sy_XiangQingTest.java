package com.dortario.mian;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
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
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sy_XiangQing.class);
		intent.putExtra("id", "2");
		intent.putExtra("t", "2");
		Activity a = Host.launch(intent);
		TextView title = (TextView) a.findViewById(R.id.syxq_biaoti);
		assertTrue(Host.runUntil(() -> title.getText().length() > 0, 10000));
		assertEquals("早茶第二份半价", title.getText().toString());
		Host.screenshot(a, "Sy_XiangQing");
		a.findViewById(R.id.sy_daohan).performClick();
		Intent next = Host.waitForStarted(2000);
		assertEquals(Map.class.getName(), next.getComponent().getClassName());
		Activity map = Host.launch(next);
		MarkerOptions marker = (MarkerOptions) ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays().get(0);
		assertEquals(22.5431, marker.getPosition().latitude, 1e-6);
		assertEquals(114.0579, marker.getPosition().longitude, 1e-6);
	}
}
