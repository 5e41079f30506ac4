/*
 * Comment-posting screen. onCreate opens with the keyboard visible and reads the logged-in name
 * from the loginss table in onee.db. It also keeps the leix extra. Send hides the keyboard, then
 * starts shangchangplTask when leix is "x" and dianpuplTask otherwise. Both post the intent's id,
 * the name and the typed text to their endpoint, and the screen finishes at once without waiting
 * for a reply.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

public class ZhiLiaoSZActivity extends Activity implements OnClickListener{

	private ImageView iv;
	private Button bt;
	private EditText ed;
	String pinglun;
	String id;
	String loginName;
	String leix;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zlxg_z);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initui();
		initdata();
		// leix must be present in the intent, because the send branch calls equals on it.
		leix=getIntent().getStringExtra("leix");
		
	}

	private void initdata() {
		
		
	}

	
	// 隐藏动态输入框
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides only when the input method is active and a focused view with a window token
		// exists, so neither lookup yields null.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				
			}
		}
	}
	private void initui() {
		this.iv=(ImageView)this.findViewById(R.id.iv_zlsz_finsh);
		
		this.bt=(Button)this.findViewById(R.id.bt_xg_fss);
		this.ed=(EditText)this.findViewById(R.id.et_xg_shuruss);
		
		bt.setOnClickListener(this);
		iv.setOnClickListener(this);
		

		SQLiteDatabase d=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"onee.db", null);
		String selectSQl="select * from loginss";
		Cursor c=d.rawQuery(selectSQl, new String[]{});
		// Only the first row's name is used; an empty loginss table would make getString throw
		// here, before any click is possible.
		c.moveToFirst();
		loginName = c.getString(c.getColumnIndex("name"));
		c.close();
		d.close();
		
		}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_zlsz_finsh:
			this.finish();
			break;
		case R.id.bt_xg_fss:
			
			hintKbTwo();
			if(leix.equals("x")){
				Log.e("xxx","jialail ");
				new shangchangplTask().execute("");
				}else{
					new dianpuplTask().execute("");
				};
					// finish runs on both branches right after execute. The task keeps running and
					// still reads ed and the intent on its background thread.
					finish();
			break;
		}
	}

	private class dianpuplTask extends AsyncTask<String,String,String>{

		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String data="";
			try {
				// The target id comes from the intent's "id" extra, read when the task runs.
				String idx=getIntent().getStringExtra("id");
				pinglun = ed.getText().toString();			
				InputStream in=Dortario_Httppost.dpplHttpPostDatas(Dortario_HttpUtils.dianppl,idx ,loginName,pinglun );
				data=Dortario_Httppost.getData(in);			
			} catch (Exception e) {
				e.printStackTrace();
			}		
			return data;
		}
		@Override
		protected void onPostExecute(String result) {

			// The server reply is ignored, so the user gets no feedback on success or failure.
			super.onPostExecute(result);
		}	
	}

    private class shangchangplTask extends AsyncTask<String,String,String>{

	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		String data="";
		try {
			Intent intent=getIntent();
			id = intent.getStringExtra("id");			
			pinglun = ed.getText().toString();
			 
			InputStream in=Dortario_Httppost.shangcplHttpPostDatas(Dortario_HttpUtils.shangcpl,id ,loginName,pinglun );
			data=Dortario_Httppost.getData(in);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data;
	}
	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
	}	
}
    @Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
}
