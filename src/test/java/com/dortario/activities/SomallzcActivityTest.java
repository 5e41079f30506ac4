package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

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

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SomallzcActivityTest {

	@Before
	public void server() {
		StubServer.start();
		Seed.signedIn("1", "1");
	}

	static Activity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SomallzcActivity.class);
		intent.putExtra("sgId", "1");
		Activity a = Host.launch(intent);
		TextView title = (TextView) a.findViewById(R.id.tv_smsyzcxq);
		assertTrue(Host.runUntil(() -> title.getText().length() > 0, 10000));
		return a;
	}

	@Test
	public void anOrderGetsANumber() throws Exception {
		Activity a = open();
		Host.screenshot(a, "SomallzcActivity");
		a.findViewById(R.id.bt_smsyzcxq).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(XinXiFanKuiActivity.class.getName(), next.getComponent().getClassName());
		Host.run(1000);
		assertNull(Host.nextStarted());
		Activity done = Host.launch(next);
		assertTrue(((TextView) done.findViewById(R.id.tv_zcyzm)).getText().toString().startsWith("SG"));
		Host.screenshot(done, "XinXiFanKuiActivity");
		assertEquals("抢了", ((Button) open().findViewById(R.id.bt_smsyzcxq)).getText().toString());
	}
}
