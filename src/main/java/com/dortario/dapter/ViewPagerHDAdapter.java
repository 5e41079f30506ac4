/*
 * Lists activities from a search result, taking the count and each row from
 * souSuoData.getData().getActivitys() on every call. getView inflates xss and loads the activity's
 * brand logo through the shared ImageLoader. It then fills the title, description, like count and
 * mall name. Nothing is reused between calls: each row is inflated new and the holder field is
 * overwritten.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;
import com.dortario.sousuoimentity.SouSuoData;
import com.dortario.sousuoimentity.activitys;

public class ViewPagerHDAdapter extends BaseAdapter{
	Context context;
	private  ViewHolder viewHolder;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader =  ImageLoader.getInstance();
	SouSuoData souSuoData;
	public ViewPagerHDAdapter(Context context,SouSuoData souSuoData){
		this.context=context;
		this.souSuoData=souSuoData;
	}
	public int getCount() {
		return souSuoData.getData().getActivitys().size();
	}

	public Object getItem(int position) {
		return souSuoData.getData().getActivitys().get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh view and ignores convertView, so scrolling creates a new row
		// every time.
		View view = LayoutInflater.from(context).inflate(R.layout.xss, parent, false);
		viewHolder = new ViewHolder();
		viewHolder.img_icon = (ImageView) view.findViewById(R.id.img_icon);
		viewHolder.tx_brand_name = (TextView) view.findViewById(R.id.tx_brand_name);
		viewHolder.tx_short_title = (TextView) view.findViewById(R.id.huodong_shuoming);
		viewHolder.tx_like = (TextView)view.findViewById(R.id.huodong_dianzan);
		viewHolder.ecshop_name = (TextView)view.findViewById(R.id.ecshop_name);
		// Same placeholder and caching options as the other search adapters, rebuilt on every
		// call.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		imageLoader.displayImage(souSuoData.getData().getActivitys().get(position).getBrand_logo(),viewHolder.img_icon, options, null);
		viewHolder.tx_brand_name.setText(souSuoData.getData().getActivitys().get(position).getActivity_title());
		viewHolder.tx_short_title.setText(souSuoData.getData().getActivitys().get(position).getActivity_desc());
		// Appending "" makes a String of the count, so setText uses its CharSequence form, never
		// setText(int), which would look up a string resource.
		viewHolder.tx_like.setText(souSuoData.getData().getActivitys().get(position).getLike_num()+"");
		viewHolder.ecshop_name.setText(souSuoData.getData().getActivitys().get(position).getEcshop_name());
		return view;
	}
	
	class ViewHolder {
		private ImageView img_icon;
		private TextView tx_brand_name;
		private TextView tx_short_title;
		private TextView tx_like;
		private TextView ecshop_name;
	}
}
