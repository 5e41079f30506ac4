/*
 * Binds the entries of a LouCengSSXData payload to rows showing a brand logo, a name and a house
 * number. Every getView call inflates a new row, rebuilds the display options and fills a fresh
 * ViewHolder, so nothing is recycled between positions. Images load through the shared ImageLoader
 * with stub, empty-URI and failure drawables, and are cached in memory and on disc.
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
import com.dortario.loucengsousuoxentity.LouCengSSXData;
import com.dortario.loucengsousuoxentity.data;
import com.dortario.mian.R;

public class LouCengDanPuAdapter extends BaseAdapter {
	protected  ImageLoader imageLoader = ImageLoader.getInstance();
	Context context;
	ViewHolder viewHolder;
    LouCengSSXData louCengSSXData;
    protected DisplayImageOptions options;
	public LouCengDanPuAdapter(Context context,LouCengSSXData louCengSSXData){
		this.context=context;
		this.louCengSSXData=louCengSSXData;
	}
	@Override
	public int getCount() {
		return louCengSSXData.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return louCengSSXData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=LayoutInflater.from(context).inflate(R.layout.strore_listview, parent, false);
		viewHolder=new ViewHolder();
		// The options must be built before the displayImage call below, which reads this field.
		options = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.ic_launcher)
        .showImageForEmptyUri(R.drawable.kongbai)
        .showImageOnFail(R.drawable.ic_launcher)
        .cacheInMemory()
        .cacheOnDisc().build();
		viewHolder.iv_quanbu=(ImageView) convertView.findViewById(R.id.quanbu_dp);
		viewHolder.tv_tname=(TextView) convertView.findViewById(R.id.quanbu_dpname);
		viewHolder.tv_louceng=(TextView) convertView.findViewById(R.id.quanbu_louc);
		// A null or empty brand logo makes the loader show the empty-URI drawable instead of
		// fetching anything.
		imageLoader.displayImage(louCengSSXData.getData().get(position).getBrand_logo(), viewHolder.iv_quanbu, options, null); 
		viewHolder.tv_tname.setText(louCengSSXData.getData().get(position).getName());
		viewHolder.tv_louceng.setText(louCengSSXData.getData().get(position).getHouse_number());
		return convertView;
	}
	class ViewHolder{
		private ImageView iv_quanbu;
		private TextView tv_tname;
		private TextView tv_louceng;
	}
}
