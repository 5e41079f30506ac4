/*
 * Lists shops from the supplied list, one row per element, in the listviewgz_item layout. Every
 * getView inflates a new row and picks one of two icon drawables from the shop's is_like value. It
 * loads the brand logo through the shared image loader and fills the shop name, the ecshop name
 * and the house number.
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
import com.dortario.bierenzhuyeentity.shops;
import com.dortario.mian.R;

import java.util.List;

public class Bierendaper extends BaseAdapter{
	Context context;
	String sn,abc;
	List<shops> list;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private  ViewHolder viewHolder;
	public Bierendaper(Context context,List<shops> list) {
		this.context=context;
		this.list=list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated even when convertView is not null, so the holder is rebuilt
			// each time and never stored in a tag.
			convertView=LayoutInflater.from(context).inflate(R.layout.listviewgz_item, parent,false);
		
		options= new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai).showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc().build();
		viewHolder = new ViewHolder();
		viewHolder.iv_gz_sc=(ImageView) convertView.findViewById(R.id.iv_gz_sc);
		// Only the exact string "1" selects dianpu_wo_pre; any other value, such as "0" or "",
		// selects dianpu_wo. A null is_like throws, since equals is called on it.
		if(list.get(position).getIs_like().equals("1")){
			viewHolder.iv_gz_sc.setImageResource(R.drawable.dianpu_wo_pre);
		}else{
			viewHolder.iv_gz_sc.setImageResource(R.drawable.dianpu_wo);
		}
		// The brand logo URL is passed with no size suffix, and the options built above give
		// kongbai for an empty URI and the launcher icon while loading or on failure.
		viewHolder.brand_logo=(ImageView) convertView.findViewById(R.id.iv_gz_brand_logo);
		viewHolder.ecshop_name=(TextView) convertView.findViewById(R.id.textView2gz);
		viewHolder.house_number=(TextView) convertView.findViewById(R.id.textView4gz);
		viewHolder.name=(TextView) convertView.findViewById(R.id.textView1gz);
		imageLoader.displayImage(list.get(position).getBrand_logo(), viewHolder.brand_logo,options, null);
		// An empty name falls back to the ename, so name "" and ename "Shop" show Shop; a
		// non-empty name is shown as it is, and a null name throws on equals.
		if(list.get(position).getName().equals("")){
			viewHolder.name.setText(list.get(position).getEname());
		}else{
			viewHolder.name.setText(list.get(position).getName());
		}
		if(list.get(position).getEcshop_name().equals("")){
			viewHolder.ecshop_name.setText(list.get(position).getEcshop_name());
		}else{		
			viewHolder.ecshop_name.setText(list.get(position).getEcshop_name());
		}
		viewHolder.house_number.setText(list.get(position).getHouse_number());
		return convertView;
	}
	class ViewHolder{  
		public TextView ecshop_name,house_number,name,address;
		public ImageView iv_gz_sc, brand_logo;
    } 
}
