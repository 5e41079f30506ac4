/*
 * Support-library fragment that inflates the fragment_ckqb layout, finds the list with id lv_lv_ck
 * and registers itself as that list's item-click listener. The UI lookup runs before the data
 * step.
 */
package com.dortario.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortario.mian.R;

/**
 * Acts as its own item-click listener, so list taps arrive at onItemClick in this class.
 */
public class XqFragment extends Fragment implements AdapterView.OnItemClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null container means no view is inflated and listView stays unset.
		if (container == null) {
			return null;
		}
		View view = inflater.inflate(R.layout.fragment_ckqb, container, false);
		initUI(view);
		initdata();
		return view;
	}
	private ListView listView;
	private void initUI(View view) {
		listView=(ListView)view.findViewById(R.id.lv_lv_ck);
		listView.setOnItemClickListener(this);
	}

	private void initdata() {
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
