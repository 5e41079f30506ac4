package com.dortario.gengxin;

import android.app.Activity;
import android.os.Bundle;

import com.dortario.mian.R;

public class Dortario_GengXin extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dortario__geng_xin);
	}
}
