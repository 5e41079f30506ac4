/*
 * Lists location entries from a NameData payload, each with a network image, a name and a distance
 * label. Images are set through NetImageView.setImageUrl. The distance string is parsed as whole
 * metres. Values below 1000 show in metres; larger ones show in kilometres rounded to one decimal.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.gpsentity.NameData;
import com.dortario.gpsentity.data;
import com.dortario.mian.R;
import com.dortario.myview.mytextview;
import com.wyl.NetImageView.NetImageView;

import java.math.BigDecimal;

public class NameAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	Context context;
	private ViewHolder viewHolder;
	NameData nameData;

	public NameAdapter(NameData nameData, Context context) {
		this.nameData = nameData;
		this.context = context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder and a new row are made for every position.
		viewHolder = new ViewHolder();
		convertView = LayoutInflater.from(context).inflate(
				R.layout.listview_name, parent, false);
		viewHolder.mNetImageView = (NetImageView) convertView
				.findViewById(R.id.gps_imabg);
		viewHolder.mNetImageView.setImageUrl(nameData.getData().get(
				position).getLocation_logo());
		viewHolder.tv_name = (mytextview) convertView.findViewById(R.id.tv_name);
		viewHolder.tv_jj = (mytextview) convertView.findViewById(R.id.tv_jj);
		viewHolder.tv_name.setText(nameData.getData().get(position)
				.getName());
		// getDistance must hold an integer string; parseInt throws NumberFormatException for null,
		// decimals or other text.
		int i=Integer.parseInt(nameData.getData().get(position)
        .getDistance());
		// For example, 999 shows as 999m, using the original string.
		if(i<1000){
			viewHolder.tv_jj.setText(nameData.getData().get(position)
			        .getDistance()+"m");
		}else{
			// For example, 2345 becomes about 2.345, and rounding half-up to one decimal shows
			// 2.3km; 1000 shows 1.0km.
			float jj=(float) (i*0.001);
			BigDecimal big = new BigDecimal(jj); 
			float f = big.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
			viewHolder.tv_jj.setText(f+"km");
		}
		return convertView;
	}

	class ViewHolder {
		private NetImageView mNetImageView;
		private mytextview tv_name;
		private mytextview tv_jj;
	}

}
