/*
 * Shows one image per entry of zhaodiandata.getData(), loading each entry's shop_bg URL into the
 * row's ImageView through the shared ImageLoader. Rows are inflated only when no recycled view is
 * offered. Their ViewHolder rides on the view's tag, so reused rows skip findViewById.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;
import com.dortario.zhaodianentity.zhaodiandata;

public class ZhaoDianLvAdapter extends BaseAdapter {
    Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	
	zhaodiandata zhaodiandata;
   public ZhaoDianLvAdapter(Context context,zhaodiandata zhaodiandata){
	   this.context=context;
	   this.zhaodiandata=zhaodiandata;
   }
	@Override
	public int getCount() {
		
		return zhaodiandata.getData().size();
	}

	@Override
	public Object getItem(int position) {
		
		return zhaodiandata.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.zhaodianlv_items, parent,false);
			viewHolder=new ViewHolder();
			viewHolder.iv_lv_zd=(ImageView) convertView.findViewById(R.id.iv_lv_zd);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		 // The options are rebuilt on each bind. They show ic_launcher while loading and on
		 // failure, and kongbai for an empty URL, and they cache in memory and on disc.
		 options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
		.cacheOnDisc().build();
		 // displayImage replaces whatever image a recycled row held with this entry's shop_bg.
		 imageLoader.displayImage(zhaodiandata.getData().get(position).getShop_bg(), viewHolder.iv_lv_zd, options, null);
		 		
		return convertView;
	}
	class ViewHolder{
		private ImageView iv_lv_zd;
	}
	
	
	ViewHolder viewHolder;
   
}
