/*
 * Turns the list held by a FujinDeRenData into rows with an avatar, a sex icon, a name and a
 * distance. Tapping the avatar opens BieRenZhuYe, and the row button opens ChatActivity. getCount,
 * getItem and getView all read nameData.getData() on every call, so the rows follow that list
 * whenever the owning view refreshes. Avatars load through the shared ImageLoader singleton.
 */
package com.dortario.fujinderen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.BieRenZhuYe;
import com.dortario.mian.ChatActivity;
import com.dortario.mian.R;

import java.math.BigDecimal;

public class FuJindapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	FujinDeRenData nameData;
	Context context;
	public FuJindapter(FujinDeRenData nameData,Context context)	{
		this.nameData=nameData;
		this.context=context;
		
	}

	@Override
	public int getCount() {

		return nameData.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return nameData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is overwritten, so rows are never
		// recycled and a fresh holder is built each time.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.fujinderenliset, parent, false);
		viewHolder = new ViewHolder();
		
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher) // 设置图片下载期间显示的图片  
        .showImageForEmptyUri(R.drawable.kongbai) // 设置图片Uri为空或是错误的时候显示的图片  
        .showImageOnFail(R.drawable.ic_launcher) // 设置图片加载或解码过程中发生错误显示的图片     	  
        .cacheInMemory() // 设置下载的图片是否缓存在内存中  
        .cacheOnDisc() // 设置下载的图片是否缓存在SD卡中  
        .build(); 
		viewHolder.fujngiam=(ImageView)convertView.findViewById(R.id.fujngiam);
		imageLoader.displayImage(nameData.getData().get(position).getHead_img(), viewHolder.fujngiam, options, null);
		viewHolder.fujngiam.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(context, BieRenZhuYe.class);
				// Starting an activity from a context that may not be an Activity needs
				// FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The profile screen gets the bare id as a string. Appending "" turns a null id
				// into "null".
				intent.putExtra("userId", nameData.getData().get(position).getId()+"");
				context.startActivity(intent);
				
			}
		});
		

		viewHolder.fujinxinbie=(ImageView)convertView.findViewById(R.id.fujinxinbie);
		// Only a sex of "0" shows wo_nan, and any other value shows wo_nv. A null sex throws here.
		if (nameData.getData().get(position).getSex().equals("0")) {
			viewHolder.fujinxinbie.setImageResource(R.drawable.wo_nan);
			
		} else {
			viewHolder.fujinxinbie.setImageResource(R.drawable.wo_nv);
		}
		viewHolder.fujngnic=(TextView)convertView.findViewById(R.id.fujngnic);
		viewHolder.fujngnic.setText(nameData.getData().get(position).getUsername());
		viewHolder.fujinjuli=(TextView)convertView.findViewById(R.id.fujinjuli);
		// The distance is parsed as whole metres, so a non-integer string throws
		// NumberFormatException. Example: 999 gives "999m".
		int fujinl=Integer.parseInt(nameData.getData().get(position).getDistance());
		if (fujinl<1000) {
			viewHolder.fujinjuli.setText(nameData.getData().get(position).getDistance()+"m");
		} else {
			// Metres become kilometres rounded half-up to one decimal. Example: 1234 gives 1.234,
			// which rounds to 1.2 and shows "1.2km".
			float x=(float) (fujinl*0.001);
			BigDecimal bg = new BigDecimal(x);  
			float f = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();  
			viewHolder.fujinjuli.setText(f+"km");
		}
		viewHolder.fujinbut=(Button)convertView.findViewById(R.id.fujinbut);
		viewHolder.fujinbut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String toChatid=nameData.getData().get(position).getId();
				String toChatUsername=nameData.getData().get(position).getUsername();
				Intent intent=new Intent(context, ChatActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The chat screen gets the id prefixed with "user" (for example "user42"), unlike
				// the profile extra above, which passes the bare id.
				intent.putExtra("userId", "user"+toChatid);
				intent.putExtra("nicheng",toChatUsername);
				context.startActivity(intent);
				
			}
		});

		
		return convertView;

	}

	/**
	 * A single holder field is overwritten for each row. The click listeners capture the final
	 * position, not the holder.
	 */
	private ViewHolder viewHolder;

	class ViewHolder {
		private ImageView fujngiam;
		private ImageView fujinxinbie;
		private Button fujinbut;
		private TextView fujngnic;
		private TextView fujinjuli;
		

	}
}
