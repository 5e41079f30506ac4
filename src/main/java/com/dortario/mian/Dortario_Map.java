/*
 * Picks one of three start screens from the first row of the login table in the app's one.db. With
 * no row it opens sign-in and finishes. With the fixed id string it shows a mall-choosing screen
 * and reads the current location. Otherwise it shows the mall home page: every category icon opens
 * ShangPingxq with the stored mall id and a category code, and shopTask posts that id to the shop
 * endpoint and fills the featured-shop grid, list, mall name and logo from the fastjson-parsed
 * reply. An empty reply starts a worker thread that advances the progress bar through
 * myMessageHandler and, after five ticks, offers a retry. A receiver registered in onResume and
 * removed in onPause copies location updates into lat and lng, and Back pressed twice within two
 * seconds ends the process.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.NewDpXQActivity;
import com.dortario.activities.ShangChangActivity;
import com.dortario.activities.ZhaoDianSSActivity;
import com.dortario.buttonentity.ButtonData;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.dapter.ZhaoDianLvAdapter;
import com.dortario.gpsentity.Dwteststdemos;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mapdata.MapAdapter;
import com.dortario.mapdata.MapDatas;
import com.dortario.myapplication.MyApplication;
import com.dortario.san.sandata;
import com.dortario.utils.CustomProgressDialog;
import com.dortario.zhaodianentity.zhaodiandata;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.List;

import smaoll.maxwin.views.XListViews.IXListViewListener;

/**
 * Acts as the click listener for the category icons, the logo and the address text; the list
 * refresh and load-more callbacks both end in an empty onLoad.
 */
public class Dortario_Map extends Activity implements OnClickListener,IXListViewListener {
	private ImageView imageView, iv_et, iv_zhubao,iv_yundong, iv_baojian, iv_liping, iv_shuma, iv_shiping, iv_chaoshi,jiajushenh;
	private ImageView iv_nvzhuang,iv_dianying, iv_geren, iv_xiebao, iv_meishi, iv_nanzhuang, iv_yule;
	/**
	 * Indicator dots, one per pager page; GuidePageChangeListener indexes this array by the
	 * selected page position.
	 */
	private ImageView[] imageViews;// 图片组
	private ViewPager basePager;
	private BasePagerAdapter baseAdapter;
	private List<View> pageViews;
	private ViewPager san_basePager;
	private BasePagerAdapter san_baseAdapter;
	private List<View> san_pageViews;
	private ViewGroup viewPoints;// 点
	private ListView listview;
	private ButtonData buttonData;
	private sandata sanData;
	private boolean isGetLocation;
	private MyApplication app;
	private Runnable viewpagerRunnable;
	private BDLocation location;
	/**
	 * Refreshed from MyApplication.location in onCreate's mall-choosing branch and again whenever
	 * MyReceiver gets a city-found broadcast.
	 */
	private double lat, lng;
	private String xxaaaid1,sanshopima1, sanshopwbe1, sanshopima2,sanshopima3,sanshopwbe2,sanshopwbe3,xxaaaid2,xxaaaid3;
	private int type1,type2,type3;
	private TextView tvad;
	ListView lv;
	protected DisplayImageOptions options;// DisplayImageOptions是用于设置图片显示的类
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Mall id taken from the login table; onCreate sets it, shopTask and Task overwrite it on
	 * their worker threads, and every launch intent from onClick passes it on.
	 */
	String ecshop_id = null;
	private Context mContext = null;
	LinearLayout situ;
	ImageView iv_gd, iv_dy, iv_ms, iv_ge, iv_vz, iv_rm, iv_xb, tupgps;
	ImageView ima1, san_shop1, san_shop2, san_shop3, find_shop1,	find_shop2, find_shop3, find_shop4,mian_map_ima;
	TextView renmentuang;
	TextView tv_dy, tv_ms, tv_xb, tv_ge, tv_vz, tv_rm, tv_gd, tv_nz;
	ProgressBar gps_ProgressBar;
	ScrollView gps_ProgressBarscro;
	TextView tmxq_cqjiazai;
	LinearLayout sige_2;
	View view5,view6,view7;
	private RelativeLayout rl_xx;
	private LinearLayout llssx;
	/**
	 * Message codes for myMessageHandler: the stop code ends the countdown and shows the retry
	 * text, and the threading code pushes intCounter into the progress bar.
	 */
	protected static final int GUI_STOP_NOTIFIER = 0x108;
	protected static final int GUI_THREADING_NOTIFIER = 0x109;
	private static Handler handler;
	public List<java.util.Map<String, String>> username_list; 
	CustomProgressDialog dialog;
    /**
     * Written by the countdown worker thread and read on the main thread by myMessageHandler; it
     * takes the values 20, 40, 60, 80 and 100 in that order.
     */
    public int intCounter = 0;
	zhaodiandata zdata;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers this activity with SysApplication, so the exit() call in onKeyDown can close
		// it together with the others.
		SysApplication.getInstance().addActivity(this);
		
