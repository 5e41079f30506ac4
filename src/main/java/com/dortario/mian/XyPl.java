/*
 * Screen for posting a text comment: the user types into xypl_titleed and presses the OK button,
 * which starts danpingxqTask. The task reads the stored user name from onee.db, then posts it to
 * the server's showComment API together with the "useid" intent extra, the text and a fixed "0",
 * and returns the raw reply. onPostExecute reads the reply's status and either closes the screen
 * or shows the server's info message. Resume and pause are reported to the analytics agent.
 */
package com.dortario.mian;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nui.multiphotopicker.model.ImageItem;
import com.nui.multiphotopicker.view.HttpPostUtil;
import com.dortario.http.Dortario_Httppost;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class XyPl extends Activity
{
	String title, uid;
	EditText titleed;
    public static GridView mGridView;
    public static List<ImageItem> mDataList = new ArrayList<ImageItem>();
    String[] imgsz;
    String user_id = "1";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.xy_pl);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Id of the item being commented on, sent as the first field of the post.
		uid = this.getIntent().getStringExtra("useid");
		ImageView no = (ImageView) findViewById(R.id.xy_plno);
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				XyPl.this.finish();
			}
		});
		Button ok = (Button) findViewById(R.id.xy_plok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is read at click time, before the task starts, so doInBackground uses
				// the value from that press.
				titleed = (EditText) findViewById(R.id.xypl_titleed);
				title = titleed.getText().toString().trim() ;
				new danpingxqTask().execute("");						
			}
		});
	}
	
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// finish() is called, and then the event still goes to super, which also handles back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			XyPl.this.finish();
		}
		return super.onKeyDown(keyCode, event);
    }
    /**友盟统计***/
    public void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
/**提交评论**/
private class danpingxqTask extends AsyncTask<String, String, String> {
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		String data = "";
		Cursor cursor;
		String userName;
		try {		
		// The first row of the loginss table supplies the user name; a missing or empty table
		// makes the read throw, and the catch below turns that into an empty result.
		SQLiteDatabase db =SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"onee.db", null);//数据库文件保存到files目录	
		String selectSQl = "select * from loginss";
		cursor = db.rawQuery(selectSQl, new String[]{}); 
			cursor.moveToFirst();
			userName= cursor.getString(cursor.getColumnIndex("name"));
			cursor.close();		 
		// The base address comes from the dortario.server system property, with a built-in default
		// when it is unset.
		InputStream is =HttpPostUtil.xuanyaoplHttpPostDatas(System.getProperty("dortario.server", "http://shop.example") + "/live/index.php/Api/Ecshop/showComment",uid,userName, title, "0");
		data = Dortario_Httppost.getData(is);
		} catch (Exception e) {
		  e.printStackTrace();
		  // An empty string makes onPostExecute do nothing, so a failed post leaves the screen
		  // open with no message.
		  data="";
		}
		
		return data;
	}
	
	@Override
	protected void onPostExecute(String result) {
	  super.onPostExecute(result);
			if(result != "")
			{
				// The server keeps the comment only with status 0; else its info shows and the text stays.
				JSONObject o = JSON.parseObject(result);
				if (o.getIntValue("status") != 0) {
					Toast.makeText(XyPl.this, o.getString("info"), Toast.LENGTH_LONG).show();
					return;
				}
				Toast.makeText(XyPl.this, "评论成功正在跳转", Toast.LENGTH_LONG).show();
				XyPl.this.finish();
			}			
	}
}
}
