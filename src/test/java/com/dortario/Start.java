package com.dortario;

import android.app.Activity;
import android.content.Intent;

import com.dortario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the host's part and no more. Starts the backend stand-in, launches LOgo_Main (or the
 * activity named by -Dstart.activity, with -Dstart.extras=k=v,...), and then each activity the app
 * asks for; prints each screen's class and texts and writes a PNG of it under target/screens.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		System.out.println("backend stand-in at " + StubServer.start());
		Intent intent = new Intent();
		intent.setClassName(RuntimeEnvironment.getApplication(), System.getProperty("start.activity", "com.dortario.logo.LOgo_Main"));
		String extras = System.getProperty("start.extras", "");
		for (String pair : extras.split(",")) {
			if (pair.contains("=")) {
				intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
		}
		for (int n = 1; intent != null && n <= 8; n++) {
			Activity activity = Host.launch(intent);
			Intent next = Host.waitForStarted(Long.getLong("start.wait", 6000));
			String name = activity.getClass().getSimpleName();
			System.out.println("== " + activity.getClass().getName());
			System.out.println(Host.texts(activity));
			System.out.println("   " + Host.screenshot(activity, n + "-" + name));
			intent = next;
		}
	}
}
