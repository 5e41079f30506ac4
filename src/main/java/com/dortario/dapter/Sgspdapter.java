/*
 * Lists sgdata entries as sgsplset rows, each with a title, address, buyer count, logo and a
 * button. getView inflates a new row on every call, binds the fields directly from the entry at
 * that position, and wires the button to open SomallzcActivity with the entry's id as the sgId
 * extra.
 */
package com.dortario.dapter;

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
import com.dortario.activities.SomallzcActivity;
import com.dortario.mian.R;
import com.dortario.sg.data;
import com.dortario.sg.sgdata;

public class Sgspdapter extends BaseAdapter {
	private ViewHolder viewHolder;
	Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	sgdata smsyData;

	public Sgspdapter(Context context, sgdata smsyData) {
		this.context = context;
		this.smsyData = smsyData;
	}

	@Override
	public int getCount() {
		// The count is the size of the data list, so smsyData and its list must be non-null.
		return smsyData.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return smsyData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView=LayoutInflater.from(context).inflate(R.layout.sgsplset, parent,false);
		viewHolder=new ViewHolder();
		viewHolder.sg_but1=(Button) convertView.findViewById(R.id.sg_but1);
		viewHolder.sg_but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,SomallzcActivity.class);
				// The captured final position picks the entry, and its id is read when the button
				// is pressed.
				intent.putExtra("sgId", smsyData.getData().get(position).getId());
				// The NEW_TASK flag lets startActivity succeed when the stored context is not an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		viewHolder.sg_title=(TextView) convertView.findViewById(R.id.sg_title);
		viewHolder.sg_title.setText(smsyData.getData().get(position).getTitle());
		viewHolder.sg_dizhi=(TextView) convertView.findViewById(R.id.sg_dizhi);
		viewHolder.sg_dizhi.setText(smsyData.getData().get(position).getAddress());
		viewHolder.sg_like=(TextView) convertView.findViewById(R.id.sg_like);
		// sg_num is wrapped in a sentence saying that many people have already bought, so an
		// sg_num of 5 gives 有5人已经抢购.
		viewHolder.sg_like.setText("有"+smsyData.getData().get(position).getSg_num()+"人已经抢购");
		viewHolder.sg_ima=(ImageView) convertView.findViewById(R.id.sg_ima);
		options=new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory().cacheOnDisc().build();
		// The logo is loaded into sg_ima with launcher-icon stub and failure images, and kongbai
		// for an empty uri.
		imageLoader.displayImage(smsyData.getData().get(position).getLogo(), viewHolder.sg_ima,options,null);
		
		
		return convertView;
	}
	class ViewHolder {
		private Button sg_but1;
		TextView sg_title;
		TextView sg_dizhi;
		TextView sg_like;
		ImageView sg_ima;
	};
}
