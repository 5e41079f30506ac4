/*
 * Adapts a caller-supplied list of activity entries to rows of the xingaijinxuan layout and
 * indexes that list directly, so changes to it appear once the list widget refreshes. Rows are
 * recycled through a holder kept in the view tag. Each bind gives the image loader the logo URL
 * with a size suffix and fills title, description and like count.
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
import com.dortario.activityentity.ActivityData;
import com.dortario.activityentity.data;
import com.dortario.mian.R;

import java.util.List;

public class Activityadapterss extends BaseAdapter{
	Context context;
	ActivityData activityData;
	List<data> dataList;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ViewHolder viewHolder;
	public Activityadapterss(Context context,List<data> dataList) {
		this.context=context;
		this.dataList=dataList;

	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only when no recycled view is passed is the layout inflated and its child views cached
		// in a new holder. Otherwise the holder is read back from the tag, which works only
		// because every newly inflated row gets its tag set here.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.xingaijinxuan, parent,false);
		viewHolder = new ViewHolder();
		viewHolder.img_icon=(ImageView) convertView.findViewById(R.id.jinxuanima);
		viewHolder.tx_brand_name=(TextView) convertView.findViewById(R.id.jinxuanbiaoti);
		viewHolder.tx_short_title=(TextView) convertView.findViewById(R.id.huodong_shuoming);
		viewHolder.tx_like=(TextView) convertView.findViewById(R.id.jxdianzan_xin);
		viewHolder.ecshop_name=(TextView) convertView.findViewById(R.id.ecshop_name);
		convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		options= new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai).showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc().build();
		// The logo URL gets the same w/100 and h/100 query suffix as in ActivityAdapter, and the
		// display options are rebuilt before each load.
		imageLoader.displayImage(dataList.get(position).getLogo()+"?imageView/2/w/100/h/100", viewHolder.img_icon,options, null);
		viewHolder.tx_brand_name.setText(dataList.get(position).getActivity_title());
		viewHolder.tx_short_title.setText(dataList.get(position).getActivity_desc());
		// Appending an empty string turns the like value into text before it reaches setText.
		viewHolder.tx_like.setText(dataList.get(position).getLike()+"");
		return convertView;
	}
	class ViewHolder{  
        private ImageView img_icon;  
        private TextView tx_brand_name;
        private TextView tx_short_title;
        private TextView tx_like;
        private TextView ecshop_name;
    } 

}
