package com.dortario.mian;

import android.app.Activity;
import android.os.Bundle;


public class DortarioSouYe extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_somallsouye);
	}
}
