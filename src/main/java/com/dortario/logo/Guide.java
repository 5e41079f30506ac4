package com.dortario.logo;

import android.app.Activity;
import android.os.Bundle;

import com.dortario.mian.R;

public class Guide extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
	}
}
