/*
 * Shows one row per comment in the comment list of the SKU data, using the activityxqlistview
 * layout and the same view ids as ActivityXQAdapter. getView reads skuData.getData().getComment()
 * on every call and inflates a new row each time. It sets author, creation time and content, then
 * hands the head image URL, unchanged, to the shared image loader.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.demo.skuentity.SkuData;
import cn.sharesdk.demo.skuentity.comment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;

public class DanPingSkuAdapter extends BaseAdapter {
	SkuData skuData;
	Context context;
	ViewHolder viewHolder;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * Takes the data first and the context second, the reverse order of the other adapters'
	 * constructors; skuData must hold its data before the list widget first asks for a count.
	 */
	public DanPingSkuAdapter(SkuData skuData,Context context){
		this.skuData=skuData;
		this.context=context;
	}

	@Override
	public int getCount() {
		return skuData.getData().getComment().size();
	}

	@Override
	public Object getItem(int position) {
		return skuData.getData().getComment().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater infla = LayoutInflater.from(context);
		// The row is inflated anew on each call, so a passed convertView is discarded and the
		// holder lives only for this call.
		convertView=infla.inflate(R.layout.activityxqlistview, parent,false);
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
		
		viewHolder.tx_name.setText(skuData.getData().getComment().get(position).getAuthor());
		viewHolder.tx_time.setText(skuData.getData().getComment().get(position).getCreate_time());
		viewHolder.tx_content.setText(skuData.getData().getComment().get(position).getContent());
		// The placeholder options built above give the launcher icon while loading or on failure
		// and kongbai for an empty URI.
		imageLoader.displayImage(skuData.getData().getComment().get(position).getHead_img(), viewHolder.iv_img,options,null);
	
		return convertView;
	}
	class ViewHolder{  
		private TextView tx_name,tx_time,tx_content;
		private ImageView iv_img;
	}

}
