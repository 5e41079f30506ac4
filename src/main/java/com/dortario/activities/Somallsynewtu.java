/*
 * Shows a single image, whose URL comes from the "img" extra, in an ImageView through ImageLoader.
 * Tapping either the image or the back icon closes the screen.
 */
package com.dortario.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class Somallsynewtu extends Activity {
	private ImageView iv;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView iv_fh;
	String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitysmsytu);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// Read before initdata, which passes it to ImageLoader; a missing extra gives null, which
		// ImageLoader handles as an empty URI.
		url  = getIntent().getStringExtra("img");
		initUI();
		initdata();
	}

	private void initUI() {
		iv = (ImageView) findViewById(R.id.iv_smsy_tu);
		iv_fh = (ImageView) findViewById(R.id.my_guanzima);
		iv_fh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	private void initdata() {
		// While loading it shows the launcher icon; an empty URI shows kongbai and a failed load
		// the launcher icon. Results are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher) 
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher) 
		.cacheInMemory() 
		.cacheOnDisc() 
		.build();
			imageLoader.displayImage(url, iv, options, null);
			
	}
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking; onResume and onPause must stay paired.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
