/*
 * Feeds a list with the activity entries of a DianPuXQData payload. Each row shows an entry's logo
 * through the shared ImageLoader, plus its title, description and like count. getCount and every
 * row read dianPuXQData.getData().getActivity() at call time, so the payload passed to the
 * constructor must stay in place while the list is shown. getView inflates a fresh row for every
 * position and rebuilds the display options before loading the image.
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
import com.dortario.dianpuxqentity.DianPuXQData;
import com.dortario.mian.R;

public class DianPuHDAdapter extends BaseAdapter {
	/**
	 * One ImageLoader instance is shared through getInstance, and the library needs it configured
	 * before the first displayImage call.
	 */
	protected  ImageLoader imageLoader = ImageLoader.getInstance();
	Context context;
	ViewHolder viewHolder;
	DianPuXQData  dianPuXQData;
	protected DisplayImageOptions options;
	public DianPuHDAdapter(Context context,DianPuXQData  dianPuXQData) {
		this.context=context;
		this.dianPuXQData=dianPuXQData;
	}
 
	@Override
	public int getCount() {
		return dianPuXQData.getData().getActivity().size();
	}

	@Override
	public Object getItem(int position) {
		return dianPuXQData.getData().getActivity().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The incoming convertView is not reused, so a new row is inflated on each call. Passing
		// parent with false only borrows its layout params and does not attach the row.
		convertView=LayoutInflater.from(context).inflate(R.layout.xss, parent, false);
		viewHolder=new ViewHolder();
		viewHolder.img_icon=(ImageView) convertView.findViewById(R.id.img_icon);
		viewHolder.tx_brand_name=(TextView) convertView.findViewById(R.id.tx_brand_name);
		viewHolder.tx_short_title=(TextView) convertView.findViewById(R.id.huodong_shuoming);
		viewHolder.tx_like=(TextView) convertView.findViewById(R.id.huodong_dianzan);
		// The options use the stub image while loading and a separate drawable when the URI is
		// null or empty. They use the launcher icon on failure and cache results in memory and on
		// disc.
		options = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.ic_launcher)
        .showImageForEmptyUri(R.drawable.kongbai)
        .showImageOnFail(R.drawable.ic_launcher)
        .cacheInMemory()
        .cacheOnDisc().build();
		
		// A non-null logo gets a query suffix asking for a 100 by 100 image. A null logo is passed
		// on as null, so the loader shows the empty-URI drawable.
		if(dianPuXQData.getData().getActivity().get(position).getLogo()!=null){
			 imageLoader.displayImage(dianPuXQData.getData().getActivity().get(position).getLogo()+"?imageView/2/w/100/h/100", viewHolder.img_icon, options, null); 
		}else{
			 imageLoader.displayImage(dianPuXQData.getData().getActivity().get(position).getLogo(), viewHolder.img_icon, options, null); 
		}
		viewHolder.tx_brand_name.setText(dianPuXQData.getData().getActivity().get(position).getActivity_title()); 
		viewHolder.tx_short_title.setText(dianPuXQData.getData().getActivity().get(position).getActivity_desc()); 
		// Concatenating an empty string makes setText receive a CharSequence whatever type getLike
		// returns.
		viewHolder.tx_like.setText(dianPuXQData.getData().getActivity().get(position).getLike()+""); 
		return convertView;
	}
	
	class ViewHolder{
		private ImageView img_icon;
		 private TextView tx_brand_name;
		 private TextView tx_short_title;
		 private TextView tx_like;
		
	}

}
