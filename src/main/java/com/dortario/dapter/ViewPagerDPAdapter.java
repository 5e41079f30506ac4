/*
 * Lists shops from a search result, with the count and each row read from
 * souSuoData.getData().getShops() on every call. getView inflates viewpagerlv_dp and fills the
 * shop name, mall name, description and house number. It then loads the brand logo through the
 * shared ImageLoader, with placeholder images for loading, an empty URI and failure. No row is
 * reused: each call inflates a new view and overwrites the holder field.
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
import com.dortario.sousuoimentity.shops;

public class ViewPagerDPAdapter extends BaseAdapter{
	Context context;
	private  ViewHolder viewHolder;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader =  ImageLoader.getInstance();
	SouSuoData souSuoData;
	/**
	 * Holds the caller's SouSuoData by reference, so the shop list inside is re-read on every
	 * adapter call.
	 */
	public ViewPagerDPAdapter(Context context,SouSuoData souSuoData){
		this.context=context;
		this.souSuoData=souSuoData;
	}
	@Override
	public int getCount() {
		return  souSuoData.getData().getShops().size();
	}

	@Override
	public Object getItem(int position){
		return souSuoData.getData().getShops().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated for every position, and the holder stored below is replaced by the
		// next call.
		View view = LayoutInflater.from(context).inflate(R.layout.viewpagerlv_dp, parent, false);
		viewHolder = new ViewHolder();
		viewHolder.img_icon = (ImageView) view.findViewById(R.id.iv_ss_icon);
		viewHolder.tx_brand_name = (TextView) view.findViewById(R.id.tx_ss_name);//店铺名字
		viewHolder.tx_short_title = (TextView) view.findViewById(R.id.tx_ss_short_title);
		viewHolder.tx_house_number = (TextView)view.findViewById(R.id.tv_sousuo_dps);
		viewHolder.eshop_name = (TextView)view.findViewById(R.id.eshop_name);
		// Rebuilt each call: loading and failure show ic_launcher, an empty URI shows kongbai, and
		// images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		// An empty shop name falls back to getEname(). A null name throws, because equals is
		// called on it.
		if(souSuoData.getData().getShops().get(position).getName().equals("")) {//如果店铺名字为空
			viewHolder.tx_brand_name.setText(souSuoData.getData().getShops().get(position).getEname());//则店名返回 商家的名字
		} else {
			viewHolder.tx_brand_name.setText(souSuoData.getData().getShops().get(position).getName());//获取店铺名字
		}
		viewHolder.eshop_name.setText(souSuoData.getData().getShops().get(position).getEcshop_name());//获取商城名字
		viewHolder.tx_short_title.setText(souSuoData.getData().getShops().get(position).getInfo());//获取描述
		viewHolder.tx_house_number.setText(souSuoData.getData().getShops().get(position).getHouse_number());//获取门牌号
		// The last argument passes no loading listener, so nothing is told when the logo finishes
		// or fails.
		imageLoader.displayImage(souSuoData.getData().getShops().get(position).getBrand_logo(),viewHolder.img_icon, options,null);//获取品牌图标
		return view;
	}
	class ViewHolder {
		private ImageView img_icon;
		private TextView tx_brand_name;
		private TextView tx_short_title;
		private TextView tx_house_number;
		private TextView eshop_name;
	}
}
