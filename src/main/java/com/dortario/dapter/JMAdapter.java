/*
 * Lists the entries of a PuTongJmData payload as text rows with a name and content. The inflater
 * is obtained once in the constructor and reused, while each getView call inflates a new row
 * without a parent. For the name it prefers getName and falls back to getEname when the name is
 * null.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.mian.R;
import com.dortario.putongjmentity.PuTongJmData;
import com.dortario.putongjmentity.data;

public class JMAdapter extends BaseAdapter {
	private int resource;
	private Context context;
	private ViewHolder viewHolder;
	private LayoutInflater infla;
	PuTongJmData puTongJmData;
	public JMAdapter(Context context,PuTongJmData puTongJmData) {
		this.context=context;
		this.puTongJmData=puTongJmData;
		this.infla=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return puTongJmData.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return puTongJmData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With a null root, the inflater does not apply the layout parameters declared on the
		// row's XML root.
		convertView=infla.inflate(R.layout.listviewbf_jm, null);
		viewHolder=new ViewHolder();
		viewHolder.tx_name=(TextView) convertView.findViewById(R.id.tv_pt_name);
		viewHolder.tx_info=(TextView) convertView.findViewById(R.id.tv_pt_co);
		// Only null triggers the fallback, so an empty name is shown as an empty label.
		if (puTongJmData.getData().get(position).getName()!=null) {
			viewHolder.tx_name.setText(puTongJmData.getData().get(position).getName());
		}else {
			viewHolder.tx_name.setText(puTongJmData.getData().get(position).getEname());
		}
		viewHolder.tx_info.setText(puTongJmData.getData().get(position).getContent());
		return convertView;
	}
   class ViewHolder{
	   private TextView tx_name;
	   private TextView tx_info;
   }
}
