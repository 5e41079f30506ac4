/*
 * Shows the image of each sku in activityData.getData().getSku() as one list row, loaded with
 * Universal Image Loader. The row count and the item at each position both come from that sku
 * list.
 */
package com.dortario.maindata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;

public class mainxqdapter extends BaseAdapter {
	private ViewHolder viewHolder;
	Context context;
	maindata activityData;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected DisplayImageOptions options;

	public mainxqdapter(Context context, maindata activityData) {
		this.context = context;
		this.activityData = activityData;
	}

	@Override
	public int getCount() {
		return activityData.getData().getSku().size();
	}

	@Override
	public Object getItem(int position) {
		return activityData.getData().getSku().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call; convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.mainzantx, parent, false);

		viewHolder = new ViewHolder();

		viewHolder.zangtux = (ImageView) view.findViewById(R.id.zangtux);
		
		
		// ic_launcher shows while loading and on failure; kongbai shows only for an empty URI.
		// Options are rebuilt on each call, with memory and disk caching.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai).showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
				.cacheOnDisc().build();

		// Loads the sku's getSku_img() URL into the row's image.
		imageLoader.displayImage(activityData.getData().getSku().get(position)
				.getSku_img(), viewHolder.zangtux, options, null);
		return view;
	}

	class ViewHolder {
		private ImageView zangtux;
	}
}
