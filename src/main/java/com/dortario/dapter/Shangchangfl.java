/*
 * Shows the stores of a Wholedata as itema rows with a logo, house number and name, plus a badge
 * for stores that have a privilege or an activity. getView inflates a new row on every call, so
 * the badge visibility chosen for one row never carries into another. The logo is loaded through
 * the shared ImageLoader with launcher-icon stub and failure images.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.gpsentity.NameData;
import com.dortario.mian.R;
import com.dortario.storey.Wholedata;
import com.dortario.storey.data;

public class Shangchangfl extends BaseAdapter {
	NameData nameData;
	private Wholedata wholedata;
	Context context;
	private ViewHolder viewHolder;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;

	public Shangchangfl( Wholedata wholedata, Context context) {
		this.wholedata = wholedata;
		this.context = context;
		
	}

	@Override
	public int getCount() {

		// The count is the size of the store list, so wholedata and its list must be non-null.
		return wholedata.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return wholedata.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=LayoutInflater.from(context).inflate(R.layout.itema, parent,false);
		viewHolder = new ViewHolder();
		
		viewHolder.quanbu_louc=(TextView) convertView.findViewById(R.id.text);
		viewHolder.loucenghao=(TextView) convertView.findViewById(R.id.loucenghao);
		viewHolder.quanbu_dp=(ImageView) convertView.findViewById(R.id.image);
		viewHolder.zhe_louc=(ImageView) convertView.findViewById(R.id.shangpzhou);
		// The badge is hidden only when both privilege and activity are "0", so privilege "1" with
		// activity "0" shows the hui image. equals is called on both values, so neither may be
		// null.
		if (wholedata.getData().get(position).getPrivilege().equals("0")&&wholedata.getData().get(position).getActivity().equals("0")) {
			viewHolder.zhe_louc.setVisibility(View.GONE);
		}else {
			// Only the image is set here, and the visibility stays as inflated because the row is
			// new on each call.
			viewHolder.zhe_louc.setImageResource(R.drawable.hui);
		}
		options=new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory().cacheOnDisc().build();
		imageLoader.displayImage(wholedata.getData().get(position).getShop_logo(), viewHolder.quanbu_dp,options,null);

		// The store's house number goes into loucenghao.
		viewHolder.loucenghao.setText(wholedata.getData().get(position).getHouse_number());
			// An empty name falls back to the store's ename, and equals is called on the name, so
			// it must not be null.
			if (wholedata.getData().get(position).getName().equals("")) {
				viewHolder.quanbu_louc.setText(wholedata.getData().get(position).getEname());
			}else{
			viewHolder.quanbu_louc.setText(wholedata.getData().get(position).getName());
			}
		return convertView;
	}
	
	class ViewHolder {

		private TextView quanbu_louc;
		private TextView loucenghao;
		private ImageView quanbu_dp;
		private LinearLayout itemalin;
		private ImageView zhe_louc;
	}

}
