/*
 * Shows one image per floor of a MapDatas and opens MoreFlActivity for the floor that is tapped.
 * getView inflates a new activity_newlouch row on each call, loads the floor logo through the
 * shared ImageLoader, and attaches a click listener. That listener reads the floor id when tapped
 * and passes it as the int extra floor_id.
 */
package com.dortario.dapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.MoreFlActivity;
import com.dortario.mapdata.MapDatas;
import com.dortario.mapdata.floor;
import com.dortario.mian.R;

public class NewLcGvAdapter extends BaseAdapter{
	private ViewHolder viewHolder;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	MapDatas data;
	Context context;
	public NewLcGvAdapter(MapDatas data,Context context){
		this.data=data;
		this.context=context;
	}
	@Override
	public int getCount() {
		return data.getData().getFloor().size();
	}

	@Override
	public Object getItem(int position) {
		return data.getData().getFloor().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(
				R.layout.activity_newlouch, parent, false);
		  viewHolder=new ViewHolder();
		  viewHolder.map_louceng=(ImageView) convertView.findViewById(R.id.map_loucengx);
		  viewHolder.map_louceng.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle b=new Bundle();
				// The id is read when the click happens, so it comes from whatever floor is at
				// this position in the list at that moment.
				int floor_ids=data.getData().getFloor().get(position).getId();
				b.putInt("floor_id",floor_ids);
				
				Intent intent=new Intent(context,MoreFlActivity.class);
				// Starting an activity from a context that is not an Activity needs
				// FLAG_ACTIVITY_NEW_TASK, and adding it lets any kind of context be passed to the
				// constructor.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtras(b);
				context.startActivity(intent);
			}
		});
		  // Unlike the other adapters, a failed load here shows kongbai rather than the launcher
		  // icon.
		  options=new DisplayImageOptions.Builder()
		  .showStubImage(R.drawable.ic_launcher)
		  .showImageForEmptyUri(R.drawable.kongbai)
		  .showImageOnFail(R.drawable.kongbai)
		  .cacheInMemory().cacheOnDisc().build();
		  imageLoader.displayImage(data.getData().getFloor().get(position).getFloor_logo(), viewHolder.map_louceng,options,null);
		return convertView;
	}
	
	class ViewHolder{
		
		private ImageView map_louceng;
	}
}
