/*
 * Inflates the fragment_xy layout, finds its list by the lv_fg_xy id and attaches an item-click
 * listener to it. initUI runs before initdata, so lv_xy is assigned before the data step.
 */
package com.dortario.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortario.mian.R;

public class XYFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no parent container no view is built, and lv_xy is never looked up.
		if (container == null) {
			return null;
		}
		View view = inflater.inflate(R.layout.fragment_xy, container, false);
		initUI(view);
		initdata();
		return view;
	}

	private Intent intent;

	private ListView lv_xy;

	private void initUI(View view) {
		lv_xy = (ListView) view.findViewById(R.id.lv_fg_xy);
		// The listener is attached as soon as the list is found, so taps are routed to onItemClick
		// below.
		lv_xy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				
			}
		});
	}

	private void initdata() {
		
	}

}
