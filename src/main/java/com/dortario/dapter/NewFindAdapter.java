/*
 * Shows search-result shops from a SouSuoData as itema rows, one per entry in its shop list.
 * getView inflates a new row on every call without looking at convertView, loads the brand logo
 * through the shared ImageLoader, and fills in the shop's ecshop name and display name. The badge
 * image in the row is always hidden here.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;
import com.dortario.sousuoimentity.SouSuoData;
import com.dortario.sousuoimentity.shops;

public class NewFindAdapter extends BaseAdapter{
	private ViewHolder viewHolder;
	protected ImageLoader imageLoader = ImageLoader.getInstance(); 
	protected DisplayImageOptions options;
	 SouSuoData souSuoData;
	 Context context;
	public NewFindAdapter(SouSuoData souSuoData, Context context) {
		 this.souSuoData = souSuoData;
		 this.context = context;
	}
	@Override
	public int getCount() {

		
		// The count is the size of the shop list, so souSuoData and its nested data must be
		// non-null.
		return souSuoData.getData().getShops().size();
	}

	@Override
	public Object getItem(int position) {
	
		return souSuoData.getData().getShops().get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because a new row is built on every call, nothing set for one shop carries over to
		// another, but each call pays for a full inflation.
		convertView=LayoutInflater.from(context).inflate(R.layout.itema,parent,false);
		viewHolder=new ViewHolder();
		viewHolder.quanbu_louc=(TextView) convertView.findViewById(R.id.text);
		viewHolder.loucenghao=(TextView) convertView.findViewById(R.id.loucenghao);
		viewHolder.quanbu_dp=(ImageView) convertView.findViewById(R.id.image);
		viewHolder.zhe_louc=(ImageView) convertView.findViewById(R.id.shangpzhou);
		options=new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory().cacheOnDisc().build();
		imageLoader.displayImage(souSuoData.getData().getShops().get(position).getBrand_logo(), viewHolder.quanbu_dp,options,null);
		// The badge is hidden for every shop, so rows from this adapter never show it.
		viewHolder.zhe_louc.setVisibility(View.GONE);

		viewHolder.loucenghao.setText(souSuoData.getData().getShops().get(position).getEcshop_name());
			// An empty name falls back to ename, so a name of "" with an ename of Abc shows Abc.
			// equals is called on the name, so it must not be null.
			if (souSuoData.getData().getShops().get(position).getName().equals("")) {
				viewHolder.quanbu_louc.setText(souSuoData.getData().getShops().get(position).getEname());
			}else{
			viewHolder.quanbu_louc.setText(souSuoData.getData().getShops().get(position).getName());
			}
		return convertView;
	}

	class ViewHolder{
		
		private ImageView zhe_louc;
		private LinearLayout itemalin;
		private TextView quanbu_louc;
		private TextView loucenghao;
		private ImageView quanbu_dp;
	}
}
