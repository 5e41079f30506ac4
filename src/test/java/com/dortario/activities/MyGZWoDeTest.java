/*
 * Checks that MyGZWoDe, launched for signed-in user 3, fills its follower list from the stub
 * server and shows the expected follower.
 */
package com.dortario.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class MyGZWoDeTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void followersAreListedWhenLaunched() {
		Seed.signedIn("3", "1");
		Activity wode = Host.launch(MyGZWoDe.class);
		android.widget.ListView lv = (android.widget.ListView) wode.findViewById(com.dortario.mian.R.id.lv_gzwode);
		// Exactly two child rows are expected for user 3. Any other seeded count makes runUntil
		// run out after ten seconds, and the assertion fails.
		assertTrue(Host.runUntil(() -> lv.getChildCount() == 2, 10000));
		assertTrue(Host.texts(wode).contains("小红"));
	}
}
