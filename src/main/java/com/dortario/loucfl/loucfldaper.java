/*
 * Adapts the entries of a Fldata list to rows showing a name and an image loaded with Universal
 * Image Loader. Each getView call reads the entry at its position from wholedata.getData(), sets
 * its name on a TextView and loads getLogo_s2() into an ImageView. The blank kongbai drawable
 * shows while loading, for an empty URI and on failure.
 */
package com.dortario.loucfl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.gpsentity.NameData;
import com.dortario.mian.R;

public class loucfldaper extends BaseAdapter {

	private ViewHolder viewHolder;
	Context context;

	private Fldata wholedata;

	NameData nameData;
	

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected DisplayImageOptions options;
	
	
	public loucfldaper(Fldata wholedata, Context context) {

		this.wholedata = wholedata;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Row count is the size of the list behind getData().
		return wholedata.getData().size();
	}

	@Override
	public Object getItem(int position) {
		// Reads the data field directly, while the other methods go through getData().
		return wholedata.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row ID.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		
		// Options are rebuilt on each call; images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.kongbai).showImageForEmptyUri(
				R.drawable.kongbai).showImageOnFail(R.drawable.kongbai).cacheInMemory()
				.cacheOnDisc().build();
		
		
		
		// A new row is inflated on every call; view is never reused.
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.quanbu_fl, parent, false);

		viewHolder = new ViewHolder();

		viewHolder.quanbu_louc_a = (TextView) convertView
				.findViewById(R.id.quanbu_fl_a);

		viewHolder.iv_leib = (ImageView) convertView
				.findViewById(R.id.iv_feilei_ic);

		viewHolder.quanbu_louc_a.setText(wholedata
				.getData().get(position).name);

		imageLoader.displayImage(wholedata.getData().get(position).getLogo_s2(),
				viewHolder.iv_leib, options, null);

		return convertView;
	}

	class ViewHolder {

		private TextView quanbu_louc_a;
		private ImageView iv_leib;

	}
}
