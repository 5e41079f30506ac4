/*
 * Runs the signed-in user's page. On creation it binds the views and reads the stored login name
 * from the loginss table in onee.db. It starts a request for a header background image and, unless
 * the name is the signed-out marker "xxxxxx", fetches the profile to fill the name and signature
 * lines. Row clicks open other screens, and most of them check that same marker again from a fresh
 * query. The upgrade row posts the installed version name to an update check. Each of the three
 * AsyncTasks does its network call in doInBackground and touches views only in onPostExecute,
 * which runs on the UI thread.
 */
package com.dortario.mian;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.DataCleanManager;
import com.dortario.dengruentity.DengRuData;
import com.dortario.gengxin.GengXinData;
import com.dortario.gengxin.Dortario_GengXin;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.my.GYSMActivity;
import com.dortario.my.MyGZWoDe;
import com.dortario.my.MyYuyue;
import com.dortario.my.WoGuanZhuActivity;
import com.dortario.my.XieYiActivity;
import com.dortario.my.ZLSZActivity;
import com.dortario.myapplication.MyApplication;
import com.dortario.myview.MyScrollView;
import com.dortario.myzlentity.MyData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

public class My extends Activity implements View.OnClickListener,MyScrollView.OnHeaderRefreshListener{
	LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8;
	LinearLayout ll_yy1;
	String versionName;
	String loginName,userName;
	private TextView tv_sz,tv_hc,tv_gy,tv_gx,tv_xy,tv_gz,tv_gzwo,tv_name,tv_qm;
	private TextView bt_dengru;//登陆按钮
	public static Object instance;  
	/**
	 * Assigned this in onCreate, so it holds the most recently created instance of this activity.
	 */
	public static My activityc;//销毁界面
	private TextView mytv_jifenq;
	LinearLayout mytv_jifenq1;
	private TextView tv_ts;
	MyData myData;
	TextView my_wodedingdan;
	LinearLayout wodedingdan;
	private TextView tv_gzw;
	/**
	 * A process-wide ImageLoader instance; my_bjtask uses it with the options built in onCreate.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();//imageloader获取对象
	ImageView my_bg;
    protected DisplayImageOptions options;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with SysApplication, whose exit() the back-key handler calls
		// before the process is killed.
		SysApplication.getInstance().addActivity(this);
		activityc=this;
		setContentView(R.layout.my);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// Must be built before my_bjtask finishes, because its onPostExecute passes options to
		// displayImage. The kongbai drawable shows while loading, for an empty URI and on failure,
		// and images are cached in memory and on disc.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.kongbai)
				.showImageForEmptyUri(R.drawable.kongbai)
				.showImageOnFail(R.drawable.kongbai)
				.cacheInMemory().cacheOnDisc().build();
		// initUI must run before the loginName check below, because initUI is where loginName is read from
		// onee.db.
		initUI();
		// The background image request runs for both signed-in and signed-out users.
		new my_bjtask().execute("");
		// A stored name equal to "xxxxxx" is treated as signed out. The login button and hint
		// show, and the profile request is skipped, because that request sends loginName as the user
		// key.
		if(loginName.equals("xxxxxx")){
			tv_name.setVisibility(View.GONE);
			tv_qm.setVisibility(View.GONE);
			bt_dengru.setVisibility(View.VISIBLE);
			tv_ts.setVisibility(View.VISIBLE);
		}else{
			bt_dengru.setVisibility(View.GONE);
			tv_ts.setVisibility(View.GONE);
			tv_name.setVisibility(View.VISIBLE);
			tv_qm.setVisibility(View.VISIBLE);
			// Android calls onResume right after onCreate, and onResume starts another
			// activityTask for the same name, so a first launch sends the profile request twice.
			new activityTask().execute("");
		}
	}

	/**
	 * Binds the views and loads loginName from the first row of loginss in onee.db. moveToFirst
	 * followed by getString expects that table to hold at least one row.
	 */
	private void initUI() {  //setContentView(R.layout.my) 进入的时候，调用的方法
		ll1 = (LinearLayout) findViewById(R.id.ll_gx1);
		ll2 = (LinearLayout) findViewById(R.id.ll_gx2);
		ll3 = (LinearLayout) findViewById(R.id.ll_gx3);
		ll4 = (LinearLayout) findViewById(R.id.ll_gx4);
		ll5 = (LinearLayout) findViewById(R.id.ll_gx5);
		ll6 = (LinearLayout) findViewById(R.id.ll_gx6);
		ll7 = (LinearLayout) findViewById(R.id.ll_gx7);
		ll_yy1 = (LinearLayout) findViewById(R.id.ll_yy1);
		// The reservation row starts hidden, and nothing in this class makes it visible again.
		ll_yy1.setVisibility(View.GONE);
		tv_ts = (TextView) findViewById(R.id.tv_my_wdrts);
		tv_name = (TextView) findViewById(R.id.tv_my_wname);
		tv_qm = (TextView) findViewById(R.id.tv_my_wqm);
		my_bg = (ImageView) findViewById(R.id.my_bg);
		tv_sz = (TextView) findViewById(R.id.mytv_sz);
		tv_hc = (TextView) findViewById(R.id.mytv_hc);
		tv_gy = (TextView) findViewById(R.id.mytv_gy);
		tv_gx = (TextView) findViewById(R.id.mytv_gx);
		tv_xy = (TextView) findViewById(R.id.mytv_xy);
		tv_gz = (TextView) findViewById(R.id.mytv_gz);
		bt_dengru = (TextView) findViewById(R.id.my_denglu);
		TextView tv_gzwo = (TextView) findViewById(R.id.mytv_gz_wo);
		TextView tv_gy = (TextView) findViewById(R.id.mytv_gy);
		// Stores this activity in a static field on MyApplication, so code reading
		// MyApplication.ctx gets this context.
		MyApplication.ctx = this;
		bt_dengru.setOnClickListener(this);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);
		ll4.setOnClickListener(this);
		ll5.setOnClickListener(this);
		ll6.setOnClickListener(this);
		ll7.setOnClickListener(this);
		ll_yy1.setOnClickListener(this);
      	// openOrCreateDatabase creates an empty file when onee.db is missing, but it does not
      	// create loginss, so the query below needs that table to exist already.
      	SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
				this.getFilesDir().toString() + "/" + "onee.db",
				null);
      	String selectSQl = "select * from loginss";// 查询loginss表
      	Cursor c = d.rawQuery(selectSQl, new String[] {});
      	c.moveToFirst();
      	loginName = c.getString(c.getColumnIndex("name"));
      	c.close();
	}
	public void onClick(View v) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
				this.getFilesDir().toString() + "/" + "onee.db",
				null);
		SQLiteDatabase dns = SQLiteDatabase.openOrCreateDatabase(
				this.getFilesDir().toString() + "/" + "onee.db",
				null);
		String selectSQlns = "select * from loginss";// 查询loginss表
		// cns is moved to the first loginss row before the switch; the reservation and
		// profile-settings cases read the name from it, while the two follow cases run their own
		// query.
		Cursor cns = dns.rawQuery(selectSQlns, new String[] {});
		cns.moveToFirst();
		switch (v.getId()) {
		// Writes 12345 into name on every row of login in qidong.db, a separate file from onee.db,
		// then opens the sign-in screen; "WHERE 1=1" matches all rows.
		case R.id.my_denglu:// 登录
			String logoname = "12345";
			SQLiteDatabase dd = SQLiteDatabase.openOrCreateDatabase(
					this.getFilesDir().toString() + "/" + "qidong.db",
					null);
			String updataSQl = "UPDATE login set name=" +
					logoname + " WHERE 1=1";
			dd.execSQL(updataSQl);
			Intent signin = new Intent(getApplicationContext(), Dortario_Signin.class);
			startActivity(signin);
			break;
		case R.id.ll_gx1:// 关注we
			//判断用户是否已经登陆
			SQLiteDatabase dx = SQLiteDatabase.openOrCreateDatabase(
					this.getFilesDir().toString() + "/" + "onee.db",
					null);
			String selectSQlx = "select * from loginss";// 查询loginss表
			Cursor cx = dx.rawQuery(selectSQlx, new String[] {});
			cx.moveToFirst();
			String nameWe = cx.getString(cx.getColumnIndex("name"));
			// The name is read fresh here, so a sign-in saved to onee.db after onCreate counts,
			// unlike the header, which still uses loginName.
			if (nameWe.equals("xxxxxx")) {
				Toast.makeText(this,"请先等登录",Toast.LENGTH_LONG).show();
				return;
			} else {
				Intent intent = new Intent(getApplicationContext(),WoGuanZhuActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_yy1:// 我的预约
			userName = cns.getString(cns.getColumnIndex("name"));
			if(userName.equals("xxxxxx")){
				Toast.makeText(this, "请先等登录", Toast.LENGTH_LONG).show();
				return;
			}
			Intent yuyue = new Intent(getApplicationContext(),MyYuyue.class);
			// The stored name goes to MyYuyue under the key "nameid"; ZLSZActivity receives it the
			// same way.
			yuyue.putExtra("nameid", userName);
			startActivity(yuyue);
			break;
		case R.id.ll_gx2:// 关注dp
			SQLiteDatabase.openOrCreateDatabase(
					this.getFilesDir().toString() + "/" + "onee.db",
					null);
			SQLiteDatabase dnx = SQLiteDatabase.openOrCreateDatabase(
					this.getFilesDir().toString() + "/" + "onee.db",
					null);
			String selectSQlnx = "select * from loginss";// 查询loginss表
			Cursor cnx = dnx.rawQuery(selectSQlnx, new String[] {});
			cnx.moveToFirst();
			//判断用户是否已经登陆
			String nameDp = cnx.getString(cnx.getColumnIndex("name"));
			// Same signed-out check as the follow-we case, using the cursor opened just above.
			if (nameDp.equals("xxxxxx")){
				Toast.makeText(this,"请先等登录",Toast.LENGTH_LONG).show();
				return;
			}else {
				Intent intent = new Intent(getApplicationContext(),MyGZWoDe.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_gx3:// 资料设置
			userName = cns.getString(cns.getColumnIndex("name"));
			if(userName.equals("xxxxxx")){
				Toast.makeText(this, "请先等登录", Toast.LENGTH_LONG).show();
				return;
			}else {
				Intent zlsz = new Intent(getApplicationContext(),ZLSZActivity.class);
				zlsz.putExtra("nameid", userName);
				startActivity(zlsz);
			}
			break;
		case R.id.ll_gx4:// 清除缓存
			final ProgressDialog progressDialog = ProgressDialog.show(My.this, "", "正在清除缓存", true);
			// The cache is cleared on the UI thread between show and dismiss, so this handler
			// returns only after cleanInternalCache finishes.
			DataCleanManager.cleanInternalCache(getApplicationContext());
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), "已经清除", Toast.LENGTH_LONG).show();
			break;
		case R.id.ll_gx5:// 关于商盟
			Intent gysm = new Intent(getApplicationContext(),GYSMActivity.class);
			startActivity(gysm);
			break;
		case R.id.ll_gx6:// 软件升级
			// The hard-coded name matches this class's own package, so the lookup reads this app's
			// installed version.
			String pName = "com.dortario.mian";
			PackageInfo pinfo;
			try {
				// If the package lookup fails, versionName keeps its earlier value and the update
				// check still runs. A null value is sent as the text "null", because
				// String.valueOf writes that for a null String.
				pinfo = getPackageManager().getPackageInfo(pName,
						PackageManager.GET_CONFIGURATIONS);
				this.versionName = pinfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
			// GengxinTask reads versionName on its background thread, after the lookup above has
			// run.
			new GengxinTask().execute("");
			break;
		case R.id.ll_gx7:// 与商盟
			Intent xieyi = new Intent(My.this, XieYiActivity.class);
			startActivity(xieyi);
			break;
		default:
			break;
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Two-press exit: a press more than 2000 ms after the last stamp only shows the toast
			// and records the time, while a second press within 2000 ms exits. For example,
			// presses at 10000 and 11500 ms are 1500 ms apart, so the app exits. exitTime is a
			// static field on Dortario_HttpUtils, so a stamp set elsewhere also counts.
			if ((System.currentTimeMillis() - Dortario_HttpUtils.exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT)
				.show();
				Dortario_HttpUtils.exitTime = System.currentTimeMillis();
			} else {
				SysApplication.getInstance().exit();
				// Opens the home screen, then ends this process by its own pid.
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homeIntent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			// Returning true consumes the back press, so a first press only shows the toast and
			// does not close the activity.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * loginName is read only in initUI, so this header switch uses the name loaded when the activity
	 * was created. For a signed-in name, the profile is fetched again on every resume.
	 */
	public void onResume() {//让框架统计应用的时长
		super.onResume();
		// Reports the resume to the Umeng analytics agent.
		MobclickAgent.onResume(this);
		if(loginName.equals("xxxxxx")){//之前用户没有登陆过
			tv_name.setVisibility(View.GONE);
			tv_qm.setVisibility(View.GONE);
			bt_dengru.setVisibility(View.VISIBLE);
			tv_ts.setVisibility(View.VISIBLE);
		}else{
			tv_name.setVisibility(View.VISIBLE);
			tv_qm.setVisibility(View.VISIBLE);
			bt_dengru.setVisibility(View.GONE);
			tv_ts.setVisibility(View.GONE);
			new activityTask().execute("");
		}
	}
	public void onPause() {
		super.onPause();
	}
	/**
	 * Posts the installed version name to the gengxin endpoint and either reports that the app is
	 * current or opens the update screen.
	 */
	private class GengxinTask extends AsyncTask<String, String, String> {
		protected String doInBackground(String... arg0) {
			// data1 starts as the literal "" and stays that same object when the request throws,
			// so onPostExecute skips parsing in that case.
			String data1 = "";
			try {
				InputStream is = Dortario_Httppost
						.GengxinHttpPostDatas(Dortario_HttpUtils.gengxin,String.valueOf(versionName));
				data1 = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data1;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {
				GengXinData gengxinData = JSON.parseObject(result,
						GengXinData.class);
				Log.e("更新返回", result);
				// An empty apk_version means the server has no newer build. Otherwise the info
				// text is passed as "leirong" and the download URL as "url" to Dortario_GengXin.
				if (gengxinData.getData().getApk_version().equals("")) {
					Toast.makeText(My.this.getApplicationContext(), "已经是最新版本", Toast.LENGTH_LONG).show();
				} else {
					Intent intent = new Intent(My.this, Dortario_GengXin.class);
					intent.putExtra("leirong", gengxinData.getData()
							.getInfo());
					intent.putExtra("url", gengxinData.getData().getUrl());
					startActivity(intent);
				}
			}
		}
	}
	/**
	 * Fetches the header background: the my_bg endpoint returns JSON whose data field is an image
	 * URL.
	 */
	private class my_bjtask extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}
		protected String doInBackground(String... arg0) {
			try {
				InputStream is = Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.my_bg);
				String result = Dortario_Httppost.getData(is);
				if (result != "") {
					return result;
			    }
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Falls through to "" both when the request throws and when the body equals "", and
			// onPostExecute skips both.
			return "";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {
			Log.e("背景图", result);
			DengRuData bgdata = JSON.parseObject(result, DengRuData.class);
			// Loads the URL into my_bg asynchronously with the kongbai placeholder options, and no
			// loading listener is attached.
			imageLoader.displayImage(bgdata.getData(), my_bg, options, null);
			} 
		}
	}
		

	/**
	 * Loads the profile for loginName and fills the name and signature lines.
	 */
	private class activityTask extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(String... arg0) {
			try {
				InputStream is = Dortario_Httppost.myHttpPostDatas(
						Dortario_HttpUtils.wode,loginName);
				String result = Dortario_Httppost.getData(is);
				if (result != "") {
					return result;
			}
					
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";		
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e(">", result);
			if (result != "") {
				myData = JSON.parseObject(result,MyData.class);
				// When the profile has no username, the mobile number is shown in the name line
				// instead.
				if (myData.getData().getUsername()==null) {
					tv_name.setText(myData.getData().getMobile());
				}else {
					tv_name.setText(myData.getData().getUsername());
				}
				// An empty signature shows the default placeholder line.
				if (myData.getData().getSignature().equals("")) {
					tv_qm.setText("这个家伙很懒什么都没留下~");
				}else {
					tv_qm.setText(myData.getData().getSignature());
				}
			} 
		}
	}

	/**
	 * The body is empty, so a header-refresh callback does nothing on this page.
	 */
	@Override
	public void onHeaderRefresh(MyScrollView view) {
	}

}
