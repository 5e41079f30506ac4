// Stand-in for the NetImageView widget (not the original): an ImageView that loads the URL it is
// given through Universal Image Loader (initialising it with the default settings if the app has
// not yet done so).
package com.wyl.NetImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class NetImageView extends ImageView {
	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
		}
		loader.displayImage(url, this);
	}
}
