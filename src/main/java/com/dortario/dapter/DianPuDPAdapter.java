/*
 * Lists the SKUs in a shop's detail data using the xss row layout that ActivityAdapter also uses,
 * one row per element of dianPuXQData.getData().getSku(). Each getView inflates a new row and sets
 * the SKU name, description and like count. It loads the SKU logo through the shared image loader
 * with size parameters added when a logo is present.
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
import com.dortario.dianpuxqentity.DianPuXQData;
import com.dortario.dianpuxqentity.sku;
import com.dortario.mian.R;

public class DianPuDPAdapter extends BaseAdapter {
	Context context;
	DianPuXQData dianPuXQData;
	ViewHolder viewHolder;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public DianPuDPAdapter(Context context,DianPuXQData dianPuXQData){
		this.context=context;
		this.dianPuXQData=dianPuXQData;
	}

	@Override
	public int getCount() {
		return dianPuXQData.getData().getSku().size();
	}

	@Override
	public Object getItem(int position) {
		return dianPuXQData.getData().getSku().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater infla = LayoutInflater.from(context);
		// A fresh row is inflated on every call, ignoring convertView, so no tag or holder is
		// reused.
		convertView=infla.inflate(R.layout.xss, parent,false);
		viewHolder = new ViewHolder();
		viewHolder.img_icon=(ImageView) convertView.findViewById(R.id.img_icon);
		viewHolder.tx_brand_name=(TextView) convertView.findViewById(R.id.tx_brand_name);
		viewHolder.tx_short_title=(TextView) convertView.findViewById(R.id.huodong_shuoming);
		viewHolder.tx_like=(TextView) convertView.findViewById(R.id.huodong_dianzan);
		options= new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai).showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc().build();
		// A non-null logo gets the w/100 and h/100 query suffix. A null logo is passed as null
		// instead of being concatenated, which would give the text null followed by the suffix, so
		// the loader gets no URI and can show the empty-URI image kongbai.
		if(dianPuXQData.getData().getSku().get(position).getLogo()!=null){
			imageLoader.displayImage(dianPuXQData.getData().getSku().get(position).getLogo()+"?imageView/2/w/100/h/100", viewHolder.img_icon,options, null);
		}else {
			imageLoader.displayImage(dianPuXQData.getData().getSku().get(position).getLogo(), viewHolder.img_icon,options, null);
		}
		
		viewHolder.tx_brand_name.setText(dianPuXQData.getData().getSku().get(position).getSku_name());
		viewHolder.tx_short_title.setText(dianPuXQData.getData().getSku().get(position).getSku_desc());
		// Appending an empty string turns the like value into text for setText.
		viewHolder.tx_like.setText(dianPuXQData.getData().getSku().get(position).getLike()+"");
		return convertView;
	}
	class ViewHolder{  
        private ImageView img_icon;  
        private TextView tx_brand_name;
        private TextView tx_short_title;
        private TextView tx_like;
    } 

}
