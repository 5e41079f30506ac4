/*
 * Shows the entries of mydingdandata as rows with a logo and a title. Rows are recycled: a new row
 * is inflated only when convertView is null, and the ViewHolder stored as its tag is reused
 * afterwards. Each bind still rebuilds the image options and asks the shared ImageLoader to load
 * the entry's logo into the held ImageView.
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
import com.dortario.mian.R;
import com.dortario.mydingdanentity.data;
import com.dortario.mydingdanentity.mydingdandata;

public class DingDanAdapter extends BaseAdapter {
	protected  ImageLoader imageLoader = ImageLoader.getInstance();
	Context context;
	private ViewHolder viewHolder;
	mydingdandata mydingdandata;
	protected DisplayImageOptions options;
	/**
	 * The arguments come in the order data, then context.
	 */
	public DingDanAdapter(mydingdandata mydingdandata,Context context){
		this.mydingdandata=mydingdandata;
		this.context=context;
		
	}
	@Override
	public int getCount() {
		return mydingdandata.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return mydingdandata.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder travels with the row as its tag, so the findViewById lookups run once per
		// inflated row rather than once per bind.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.mydanpingitem, parent, false);
			viewHolder=new ViewHolder();
			viewHolder.name=(TextView) convertView.findViewById(R.id.tv_myddtest);
			viewHolder.img_icon=(ImageView) convertView.findViewById(R.id.iv_myddrtest);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
	
		options = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.ic_launcher)
        .showImageForEmptyUri(R.drawable.kongbai)
        .showImageOnFail(R.drawable.ic_launcher)
        .cacheInMemory()
        .cacheOnDisc().build();
		// The loader ties its task to the ImageView, so a recycled row ends up with the logo of
		// its newest position.
		imageLoader.displayImage(mydingdandata.getData().get(position).getLogo(), viewHolder.img_icon, options, null); 
		viewHolder.name.setText(mydingdandata.getData().get(position).getTitle());
		return convertView;
	}
	
	class ViewHolder{
		private ImageView img_icon;
		private TextView name;
	}
}
