/*
 * Feeds a list exactly one placeholder row, inflated from R.layout.kaibaiitem, whatever data
 * exists elsewhere.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortario.mian.R;

/**
 * 没有数据时放进列表的占位适配器：只有一行“暂无数据”
 */
public class NoDataAdapter extends BaseAdapter {

	Context context;

	public NoDataAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Always one row, so a list using this adapter is never empty and shows the placeholder.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// No backing item exists, so callers get null for any position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 占位行不是数据，不能点击
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when nothing is recycled; a passed-back convertView is returned as is,
		// since the row has nothing to bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.kaibaiitem, parent, false);
		}
		return convertView;
	}
}
