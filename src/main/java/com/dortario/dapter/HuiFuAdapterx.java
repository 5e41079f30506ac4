/*
 * Shows a given list of comments as text rows: the author's name followed by a fixed suffix, then
 * the content. Count and items come straight from the list, which is held by reference. Every
 * getView call inflates a fresh row and fills only the tname and tcomt views of its holder.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.mian.R;

import java.util.List;

public class HuiFuAdapterx extends BaseAdapter {

	private Context context;
	private ViewHolder viewHolder;
	List<com.dortario.xuanyaoentity.comment> list;
	public HuiFuAdapterx(Context context,List<com.dortario.xuanyaoentity.comment> list) {
		this.context=context;
		this.list=list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=LayoutInflater.from(context).inflate(R.layout.listview_huifu_itemx, parent, false);
		viewHolder=new ViewHolder();
		viewHolder.tv_tname=(TextView) convertView.findViewById(R.id.tv_xuanyao_huifu_tname);
		viewHolder.tv_tcomt=(TextView) convertView.findViewById(R.id.tv_xuanyao_huifu_tco);
		// The suffix is appended by concatenation, so a null user name prints as the word null
		// followed by the suffix.
		viewHolder.tv_tname.setText(list.get(position).getUsername()+"说:"); 
		viewHolder.tv_tcomt.setText(list.get(position).getContent());
		return convertView;
	}
    
	class ViewHolder{
		private TextView tv_name;
		private TextView tv_tname;
		private TextView tv_comt;
		private TextView tv_tcomt;
		private ListView lv;
	}
}
