/*
 * Shows an empty booking list with a text empty view and a back control that closes the screen. It
 * also registers itself with SysApplication so that exit can finish it.
 */
package com.dortario.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.mian.R;
import com.dortario.mian.SysApplication;

/*
 *  我的预约：用户的预约列表。预约页（YuYue）不向服务器提交，所以没有可列出的预约，列表显示“暂无预约”
 */
public class MyYuyue extends Activity {
	ListView lv;
	LinearLayout iv_fhl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_yuyue);
		SysApplication.getInstance().addActivity(this);
		lv = (ListView) findViewById(R.id.my_yuyue);
		TextView empty = new TextView(this);
		empty.setText("暂无预约");
		((LinearLayout) lv.getParent()).addView(empty);
		lv.setEmptyView(empty);
		iv_fhl = (LinearLayout) findViewById(R.id.iv_yuyue_finshl);
		iv_fhl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
