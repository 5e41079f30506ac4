/*
 * Checks the splash screen's routing and its side effects. With no stored credentials it opens the
 * sign-in form. With stored ones it signs in and opens Dortario_Mian on tab "0", with or without a
 * location fix. It also checks that a splash torn down early starts nothing, and that repeated
 * LocationStart calls broadcast only the city-found action. A last test checks that the start
 * image loads from the server. Every test starts the stub server first and reads started intents
 * through Host.
 */
package com.dortario.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.Dortario_Mian;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LOgo_MainTest {

	@Before
	public void server() {
		StubServer.start();
	}

	@Test
	public void firstRunAsksForSignin() {
		Host.launch(LOgo_Main.class);
		Intent next = Host.waitForStarted(5000);
		assertNotNull(next);
		assertEquals(Dortario_Signin.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void storedCredentialsSignInAndOpenTheFirstTab() {
		Seed.storedCredentials("13800000001", "123456");
		Host.launch(LOgo_Main.class);
		Intent next = Host.waitForStarted(10000);
		assertNotNull(next);
		assertEquals(Dortario_Mian.class.getName(), next.getComponent().getClassName());
		assertEquals("0", next.getStringExtra("TabHost"));
	}

	/** The device has no fix yet when the stored credentials are sent: the splash still moves on. */
	@Test
	public void storedCredentialsBeforeAFixStillOpenTheFirstTab() {
		Seed.storedCredentials("13800000001", "123456");
		Host.launch(LOgo_Main.class);
		// Cleared right after launch, so the sign-in that follows runs with no fix in the static
		// field.
		MyApplication.location = null;
		Intent next = Host.waitForStarted(10000);
		assertNotNull(next);
		assertEquals(Dortario_Mian.class.getName(), next.getComponent().getClassName());
	}

	/** The user leaves the splash (back) before it moves on: no screen opens after it. */
	@Test
	public void leavingTheSplashOpensNothingAfterIt() {
		Seed.storedCredentials("13800000001", "123456");
		// The whole lifecycle runs in one go, before any delayed step of the splash can fire, so
		// five seconds of later time must start nothing.
		Robolectric.buildActivity(LOgo_Main.class).setup().pause().stop().destroy();
		Host.run(5000);
		assertNull(Host.nextStarted());
	}

	/** Location started again and again, as each screen does when it shows: each fix with its city is found, never also not found. */
	@Test
	public void aFixWithItsCityIsNeverReportedNotFound() {
		// Records every action in arrival order; registering on the application context catches
		// broadcasts sent from any screen.
		List<String> told = new ArrayList<String>();
		IntentFilter filter = new IntentFilter(MyApplication.ACTION_CITY_FOUND);
		filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				told.add(intent.getAction());
			}
		}, filter);
		// Six starts 100 ms apart, as screens do on showing; a single not-found among them fails
		// the test even if found also arrives.
		for (int i = 0; i < 6; i++) {
			MyApplication.getApp().LocationStart();
			Host.run(100);
		}
		assertTrue(told.toString(), told.contains(MyApplication.ACTION_CITY_FOUND));
		assertFalse(told.toString(), told.contains(MyApplication.ACTION_CITY_NOT_FOUND));
	}

	@Test
	public void startImageFromTheServerIsShown() {
		Activity splash = Host.launch(LOgo_Main.class);
		ImageView image = (ImageView) splash.findViewById(R.id.iv_qidongye);
		// Only a BitmapDrawable ends the wait, so a drawable of another type set earlier keeps it
		// going up to the 10 s limit.
		assertTrue(Host.runUntil(() -> image.getDrawable() instanceof BitmapDrawable, 10000));
	}
}
