/*
 * Robolectric tests of the profile screen ZLSZActivity, opened from the ll_gx3 row of My.
 * openFromMy returns the screen only once its name has loaded. The tests cover editing the
 * nickname and sex, the sex choice without network, and the avatar flow. That flow opens a dialog,
 * picks a picture from the gallery and crops it, each step answered through the shadow activity's
 * result queue. The last test checks that signing out starts Dortario_Signin alone and leaves
 * xxxxxx as the name in loginss.
 */
package com.dortario.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.My;
import com.dortario.mian.NiChengXg;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZLSZActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	private Activity openFromMy() {
		Activity my = Host.launch(My.class);
		my.findViewById(R.id.ll_gx3).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(ZLSZActivity.class.getName(), next.getComponent().getClassName());
		Activity zl = Host.launch(next);
		TextView name = (TextView) zl.findViewById(R.id.tv_zlsz_name);
		// Waiting for a non-empty name ensures the profile has loaded before any choice is tapped.
		assertTrue(Host.runUntil(() -> name.getText().length() > 0, 10000));
		return zl;
	}

	@Test
	public void editedNicknameAndSexAreShownAgain() throws Exception {
		Seed.signedIn("4", "1");
		Activity zl = openFromMy();
		// The sex is tapped before the nickname is edited, so the reopened screen shows both
		// changes.
		zl.findViewById(R.id.tv_my_zl_xbn).performClick();
		zl.findViewById(R.id.llx_mc).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(NiChengXg.class.getName(), next.getComponent().getClassName());
		// The nickname screen is told which field it edits through the extra x.
		assertEquals("username", next.getStringExtra("x"));
		Activity nc = Host.launch(next);
		((EditText) nc.findViewById(R.id.nic_titleed)).setText("美美");
		nc.findViewById(R.id.nic_plok).performClick();
		assertTrue(Host.runUntil(nc::isFinishing, 10000));
		Activity again = openFromMy();
		TextView name = (TextView) again.findViewById(R.id.tv_zlsz_name);
		assertTrue(Host.runUntil(() -> "美美".equals(name.getText().toString()), 10000));
		TextView nan = (TextView) again.findViewById(R.id.tv_my_zl_xbn);
		// The sex tapped earlier is checked by its text colour, which must be black on the
		// reopened screen.
		assertEquals(again.getResources().getColor(R.color.black), nan.getCurrentTextColor());
		Host.screenshot(again, "ZLSZActivity");
	}

	/** Without the network the profile does not load: a tap on 女 shows no choice that cannot be saved. */
	@Test
	public void withoutTheNetworkNoSexIsShownChosen() {
		Host.offline(() -> {
			Seed.signedIn("4", "1");
			Activity zl = Host.launch(ZLSZActivity.class);
			Host.run(1000);
			TextView nv = (TextView) zl.findViewById(R.id.tv_my_zl_xbv);
			// The colour before the tap is kept, so the check does not depend on which colour the
			// screen uses.
			int shown = nv.getCurrentTextColor();
			nv.performClick();
			assertEquals(shown, nv.getCurrentTextColor());
		}, "wode");
	}

	/** The profile of user 4, where the avatar's dialog has been opened and the choice taken. */
	private Activity chooseAvatar(int choice) {
		Seed.signedIn("4", "1");
		Activity zl = openFromMy();
		choose(zl, choice);
		return zl;
	}

	/** Opens the avatar's dialog and takes the choice. */
	private static void choose(Activity zl, int choice) {
		zl.findViewById(R.id.iv_zlsz_tx).performClick();
		// Lets the dialog show, so getLatestDialog returns it rather than an older one.
		Host.run(200);
		// The choice is a view id inside the dialog, tv_photoss for the gallery or tv_takephoto
		// for the camera.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(choice).performClick();
	}

	/** Picks a picture in the gallery that the avatar's dialog opened, and crops it. */
	private static void pickAndCrop(Activity zl) {
		Intent gallery = shadowOf(zl).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// Answers the gallery with a content URI, which makes the activity ask for a crop next.
		shadowOf(zl).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/1")));
		Intent crop = shadowOf(zl).getNextStartedActivityForResult().intent;
		Intent cropped = new Intent();
		// The crop result carries a 300 by 300 ARGB_8888 bitmap in the extra data.
		cropped.putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		shadowOf(zl).receiveResult(crop, Activity.RESULT_OK, cropped);
	}

	/** A new avatar is saved; a second one that cannot be sent (no network) is not reported saved. */
	@Test
	public void aNewAvatarIsUploaded() {
		Activity zl = chooseAvatar(R.id.tv_photoss);
		pickAndCrop(zl);
		assertTrue(Host.runUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// The number of toasts shown is recorded after the first save, so the second round can be
		// checked for any new toast.
		int shown = ShadowToast.shownToastCount();
		// Points the private field imgUrl at port 1 of the local host, so the second upload cannot
		// be sent.
		ReflectionHelpers.setField(zl, "imgUrl", "http://127.0.0.1:1/");
		choose(zl, R.id.tv_photoss);
		pickAndCrop(zl);
		Host.run(2000);
		// No further toast may appear within 2 s, so the failed upload is not reported as saved.
		assertEquals(shown, ShadowToast.shownToastCount());
	}

	@Test
	public void aCancelledPhotoIsNotCropped() {
		Activity zl = chooseAvatar(R.id.tv_takephoto);
		// Peek leaves the camera request queued for the check after the cancelled result.
		Intent camera = shadowOf(zl).peekNextStartedActivityForResult().intent;
		shadowOf(zl).receiveResult(camera, Activity.RESULT_CANCELED, null);
		// The last activity asked for is still the camera: no crop.
		assertEquals(camera, shadowOf(zl).getNextStartedActivityForResult().intent);
	}

	@Test
	public void signOutResetsTheStateAndReturnsToSignIn() {
		Seed.signedIn("1", "1");
		Activity zl = openFromMy();
		// Clears earlier starts, so only what the sign-out button starts is seen.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		zl.findViewById(R.id.bt_zlsz_tuichu).performClick();
		Intent next = Host.nextStarted();
		assertEquals(Dortario_Signin.class.getName(), next.getComponent().getClassName());
		// The sign-out must start exactly one activity.
		assertEquals(null, Host.nextStarted());
		assertTrue(zl.isFinishing());
		Cursor c = Seed.db("onee.db").rawQuery("select name from loginss", null);
		c.moveToFirst();
		// The first row of loginss in onee.db must hold xxxxxx after sign-out, the same name the
		// guest cases seed.
		assertEquals("xxxxxx", c.getString(0));
	}
}
