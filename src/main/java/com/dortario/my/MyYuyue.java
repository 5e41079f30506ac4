package com.dortario.my;

import android.app.Activity;
import android.os.Bundle;

import com.dortario.mian.R;

public class MyYuyue extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_yuyue);
	}
}