		PushAgent.getInstance(getApplicationContext()).onAppStart();
				
		Log.e("程序到这里没有", "1111");
		// The login table in this file decides which screen is shown; shopTask and Task run the
		// same query again later.
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		String selectSQl = "select * from " + "login";
		Cursor c = d.rawQuery(selectSQl, new String[] {});
		c.moveToFirst();
		// moveToFirst leaves the cursor before any row when the table is empty, so the count is
		// the test that nothing is stored yet.
		if(c.getCount()<1){
			setContentView(R.layout.logo__main);
			// Sign-in is started and this activity finished, so Back from sign-in does not return
			// to an empty home page.
			Intent intent = new Intent(this,Dortario_Signin.class); 
			startActivity(intent);
			finish();
		}else{
		handler = new Handler();

		mContext = this;
		// Reads the ecshop_id column of the first row; every later branch depends on this value.
		ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
		 Log.e("ecshop_id1是：", ecshop_id);
		 // When the stored id equals this fixed string, the user is sent to the mall-choosing
		 // layout, whose only actions are opening the location screen or showing a toast.
		 if (ecshop_id.equals("xxxxxxxx")){

	    	    setContentView(R.layout.activity_weidengrixz);
	    	    rl_xx=(RelativeLayout) findViewById(R.id.rl_zw_xx);
	    	    rl_xx.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Dortario_Map.this, Dwteststdemos.class);
					          startActivity(intent);
						}
					});
	    	    
	    	    LinearLayout llx=(LinearLayout) findViewById(R.id.shouyessxxx);
	    	    llx.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The search bar on this layout does not search; it only asks the user to
						// pick a mall first.
						Toast.makeText(Dortario_Map.this, "请先选择商场", Toast.LENGTH_LONG).show();
					}
				});
	    	    
	    	    app = MyApplication.getApp();
	    		// Location is started and then read at once, so lat and lng first hold whatever
	    		// MyApplication.location held at that moment; MyReceiver replaces them when the
	    		// search reports back.
	    		MyApplication.getApp().LocationStart(); // 开启定位
	    		isGetLocation = false;
	    		// 取得定位结果
	    		location = MyApplication.location;
	    		lat = location.getLatitude();
	    		lng = location.getLongitude();

		 }else {
	     
		// Mall home layout; everything from here down to initdata only runs when a real mall id is
		// stored.
		setContentView(R.layout.activity_newzhaodian);
		
		situ = (LinearLayout) findViewById(R.id.situ);
		sige_2 = (LinearLayout) findViewById(R.id.sige_2);
		
		iv_yule = (ImageView) findViewById(R.id.iv_mm_yule);
		iv_et = (ImageView) findViewById(R.id.iv_mm_et);
		iv_zhubao = (ImageView) findViewById(R.id.iv_mm_zhubao);
		iv_yundong = (ImageView) findViewById(R.id.iv_mm_yundong);
		iv_baojian = (ImageView) findViewById(R.id.iv_mm_baojian);
		iv_liping = (ImageView) findViewById(R.id.iv_mm_liping);
		iv_shuma = (ImageView) findViewById(R.id.iv_mm_shuma);
		iv_shiping = (ImageView) findViewById(R.id.iv_mm_shiping);
		iv_chaoshi = (ImageView) findViewById(R.id.iv_mm_chaoshi);
		
		iv_nanzhuang = (ImageView) findViewById(R.id.iv_mm_nanzhuang);
		iv_nvzhuang = (ImageView) findViewById(R.id.iv_mm_nvzhuang);
		iv_dianying = (ImageView) findViewById(R.id.iv_mm_dianying);
		iv_geren = (ImageView) findViewById(R.id.iv_mm_geren);
		iv_xiebao = (ImageView) findViewById(R.id.iv_mm_xiangbao);
		iv_meishi = (ImageView) findViewById(R.id.iv_mm_meishi);
		jiajushenh = (ImageView) findViewById(R.id.jiajushenh);
		
		// All sixteen category icons share this activity's onClick, which tells them apart by view
		// id.
		iv_nanzhuang.setOnClickListener(this);
		iv_nvzhuang.setOnClickListener(this);
		iv_dianying.setOnClickListener(this);
		iv_geren.setOnClickListener(this);
		iv_xiebao.setOnClickListener(this);
		iv_meishi.setOnClickListener(this);
		jiajushenh.setOnClickListener(this);
		
		iv_yule.setOnClickListener(this);
		iv_et.setOnClickListener(this);
		iv_zhubao.setOnClickListener(this);
		iv_yundong.setOnClickListener(this);
		iv_baojian.setOnClickListener(this);
		iv_liping.setOnClickListener(this);
		iv_shuma.setOnClickListener(this);
		iv_shiping.setOnClickListener(this);
		iv_chaoshi.setOnClickListener(this);
		
		mian_map_ima = (ImageView) findViewById(R.id.mian_map_ima);
		renmentuang = (TextView) findViewById(R.id.renmentuang);
		
		mian_map_ima.setOnClickListener(this);

		find_shop1 = (ImageView) findViewById(R.id.find_shop1);
		find_shop2 = (ImageView) findViewById(R.id.find_shop2);
		find_shop3 = (ImageView) findViewById(R.id.find_shop3);
		find_shop4 = (ImageView) findViewById(R.id.find_shop4);
		
		// 进度条
		gps_ProgressBar = (ProgressBar) findViewById(R.id.map_ProgressBar);
		gps_ProgressBarscro = (ScrollView) findViewById(R.id.map_ProgressBarscro);
		// Content is hidden and the bar shown until shopTask's onPostExecute swaps them; an empty
		// reply swaps the bar for the retry text instead.
		gps_ProgressBarscro.setVisibility(View.GONE);
		gps_ProgressBar.setVisibility(View.VISIBLE);
		
		tmxq_cqjiazai = (TextView) findViewById(R.id.map_cqjiazai);
		tmxq_cqjiazai.setVisibility(View.GONE);
		// Tapping the retry text starts a fresh shopTask and puts the bar back in place of the
		// text.
		tmxq_cqjiazai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new shopTask().execute("");
				gps_ProgressBar.setVisibility(View.VISIBLE);
				tmxq_cqjiazai.setVisibility(View.GONE);

			}
		});	

		Log.e("ecshop_id1是：", ecshop_id);
		
		lv=(ListView) findViewById(R.id.lv_smsy_xs);
		
		tvad=(TextView) findViewById(R.id.tv_zhaodianadress);
		tupgps=(ImageView) findViewById(R.id.tupgps);
		// The location icon and the address text both open Dwteststdemos, where the mall or
		// location is chosen.
		tupgps.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						
						Intent intent = new Intent(Dortario_Map.this, Dwteststdemos.class);
						Dortario_Map.this.startActivity(intent);
						
					}
				});
		tvad.setOnClickListener(this);
		   llssx=(LinearLayout) findViewById(R.id.shouyess);
		    // The search bar on this layout opens ZhaoDianSSActivity and passes it no extras.
		    llssx.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Dortario_Map.this, ZhaoDianSSActivity.class);
					startActivity(intent);
					
				}
			});
		
		// Runs only on the mall home branch; the other two branches load no shop data.
		initdata();
		}
		
		}
		}

	/**
	 * Starts one shopTask; the retry text starts further ones.
	 */
	private void initdata() {
		// 加载商场数据
		new shopTask().execute("");
	}
	
	@Override
	public void onResume() {
		// Registers a new receiver on every resume. onPause unregisters whichever instance
		// mReceiver holds, so the two must stay paired through that field.
		initReceiver();
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		// Unregisters the receiver registered in the matching onResume; onPause called without
		// that onResume would find no registered receiver.
		unregisterReceiver(mReceiver);
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	
	@Override
	public void onClick(View v) {
		// Each category case sends ShangPingxq the mall id, a fixed category code in leixing, a
		// display title in mingcheng and str "0". Example: the women's wear icon sends leixing "4"
		// and mingcheng 女装.
		switch (v.getId()) {
		// 头部地址
		case R.id.tv_zhaodianadress:
			Intent intent = new Intent(Dortario_Map.this, Dwteststdemos.class);
	          startActivity(intent);
			break;
		case R.id.mian_map_ima:
			Intent ert = new Intent(getApplicationContext(),ShangChangActivity.class);
			// The logo opens ShangChangActivity, which gets the mall id under the key idya rather
			// than ecshop_id.
			ert.putExtra("idya", ecshop_id);
			startActivity(ert);
			break;
			
		// 女装入口
		case R.id.iv_mm_nvzhuang:
			Intent einvzhuang = new Intent(getApplicationContext(),ShangPingxq.class);
			einvzhuang.putExtra("ecshop_id", ecshop_id);
			einvzhuang.putExtra("leixing", "4");
			einvzhuang.putExtra("mingcheng", "女装");
			einvzhuang.putExtra("str", "0");
			startActivity(einvzhuang);
			break;
		// 美食
		case R.id.iv_mm_meishi:
			Intent eimeishi = new Intent(this,ShangPingxq.class);
			eimeishi.putExtra("ecshop_id", ecshop_id);
			eimeishi.putExtra("leixing", "8");
			eimeishi.putExtra("mingcheng", "美食");
			eimeishi.putExtra("str", "0");
			startActivity(eimeishi);
			break;
		// 男装
		case R.id.iv_mm_nanzhuang:
			Intent eimnanzhuang = new Intent(this,ShangPingxq.class);
			eimnanzhuang.putExtra("ecshop_id", ecshop_id);
			eimnanzhuang.putExtra("leixing", "3");
			eimnanzhuang.putExtra("mingcheng", "男装");
			eimnanzhuang.putExtra("str", "0");
			startActivity(eimnanzhuang);
			break;
		// 个人护理
		case R.id.iv_mm_geren:
			Intent geren = new Intent(this,ShangPingxq.class);
			geren.putExtra("ecshop_id", ecshop_id);
			geren.putExtra("leixing", "15");
			geren.putExtra("mingcheng", "个人护理");
			geren.putExtra("str", "0");
			startActivity(geren);
			
			break;
		// 数码家电
		case R.id.iv_mm_shuma:
			Intent shuma = new Intent(this,ShangPingxq.class);
			shuma.putExtra("ecshop_id", ecshop_id);
			shuma.putExtra("leixing", "14");
			shuma.putExtra("mingcheng", "数码家电");
			shuma.putExtra("str", "0");
			startActivity(shuma);
			
			break;

		// 娱乐
		case R.id.iv_mm_yule:
			Intent yule = new Intent(this,ShangPingxq.class);
			yule.putExtra("ecshop_id", ecshop_id);
			yule.putExtra("leixing", "2");
			yule.putExtra("mingcheng", "娱乐");
			yule.putExtra("str", "0");
			startActivity(yule);
			break;
			// 儿童教育
		case R.id.iv_mm_et:
			Intent et = new Intent(this,ShangPingxq.class);
			et.putExtra("ecshop_id", ecshop_id);
			et.putExtra("leixing", "7");
			et.putExtra("mingcheng", "儿童教育");
			et.putExtra("str", "0");
			startActivity(et);
			break;
			// 珠宝钟表
		case R.id.iv_mm_zhubao:
			Intent zhubao = new Intent(this,ShangPingxq.class);
			zhubao.putExtra("ecshop_id", ecshop_id);
			zhubao.putExtra("leixing", "10");
			zhubao.putExtra("mingcheng", "珠宝钟表");
			zhubao.putExtra("str", "0");
			startActivity(zhubao);
			break;
			// 箱包鞋履
		case R.id.iv_mm_xiangbao:
			Intent xiangbao = new Intent(this,ShangPingxq.class);
			xiangbao.putExtra("ecshop_id", ecshop_id);
			xiangbao.putExtra("leixing", "9");
			xiangbao.putExtra("mingcheng", "箱包鞋履");
			xiangbao.putExtra("str", "0");
			startActivity(xiangbao);
			break;

			// 运动户外
		case R.id.iv_mm_yundong:
			Intent yundong = new Intent(this,ShangPingxq.class);
			yundong.putExtra("ecshop_id", ecshop_id);
			yundong.putExtra("leixing", "11");
			yundong.putExtra("mingcheng", "运动户外");
			yundong.putExtra("str", "0");
			startActivity(yundong);
			break;
			// 超市
		case R.id.iv_mm_chaoshi:
			Intent chaoshi = new Intent(this,ShangPingxq.class);
			chaoshi.putExtra("ecshop_id", ecshop_id);
			chaoshi.putExtra("leixing", "17");
			chaoshi.putExtra("mingcheng", "超市综合");
			chaoshi.putExtra("str", "0");
			startActivity(chaoshi);
			break;
			// 饰品
		case R.id.iv_mm_shiping:
			Intent shiping = new Intent(this,ShangPingxq.class);
			shiping.putExtra("ecshop_id", ecshop_id);
			shiping.putExtra("leixing", "16");
			shiping.putExtra("mingcheng", "饰品眼镜");
			shiping.putExtra("str", "0");
			startActivity(shiping);
			break;
			// 礼品
		case R.id.iv_mm_liping:
			Intent liping = new Intent(this,ShangPingxq.class);
			liping.putExtra("ecshop_id", ecshop_id);
			liping.putExtra("leixing", "13");
			liping.putExtra("mingcheng", "礼品");
			liping.putExtra("str", "0");
			startActivity(liping);
			break;
			// 保健品
		case R.id.iv_mm_baojian:
			Intent baojian = new Intent(this,ShangPingxq.class);
			baojian.putExtra("ecshop_id", ecshop_id);
			baojian.putExtra("leixing", "12");
			baojian.putExtra("mingcheng", "保健品");
			baojian.putExtra("str", "0");
			startActivity(baojian);
			break;

			// 电影
		case R.id.iv_mm_dianying:
			Intent dy = new Intent(this,ShangPingxq.class);
			dy.putExtra("ecshop_id", ecshop_id);
			dy.putExtra("leixing", "6");
			dy.putExtra("mingcheng", "电影");
			dy.putExtra("str", "0");
			startActivity(dy);
			break;
			
			//家居生活
		case R.id.jiajushenh:
			Intent jiajushenghuo = new Intent(this,ShangPingxq.class);
			jiajushenghuo.putExtra("ecshop_id", ecshop_id);
			jiajushenghuo.putExtra("leixing", "22");
			jiajushenghuo.putExtra("mingcheng", "家居生活");
			jiajushenghuo.putExtra("str", "0");
			startActivity(jiajushenghuo);
			break;

		// -------------------------------------------
		// 热门

		case R.id.iv_home_rm1:
			Intent rm1 = new Intent(getApplicationContext(),ShangPingxq.class);
			rm1.putExtra("ecshop_id", ecshop_id);
			// rm1 and dy1 both read entry 4; rm1 sends the fixed title 热门 and str "1", while dy1
			// sends the entry's own name and str "0".
			rm1.putExtra("leixing", buttonData.getData().get(4).getId() + "");
			rm1.putExtra("mingcheng", "热门");
			rm1.putExtra("str", "1");
			startActivity(rm1);
			break;

		// ---------------------------------------------
		// 女装
		case R.id.iv_home_vz1:
			Intent vz = new Intent(getApplicationContext(),ShangPingxq.class);
			vz.putExtra("ecshop_id", ecshop_id);
			vz.putExtra("leixing", buttonData.getData().get(2).getId() + "");
			vz.putExtra("mingcheng", buttonData.getData().get(2).getName()
					+ "");
			vz.putExtra("str", "0");
			startActivity(vz);
			break;
		// -------------------------------------------
		// 电影
		case R.id.iv_home_dy1:
			Intent dy1 = new Intent(getApplicationContext(),ShangPingxq.class);
			dy1.putExtra("ecshop_id", ecshop_id);
			dy1.putExtra("leixing", buttonData.getData().get(4).getId() + "");
			dy1.putExtra("mingcheng", buttonData.getData().get(4).getName()
					+ "");
			dy1.putExtra("str", "0");
			startActivity(dy1);
			break;

		// -------------------------------------------
		// 美食
		case R.id.iv_home_ms1:
			Intent ms1 = new Intent(getApplicationContext(),ShangPingxq.class);
			ms1.putExtra("ecshop_id", ecshop_id);
			ms1.putExtra("leixing", buttonData.getData().get(6).getId() + "");
			ms1.putExtra("mingcheng", buttonData.getData().get(6).getName()
					+ "");
			ms1.putExtra("str", "0");
			startActivity(ms1);
			break;

		// -------------------------------------------
		// 箱包

		case R.id.iv_home_xb1:
			Intent xb1 = new Intent(getApplicationContext(),ShangPingxq.class);
			xb1.putExtra("ecshop_id", ecshop_id);
			xb1.putExtra("leixing", buttonData.getData().get(7).getId() + "");
			xb1.putExtra("mingcheng", buttonData.getData().get(7).getName()
					+ "");
			xb1.putExtra("str", "0");
			startActivity(xb1);
			break;

		case R.id.iv_home_ge1 :
			Intent ge1 = new Intent(getApplicationContext(),ShangPingxq.class);
			ge1.putExtra("ecshop_id", ecshop_id);
			ge1.putExtra("leixing", buttonData.getData().get(13).getId() + "");
			ge1.putExtra("mingcheng", buttonData.getData().get(13).getName() + "");
			ge1.putExtra("str", "0");
			startActivity(ge1);
			break;

		//------------------------------
		case  R.id.iv_home_gd1:
			// Starts another copy of this activity; its onCreate reads the mall id from the
			// database, not from this extra.
			Intent gd1 = new Intent(getApplicationContext(),Dortario_Map.class);
			gd1.putExtra("ecshop_id", ecshop_id);
			startActivity(gd1);
			break;

		}
	}
	
	
	@Override
	public void onRefresh() {
		// Refresh and load-more both go to onLoad, whose body is empty, so neither reloads any
		// data.
		onLoad();
	}
	@Override
	public void onLoadMore() {
		onLoad();
	}
	
	private void onLoad() {
	}
	
	/**
	 * The dialog is created only once and kept in the field; later calls just show the same
	 * instance again.
	 */
	private void startProgressDialog() {
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("");
		}
		dialog.show();
	}

	// 后台开线程访问服务器查询按钮数据
	private class ButtonTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				// Posts to the buttons endpoint and returns the response body as a string; any
				// exception during the request or read gives "".
				InputStream inputStream = Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.buttons);
				String str = Dortario_Httppost.getData(inputStream);

				return str;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";

		}

		@Override
		protected void onPostExecute(String result) {

			if (result != "") {
				
				// buttonData is set only here, and the iv_home_* cases in onClick read it.
				buttonData = com.alibaba.fastjson.JSON.parseObject(result,
						ButtonData.class);

				// Image options: launcher icon while loading or on failure, kongbai for an empty
				// URI, and caching in memory and on disc.
				options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.ic_launcher)// 设置图片下载期间显示的图片
						.showImageForEmptyUri(R.drawable.kongbai)// 设置图片Uri为空或是错误的时候显示的图片
						.showImageOnFail(R.drawable.ic_launcher)// 设置图片加载或解码过程中发生错误显示的图片
						.cacheInMemory()// 设置下载的图片是否缓存在内存中
						.cacheOnDisc()// 设置下载的图片是否缓存在SD卡中
						.build();// 构建完成

			}
		}

	}

	// 后台开线程访问服务器查询商场数据
	private class shopTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				
				 // Reads ecshop_id again from the first login row on the background thread and
				 // overwrites ecshop_id, so later click extras carry the stored id.
				 SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
				 getFilesDir().toString() + "/" + "one.db", null);
				 String selectSQl = "select * from " + "login";
				 Cursor c = d.rawQuery(selectSQl, new String[] {});
				 c.moveToFirst();
				 ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
				 // Posts the mall id to the shop endpoint; the reply parsed in onPostExecute feeds
				 // the grid, the list, the name and the logo.
				 InputStream inputStream = Dortario_Httppost.ecshopHttpPostDatas(Dortario_HttpUtils.shop, ecshop_id);
				String result = Dortario_Httppost.getData(inputStream);
				if (result != "") {
					return result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An exception anywhere above, including an empty login table, also ends here with "".
			return "";
		}
		

		@Override
		protected void onPostExecute(String result) {
			// 判断有没有数据
			if (result == "") {
				gps_ProgressBar.setVisibility(View.VISIBLE);
				gps_ProgressBar.setMax(100);
				gps_ProgressBar.setProgress(0);
			    new Thread(new Runnable() {
					@Override
					public void run() {
						// Trace: i=0 sets intCounter to 20, sleeps one second and sends a
						// threading tick (bar at 20); i=1 to 3 give 40, 60 and 80. At i=4 it sets
						// 100, sleeps, sends stop and breaks, so the retry text appears after
						// about five seconds and the bar is never set to 100.
						for (int i = 0; i < 10; i++) {
							try {
								Dortario_Map.this.intCounter = (i + 1) * 20;
								Thread.sleep(1000);
								if (i == 4) {
									Message m = new Message();
									m.what = GUI_STOP_NOTIFIER;
									myMessageHandler.sendMessage(m);
									break;
								}
								Message m = new Message();
								m.what = GUI_THREADING_NOTIFIER;
								myMessageHandler.sendMessage(m);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}
				}).start();
				
			} else {
				
				// mapData is final so the slot click listeners below can capture it; each one
				// reads its entry again when clicked.
				final MapDatas mapData= com.alibaba.fastjson.JSON.parseObject(result,	MapDatas.class);
				
				options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.ic_launcher)// 设置图片下载期间显示的图片
						.showImageForEmptyUri(R.drawable.kongbai)// 设置图片Uri为空或是错误的时候显示的图片
						.showImageOnFail(R.drawable.ic_launcher)// 设置图片加载或解码过程中发生错误显示的图片
						.cacheInMemory()// 设置下载的图片是否缓存在内存中
						.cacheOnDisc()// 设置下载的图片是否缓存在SD卡中
						.build();// 构建完成
				
				
				//前几个显示图片的问题
				
				
				if(mapData.getData().getFind_shop().size()==0){
					// An empty featured list hides the grid and its heading.
					situ.setVisibility(View.GONE);
					renmentuang.setVisibility(View.GONE);
				}else{
					if(mapData.getData().getFind_shop().size()<=2){
						// With one or two entries the second row of slots is hidden, leaving only
						// the first two slots.
						sige_2.setVisibility(View.GONE);
					}
					
					
					// A null background on entry 0 hides the whole grid and fills no slot at all.
					if(mapData.getData().getFind_shop().get(0).getShop_bg() == null){
						situ.setVisibility(View.GONE);
					}else{
						// Slot 4 with four or more entries: a null image gives the grey drawable
						// and no click handler. With fewer than four entries it gets the blank
						// drawable.
						if(mapData.getData().getFind_shop().size()>=4){
							
							if(mapData.getData().getFind_shop().get(3).getShop_bg() == null){
								find_shop4.setImageResource(R.drawable.hui);
							}else{
								imageLoader.displayImage(mapData.getData().getFind_shop().get(3).getShop_bg(), find_shop4, options,null);					
							    
								find_shop4.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										Intent intent = new Intent(getApplicationContext(), NewDpXQActivity.class);
										intent.putExtra("xxaaaid",mapData.getData().getFind_shop().get(3).getId() + "");
										startActivity(intent);
									}
								});
							}
						
						}else{
							find_shop4.setImageResource(R.drawable.kongbai);
						}
						if(mapData.getData().getFind_shop().size()>=3){
							
							// Slot 3 with a null image is left as it was, with neither a drawable
							// nor a click handler set here.
							if(mapData.getData().getFind_shop().get(2).getShop_bg() != null){
								imageLoader.displayImage(mapData.getData().getFind_shop().get(2).getShop_bg(), find_shop3, options,null);					
							    find_shop3.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										Intent intent = new Intent(getApplicationContext(), NewDpXQActivity.class);
										intent.putExtra("xxaaaid",mapData.getData().getFind_shop().get(2).getId() + "");
										startActivity(intent);
									}
								});
							}
						
						}else{
							find_shop3.setImageResource(R.drawable.kongbai);
						}
						if(mapData.getData().getFind_shop().size()>=2){
							// Slot 2 with a null image shows the sizhang drawable and gets no
							// click handler.
							if(mapData.getData().getFind_shop().get(1).getShop_bg() == null){
								find_shop2.setImageDrawable(getResources().getDrawable(R.drawable.sizhang));
							}else{
								imageLoader.displayImage(mapData.getData().getFind_shop().get(1).getShop_bg(), find_shop2, options,null);					
							    find_shop2.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										Intent intent = new Intent(getApplicationContext(), NewDpXQActivity.class);
										intent.putExtra("xxaaaid",mapData.getData().getFind_shop().get(1).getId() + "");
										startActivity(intent);
									}
								});
							}
						
						}else{
							find_shop2.setImageResource(R.drawable.kongbai);
						}
						// This branch always holds here, since the size-0 case was handled above.
						if(mapData.getData().getFind_shop().size()>=1){
							if(mapData.getData().getFind_shop().get(0).getShop_bg() == null){
								find_shop1.setVisibility(View.GONE);
								situ.setVisibility(View.GONE);	
							}else{
								imageLoader.displayImage(mapData.getData().getFind_shop().get(0).getShop_bg(), find_shop1, options,null);					
							    find_shop1.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										Intent intent = new Intent(getApplicationContext(), NewDpXQActivity.class);
										intent.putExtra("xxaaaid",mapData.getData().getFind_shop().get(0).getId() + "");
										startActivity(intent);
									}
								});
							}
						}else{
							situ.setVisibility(View.GONE);	
							find_shop1.setImageResource(R.drawable.kongbai);
						}
						
					}
					
				}
				
				
				//加载数据
				lv.setAdapter(new MapAdapter(mapData,getApplicationContext()));
				tvad.setText(mapData.getData().getEcshop_name());
				imageLoader.displayImage(mapData.getData().getLogo(), mian_map_ima, options,null);					
			   
				Log.e("", result+"");
				// The content and the bar are swapped only after a non-empty reply has been
				// parsed.
				gps_ProgressBarscro.setVisibility(View.VISIBLE);
				gps_ProgressBar.setVisibility(View.GONE);

			}

		}
	}

	// 后台开线程访问服务器查询店铺列表
	private class Task extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "one.db", null);
				String selectSQl = "select * from " + "login";
				Cursor c = d.rawQuery(selectSQl, new String[] {});
				c.moveToFirst();
				ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
				// Same login-table read as shopTask, but the id is posted to the newzhaodians
				// endpoint and the reply is parsed as zhaodiandata.
				InputStream inputStream = Dortario_Httppost.ecshopHttpPostDatas(Dortario_HttpUtils.newzhaodians, ecshop_id);
				String result = Dortario_Httppost.getData(inputStream);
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
			// 判断有没有数据
			Log.e("------------------------->", result);
			if (result != "") {
				
				zdata = com.alibaba.fastjson.JSON.parseObject(result,
						zhaodiandata.class);
				if (zdata.getData().size() != 0) {
					// An empty background string on the first entry ends here, before the adapter
					// is set, so the bar stays visible. An empty list also leaves the bar in
					// place.
					if (zdata.getData().get(0).getShop_bg().equals("")) {
						return;
					} 

					// This replaces whatever adapter lv held before, including shopTask's
					// MapAdapter.
					ZhaoDianLvAdapter adapter = new ZhaoDianLvAdapter(getApplicationContext(), zdata);
					lv.setAdapter(adapter);
					
					gps_ProgressBarscro.setVisibility(View.VISIBLE);
					gps_ProgressBar.setVisibility(View.GONE);
				}

			} else {

				// Same five-second countdown as shopTask, ending in the retry text, whose tap
				// starts shopTask rather than this task.
				gps_ProgressBar.setVisibility(View.VISIBLE);
				gps_ProgressBar.setMax(100);
				gps_ProgressBar.setProgress(0);
			    new Thread(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < 10; i++) {
							try {
								Dortario_Map.this.intCounter = (i + 1) * 20;
								Thread.sleep(1000);
								if (i == 4) {
									Message m = new Message();
									m.what = GUI_STOP_NOTIFIER;
									myMessageHandler.sendMessage(m);
									break;
								}
								Message m = new Message();
								m.what = GUI_THREADING_NOTIFIER;
								myMessageHandler.sendMessage(m);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}
				}).start();
				
			}

		}
	}

	// 触点滑动监听
	class GuidePageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Every pass marks the selected dot as pressed and resets dot i when it is a different
			// one, so in the end only the dot at position shows home_dian_pre.
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position]
						.setBackgroundResource(R.drawable.home_dian_pre);
				if (position != i) {
					imageViews[i].setBackgroundResource(R.drawable.home_dian);
				}
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back must be pressed twice within 2000 ms to exit. exitTime is a static field in
			// Dortario_HttpUtils, not in this activity.
			if ((System.currentTimeMillis() - Dortario_HttpUtils.exitTime) > 2000) {

				// First press, or a press more than 2000 ms after the last stored time: a toast is
				// shown and the time is stored. Example: stored 10000, press at 12500, difference
				// 2500, toast again.
				Toast.makeText(getApplicationContext(), "再按一次退出",
						Toast.LENGTH_SHORT).show();
				Dortario_HttpUtils.exitTime = System.currentTimeMillis();

			} else {
				// Second press within the window, for example 11500 after a stored 10000:
				// SysApplication closes its activities, the home screen is started, and then this
				// process is killed.
				SysApplication.getInstance().exit();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				startActivity(intent);		
				android.os.Process.killProcess(android.os.Process.myPid());

			}
			// Back is consumed on both paths, so the activity never gets the default Back
			// handling.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * GPS坐标转百度坐标
	 * 
	 * @param sourceLatLng
	 *            传入的GPS坐标
	 */
	public LatLng convertGPSToBaidu(LatLng sourceLatLng) {
		// 将GPS设备采集的原始GPS坐标转换成百度坐标
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordType.GPS);
		// sourceLatLng待转换坐标
		converter.coord(sourceLatLng);
		LatLng desLatLng = converter.convert();

		return desLatLng;
	}

			/** 注册广播 */
	private void initReceiver() {
		// Listens for both outcomes of the city lookup from MyApplication.
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyApplication.ACTION_CITY_FOUND);
		filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
		// A new receiver object is created each time before registering, and the field keeps it
		// for onPause.
		mReceiver = new MyReceiver();
		registerReceiver(mReceiver, filter);
	}
	/**
	 * The initial instance is replaced by initReceiver before it is ever registered.
	 */
	private MyReceiver mReceiver = new MyReceiver();

	/** 广播接收器 */
	private class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Found: the static location is copied into lat and lng and the flag is set. Not
			// found: only the flag is set, so lat and lng keep their earlier values and the flag
			// means the lookup finished, not that it succeeded.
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
	  * Created with the no-argument constructor while the activity is constructed on the main
	  * thread, so the worker thread's messages are handled on the main thread, where touching the
	  * views is allowed.
	  */
	 Handler myMessageHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	                case GUI_STOP_NOTIFIER:
	                	gps_ProgressBar.setVisibility(View.GONE);
	    				tmxq_cqjiazai.setVisibility(View.VISIBLE);
	    				// Thread.currentThread() here is the main thread, so this sets the main
	    				// thread's interrupt flag, which the tick case below checks before moving
	    				// the bar.
	    				Thread.currentThread().interrupt();
	                    break;
	                case GUI_THREADING_NOTIFIER:
	                    if (!Thread.currentThread().isInterrupted()) {	  
	                    	gps_ProgressBar.setProgress(intCounter);
	                    }
	                    break;
	            }
	            super.handleMessage(msg);
	        }
	    };
	}
