package com.nui.multiphotopicker.view;

import android.app.Activity;
import android.os.Bundle;

import com.dortario.mian.R;

public class PublishPlinLunActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_publish);
	}
}
