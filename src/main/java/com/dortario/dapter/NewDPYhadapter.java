/*
 * Fills a list with the privilege entries of one DianPuXQData, one row per entry, and reuses
 * inflated rows through a ViewHolder stored as the view's tag. For each row, getView loads the
 * entry image through the shared ImageLoader, fills in the title, info and two prices, and shows a
 * group badge only when is_group is "1". getCount, getItem and getView all read the same privilege
 * list on every call, so the list should change only together with a refresh of the view that owns
 * the adapter.
 */
package com.dortario.dapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dianpuxqentity.DianPuXQData;
import com.dortario.dianpuxqentity.privilege;
import com.dortario.mian.R;

public class NewDPYhadapter extends BaseAdapter{

	private ViewHolder viewHolder;
	protected ImageLoader imageLoader = ImageLoader.getInstance(); 
	protected DisplayImageOptions options;
	private Context context;
	private DianPuXQData data;
	public NewDPYhadapter(Context context,DianPuXQData data){
		this.context=context;
		this.data=data;
	}
	@Override
	public int getCount() {
		// The count is the size of the privilege list, so data, its getData() result and that list
		// must all be non-null before the adapter is attached.
		return data.getData().getPrivilege().size();
	}

	@Override
	public Object getItem(int position) {
		return data.getData().getPrivilege().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle, so the holder is built once here
		// and stored as the tag, and later calls skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_ndp_yh,parent,false);
			
			viewHolder = new ViewHolder();
			
			viewHolder.tv_title = (TextView)convertView.findViewById(R.id.tv_nyh_title);
			viewHolder.tv_neirong = (TextView)convertView.findViewById(R.id.tv_nneirong);
			viewHolder.tv_jiage = (TextView)convertView.findViewById(R.id.tv_njiage);
			viewHolder.tv_njiage=(TextView)convertView.findViewById(R.id.tv_nnjiage);
			viewHolder.iv_bg=(ImageView)convertView.findViewById(R.id.iv_nyh_bg);
			viewHolder.iv_istuan=(ImageView)convertView.findViewById(R.id.iv_is_tuan);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row keeps the views it had before, so every field below is set again,
			// including the badge visibility.
			viewHolder = (ViewHolder) convertView.getTag();
		}
	// The options are rebuilt on each call: the launcher icon shows while loading and after a
	// failure, and kongbai shows for an empty uri.
	options = new DisplayImageOptions.Builder()
	.showStubImage(R.drawable.ic_launcher)
	.showImageForEmptyUri(R.drawable.kongbai)
	.showImageOnFail(R.drawable.ic_launcher)
	.cacheInMemory().cacheOnDisc()
	.build();
	imageLoader.displayImage(data.getData().getPrivilege().get(position)
			.getImg(), viewHolder.iv_bg, options, null);
	viewHolder.tv_title.setText(data.getData().getPrivilege().get(position)
			.getTitle());
	
	viewHolder.tv_neirong.setText(data.getData().getPrivilege().get(position).getInfo());
	viewHolder.tv_jiage.setText(data.getData().getPrivilege().get(position).getPrice2());
	// The price gets the 元 suffix, so a price of 88 shows as 88元.
	viewHolder.tv_njiage.setText(data.getData().getPrivilege().get(position).getPrice()+"元");
	// setFlags replaces the paint flags with the strike-through flag, so the price2 text is drawn
	// with a line through it.
	viewHolder.tv_jiage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	// equals is called on is_group, so it must not be null, and any value other than "1" hides the
	// badge.
	if (!data.getData().getPrivilege().get(position).getIs_group().equals("1")) {
		viewHolder.iv_istuan.setVisibility(View.GONE);
	} else {
		// recycled rows may have hidden the group-buy badge
		viewHolder.iv_istuan.setVisibility(View.VISIBLE);
	}
	return convertView;
	
	}
	class ViewHolder {
		TextView tv_title;
		ImageView iv_bg;
		TextView tv_neirong;
		TextView tv_jiage;
		TextView tv_njiage;
		ImageView iv_istuan;

	}
}
