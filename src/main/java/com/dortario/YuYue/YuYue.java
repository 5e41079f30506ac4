/*
 * Shows the booking screen: a back area finishes it, and a submit button opens TiJiaoYuyue on top
 * of it. Submitting does not finish this screen, so it stays beneath TiJiaoYuyue, whose back key
 * goes to Dortario_Mian rather than returning here.
 */
package com.dortario.YuYue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dortario.mian.R;
import com.dortario.mian.SysApplication;
import com.dortario.myapplication.MyApplication;

public class YuYue extends Activity {
	Button      tijiaoyuyue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yu_yue);
		SysApplication.getInstance().addActivity(this);

       LinearLayout yuyuefanhui = (LinearLayout) findViewById(R.id.yuyuefanhui);
       yuyuefanhui.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			finish();
		}
	});
       
       tijiaoyuyue = (Button) findViewById(R.id.tijiaoyuyue);
       // Applies the shared typeface from MyApplication.tf, the same one BieRenZhuYe uses on its
       // two tab buttons.
       tijiaoyuyue.setTypeface(MyApplication.tf);
       tijiaoyuyue.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(YuYue.this,TiJiaoYuyue.class);
			startActivity(intent);
		}
	});
       
	}
	
	
}
