/*
 * Lists every image in the external media store, one row per image showing its album name and file
 * name. A tapped row is uploaded as the user's head_img through HttpPostUtil.saveheimage, and the
 * screen closes; the finish button closes without uploading. paths and the adapter's names are
 * filled in the same loop, so a row's position indexes its file path.
 */
package com.nui.multiphotopicker.view;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.mian.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 *  从相册选择：列出相册里的图片，点选的那张上传为用户 "id" 的头像
 */
public class NewImageBucketChooseActivity extends Activity {
	ListView listview;
	TextView finish_btn;
	/**
	 * Index i holds the file path of list row i, filled once in onCreate.
	 */
	List<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_image_bucket_choose);
		listview = (ListView) findViewById(R.id.listview);
		finish_btn = (TextView) findViewById(R.id.finish_btn);
		List<String> names = new ArrayList<String>();
		// No selection or sort order is given, so rows follow the provider's default order; when
		// the query returns null the list stays empty.
		Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				paths.add(c.getString(0));
				// Column 0 is DATA, the file path, and column 1 the album name; e.g. a path ending
				// in Camera/a.jpg in album Camera shows as "Camera  a.jpg".
				names.add(c.getString(1) + "  " + new File(c.getString(0)).getName());
			}
			c.close();
		}
		listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The upload runs on its own thread, so finishing right away does not cut it off.
				HttpPostUtil.saveheimage("user_id=" + getIntent().getStringExtra("id"), new String[] { paths.get(position) });
				finish();
			}
		});
		finish_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
