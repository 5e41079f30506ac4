/*
 * Offers three choices on one screen. Two of them start another activity and pass on the "id"
 * extra this activity was launched with; the third closes it. onCreate loads the layout and reads
 * the id before initUI binds the three text views, and onClick then dispatches on the clicked
 * view's id.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nui.multiphotopicker.view.NEWnewta;
import com.nui.multiphotopicker.view.NewImageBucketChooseActivity;
import com.dortario.mian.R;
import com.umeng.message.PushAgent;

/*
 *  照片的选择类
 */
public class chooseim extends Activity implements View.OnClickListener{
  TextView tvtake,tvphpto,tvfh;
  String id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI runs, since findViewById only finds views in the
		// content that is already set.
		setContentView(R.layout.chooseims);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// The id is read once and reused on every click; if the launching intent had no "id"
		// extra, null is forwarded.
		id= getIntent().getStringExtra("id");
		initUI();
	}
	private void initUI() {
		tvtake=(TextView) findViewById(R.id.tv_takephoto);
		tvphpto=(TextView) findViewById(R.id.tv_photoss);
		tvfh=(TextView) findViewById(R.id.tv_chfinsh);
		tvtake.setOnClickListener(this);
		tvphpto.setOnClickListener(this);
		tvfh.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_takephoto://拍照
			Intent intent =new Intent(this,NEWnewta.class);
			intent.putExtra("id", id);
			// The two launch paths differ only in target class and in this "ll" value: "xz" here
			// and "m" in the album branch.
			intent.putExtra("ll", "xz");
			startActivity(intent);
			break;
		case R.id.tv_photoss:
			Intent in=new Intent(this,NewImageBucketChooseActivity.class);//打开相册选择图片
			in.putExtra("id", id);
			in.putExtra("ll", "m");
			startActivity(in);
			break;
		case R.id.tv_chfinsh:
			this.finish();
			break;

		default:
			break;
		}
	}

}
