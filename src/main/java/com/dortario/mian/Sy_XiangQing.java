/*
 * Shows the detail screen for one item, fetched from a server using the id passed in the launching
 * intent. onCreate reads the stored login name, binds the views, and finally starts Task. Task
 * posts the id, position and user id in the background. On a non-empty reply it parses the result
 * into mainData and fills in the texts, pager images, product tiles, distance and a countdown that
 * runnable updates every second. An empty reply starts a short progress animation that ends by
 * showing a retry text, and tapping it reruns Task. The like button flips the shared SYISLK flag
 * and posts the change through zanTask, while the share and navigation buttons read mainData.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.YuYue.YuYue;
import com.dortario.activities.NewDanPingXQActivity;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.maindata.maindata;
import com.dortario.maindata.mainxqdapter;
import com.dortario.myapplication.MyApplication;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * lat and lng are written in three places: onCreate, MyReceiver on a city-found broadcast, and
 * Task before each request. The latest write wins.
 */
public class Sy_XiangQing extends Activity {

	private MyApplication app;

	View v1;
	View v2;
	View v5;
	View v6;
	View v7;
	View v8;
	/**
	 * Pages of the top image pager: v5 comes first, then v6, v7 and v8, each added only when
	 * logo2, logo3 or logo4 is a non-empty URL.
	 */
	private List<View> pageViews;
	/**
	 * Pages of the product pager: v1 holds product tiles 1 to 3 and v2 holds tiles 4 to 6. v2 is
	 * added only when the reply has more than three products.
	 */
	private List<View> spageViews;
	
	private BasePagerAdapter baseAdapter;
	private BasePagerAdapter sbaseAdapter;
	private ViewGroup viewPics;
	private ViewGroup viewPoints;
	private ImageView[] imageViews;
	private ImageView imageView;
	ImageView sy_shopima;
	private ImageView iv_fh;
	ImageView iv_like;
	ImageView zanguoima;
	ImageView iv_share;
	ImageView iv_map;
	ImageView sy_xqffss;
	private ImageView sy_dianzan;
	ImageView sy_vima1;
	ImageView sy_vima2;
	ImageView sy_vima3;
	ImageView sy_vima4;
	ImageView sy_vima5;
	ImageView sy_vima6;
	ProgressBar gps_ProgressBar;
	ScrollView gps_ProgressBarlin;
	TextView tmxq_cqjiazai;
	TextView syxq_biaoti;
	TextView sy_shijian;
	TextView shijian;
	TextView shijian2;
	TextView shijian3;
	TextView mainjuli;
	TextView sy_scmc;
	TextView sy_spjj;
	TextView sy_zhe1;
	TextView sy_zhe2;
	TextView zhekou;
	TextView sy_pinpjs;
	TextView sy_xiaotishi;
	TextView sy_fanhui;
	TextView sy_daohan;
	TextView sy_pinpjsnr;
	TextView huodmingc;
	TextView likers;
	TextView newtitle;
	TextView scweizhi;
	ImageView vpv1;
	ImageView vpv2;
	ImageView vpv3;
	ImageView vpv4;
	LinearLayout danping_sq;
	LinearLayout bianlitie;
	LinearLayout bianlities;
	TextView bianlitiete;
	RelativeLayout rl;
	RelativeLayout rltime;
	RelativeLayout rl_map;
	LinearLayout likeren;
	WebView jieshao;
	Button huodongyuyue;
	private boolean mIsEngineInitSuccess = false;
	private boolean isGetLocation;
	private BDLocation location;
	private double lat, lng;
	String time;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_AUTH_COMPLETE = 5;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_CANCEL = 3;
	String str = "x";

	/**
	 * initReceiver replaces this with a new instance each time it runs. onPause unregisters the
	 * instance registered last, so registration and unregistration must stay paired across
	 * onResume and onPause.
	 */
	private MyReceiver mReceiver = new MyReceiver();
	/**
	 * Null until Task gets a non-empty reply. Handlers that read it either check for null first or
	 * belong to views that become visible or clickable only after that reply.
	 */
	maindata mainData;
	mainxqdapter mainxqdapters;
	ViewPager vp;
	boolean isFirst = true;

