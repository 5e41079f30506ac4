package com.dortario.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dortario.mian.R;

public class QRXGMMActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrmm);
	}
}
