/*
 * Shows the screen that follows a submitted booking, with one button that goes to Dortario_Mian
 * and one that opens MyYuyue. Both buttons and the back key start their activity with the extra
 * TabHost set to the string "0". Only the back key also finishes this screen, so after a button
 * tap it stays on the stack beneath the screen it opened.
 */
package com.dortario.YuYue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.dortario.mian.R;
import com.dortario.mian.Dortario_Mian;
import com.dortario.mian.SysApplication;
import com.dortario.my.MyYuyue;

public class TiJiaoYuyue extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ti_jiao_yuyue);
		// Adds this screen to SysApplication's activity list, as YuYue does in its own onCreate.
		SysApplication.getInstance().addActivity(this);
		
		Button  yyfanhshouye = (Button) findViewById(R.id.yyfanhshouye);
		yyfanhshouye.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(TiJiaoYuyue.this, Dortario_Mian.class);
				// The key TabHost and value "0" are the same ones the back key sends to
				// Dortario_Mian, so both routes reach it with matching extras.
				intent.putExtra("TabHost", "0");
				startActivity(intent);
			}
		});
		
		Button   wodeyy = (Button) findViewById(R.id.wodeyy);
		wodeyy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(TiJiaoYuyue.this, MyYuyue.class);
				intent.putExtra("TabHost", "0");
				startActivity(intent);
			}
		});
		
	}
	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to Dortario_Mian rather than the previous screen, then finishes this one.
		// Returning true stops the default back handling from also running.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			
			Intent intent = new Intent(TiJiaoYuyue.this, Dortario_Mian.class);
			intent.putExtra("TabHost", "0");
			startActivity(intent);
			finish();

		

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		
	}
}
