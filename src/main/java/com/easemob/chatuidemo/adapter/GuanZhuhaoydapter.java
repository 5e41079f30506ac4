/*
 * Fills a list with followed users taken from a gzhydata object. Each row shows the user's avatar
 * loaded by Universal Image Loader, their username, and a sex icon. getView inflates a new row on
 * every call and fills it from the item at that position.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dapter.RoundImageView;
import com.dortario.gzhydata.gzhydata;
import com.dortario.mian.R;

/**
 *  关注好友列表适配器
 */
public class GuanZhuhaoydapter extends BaseAdapter {
    Context context;
	gzhydata followData;
	private ViewHolder viewHolder;
	
    protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	public GuanZhuhaoydapter(Context context, gzhydata gzhydata,
			String result) {
		this.context = context;
		this.followData=gzhydata;
	}
	
	@Override
	public int getCount() {
		
		// Reads the size of followData's list on each call, so getData() must not return null.
		return followData.getData().size();
	}

	@Override
	public Object getItem(int position) {
		
		return followData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused, so the ViewHolder
		// only groups lookups locally and is not attached to the view.
		View view=LayoutInflater.from(context).inflate(R.layout.guanzhuhaoydaper,parent,false);
		
		// Rebuilt for every row: ic_launcher shows while loading and on failure, kongbai shows
		// when the avatar URL is empty.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
			    .showImageForEmptyUri(R.drawable.kongbai)
			    .showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc()
				.build();
		
		viewHolder=new ViewHolder();
		viewHolder.guanzutx=(RoundImageView) view.findViewById(R.id.guanzutx);
		imageLoader.displayImage(followData.getData().get(position).getHead_img(), viewHolder.guanzutx, options,
				 null);
		viewHolder.guanzunic=(TextView) view.findViewById(R.id.guanzunic);
		viewHolder.guanzunic.setText(followData.getData().get(position).getUsername());
		viewHolder.gzxingbie=(ImageView) view.findViewById(R.id.gzxingbie);
		// A sex value of "0" shows the wo_nan icon and any other value shows wo_nv; a null sex
		// throws here.
		if (followData.getData().get(position).getSex().equals("0")) {
			viewHolder.gzxingbie.setImageResource(R.drawable.wo_nan);
			}else{
			viewHolder.gzxingbie.setImageResource(R.drawable.wo_nv);
		}
		viewHolder.shifugz=(ImageView) view.findViewById(R.id.shifugz);
		return view;
	}
	
	class ViewHolder{
		RoundImageView guanzutx;
		ImageView gzxingbie;
		ImageView shifugz;
		TextView guanzunic;
	}
 
}
