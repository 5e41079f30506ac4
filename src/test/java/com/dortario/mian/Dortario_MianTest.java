/*
 * Tests the main tabbed screen: the tab an extra selects, tab switching and the selected label's
 * colour, the update offer, and the double back press that exits. Every test starts the stub
 * server and seeds user "1" with mall "1". launch is shared with other tests in the package to
 * open the screen on a given tab.
 */
package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.gengxin.Dortario_GengXin;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dortario_MianTest {

	@Before
	public void server() {
		StubServer.start();
		Seed.signedIn("1", "1");
	}

	/**
	 * Puts the tab under the TabHost extra as a string, passed on unparsed.
	 */
	static Dortario_Mian launch(String tab) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dortario_Mian.class);
		intent.putExtra("TabHost", tab);
		return (Dortario_Mian) Host.launch(intent);
	}

	@Test
	public void theChosenTabOpensAndATapSwitchesTabs() throws Exception {
		// The extra "100" lands on tab 2, the My screen.
		Dortario_Mian mian = launch("100");
		assertEquals(2, mian.getTabHost().getCurrentTab());
		assertTrue(mian.getLocalActivityManager().getCurrentActivity() instanceof My);
		mian.getTabWidget().getChildAt(0).performClick();
		Host.run(600);
		assertTrue(mian.getLocalActivityManager().getCurrentActivity() instanceof DortarioSouYe);
		// After the tap, the first label's colour must be zhuyance from the resources.
		assertEquals(getResources().getColor(R.color.zhuyance), mian.textList.get(0).getCurrentTextColor());
		Host.screenshot(mian, "Dortario_Mian-tab0");
	}

	@Test
	public void anOlderAppIsOfferedTheUpdate() {
		launch("0");
		Intent next = Host.waitForStarted(5000);
		assertNotNull(next);
		assertEquals(Dortario_GengXin.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("leirong").contains("首页改版"));
	}

	@Test
	public void backTwiceLeavesTheApp() {
		Dortario_Mian mian = launch("0");
		mian.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(!mian.isFinishing());
		// The second press, with no time advanced between, finishes the screen and kills the
		// process.
		mian.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(mian.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private static android.content.res.Resources getResources() {
		return RuntimeEnvironment.getApplication().getResources();
	}
}
