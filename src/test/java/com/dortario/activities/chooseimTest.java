/*
 * Drives the avatar chooser for user 3 through both sources, camera and album. After each one it
 * waits until the head_img the server returns for user 3 differs from before. The camera path
 * catches the capture Intent, writes bytes to the output file it names and hands back RESULT_OK.
 * The album path inserts a media row, writes a file at its DATA path and picks the first listed
 * entry.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;
import com.nui.multiphotopicker.view.NEWnewta;
import com.nui.multiphotopicker.view.NewImageBucketChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(AppRunner.class)
public class chooseimTest {

	@Before
	public void server() {
		StubServer.start();
	}

	/** A photo taken with the camera, then one picked from the album, each becomes user 3's avatar. */
	@Test
	public void aTakenOrPickedPhotoBecomesTheAvatar() throws Exception {
		// id 3 selects the user whose avatar is replaced.
		Activity choose = Host.launch(new Intent(RuntimeEnvironment.getApplication(), chooseim.class).putExtra("id", "3"));
		// A snapshot taken before the change, so the wait below can tell when a new value arrives.
		String first = avatar();
		choose.findViewById(R.id.tv_takephoto).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(NEWnewta.class.getName(), next.getComponent().getClassName());
		Activity take = Host.launch(next);
		// NEWnewta asks for the camera for a result as soon as it is launched. Robolectric records
		// that request instead of running a camera.
		Intent camera = shadowOf(take).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera writes the photo where it is asked to.
		Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[] { 1, 2, 3 });
		// Delivering the result against the same request Intent makes the activity handle it as
		// the camera's reply.
		shadowOf(take).receiveResult(camera, Activity.RESULT_OK, new Intent());
		assertTrue(take.isFinishing());
		assertTrue(Host.runUntil(() -> !first.equals(avatar()), 10000));

		String second = avatar();
		// A picture in the album, as the gallery keeps it.
		ContentValues album = new ContentValues();
		album.put(MediaStore.Images.Media.DISPLAY_NAME, "album.jpg");
		ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
		// Querying the inserted row's DATA column gives the file path the media store assigned;
		// that file must then exist on disk for the picker.
		Cursor c = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album), new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		c.moveToFirst();
		File photo = new File(c.getString(0));
		// The parent directories may not exist in the test file system, so they are created before
		// writing.
		photo.getParentFile().mkdirs();
		Files.write(photo.toPath(), new byte[] { 4, 5, 6 });
		choose.findViewById(R.id.tv_photoss).performClick();
		next = Host.waitForStarted(5000);
		assertEquals(NewImageBucketChooseActivity.class.getName(), next.getComponent().getClassName());
		Activity pick = Host.launch(next);
		((ListView) pick.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		assertTrue(pick.isFinishing());
		assertTrue(Host.runUntil(() -> !second.equals(avatar()), 10000));
	}

	/** User 3's avatar as the stand-in holds it. */
	private static String avatar() {
		try {
			// Uses the app's own HTTP helpers to ask synchronously for user 3's profile. Any
			// failure is rethrown as an unchecked exception, so the lambdas passed to runUntil can
			// call this.
			return JSON.parseObject(Dortario_Httppost.getData(Dortario_Httppost.myHttpPostDatas(Dortario_HttpUtils.wode, "3")))
					.getJSONObject("data").getString("head_img");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
