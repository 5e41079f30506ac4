/*
 * Inflates the fragment_jm layout into the given container and keeps its list view in lv_jm,
 * running the UI lookup before the data step.
 */
package com.dortario.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortario.mian.R;

public class JMFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no parent container the fragment shows no view, so nothing is inflated and lv_jm
		// stays null.
		if (container == null) {
			return null;
		}
		View view = inflater.inflate(R.layout.fragment_jm, container, false);
		initUI(view);
		initdata();
		return view;
	}

	private ListView lv_jm;

	private void initUI(View view) {
		lv_jm = (ListView) view.findViewById(R.id.lv_jm);
	}

	private void initdata() {
		
	}

}
