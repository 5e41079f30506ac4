/*
 * Opens the camera with an output file in the app's external files directory. When the photo comes
 * back, it uploads it through HttpPostUtil.saveheimage for the user given by the id extra. The
 * activity closes whether or not a photo was taken.
 */
package com.nui.multiphotopicker.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/*
 *  拍照：打开相机，拍好的照片上传为用户 "id" 的头像
 */
public class NEWnewta extends Activity {
	private static final int REQUESTCODE_TAKE = 1;
	File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The timestamp gives each capture its own file name.
		file = new File(getExternalFilesDir(null), "newta_" + System.currentTimeMillis() + ".jpg");
		Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(takeIntent, REQUESTCODE_TAKE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture skips the upload, and the request code check ignores any other
		// result.
		if (requestCode == REQUESTCODE_TAKE && resultCode == RESULT_OK) {
			HttpPostUtil.saveheimage("user_id=" + getIntent().getStringExtra("id"), new String[] { file.getPath() });
		}
		finish();
	}
}
