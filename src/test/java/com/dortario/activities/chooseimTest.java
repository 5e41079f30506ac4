package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.mian.R;
import com.nui.multiphotopicker.view.NEWnewta;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class chooseimTest {

	@Test
	public void aTakenPhotoIsGivenBack() {
		Activity choose = Host.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), chooseim.class).putExtra("id", "7"));
		choose.findViewById(R.id.tv_takephoto).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(NEWnewta.class.getName(), next.getComponent().getClassName());
		assertEquals("xz", next.getStringExtra("ll"));
		Activity take = Host.launch(next);
		Intent camera = shadowOf(take).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(take).receiveResult(camera, Activity.RESULT_OK, new Intent());
		assertTrue(take.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(take).getResultCode());
		assertNotNull(shadowOf(take).getResultIntent().getData());
		assertEquals("7", shadowOf(take).getResultIntent().getStringExtra("id"));
	}
}
