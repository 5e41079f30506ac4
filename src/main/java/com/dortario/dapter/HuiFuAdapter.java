/*
 * Shows replies of one entry in a shared list of posts as text rows of author and content.
 * getCount, getItem and getView each look up list.get(postIndex).getComment() on every call, so
 * postIndex must stay within list. Each call inflates a new row.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.mian.R;
import com.dortario.myview.MyListViews;
import com.dortario.xuanyaoentity.XuanYaoData;
import com.dortario.xuanyaoentity.comment;
import com.dortario.xuanyaoentity.data;

import java.util.List;

/**
 * Lists the replies under one post. postIndex picks the entry in list whose comment list is shown.
 */
public class HuiFuAdapter extends BaseAdapter {

	private Context context;
	private ViewHolder viewHolder;
	XuanYaoData xuanYaoData;
    List<data> list;
	int postIndex;
	/**
	 * The list is kept by reference, not copied, so the caller and the adapter see the same
	 * entries.
	 */
	public HuiFuAdapter(Context context, int postIndex,List<data> list) {
		this.context=context;
		this.postIndex=postIndex;
		this.list=list;
	}
	
	@Override
	public int getCount() {
		return list.get(postIndex).getComment().size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(postIndex).getComment().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=LayoutInflater.from(context).inflate(R.layout.listview_huifu_item, parent, false);
		viewHolder=new ViewHolder();
		viewHolder.tv_name=(TextView) convertView.findViewById(R.id.tv_xuanyao_huifu_name);
		viewHolder.tv_comt=(TextView) convertView.findViewById(R.id.tv_xuanyao_huifu_co);
		// A full-width colon is appended to the user name so the name reads as a label before the
		// reply text.
		viewHolder.tv_name.setText(list.get(postIndex).getComment().get(position).getUsername()+"："); 
		viewHolder.tv_comt.setText(list.get(postIndex).getComment().get(position).getContent());
		return convertView;
	}
    
	class ViewHolder{
		private TextView tv_name;
		private TextView tv_tname;
		private TextView tv_comt;
		private TextView tv_tcomt;
		private MyListViews lv;
	}
}
