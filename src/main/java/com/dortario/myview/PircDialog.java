/*
 * Shows the image at the "url" extra in a title-less activity through the shared ImageLoader, with
 * stub, empty-URI and failure placeholders and memory and disk caching, and closes when the image
 * is tapped.
 */
package com.dortario.myview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;

public class PircDialog extends Activity {

	//图片加载
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	
	private String url;
	private ImageView iv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// requestWindowFeature above must come before setContentView, or Android throws.
		setContentView(R.layout.dialog_pricate);

		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		
		url = getIntent().getStringExtra("url");
		
		// initUI must run first so that iv is set before initdata hands it to the loader.
		initUI();
		
		initdata();
	}
	
	private void initdata() {
		imageLoader.displayImage(url, iv, options,null);
	}
	
	private void initUI() {
		iv = (ImageView) findViewById(R.id.iv_xs_big);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
