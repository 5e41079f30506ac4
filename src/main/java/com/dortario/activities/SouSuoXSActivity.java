/*
 * Search results screen. It takes the keyword from the "gjc" extra, the user id from the first
 * loginss row in onee.db and the shop id from the first login row in one.db. ssTask posts these
 * three values on a worker thread and parses the JSON reply into souSuoData. A two-page ViewPager
 * shows shops at index 0 and users at index 1. Each page's list gets an adapter only when its part
 * of the reply has entries; otherwise the page's background image stays visible. Row taps open a
 * detail screen, using the row position to index the same souSuoData lists the adapters were built
 * from.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.dapter.ViewPagerDPAdapter;
import com.dortario.dapter.ViewPagerHYAdapter;
import com.dortario.gpsentity.NameData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.sousuoimentity.SouSuoData;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SouSuoXSActivity extends Activity implements AdapterView.OnItemClickListener {
	private ListView lv_dp, lv_yh, lv_hd;// 声明三个listview
	private List<View> pageViews;
	private View v1, v2, v3;
	private ViewPager vp;
	private Button bt_dp, bt_yh, bt_hd;
	private ImageView iv_dp, iv_yh, iv_hd,iv_dpbg,iv_yhbg,iv_hdbg;
	private TextView iv_ss_fh,tv_x;
	/**
	 * Both values are set in initUI and read by ssTask's background thread after execute.
	 */
	private String gjc="", ecshop_id="";
	String user_id;
	/**
	 * Assigned only in onPostExecute. Rows to tap exist only after the adapters are set there, so
	 * the click handlers read it after it is filled.
	 */
	SouSuoData souSuoData;
	LayoutInflater inflater;
	private BasePagerAdapter baseAdapter;
	CustomProgressDialog dialog;
	public NameData data;
	LinearLayout ll;
	private LinearLayout llt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sousuoxs);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// 去掉系统自带的标题栏,改成自己的
		//读取数据库中的用户id
		SQLiteDatabase d1 = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "onee.db", null);
		String selectSQl1 = "select * from loginss";
		Cursor c1 = d1.rawQuery(selectSQl1, new String[0]);
		// The table must hold at least one row: with none, moveToFirst returns false and reading
		// the column throws.
		c1.moveToFirst();
		user_id = c1.getString(c1.getColumnIndex("name"));
		Log.e("看看是什么?", user_id);
		// initUI must run first, because the task sends ecshop_id and gjc and fills the list views that
		// initUI assigns.
		initUI();
		initdata();
		//返回键点击事件
		ll=(LinearLayout) findViewById(R.id.zhuiv_fh);
		ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SouSuoXSActivity.this.finish();
			}
		});
		//点击事件
		lv_dp.setOnItemClickListener(this);
		tv_x.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick( View v) {
				finish();
			}
		});
		llt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initUI() {
		tv_x=(TextView) findViewById(R.id.zhuet_gjc);
		bt_dp = (Button) findViewById(R.id.bt_ss_dp);
		bt_dp.setTypeface(MyApplication.tf);
		bt_yh = (Button) findViewById(R.id.bt_ss_yh);
		bt_yh.setTypeface(MyApplication.tf);
		iv_dp = (ImageView) findViewById(R.id.iv_ss_dp);
		iv_yh = (ImageView) findViewById(R.id.iv_ss_yh);
		iv_ss_fh = (TextView) findViewById(R.id.iv_ss_fh_xq);
		llt= (LinearLayout) findViewById(R.id.zhuedit_data);
		inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		vp = (ViewPager) findViewById(R.id.vp_sousuo);
		// The order pages are added fixes the indexes: v1 (shops) is 0 and v3 (users) is 1.
		// MyOnClickListener and onPageSelected both rely on these indexes.
		v1 = inflater.inflate(R.layout.viewpagerdp, null);
		v3 = inflater.inflate(R.layout.viewpageryh, null);
		lv_dp = (ListView) v1.findViewById(R.id.lv_vp_dp);
		lv_yh = (ListView) v3.findViewById(R.id.lv_vp_yh);
		pageViews.add(v1);
		pageViews.add(v3);
		iv_dpbg = (ImageView)v1.findViewById(R.id.ssdp_bg);
		iv_yhbg = (ImageView)v3.findViewById(R.id.ssyh_bg2);
		
		baseAdapter = new BasePagerAdapter(pageViews);
		vp.setAdapter(baseAdapter);
		vp.setOnPageChangeListener(new MyOnPageChangeListener());
		// 获取搜索到的关键词
		gjc = getIntent().getStringExtra("gjc");
					//获取本店铺ID
			SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir()
						.toString() + "/" + "one.db", null);
				// The shop id comes from the first row of login, under the same one-row rule as
				// the user id.
				String selectSQl = "select * from login";
				Cursor c = d.rawQuery(selectSQl, new String[0]);
				c.moveToFirst();
				ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
		// These lines set the tab look for page 0 by hand, repeating case 0 of onPageSelected.
		bt_dp.setTextColor(getResources().getColor(R.color.zhuyance));
		iv_dp.setVisibility(View.VISIBLE);
		iv_yh.setVisibility(View.GONE);
		tv_x.setText(gjc);
		bt_dp.setOnClickListener(new MyOnClickListener(0));
		bt_yh.setOnClickListener(new MyOnClickListener(1));
	}

	private void initdata() {
		new ssTask().execute("");

	}

	/**
	 * ViewPager点击实现控件
	 */
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * The page index to show; 0 is the shops page and 1 is the users page.
		 */
		private int index = 0;

		public MyOnClickListener(int tabIndex) {
			this.index = tabIndex;
		}

		@Override
		public void onClick(View v) {
			// Changing the page fires onPageSelected, which recolours the tabs, so this listener
			// only moves the pager.
			vp.setCurrentItem(index);
		}
	}

	/**
	 * ViewPage界面实现
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// Only two pages exist, so only 0 and 1 change anything. Each case highlights one tab
			// and its indicator and greys out the other.
			switch (arg0) {
			case 0:
				bt_dp.setTextColor(getResources().getColor(R.color.zhuyance));
				bt_yh.setTextColor(Color.GRAY);
				iv_dp.setVisibility(View.VISIBLE);
				iv_yh.setVisibility(View.GONE);
				break;
			case 1:
				bt_dp.setTextColor(Color.GRAY);
				bt_yh.setTextColor(getResources().getColor(R.color.zhuyance));
				iv_dp.setVisibility(View.GONE);
				iv_yh.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 条目里面的监听事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_dp) {
			Intent intent = new Intent(getApplicationContext(),
					NewDpXQActivity.class);
			// The shop id is turned into a string by appending "" and sent under "xxaaaid".
			intent.putExtra("xxaaaid", souSuoData.getData().getShops()
					.get(position).getId() + "");
			startActivity(intent);
		} else if (parent == lv_hd) {
			Intent intent = new Intent(getApplicationContext(),
					DortarioXQNewActivity.class);
			intent.putExtra("xx-id", souSuoData.getData().getActivitys()
					.get(position).getId() + "");
			startActivity(intent);
		}
	}

	/**
	 * 解析返回的数据
	 */
	private class ssTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			// The dialog is shown on the UI thread before the request starts; onPostExecute
			// dismisses it.
			startProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// If the request or read throws, the exception is printed and this initial "" is
			// returned.
			String data1 = "";
			try {
				// A blocking network call, which is why it runs in doInBackground and not on the
				// UI thread.
				InputStream is = Dortario_Httppost.ssHttpPostDatas(Dortario_HttpUtils.imsousuo, ecshop_id,
						gjc, user_id);
				data1 = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data1;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("返回值", result);
			if (result != "") {
				souSuoData = JSON.parseObject(result, SouSuoData.class);
				// A reply with shops replaces the placeholder image with the list; an empty list
				// keeps the image.
				if(souSuoData.getData().getShops().size()!=0){
					ViewPagerDPAdapter viewPagerDPAdapter = new ViewPagerDPAdapter(
							getApplicationContext(), souSuoData);
					lv_dp.setAdapter(viewPagerDPAdapter);
					iv_dpbg.setVisibility(View.GONE);
				}
				if(souSuoData.getData().getUsers().size()!=0){
					ViewPagerHYAdapter viewPagerHYAdapter = new ViewPagerHYAdapter(
							getApplicationContext(), souSuoData);
					lv_yh.setAdapter(viewPagerHYAdapter);
					// The user list's click listener is attached only here, together with its
					// adapter.
					lv_yh.setOnItemClickListener(new applistviewOnItemClickListener());
					iv_yhbg.setVisibility(View.GONE);
				}
			}
			// Runs whether or not the reply was parsed, so the dialog opened in onPreExecute is
			// closed.
			dialog.dismiss();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void startProgressDialog() {
		// The dialog is created on first use and reused on later calls.
		if (dialog == null) {
			dialog = CustomProgressDialog
					.createDialog(SouSuoXSActivity.this);
			dialog.setMessage("");
		}
		dialog.show();
	}
	
	public class applistviewOnItemClickListener implements android.widget.AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(getApplicationContext(), BieRenZhuYe.class);

			// The user's id is passed under "userId" as returned by getId(), with no string
			// conversion, unlike the shop id.
			intent.putExtra("userId", souSuoData.getData().getUsers().get(position).getId());
			startActivity(intent);
						
		}
		
	}
	/**
	 * 界面统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below for page statistics.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
