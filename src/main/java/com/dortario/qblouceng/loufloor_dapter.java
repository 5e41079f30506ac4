/*
 * Binds each entry of a loucdata list to a row of the quanbu_louc layout, showing its name and
 * logging its id. Recycled rows are reused through a ViewHolder kept in each row's tag.
 */
package com.dortario.qblouceng;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.gpsentity.NameData;
import com.dortario.mian.R;

public class loufloor_dapter extends BaseAdapter {

	private loucdata wholedata;
	private ViewHolder viewHolder;
	Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	NameData nameData;

	public loufloor_dapter(loucdata wholedata, Context context) {
		this.wholedata = wholedata;
		this.context = context;
	}

	@Override
	public int getCount() {
		// wholedata and its list must be non-null. The list is read on each call, so changes show
		// after notifyDataSetChanged.
		return wholedata.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return wholedata.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Only a fresh row inflates the layout and looks up the TextView; recycled rows take the
		// holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.quanbu_louc, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.quanbu_louc_a = (TextView) convertView
					.findViewById(R.id.quanbu_louc_a);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.quanbu_louc_a.setText(wholedata.getData().get(position).name);
		Log.e("Mira:)", wholedata.getData().get(position).getId());
		return convertView;
	}

	class ViewHolder {
		private TextView quanbu_louc_a;

	}
}
