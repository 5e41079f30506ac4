/*
 * Shop search screen. onCreate reads the saved ecshop_id from the login table in one.db and the
 * chosen mall name from the sname table in look.db. It then wires the views in InitUI, shows the
 * mall name in the header and starts shopTask, which posts the id to the shop endpoint and fills
 * the grid with a NewLcGvAdapter built from the parsed MapDatas. The search icon passes the typed
 * keyword to NewFindsdActivity. The header name opens ShangChangActivity with the id, and the
 * switch text opens Dwteststdemos and closes this screen.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.buttonentity.ButtonData;
import com.dortario.dapter.NewLcGvAdapter;
import com.dortario.gpsentity.Dwteststdemos;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mapdata.MapDatas;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.myview.MyGrview;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.Timer;

public class ZhaoDianSSActivity extends Activity implements OnClickListener{
	MyGrview gv;
	String name;
	ImageView iv_cha;
	TextView tv_ad;
	EditText et_gjc;
	TextView tv_fh;
	ImageView iv_nz,iv_dy,iv_vz,iv_ms,iv_xb,iv_ge,san_shop1,san_shop2,san_shop3,iv_rm,iv_gd;
	/**
	 * ecshop_id is written in onCreate and again on shopTask's background thread, which holds the
	 * value sent to the server.
	 */
	String ecshop_id,sname;
	TextView tv_nz,tv_rm,tv_dy,tv_vz,tv_ms,tv_xb,tv_ge,tv_gd,tv_cha;
	LinearLayout ll;
	private ButtonData buttonData;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhaodianssnew);
		name=getIntent().getStringExtra("name");
		SQLiteDatabase d=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"one.db", null);
		String selectSQl="select * from login";
		
		Cursor c=d.rawQuery(selectSQl, new String[]{});
		// The login table must hold at least one row, because the cursor is read without checking
		// moveToFirst; only the first row's ecshop_id is used.
		c.moveToFirst();
		ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
		
		
		SQLiteDatabase dc=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"look.db", null);
		String selectSQlc="select * from sname";
		
		Cursor cc=dc.rawQuery(selectSQlc, new String[]{});
		cc.moveToFirst();
		// Only the first row of sname is read, and it must not be null, since both Log.e and
		// initdata call methods on it.
		sname = cc.getString(cc.getColumnIndex("name"));
		
		Log.e("wwwwwwwwwwww", sname);
		// InitUI must run first, because initdata writes to tv_ad and the timer task reads et_gjc.
		InitUI();
		initdata();
	}
	
	private void initdata() {
		
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		
		// When the stored name equals the marker "xxxxxx", the header prompts the user to pick a
		// mall instead of showing the name.
		if(sname.equals("xxxxxx")){
			tv_ad.setText("请选择商场");
		}else{
			tv_ad.setText(sname);
		}
		
		// The grid stays empty until shopTask's onPostExecute sets its adapter.
		new shopTask().execute("");
		//弹出软键盘
        Timer timer = new Timer();
        // The task runs once after 500 ms on the Timer's own thread and asks the input method to
        // show the keyboard for et_gjc.
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) 
                		ZhaoDianSSActivity.this.et_gjc.getContext().
                		getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ZhaoDianSSActivity.this.et_gjc, 0);
            }
        }, 500);
	}
	
	private void InitUI() {
		gv=(MyGrview)findViewById(R.id.gviewxx);
		iv_cha=(ImageView)findViewById(R.id.iv_zdss_cha);
		tv_ad=(TextView)findViewById(R.id.tv_zdss_ad);
		tv_cha=(TextView)findViewById(R.id.tv_zhaodianqiehuan);
		et_gjc=(EditText)findViewById(R.id.et_zdss_gjc);
		et_gjc.setTypeface(MyApplication.tf);
		tv_fh=(TextView)findViewById(R.id.tv_zdss_fhh);
		tv_fh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ZhaoDianSSActivity.this.finish();
			}
		});
		tv_cha.setOnClickListener(this);
		iv_cha.setOnClickListener(this);
		
		
		tv_ad.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The id is read again at click time into a local, so the extra holds whatever the
				// login row contains at that moment.
				SQLiteDatabase d=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"one.db", null);
				String selectSQl="select * from login";
				Cursor c=d.rawQuery(selectSQl, new String[]{});
				c.moveToFirst();
				String ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
				Intent intent=new Intent(ZhaoDianSSActivity.this,ShangChangActivity.class);
				intent.putExtra("idya", ecshop_id);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_zdss_fhh:
			finish();
			break;
		case R.id.iv_zdss_cha:
			// An empty keyword only shows a toast, and no search screen is opened.
			if(et_gjc.getText().length()>0){
				Intent intent=new Intent(getApplicationContext(),NewFindsdActivity.class);
				intent.putExtra("gjc", et_gjc.getText().toString());
				startActivity(intent);
			}else{
				Toast.makeText(ZhaoDianSSActivity.this, "请输入关键词", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.tv_zhaodianqiehuan:		
			Intent intent=new Intent(this,Dwteststdemos.class);
			startActivity(intent);
			// Finishing right after startActivity takes this screen off the back stack, so Back
			// from Dwteststdemos does not return here.
			finish();
			break;
		default:break;
		}
	}
	
	/**
	 * Loads the button list and fills six icon and label pairs from the fixed list positions 1, 4,
	 * 2, 6, 7 and 13. The response must therefore hold at least 14 entries, or get throws.
	 */
	private class ButtonTask extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... arg0) {
			String data = "";
			try {
				InputStream in = Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.buttons);
				data = Dortario_Httppost.getData(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return data;
		}
		
		@Override
		protected void onPostExecute(String result) {
			if(result!=""){
				buttonData = JSON.parseObject(result, ButtonData.class);
				options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai)
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory()
				.cacheOnDisc()
				.build();
				
				imageLoader.displayImage(buttonData.getData().get(1).getLogo(), iv_nz, options, null);
				tv_nz.setText(buttonData.getData().get(1).getName());
				
				imageLoader.displayImage(buttonData.getData().get(4).getLogo(), iv_dy, options, null);
				tv_dy.setText(buttonData.getData().get(4).getName());
				
				imageLoader.displayImage(buttonData.getData().get(2).getLogo(), iv_vz, options, null);
				tv_vz.setText(buttonData.getData().get(2).getName());
				
				imageLoader.displayImage(buttonData.getData().get(6).getLogo(), iv_ms, options, null);
				tv_ms.setText(buttonData.getData().get(6).getName());
				
				imageLoader.displayImage(buttonData.getData().get(7).getLogo(), iv_xb, options, null);
				tv_xb.setText(buttonData.getData().get(7).getName());
				
				imageLoader.displayImage(buttonData.getData().get(13).getLogo(), iv_ge, options, null);
				tv_ge.setText(buttonData.getData().get(13).getName());
			}
			
		}
	}
	
	/**
	 * Runs the shop query off the main thread and hands the JSON text to onPostExecute, where it
	 * is parsed and bound to the grid.
	 */
	private class shopTask extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... arg0) {
			try {
				SQLiteDatabase d=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"one.db", null);
				String selectSQl="select * from login";
				
				Cursor c=d.rawQuery(selectSQl, new String[]{});
				c.moveToFirst();
				ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
				InputStream in = Dortario_Httppost.ecshopHttpPostDatas(Dortario_HttpUtils.shop, ecshop_id);
				String data = Dortario_Httppost.getData(in);
				// A non-empty body is returned directly. Any exception, including an empty login
				// table, falls through to return "".
				if(data!="")
					return data;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
		
		@Override
		protected void onPostExecute(String result) {
			// When the result is empty the grid is left unchanged and no error is shown.
			if(result != ""){
				MapDatas mapData = JSON.parseObject(result, MapDatas.class);
				options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai)
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory()
				.cacheOnDisc()
				.build();
				
				NewLcGvAdapter adapter=new NewLcGvAdapter(mapData,getApplicationContext());
				gv.setAdapter(adapter);
				
				Log.e("", result+"");
			}
			
		}
	}
	@Override
	public void onResume() {
	    super.onResume();
	    // Each onResume has a matching MobclickAgent.onPause, so the analytics session follows the
	    // visible lifetime.
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
}
