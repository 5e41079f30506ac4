/*
 * Turns the interest list in the profile data into rows of three buttons, one row per interest
 * entry, with each entry giving its three labels through getName1 to getName3. The list is read
 * from bieRenData on every call, and each getView inflates a new row without reusing convertView.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dortario.bierenzhuyeentity.BieRenData;
import com.dortario.bierenzhuyeentity.interest;
import com.dortario.mian.R;

public class BieRenBQAdapter extends BaseAdapter{
	Context context;
	ViewHolder viewHolder;
	BieRenData bieRenData;
	
	public BieRenBQAdapter(Context context,BieRenData bieRenData) {
		this.context=context;
		this.bieRenData=bieRenData;
	}

	@Override
	public int getCount() {

		return bieRenData.getData().getInterest().size();
	}

	@Override
	public Object getItem(int position) {
		return bieRenData.getData().getInterest().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater infla = LayoutInflater.from(context);
		convertView=infla.inflate(R.layout.listview_br_bq_item, parent,false);
		viewHolder=new ViewHolder();
		viewHolder.bt1=(Button) convertView.findViewById(R.id.bt_br1);
		viewHolder.bt2=(Button) convertView.findViewById(R.id.bt_br2);
		viewHolder.bt3=(Button) convertView.findViewById(R.id.bt_br3);
		// One entry fills a whole row: an entry whose names are A, B and C shows them on bt_br1,
		// bt_br2 and bt_br3 in that order.
		viewHolder.bt1.setText(bieRenData.getData().getInterest().get(position).getName1());
		viewHolder.bt2.setText(bieRenData.getData().getInterest().get(position).getName2());
		viewHolder.bt3.setText(bieRenData.getData().getInterest().get(position).getName3());
		
		return convertView;
	}
	
	class ViewHolder{  
		private Button bt1,bt2,bt3;
	} 

}
