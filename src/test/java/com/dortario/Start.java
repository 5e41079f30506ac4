/*
 * A runnable test that boots the app as a device would and logs its screens. It starts StubServer
 * and launches each named activity but the last, waiting up to 3 s for each to finish. It then
 * launches the last with the given extras and follows the chain of activities the app starts, up
 * to eight screens.
 */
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
 * activities named by -Dstart.activity=A,B,..., in turn, the last one with -Dstart.extras=k=v,...),
 * and then each activity the app asks for; prints each screen's class and texts and writes a PNG
 * of it under target/screens.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		System.out.println("backend stand-in at " + StubServer.start());
		// The default is LOgo_Main; e.g. -Dstart.activity=A,B launches A first, then B as the
		// screen followed.
		String[] activities = System.getProperty("start.activity", "com.dortario.logo.LOgo_Main").split(",");
		for (int i = 0; i < activities.length - 1; i++) {
			Activity before = Host.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), activities[i]));
			// Earlier activities are expected to finish on their own; after 3 s the run goes on
			// regardless.
			Host.runUntil(before::isFinishing, 3000);
			System.out.println("== " + activities[i]);
		}
		Intent intent = new Intent();
		intent.setClassName(RuntimeEnvironment.getApplication(), activities[activities.length - 1]);
		String extras = System.getProperty("start.extras", "");
		// Pairs split on the first '=', so a=b=c gives key a and value b=c; pieces without '=' and
		// the empty default add nothing.
		for (String pair : extras.split(",")) {
			if (pair.contains("=")) {
				intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
		}
		// At most eight screens, so an app that keeps starting activities still ends the run; the
		// loop stops early once no new intent arrives within start.wait ms, default 6000.
		for (int n = 1; intent != null && n <= 8; n++) {
			Activity activity = Host.launch(intent);
			// Waiting before printing means the texts and PNG show the screen after its loads have
			// run for that long.
			Intent next = Host.waitForStarted(Long.getLong("start.wait", 6000));
			String name = activity.getClass().getSimpleName();
			System.out.println("== " + activity.getClass().getName());
			System.out.println(Host.texts(activity));
			// n prefixes the file name, so screen files keep the order they were reached in.
			System.out.println("   " + Host.screenshot(activity, n + "-" + name));
			intent = next;
		}
	}
}