	CustomProgressDialog dialog;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected DisplayImageOptions options;
	private int TIME = 1000; // 重复时间（1秒执行一次）

	private Handler mHandler = new Handler();

	// 记录进度条数量
	int prolength = 0;
	protected static final int GUI_STOP_NOTIFIER = 0x108; // 定义一次刷新
	protected static final int GUI_THREADING_NOTIFIER = 0x109; // 定义循环刷新
	/**
	 * Written by the background thread in Task's failure branch and read on the UI thread by
	 * myMessageHandler.
	 */
	public int intCounter = 0; // 进度条数量
	
	String id;

	String t;

	String loginName;
	String userid;
	String cancel;
	/**
	 * Countdown parts in days, hours, minutes and seconds, recomputed from jian (seconds
	 * remaining) on every tick of runnable.
	 */
	long tian;
	long shi;
	long fen;
	long miao;
	long jian;
	String value;
	Set<String> keySet;

	/**
	 * Created as a field, so it is bound to the thread that builds the activity, which is the UI
	 * thread. The background progress thread sends it messages so the bar and the retry text are
	 * changed on that thread.
	 */
	Handler myMessageHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Sent after the fifth step: hides the bar and shows the retry text, whose click
			// reruns Task.
			case GUI_STOP_NOTIFIER:
				gps_ProgressBar.setVisibility(View.GONE);
				tmxq_cqjiazai.setVisibility(View.VISIBLE);
				Thread.currentThread().interrupt();
				break;
			// Sent for steps one to four, with intCounter at 20, 40, 60 and 80 against a maximum
			// of 100.
			case GUI_THREADING_NOTIFIER:
				if (!Thread.currentThread().isInterrupted()) {
					gps_ProgressBar.setProgress(intCounter);
				}
				break;
			}
			super.handleMessage(msg);
		}

	};
	/**
	 * Posts the countdown runnable on the UI thread.
	 */
	Handler handler = new Handler();

	/**
	 * Countdown tick. Task posts it first after a successful load, and from then on it reposts
	 * itself. onDestroy removes it so the ticks stop with the activity.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Rescheduling comes first, so the countdown keeps ticking even if a later step in
				// this run throws and is caught below.
				handler.postDelayed(this, TIME);
				// 获取当前时间的毫秒数
				long nowMillis = System.currentTimeMillis();
				String s = String.valueOf(nowMillis);
				// Keeps the first ten digits of the millisecond count, which for a 13-digit value
				// gives whole seconds: 1234567890123 gives 1234567890. The end time below is cut
				// the same way, so both values are in seconds.
				long kaishi = Long.parseLong(s.substring(0, 10));
				Log.e("1", s.substring(0, 10));
				HelloTest.getCurrentTime(nowMillis);

				// 获取结束时间
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					// end_time2 must match yyyy-MM-dd HH:mm:ss. If parsing fails, date keeps the
					// value from the previous tick, or the time it was first created, and the
					// countdown uses that value.
					date = format.parse(mainData.getData().getEnd_time2());
				} catch (ParseException e1) {
					e1.printStackTrace();
				}

				long endMillis = date.getTime();
				long jieshu = Long.parseLong(String.valueOf(endMillis).substring(0, 10));

				// Worked example: jian = 90061 gives tian = 1. Then 90061 % 86400 = 3661, so shi =
				// 1, fen = 61 / 60 = 1 and miao = 61 % 60 = 1. Once the end time has passed, jian
				// is negative, and because Java keeps the sign with %, every part is zero or
				// negative.
				jian = jieshu - kaishi;
				tian = jian / (60 * 60 * 24);
				shi = ((jian % (60 * 60 * 24)) / (60 * 60));
				fen = ((jian % (60 * 60 * 24)) % (60 * 60) / 60);
				miao = ((jian % (60 * 60 * 24)) % (60 * 60) % 60);

				sy_shijian.setText(tian + "天" + shi + "小时" + fen + "分" + miao
						+ "秒");

			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("exception...");
			}
		}
	};
	/**
	 * Static, so every instance of this activity shares it, and it holds the last parsed end time
	 * between ticks.
	 */
	static Date date = new Date();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order of setup matters. The title feature is requested before setContentView, userid
		// is derived after the login name is read, and every view is bound before Task starts at
		// the end.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sy__xiang_qing);
		SysApplication.getInstance().addActivity(this);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// 从数据库中读取用户名
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db", null);
		// 查询的SQL语句
		String selectSQl = "select * from loginss";
		Cursor c;
		// 开始进行查询
		c = d.rawQuery(selectSQl, new String[] {});
		// Reads the first row only. The loginss table needs at least one row with a name column;
		// otherwise getString has no row to read.
		c.moveToFirst();
		loginName = c.getString(c.getColumnIndex("name"));
		location = MyApplication.location;
		pageViews = new ArrayList<View>();
		spageViews = new ArrayList<View>();
		// MyApplication.location must already be set when this activity starts, and the same holds
		// each time Task runs.
		lat = location.getLatitude();
		lng = location.getLongitude();
		vp = (ViewPager) this.findViewById(R.id.sy_paer);
		// Walks every extra, so value ends up holding the string of whichever key the set yields
		// last.
		Bundle bun = getIntent().getExtras();
		if (bun != null) {
			keySet = bun.keySet();
			for (String key : keySet) {
				value = bun.getString(key);
			}
		}
		Log.e("aiai", loginName);
		// When the stored name equals this fixed literal, the server receives user id "0". Any
		// other name is sent as the user id by both Task and zanTask.
		if (loginName.equals("xxxxxx")) {
			userid = "0";
		} else {
			userid = loginName;
			Log.e("userid", userid);
		}
		// The booking row and button start hidden, and nothing in this activity shows them again.
		// A click on the button opens YuYue with no extras.
		LinearLayout yuyuelin=(LinearLayout) this.findViewById(R.id.yuyuelin);
		yuyuelin.setVisibility(View.GONE);
		huodongyuyue=(Button) this.findViewById(R.id.huodongyuyue);
	        huodongyuyue.setTypeface(MyApplication.tf);
	        huodongyuyue.setVisibility(View.GONE);
			huodongyuyue.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(Sy_XiangQing.this,YuYue.class);
					startActivity(intent);

				}
			});
		v5 = getLayoutInflater().inflate(R.layout.item_smsy_hd1, null);// 方法1将XML资源文件解析为View
		v6 = getLayoutInflater().inflate(R.layout.item_smsy_hd2, null);
		v7 = getLayoutInflater().inflate(R.layout.item_smsy_hd3, null);
		v8 = getLayoutInflater().inflate(R.layout.item_smsy_hd4, null);
		vpv1 = (ImageView) v5.findViewById(R.id.iv_smvp_1);
		vpv2 = (ImageView) v6.findViewById(R.id.iv_smvp_2);
		vpv3 = (ImageView) v7.findViewById(R.id.iv_smvp_3);
		vpv4 = (ImageView) v8.findViewById(R.id.iv_smvp_4);
		hListViewPager = (ViewPager) this.findViewById(R.id.syhorizon_listview);
		v1 = getLayoutInflater().inflate(R.layout.xsy_dx1, null);
		v2 = getLayoutInflater().inflate(R.layout.xsy_dx2, null);
		sy_vima1 = (ImageView) v1.findViewById(R.id.sy_vima1);
		sy_vima2 = (ImageView) v1.findViewById(R.id.sy_vima2);
		sy_vima3 = (ImageView) v1.findViewById(R.id.sy_vima3);
		sy_vima4 = (ImageView) v2.findViewById(R.id.sy_vima4);
		sy_vima5 = (ImageView) v2.findViewById(R.id.sy_vima5);
		sy_vima6 = (ImageView) v2.findViewById(R.id.sy_vima6);
		gps_ProgressBar = (ProgressBar) this.findViewById(R.id.tmxq_ProgressBar);
		gps_ProgressBarlin = (ScrollView) this.findViewById(R.id.tmxq_ProgressBarsco);
		// Until a load succeeds, the content is hidden and the progress bar stands in for it.
		gps_ProgressBarlin.setVisibility(View.GONE);
		gps_ProgressBar.setVisibility(View.VISIBLE);

		tmxq_cqjiazai = (TextView) this.findViewById(R.id.tmxq_cqjiazai);
		tmxq_cqjiazai.setVisibility(View.GONE);
		// Retry path: only GUI_STOP_NOTIFIER shows this text, after a failed load. A tap starts a
		// fresh Task and swaps the text back for the bar.
		tmxq_cqjiazai.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new Task().execute("");
				gps_ProgressBar.setVisibility(View.VISIBLE);
				tmxq_cqjiazai.setVisibility(View.GONE);
			}
		});
		syxq_biaoti = (TextView) this.findViewById(R.id.syxq_biaoti);
		sy_shijian = (TextView) this.findViewById(R.id.sy_shijian);
		mainjuli = (TextView) this.findViewById(R.id.sy_juli);
		sy_scmc = (TextView) this.findViewById(R.id.sy_scmc);
		sy_spjj = (TextView) this.findViewById(R.id.sy_spjjss);
		sy_zhe1 = (TextView) this.findViewById(R.id.sy_zhe1);
		// Shown only after a successful load, so it always has mainData to read.
		sy_zhe2 = (TextView) this.findViewById(R.id.sy_zhe2);
		sy_pinpjs = (TextView) this.findViewById(R.id.sy_pinpjs);
		sy_xiaotishi = (TextView) this.findViewById(R.id.sy_xiaotishi);
		sy_fanhui = (TextView) this.findViewById(R.id.sy_fanhuiss);
		sy_daohan = (TextView) this.findViewById(R.id.sy_daohan);
		sy_pinpjsnr = (TextView) this.findViewById(R.id.sy_pinpjsnr);
		danping_sq = (LinearLayout) this.findViewById(R.id.danping_sq);

		// The font file is loaded from the app's assets and applied to the detail texts; the
		// booking button uses MyApplication.tf instead.
		Typeface tf = Typeface.createFromAsset(this.getAssets(),
				"fonts/Lantinghei.ttf");
		sy_shijian.setTypeface(tf);
		mainjuli.setTypeface(tf);
		sy_scmc.setTypeface(tf);
		sy_spjj.setTypeface(tf);
		sy_zhe1.setTypeface(tf);
		sy_zhe2.setTypeface(tf);
		sy_pinpjs.setTypeface(tf);
		sy_xiaotishi.setTypeface(tf);
		sy_fanhui.setTypeface(tf);
		sy_daohan.setTypeface(tf);
		sy_pinpjsnr.setTypeface(tf);

		sy_shopima = (ImageView) v5.findViewById(R.id.sy_shopima);
		sy_xqffss = (ImageView) this.findViewById(R.id.sy_xqffss);
		sy_xqffss.setVisibility(View.GONE);
		sy_xqffss.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showShare();
			}
		});
		sy_fanhui.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		sy_daohan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// This button can be tapped before any load, so without this check a tap would
				// read mainData while it is still null.
				if (mainData == null) {
					return;
				}
				// All extras are strings: lngk and latk carry the current position, and lngz and
				// latz carry the item's position from the reply.
				Intent intents = new Intent(Sy_XiangQing.this, Map.class);
				intents.putExtra("lngk", lng + "");
				intents.putExtra("latk", lat + "");
				intents.putExtra("lngz", mainData.getData().getLng() + "");
				intents.putExtra("latz", mainData.getData().getLat() + "");
				startActivity(intents);

			}
		});

		// Hidden until a successful load, so SYISLK has been set from the reply before the first
		// tap.
		sy_dianzan = (ImageView) this.findViewById(R.id.sy_dianzan);
		sy_dianzan.setVisibility(View.GONE);
		sy_dianzan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// For a stored name equal to "xxxxxx", nothing is sent. Instead, the code writes
				// "12345" into the login table of qidong.db and opens Dortario_Signin.
				if (loginName.equals("xxxxxx")) {
					Toast.makeText(Sy_XiangQing.this, "请先登录", Toast.LENGTH_SHORT).show();

					String logoname = "12345";
					SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
							getFilesDir().toString() + "/" + "qidong.db", null);
					String updataSQl = "UPDATE login" + " set name=" + logoname
							+ " WHERE 1=1";
					db.execSQL(updataSQl);

					Intent intent = new Intent(Sy_XiangQing.this,
							Dortario_Signin.class);
					startActivity(intent);

				} else {
					// SYISLK "1" means the item is liked, so a tap sends cancel "1" to unlike;
					// otherwise it sends cancel "0" to like. cancel is assigned before execute
					// because zanTask reads it in the background. The icon and flag flip at once,
					// without waiting for the reply.
					if (Dortario_HttpUtils.SYISLK.equals("1")) {
						cancel = "1";
						new zanTask().execute("");
						sy_dianzan
								.setImageResource(R.drawable.zan);
						Dortario_HttpUtils.SYISLK = "0";
					} else {
						cancel = "0";
						new zanTask().execute("");
						sy_dianzan
								.setImageResource(R.drawable.xuanyao_pre);
						Dortario_HttpUtils.SYISLK = "1";

					}

				}
			}
		});

		app = MyApplication.getApp();
		Intent intent = getIntent();
		// id identifies the item in the detail request, the like request and the share link; t is
		// used only in the share link.
		id = intent.getStringExtra("id");
		t = intent.getStringExtra("t");
		// Location updates start here and again in onResume, and stop in onStop.
		MyApplication.getApp().LocationStart();
		isGetLocation = false;
		new Task().execute("");

	}

	/**
	 * Converts a GPS coordinate into the Baidu map coordinate system with the library converter
	 * and returns the converted point.
	 */
	public LatLng convertGPSToBaidu(LatLng sourceLatLng) {
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		// sourceLatLng待转换坐标
		converter.coord(sourceLatLng);
		return converter.convert();
	}

	@Override
	public void onResume() {
		// Registers a fresh receiver on every resume; onPause unregisters it on every pause, so
		// each registration is paired with one unregistration.
		initReceiver();
		app.LocationStart();
		super.onResume();
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		unregisterReceiver(mReceiver);
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onStop() {
		app.LocationStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown; without this, the runnable would keep reposting itself after the
		// activity is gone.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyApplication.ACTION_CITY_FOUND);
		filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
		mReceiver = new MyReceiver();
		registerReceiver(mReceiver, filter);
	}
	
	
	
	/**
	 * When a city is found, copies lat and lng from MyApplication.location. Either broadcast marks
	 * the lookup as finished through isGetLocation.
	 */
	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {
				location = MyApplication.location;
				lat = location.getLatitude();
				lng = location.getLongitude();
				isGetLocation = true;
			} else if (intent.getAction().equals(
					MyApplication.ACTION_CITY_NOT_FOUND)) {
				isGetLocation = true;
			}
		}
	}

	/**
	 * Loads the item details. The request runs off the UI thread, and all view changes happen in
	 * onPostExecute.
	 */
	private class Task extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Any exception, whether from the location read, the request or reading the stream, leaves
		 * the result empty, which onPostExecute treats as a failed load.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			String data1 = "";
			try {
				location = MyApplication.location;
				lat = location.getLatitude();
				lng = location.getLongitude();
				// Sends the item id, longitude, latitude and user id in that order, then reads the
				// reply stream into a string.
				InputStream inputStream = Dortario_Httppost
						.smsyxqHttpPostDatas(Dortario_HttpUtils.mainhdxq,
								id, lng + "", lat + "", userid);
				data1 = Dortario_Httppost.getData(inputStream);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return data1;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A non-empty reply is parsed and shown; anything else goes to the progress-and-retry
			// branch.
			if (result != "") {
				Log.e("返回值为:", result);
				mainData = JSON.parseObject(result, maindata.class);
				
				
				// Built before any displayImage call below, because every image request in this
				// method passes these options.
				options = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher) // 设置图片下载期间显示的图片
					.showImageForEmptyUri(R.drawable.kongbai) // 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.ic_launcher) // 设置图片加载或解码过程中发生错误显示的图片
					.cacheInMemory() // 设置下载的图片是否缓存在内存中
					.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
					.build(); // 创建配置过得DisplayImageOption对象
				imageLoader.displayImage(mainData.getData().getLogo(), vpv1, options, null);
				imageLoader.displayImage(mainData.getData().getBrand_logo(), sy_shopima, options, null);
				// 让倒计时每秒执行一次
				handler.postDelayed(runnable, TIME);
				// 获取结束时间
				time = mainData.getData().getEnd_time();
				Log.e("", time);
				syxq_biaoti.setText(mainData.getData().getTitle());
				sy_scmc.setText(mainData.getData().getPosition());
				sy_spjj.setText(mainData.getData().getTitle2());
				sy_zhe1.setText(mainData.getData().getPrivilege1());
				sy_zhe2.setText(mainData.getData().getPrivilege2());
				sy_pinpjs.setText(mainData.getData().getTitle3());
				sy_xiaotishi.setText(mainData.getData().getTips());
				sy_pinpjsnr.setText(mainData.getData().getBrand_info());
				// is_like 1 shows the liked icon and sets SYISLK to "1". Any other value shows the
				// plain icon and sets "0", which decides what the first like tap sends.
				Log.e("是不是喜欢", mainData.getData().getIs_like() + "");
				// ===========是不是喜欢这次活动
				if (mainData.getData().getIs_like() == 1) {
					sy_dianzan.setImageResource(R.drawable.xuanyao_pre);
					Dortario_HttpUtils.SYISLK = "1";
				} else {
					sy_dianzan
							.setImageResource(R.drawable.zan);
					Dortario_HttpUtils.SYISLK = "0";
				}
				// With no products, the product pager, the second title and the danping_sq block
				// are hidden, and no product page is added.
				if (mainData.getData().getSku().size() == 0) {
					hListViewPager.setVisibility(View.GONE);
					sy_spjj.setVisibility(View.GONE);
					danping_sq.setVisibility(View.GONE);
				} else {
					// Tiles are filled by index: tile n gets an image and a click handler only
					// when the list has at least n entries. For example, 4 products fill tiles 1
					// to 4 and add the second page, leaving tiles 5 and 6 empty.
					spageViews.add(v1);
					imageLoader.displayImage(mainData.getData().getSku().get(0).getSku_img(), sy_vima1, options, null);
					sy_vima1.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Each click opens the product detail with that product's id and the
							// shop id from the reply.
							Intent intent = new Intent(Sy_XiangQing.this,
									NewDanPingXQActivity.class);
							intent.putExtra("danp_id", mainData.getData()
									.getSku().get(0).getId());
							intent.putExtra("ecshop_id", mainData.getData()
									.getEcshop_id());
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);

						}
					});
					if (mainData.getData().getSku().size() > 1) {
						imageLoader.displayImage(mainData.getData().getSku().get(1).getSku_img(), sy_vima2, options, null);
						sy_vima2.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(Sy_XiangQing.this,
										NewDanPingXQActivity.class);
								intent.putExtra("danp_id", mainData.getData()
										.getSku().get(1).getId());
								intent.putExtra("ecshop_id", mainData.getData()
										.getEcshop_id());
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}
						});
					}
					if (mainData.getData().getSku().size() > 2) {
						imageLoader.displayImage(mainData.getData().getSku().get(2).getSku_img(), sy_vima3, options, null);
						sy_vima3.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(Sy_XiangQing.this,
										NewDanPingXQActivity.class);
								intent.putExtra("danp_id", mainData.getData()
										.getSku().get(2).getId());
								intent.putExtra("ecshop_id", mainData.getData()
										.getEcshop_id());
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}
						});
					}
					if (mainData.getData().getSku().size() > 3) {
						// The second product page is added only when a fourth product exists.
						spageViews.add(v2);
						imageLoader.displayImage(mainData.getData().getSku().get(3).getSku_img(), sy_vima4, options, null);
						sy_vima4.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(Sy_XiangQing.this,
										NewDanPingXQActivity.class);
								intent.putExtra("danp_id", mainData.getData()
										.getSku().get(3).getId());
								intent.putExtra("ecshop_id", mainData.getData()
										.getEcshop_id());
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}
						});
					}
					if (mainData.getData().getSku().size() > 4) {
						imageLoader.displayImage(mainData.getData().getSku().get(4).getSku_img(), sy_vima5, options, null);
						sy_vima5.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(Sy_XiangQing.this,
										NewDanPingXQActivity.class);
								intent.putExtra("danp_id", mainData.getData()
										.getSku().get(4).getId());
								intent.putExtra("ecshop_id", mainData.getData()
										.getEcshop_id());
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}
						});
					}
					if (mainData.getData().getSku().size() > 5) {
						imageLoader.displayImage(mainData.getData().getSku().get(5).getSku_img(), sy_vima6, options, null);
						sy_vima6.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(Sy_XiangQing.this,
										NewDanPingXQActivity.class);
								intent.putExtra("danp_id", mainData.getData()
										.getSku().get(5).getId());
								intent.putExtra("ecshop_id", mainData.getData()
										.getEcshop_id());
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}
						});
					}

					// The adapter is created after the page list is complete, so the pager starts
					// with all of its pages.
					sbaseAdapter = new BasePagerAdapter(spageViews);
					hListViewPager.setAdapter(sbaseAdapter);
				}

				// v5 is always the first page. v6 to v8 follow only for a non-empty logo2 to
				// logo4, and those values must be non-null strings because equals is called on
				// them.
				pageViews.add(v5);
				if (!mainData.getData().getLogo2().equals("")) {
					pageViews.add(v6);
				}
				if (!mainData.getData().getLogo3().equals("")) {
					pageViews.add(v7);
				}
				if (!mainData.getData().getLogo4().equals("")) {
					pageViews.add(v8);
				}
				// Images are requested for all three extra slots, even when their page is left out
				// of the pager.
				imageLoader.displayImage(mainData.getData().getLogo2(), vpv2, options, null);
				imageLoader.displayImage(mainData.getData().getLogo3(), vpv3, options, null);
				imageLoader.displayImage(mainData.getData().getLogo4(), vpv4, options, null);
				baseAdapter = new BasePagerAdapter(pageViews);
				vp.setAdapter(baseAdapter);
				vp.setOnPageChangeListener(new MyOnPageChangeListener());

				// Distance is an integer string in metres. Below 1000 it is shown as is, so 800
				// gives "800m". Otherwise it is scaled by 0.001 and rounded half up to one
				// decimal, so 1500 gives "1.5km" and 2360 gives "2.4km". An empty distance leaves
				// the text unchanged.
				if (!mainData.getData().getDistance().equals("")) {
					int i = Integer.parseInt(mainData.getData().getDistance());
					if (i < 1000) {
						mainjuli.setText(mainData.getData().getDistance() + "m");
					} else {
						float f = (float) (i * 0.001);
						BigDecimal b = new BigDecimal(f);
						float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP)
								.floatValue();
						mainjuli.setText(f1 + "km");
					}
				}
				// Success reveals the content and the like and share buttons, and hides both the
				// bar and the retry text.
				gps_ProgressBarlin.setVisibility(View.VISIBLE);
				gps_ProgressBar.setVisibility(View.GONE);
				tmxq_cqjiazai.setVisibility(View.GONE);
				// 点赞约过 分享 显示出来
				sy_xqffss.setVisibility(View.VISIBLE);
				sy_dianzan.setVisibility(View.VISIBLE);

			} else {
				// Failure shows the bar from zero and runs a timed animation that ends with the
				// retry text.
				gps_ProgressBar.setVisibility(View.VISIBLE);
				gps_ProgressBar.setMax(100);
				gps_ProgressBar.setProgress(0);

				new Thread(new Runnable() {
					public void run() {

						// Sleeps one second per step. Steps one to four set the progress to 20,
						// 40, 60 and 80. The fifth step, after about five seconds, sends the stop
						// message and leaves the loop, so later values of i are never reached.
						for (int i = 0; i < 10; i++) {
							try {
								intCounter = (i + 1) * 20; // 每次增加20
								Thread.sleep(1000); // 每次休眠1秒

								if (i == 4) {
									Message m = new Message();
									m.what = GUI_STOP_NOTIFIER;
									myMessageHandler.sendMessage(m); // 通知UI线程停止刷新
									break; // 仍然是跳出for循环
								} else {
									Message m = new Message();
									m.what = GUI_THREADING_NOTIFIER;
									myMessageHandler.sendMessage(m); // 通知UI线程更新进度
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}
				}).start();

			}

		}
	}

	/**
	 * Product pager, bound in onCreate and given an adapter only when the reply has products.
	 */
	ViewPager hListViewPager;
	
	/**
	 * Reads mainData, so it must only be called after a successful load. The share button is made
	 * visible only then.
	 */
	private void showShare() {
		// The share link is built from the item id in the reply and the t extra. It is used as the
		// title link, the end of the text, the link and the site link, and the item logo is the
		// shared image.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.fenxiang));
		oks.setTitle("逛街去哪儿");
		oks.setTitleUrl("http://www.mall-guide.example/live/index.php/Weixin/Index/contentDetail.html?id="
				+ mainData.getData().getId() + "&t=" + t);
		oks.setText(mainData.getData().getTitle()
				+ "http://www.mall-guide.example/live/index.php/Weixin/Index/contentDetail.html?id="
				+ mainData.getData().getId() + "&t=" + t);
		oks.setImageUrl(mainData.getData().getLogo());
		oks.setUrl("http://www.mall-guide.example/live/index.php/Weixin/Index/contentDetail.html?id="
				+ mainData.getData().getId() + "&t=" + t);
		oks.setComment("逛街去哪儿");
		oks.setSite("逛街去哪儿");
		oks.setSiteUrl("http://www.mall-guide.example/live/index.php/Weixin/Index/contentDetail.html?id="
				+ mainData.getData().getId() + "&t=" + t);

		oks.show(this);

	}

	/**
	 * Sends a like or unlike for the item. cancel must be set before execute because
	 * doInBackground reads it, and an exception leaves an empty result.
	 */
	private class zanTask extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			String data1 = "";
			try {

				InputStream inputStream = Dortario_Httppost
						.smsyxqzanHttpPostDatas(Dortario_HttpUtils.mainhddz, id,
								userid, cancel);
				data1 = Dortario_Httppost.getData(inputStream);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return data1;
		}

		/**
		 * The reply is only logged; the click has already changed the icon and SYISLK.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			Log.e("点赞", result + "");

		}
	}

	/**
	 * Listens for page changes, but every callback is empty, so selecting or scrolling a page
	 * changes nothing.
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageSelected(int arg0) {

			switch (arg0) {
			case 0:

				break;
			case 1:

				break;

			}

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

}
