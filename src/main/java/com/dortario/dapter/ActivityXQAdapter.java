/*
 * Shows one row per comment in the comment list nested in the detail data, reading
 * xqData.getData().getComment() on every call so the rows always mirror that list. Each getView
 * inflates a fresh row and binds author, creation time and content text. It then asks the shared
 * image loader to load the author's head image into the row's image view.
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
import com.dortario.activityxqentity.XQData;
import com.dortario.activityxqentity.comment;
import com.dortario.mian.R;

public class ActivityXQAdapter extends BaseAdapter{
	Context context;
	XQData xqData;
	ViewHolder viewHolder;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	public ActivityXQAdapter(Context context,XQData xqData) {
		this.context=context;
		this.xqData=xqData;
	}
	@Override
	public int getCount() {
		return xqData.getData().getComment().size();
	}

	@Override
	public Object getItem(int position) {
		return xqData.getData().getComment().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is replaced by a new inflation every time, so recycled rows are never reused
		// and no tag is set; the holder only groups the views looked up for this one call.
		LayoutInflater infla = LayoutInflater.from(context);
		convertView=infla.inflate(R.layout.activityxqlistview, parent,false);
		// The launcher icon shows while loading and on failure, and kongbai shows for an empty
		// URI; caching is on for memory and disc.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
		.cacheOnDisc().build();
		viewHolder=new ViewHolder();
		viewHolder.tx_name=(TextView) convertView.findViewById(R.id.tv_xq_name);
		viewHolder.tx_time=(TextView) convertView.findViewById(R.id.tv_xq_time);
		viewHolder.tx_content=(TextView) convertView.findViewById(R.id.tv_xq_content);
		viewHolder.iv_img=(ImageView) convertView.findViewById(R.id.iv_activityxq_lv);
		
		viewHolder.tx_name.setText(xqData.getData().getComment().get(position).getAuthor());
		viewHolder.tx_time.setText(xqData.getData().getComment().get(position).getCreate_time());
		viewHolder.tx_content.setText(xqData.getData().getComment().get(position).getContent());
		// The head image URL is passed as it is, with no size suffix, unlike the logo URLs in the
		// activity list adapters.
		imageLoader.displayImage(xqData.getData().getComment().get(position).getHead_img(), viewHolder.iv_img,options,null);
		return convertView;
	}
	class ViewHolder{  
		private TextView tx_name,tx_time,tx_content;
		private ImageView iv_img;
	} 
}
