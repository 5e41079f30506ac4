package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.Host;
import com.dortario.gpsentity.Dwteststdemos;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dortario_MapTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void choosingTheNearestMallShowsItOnTheTab() throws Exception {
		MallState.seed("xxxxxxxx", "xxxxxx");
		Host.run(200); // as after the splash screen: the first location fix has arrived
		Activity tab = Host.launch(Dortario_Map.class);
		tab.findViewById(R.id.rl_zw_xx).performClick();
		Intent picker = Host.waitForStarted(5000);
		assertEquals(Dwteststdemos.class.getName(), picker.getComponent().getClassName());

		Activity pick = Host.launch(picker);
		ListView list = (ListView) pick.findViewById(R.id.lv_names);
		assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
		Host.screenshot(pick, "Dwteststdemos");
		assertTrue(Host.texts(pick).indexOf("明珠购物中心") < Host.texts(pick).indexOf("海景城"));
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent back = Host.waitForStarted(5000);
		assertEquals(Dortario_Mian.class.getName(), back.getComponent().getClassName());
		assertEquals("1", back.getStringExtra("TabHost"));

		Activity mall = Host.launch(Dortario_Map.class);
		TextView name = (TextView) mall.findViewById(R.id.tv_zhaodianadress);
		assertTrue(Host.runUntil(() -> "海景城".equals(name.getText().toString()), 10000));
		Host.screenshot(mall, "Dortario_Map");
	}
}
