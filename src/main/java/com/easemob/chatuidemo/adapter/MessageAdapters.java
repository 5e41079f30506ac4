/*
 * Lists the items of a gzhydata object as chat-style rows. Each row uses the row_sent_message
 * layout, with the item's my_head_img URL loaded into the iv_userhead avatar through Universal
 * Image Loader. Count, items and ids all come from the same data list, and the id is just the
 * position.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.gzhydata.gzhydata;
import com.dortario.mian.R;

public class MessageAdapters extends BaseAdapter {
    Context context;
	gzhydata gzhydata;
	private ViewHolder viewHolder;
	
    protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	public MessageAdapters(Context context, gzhydata gzhydata,
			String result) {
		this.context = context;
		this.gzhydata=gzhydata;
	}
	
	@Override
	public int getCount() {
		
		// Size of gzhydata's list, read on each call; getData() must not return null.
		return gzhydata.getData().size();
	}

	@Override
	public Object getItem(int position) {
		
		return gzhydata.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater.from(context).inflate(R.layout.row_received_location, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_sent_location, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_received_picture, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_sent_picture, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_received_voice, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_sent_video, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_received_file, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_sent_file, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_received_voice_call, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_sent_voice_call, parent, false);
		LayoutInflater.from(context).inflate(R.layout.row_received_message, parent, false);
		// The row_sent_message layout is used for every row, whatever the item, and a new view is
		// inflated each time instead of reusing convertView.
		View	view =LayoutInflater.from(context).inflate(R.layout.row_sent_message, parent, false);
		// Rebuilt per row: ic_launcher shows while loading and on failure, kongbai when the URL is
		// empty.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
			    .showImageForEmptyUri(R.drawable.kongbai)
			    .showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc()
				.build();
		
		// A fresh holder on each call that is not stored on the view, so it only groups this
		// call's lookup.
		viewHolder=new ViewHolder();
		viewHolder.guanzutx=(ImageView) view.findViewById(R.id.iv_userhead);
		// Only the avatar is filled in; the other views in row_sent_message keep whatever the
		// layout defines.
		imageLoader.displayImage(gzhydata.getData().get(position).getMy_head_img(), viewHolder.guanzutx, options,
				 null);
		return view;
	}
	
	class ViewHolder{
		ImageView guanzutx;
	}
 
}
