/*
 * Feeds a list widget with one row per entry of activityData.getData(), reading that list directly
 * on every call, so the count and the rows follow whatever the list holds at that moment. getView
 * reuses recycled rows through a holder stored in the view tag. It fills title, description, like
 * count and a shop name in brackets, and hands the logo URL to the shared image loader with
 * placeholder images for the loading, empty and failed cases.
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
import com.dortario.activityentityo.ActivityDatao;
import com.dortario.activityentityo.data;
import com.dortario.mian.R;

public class ActivityAdapter extends BaseAdapter{
	Context context;
	ActivityDatao activityData;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Holds only the holder of the row bound most recently; each getView call overwrites it, so it
	 * carries no per-row state between calls.
	 */
	private  ViewHolder viewHolder;
	public ActivityAdapter(Context context,ActivityDatao activityData) {
		this.context=context;
		this.activityData=activityData;

	}
	
	@Override
	public int getCount() {
		return activityData.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return activityData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once and kept as the view's tag; a recycled row gets the same
		// holder back and skips these lookups.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.xss, parent,false);
		viewHolder = new ViewHolder();
		viewHolder.img_icon=(ImageView) convertView.findViewById(R.id.img_icon);
		viewHolder.tx_brand_name=(TextView) convertView.findViewById(R.id.tx_brand_name);
		viewHolder.tx_short_title=(TextView) convertView.findViewById(R.id.huodong_shuoming);
		viewHolder.tx_like=(TextView) convertView.findViewById(R.id.huodong_dianzan);
		viewHolder.tx_shop_name=(TextView) convertView.findViewById(R.id.tx_shop_name);
		convertView.setTag(viewHolder);
		}else{
			
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// The ecshop_name view is looked up on every call for new and recycled rows alike, not
		// once at creation like the other views.
		viewHolder.ecshop_name=(TextView) convertView.findViewById(R.id.ecshop_name);
		viewHolder.ecshop_name.setText(activityData.getData().get(position).getEcshop_name());
		// The options are rebuilt on every call: the launcher icon shows while loading and on
		// failure, kongbai shows for an empty URI, and both memory and disc caching are on.
		options= new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai).showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc().build();
		// A fixed query suffix with w/100 and h/100 parameters is appended to the logo URL; a null
		// logo would become the text null followed by the suffix, since Java string concatenation
		// prints null.
		imageLoader.displayImage(activityData.getData().get(position).getLogo()+"?imageView/2/w/100/h/100", viewHolder.img_icon,options, null);
		viewHolder.tx_brand_name.setText(activityData.getData().get(position).getActivity_title());
		viewHolder.tx_short_title.setText(activityData.getData().get(position).getActivity_desc());
		// Concatenating with an empty string turns the like value into text, so setText gets a
		// CharSequence whatever type getLike returns.
		viewHolder.tx_like.setText(activityData.getData().get(position).getLike()+"");
		// An empty shop name falls back to the alternate name, so name "" and ename "Abc" give
		// "(Abc)"; getShop_name must not return null, since equals is called on it.
		if(activityData.getData().get(position).getShop_name().equals("")){
			viewHolder.tx_shop_name.setText("("+activityData.getData().get(position).getShop_ename()+")");
		}else{
			viewHolder.tx_shop_name.setText("("+activityData.getData().get(position).getShop_name()+")");
		}
		return convertView;
	}
	class ViewHolder{  
        private ImageView img_icon;  
        private TextView tx_brand_name;
        private TextView tx_short_title;
        private TextView tx_like;
        private TextView tx_shop_name;
        private TextView ecshop_name;
    } 

}
