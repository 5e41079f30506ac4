/*
 * Shows the detail page of one item, chosen by the intent's "id". onCreate reads the logged-in
 * name from a local SQLite table, builds the views and starts xiangqingTask. That task posts the
 * id, the coordinates and the user id, then fills the text, web view, like icon and an image pager
 * from the parsed reply. An empty reply starts a worker thread that steps the progress bar through
 * myMessageHandler and then offers a reload link. The like button flips the shared
 * Dortario_HttpUtils.ISLK flag and posts it through zanTask; share and map wait until mainData is
 * set.
 */
package com.dortario.activities;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.maindata.maindata;
import com.dortario.maindata.mainxqdapter;
import com.dortario.mian.Map;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.myview.HorizontalListView;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Handler.Callback and PlatformActionListener serve the ShareSDK user-info flow: platform
 * callbacks post codes through UIHandler, and those codes arrive in handleMessage as toasts.
 */
public class Somallsynew  extends Activity implements View.OnClickListener,Handler.Callback,PlatformActionListener{
	private MyApplication app;
	private BDLocation location;//接收百度地图SDK的Location对象用来获取经度纬度 
	private double lng; //经度变量 
	private double lat; //纬度变量
	/**
	 * Set false in onCreate and set true by MyReceiver on either the city-found or the
	 * city-not-found broadcast.
	 */
	private boolean isGetLocation;//是否执行了getLocation方法
	TextView scweizhi;
	private TextView iv_fh;
	TextView iv_map;
	TextView shangchenm;
	TextView mainjuli;
	/**
	 * Stays null until xiangqingTask parses a non-empty reply, which is why onClick checks it
	 * before sharing or opening the map.
	 */
	maindata mainData;
	ImageView iv_share,iv_like;
	RelativeLayout rl_map;
	TextView newtitle;
	TextView shijian,shijian2,shijian3;
	WebView jieshao;
	ImageView zanguoima;
	TextView bianlitiete;
	LinearLayout bianlitie;
	LinearLayout bianlities;
	TextView likers;
	ProgressBar syxq_ProgressBar;
	TextView tmxq_cqjiazai;
	LinearLayout likeren;
	RelativeLayout rltime,couponLayout;
	TextView zhekou;
	ScrollView  syxq_ProgressBarscro;
	private ViewGroup viewPics;
	private ViewGroup viewPoints;
	private ImageView imageView;
	private ImageView[] imageViews;
	/**
	 * Taken from the intent extra "id" and sent with both the detail request and the like request.
	 */
	String id; 
	/**
	 * Becomes "0" when the stored login name equals the fixed literal checked in onCreate;
	 * otherwise it is the login name itself.
	 */
	String userid;

	ImageView vpv1,vpv2,vpv3,vpv4;
	View hd1View,hd2View,hd3View,hd4View;
	private boolean mIsEngineInitSuccess = false;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options; 
	String placeholder = "x";
	private BasePagerAdapter baseAdapter;
	ViewPager pager;
	/**
	 * Receives the string of every extra in turn, so only the last key the loop visits is left
	 * here.
	 */
	String value;
	/**
	 * Replaced by a fresh instance in each initReceiver call; onPause unregisters whichever
	 * instance onResume registered last.
	 */
	private MyReceiver mReceiver = new MyReceiver();
	/**
	 * Written by onClick just before zanTask starts, and read by that task's background request.
	 */
	String cancel;
	/**
	 * Pager pages: hd1View always comes first, and hd2View to hd4View are added only when their
	 * logo URL is non-empty.
	 */
	private List<View> pageViews ;
	boolean weizan = true;
	String loginName;
	CustomProgressDialog dialog;
	HorizontalListView hListView;
	Set<String> keySet;
	mainxqdapter mainxqdapters;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_smsynew);
		//推送
		
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		
		// Reads the first row of the loginss table; its "name" column decides both the like/login
		// branch in onClick and the userid sent with every request.
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"onee.db", null); 
		String  selectSQl  = "select * from loginss";
		Cursor    c  = d.rawQuery(selectSQl, new String[0]);
		c.moveToFirst();
		loginName = c.getString(c.getColumnIndex("name"));
		c.close();
		d.close();

		// The application's last fix may still be null; lat and lng then keep their default 0.0
		// until a fix arrives.
		location = MyApplication.location;
        pageViews = new ArrayList<View>();
        // The device may have no fix yet (the splash moves on without one), as the home feed allows.
        if (location != null) {
        lat = location.getLatitude();
        lng = location.getLongitude();
        }
        // Each extra is read as a string, overwriting value on every pass.
        Bundle bun = this.getIntent().getExtras();
        if(bun!=null){
        	 keySet = bun.keySet();
			 for(String key:keySet){	 
                 value =bun.getString(key);
			 }
        }
        Log.e("aiai", loginName);
        // A name equal to this literal is treated as not logged in: requests carry "0", and the
        // like button opens the sign-in screen instead.
        if(loginName.equals("xxxxxx")){
        	userid = "0";
        }  else {
        	userid = loginName;
        }

		// All four pages are inflated up front so xiangqingTask can load images into vpv1 to vpv4
		// and pick which pages to show.
		hd1View = this.getLayoutInflater().inflate(R.layout.item_smsy_hd1,null);
		hd2View = this.getLayoutInflater().inflate(R.layout.item_smsy_hd2,null);
		hd3View = this.getLayoutInflater().inflate(R.layout.item_smsy_hd3,null);
		hd4View = this.getLayoutInflater().inflate(R.layout.item_smsy_hd4,null);
		
		vpv1 = (ImageView) hd1View.findViewById(R.id.iv_smvp_1);
		vpv2 = (ImageView) hd2View.findViewById(R.id.iv_smvp_2);
		vpv3 = (ImageView) hd3View.findViewById(R.id.iv_smvp_3);
		vpv4 = (ImageView) hd4View.findViewById(R.id.iv_smvp_4);
		
		app = MyApplication.getApp();
		id = this.getIntent().getStringExtra("id");
		initUI();
		
		

		// Location updates restart here, but the detail request below does not wait for them; it
		// uses whatever fix is already cached.
		MyApplication.getApp().LocationStart();
	    isGetLocation=false;
		new xiangqingTask().execute("");
	}
	/**
	 * Marks the input as GPS-frame coordinates and returns the converter's result in the map SDK's
	 * frame.
	 */
	public LatLng convertGPSToBaidu(LatLng sourceLatLng) {
		LatLng desLatLng = null;
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		// sourceLatLng待转换坐标
		converter.coord(sourceLatLng);
		desLatLng = converter.convert();
		return desLatLng;
	}
	
	/**
	 * Codes for myMessageHandler: GUI_STOP_NOTIFIER ends the failure animation and shows the
	 * reload link, and GUI_THREADING_NOTIFIER copies intCounter into the bar.
	 */
	protected static final int GUI_STOP_NOTIFIER = 0x108;
	 //收到handler最新传过来的更新数据消息 
	protected static final int GUI_THREADING_NOTIFIER = 0x109;
	 
	//设置一个新的线程计数器 
	public int intCounter = 0; //初始化计数器 
	/**
	 * Built with the no-argument constructor during field initialisation, so it is tied to the
	 * main thread's looper; messages sent from the worker thread run here, where touching views is
	 * allowed.
	 */
	Handler  myMessageHandler = new Handler( ){
	// 自定义的Handler子类必须重写handleMessage()方法 
		public void handleMessage(Message msg) {
			 switch (msg.what) { 
				    case GUI_STOP_NOTIFIER:
				    
				    	//如果接收到handler传过来的停止消息，隐藏进度条，显示重新加载，并停止线程操作 
				    	syxq_ProgressBar.setVisibility(View.GONE);
				    	tmxq_cqjiazai.setVisibility(View.VISIBLE);
				    	Thread.currentThread().interrupt();
				    	break;
				    case GUI_THREADING_NOTIFIER:
				    	//如果接收到消息更新事件 
				        if ( !Thread.currentThread().isInterrupted() ) { 
				        	//并且当前的线程没有被中断，则更新进度条 
				        	syxq_ProgressBar.setProgress(intCounter);
				       } 
				       break;
			 }
			 super.handleMessage( msg );
		}
	};
	/**
	 * Starts with the content scroll view hidden and the progress bar showing; xiangqingTask's
	 * success path swaps them.
	 */
	private void initUI() {
		
			syxq_ProgressBar = (ProgressBar) findViewById(R.id.syxq_ProgressBar);
			syxq_ProgressBarscro = (ScrollView)findViewById(R.id.syxq_ProgressBarscro);
			syxq_ProgressBarscro.setVisibility(View.GONE);
			syxq_ProgressBar.setVisibility(View.VISIBLE);
			
			tmxq_cqjiazai = (TextView) findViewById(R.id.syxq_cqjiazai);
			tmxq_cqjiazai.setVisibility(View.GONE);
			// The reload link starts a fresh detail request and puts the progress bar back in its
			// place.
			tmxq_cqjiazai.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new xiangqingTask().execute("");
					syxq_ProgressBar.setVisibility(View.VISIBLE);
					tmxq_cqjiazai.setVisibility(View.GONE);
				}
			});
			 
					
					likeren = (LinearLayout) findViewById(R.id.likeren);
					
					rltime = (RelativeLayout) findViewById(R.id.rl_yctime);
					couponLayout = (RelativeLayout) findViewById(R.id.rl_cnm);
					zhekou = (TextView) findViewById(R.id.tv_zhekou);
					newtitle = (TextView) findViewById(R.id.tvnew_title);
					pager = (ViewPager) findViewById(R.id.iv_smsy_bg);
					iv_share = (ImageView) findViewById(R.id.smsy_fenx);
					iv_like = (ImageView) findViewById(R.id.smsy_zan);
					// Share and like stay hidden until a detail reply has been shown.
					iv_share.setVisibility(View.GONE);
				    iv_like.setVisibility(View.GONE);
					rl_map = (RelativeLayout) findViewById(R.id.rl_map);
					iv_map = (TextView) findViewById(R.id.iv_map);
					likers = (TextView) findViewById(R.id.tv_smsy_rs);
					shangchenm = (TextView) findViewById(R.id.shangchenm);
					mainjuli = (TextView) findViewById(R.id.mainjuli);
					scweizhi = (TextView) findViewById(R.id.scweizhi);
					iv_fh = (TextView) findViewById(R.id.smsy_fanh);
					shijian = (TextView) findViewById(R.id.shijian);
					// Tapping the start-time text posts the login name through dingdanTask; the
					// reply is only logged.
					shijian.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						new dingdanTask().execute("");							
						}
					});
					shijian2 = (TextView) findViewById(R.id.shijian2);
					shijian3 = (TextView) findViewById(R.id.shijian3);
					jieshao =  (WebView) findViewById(R.id.jieshao);
					bianlitiete = (TextView) findViewById(R.id.bianlitiete);
					bianlitie = (LinearLayout)findViewById(R.id.bianlitie);
					bianlities = (LinearLayout)findViewById(R.id.bianlities);
					
					// SINGLE_COLUMN makes the description page fit the screen width.
					WebSettings settings = jieshao.getSettings();
					settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					
					viewPoints = (ViewGroup) findViewById(R.id.viewGroup1);
				
					// The activity itself handles these clicks, routed by view id in onClick.
					iv_share.setOnClickListener(this);
					jieshao.setScrollContainer(false);  
					jieshao.setScrollbarFadingEnabled(false);  
					jieshao.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); 
				    iv_like.setOnClickListener(this);
				    iv_fh.setOnClickListener(this);
				    iv_map.setOnClickListener(this);
				    rl_map.setOnClickListener(this);
				    scweizhi.setOnClickListener(this);
				    hListView = (HorizontalListView) findViewById(R.id.horizon_listview);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.smsy_zan:
			// A not-logged-in user gets a toast; a value is then written into the login table of
			// qidong.db before the sign-in activity opens.
			if(loginName.equals("xxxxxx")){
				Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
				String  logoname="12345";
				  SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null); 
				  String  updataSQl  = "UPDATE login set name="+logoname+" WHERE 1=1";
                  db.execSQL(updataSQl);
                  Intent intent = new Intent(this,Dortario_Signin.class);
				  startActivity(intent);
			}else {
				// ISLK "1" means the item is currently liked, as set from getIs_like() after
				// loading. A click sends cancel "1" and shows the plain icon, or sends "0" and
				// shows the liked icon. The icon and the flag change at once, without waiting for
				// the reply.
				if(Dortario_HttpUtils.ISLK.equals("1")){
					cancel = "1";
					new zanTask().execute("");
					iv_like.setImageResource(R.drawable.zan);
					Dortario_HttpUtils.ISLK = "0";
				} else {
					cancel = "0";
					new zanTask().execute("");
					iv_like.setImageResource(R.drawable.xuanyao_pre);
					Dortario_HttpUtils.ISLK = "1";
				}
			    weizan=!weizan;
			}
			break;
		case R.id.smsy_fanh:
			this.finish();
			break;
		case R.id.smsy_fenx:
			// Until the item has loaded there is nothing to share or to find on the map.
			if(mainData == null) break;
			showShare();
			break;
		case R.id.iv_map:
			if(mainData == null) break;
			// An empty item longitude means no position to show. Otherwise the device's lng/lat
			// (0.0 without a fix) and the item's coordinates are passed to Map as strings.
			if(mainData.getData().getLng().equals("")){
				Toast.makeText(this, "暂无位置信息", Toast.LENGTH_SHORT).show();
			}else {
				Intent intents = new Intent(this,Map.class);
				intents.putExtra("lngk", lng+"");
				intents.putExtra("latk", lat+"");
				intents.putExtra("lngz",mainData.getData().getLng()+"");
				intents.putExtra("latz", mainData.getData().getLat()+"");
				startActivity(intents);
			}
			
			break;
		default:
			break;
		}
		
	}

/**
 * Posts the login name and a fixed device string to the order endpoint; any exception leaves the
 * result as the empty string.
 */
private class dingdanTask extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}
		
		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				Log.e("+-+", loginName);
				InputStream inputStream = Dortario_Httppost
						.xiadanHttpPostDatas(Dortario_HttpUtils.zhongchouxiadan, loginName, "iphone6");

			
				data = Dortario_Httppost.getData(inputStream);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Only logs the reply; nothing on screen changes.
			Log.e("xxxx", result);
		}
	}
	
/**
 * Loads the item's details; onCreate starts it, and the reload link starts it again after a failed
 * attempt.
 */
private class xiangqingTask extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}
		
		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				//获取详情内容		
				location = MyApplication.location;
				// With no fix yet the item is asked for without a place, as the home feed does.
				if (location != null) {
		 		lat = location.getLatitude();
		 		lng = location.getLongitude();
				}

					// Without a fix, empty strings are sent in place of coordinates rather than
					// 0.0.
					InputStream inputStream = Dortario_Httppost
							.smsyxqHttpPostDatas(Dortario_HttpUtils.mainhdxq,id,location == null ? "" : lng+"",location == null ? "" : lat+"",userid);
						
					data = Dortario_Httppost.getData(inputStream);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Any exception in doInBackground returns "", so network and read failures land in the
			// else branch below.
			if(result!=""){
				Log.e("返回值为:", result);
				// Every later step reads mainData.getData(); its fields are compared with "" to
				// decide which rows to hide.
				mainData = JSON.parseObject(result, maindata.class);
				// One options set is shared by all four image loads: the stub and failure images
				// are the launcher icon, an empty URI shows kongbai, and results are cached in
				// memory and on disk.
				options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
				.cacheOnDisc()
				.build();
				imageLoader.displayImage(mainData.getData().getLogo(), vpv1, options,null);
				// Empty tips hide both tip rows; otherwise the tips text is shown.
				if(mainData.getData().getTips().equals("")){
					bianlitie.setVisibility(View.GONE);
					bianlities.setVisibility(View.GONE);
				}else {
					bianlitiete.setText(mainData.getData().getTips());
				}
				
				if(mainData.getData().getPrivilege().equals("")){
					couponLayout.setVisibility(View.GONE);
				}else {
					zhekou.setText(mainData.getData().getPrivilege());
				}
				
				shangchenm.setText(mainData.getData().getPosition());
				// Without a start time the whole time row is hidden; otherwise it reads start time
				// followed by " 至", then the end time.
				if(mainData.getData().getStart_time().equals("")){
					rltime.setVisibility(View.GONE);
				}else {
					shijian3.setText(mainData.getData().getEnd_time());
					shijian2.setText(mainData.getData().getStart_time()+" 至");
				}
				// The distance is parsed as a whole number of metres. For example, "850" shows
				// "850m", while "2346" becomes 2.346, is rounded half-up to one decimal as 2.3,
				// and shows "2.3km".
				if(!mainData.getData().getDistance().equals("")){
					int distance = Integer.parseInt(mainData.getData().getDistance());
					
					if(distance<1000){
						mainjuli.setText(mainData.getData().getDistance()+"m");
					} else {
						
						 float kmdistance = (float) (distance*0.001);   
					       float two =  new BigDecimal(kmdistance).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
					     
						mainjuli.setText(two+"km");
					}
					
				}
				
				newtitle.setText(mainData.getData().getTitle());

				scweizhi.setText(mainData.getData().getAddress());
				// A like count of zero hides both the likers row and the horizontal list, but the
				// count text is still set.
				if(mainData.getData().getLike_num()==0){
					likeren.setVisibility(View.GONE);
					hListView.setVisibility(View.GONE);
				}
				
				likers.setText(mainData.getData().getLike_num()+"");
	
					       // The description field is loaded as a URL into the web view, with
					       // JavaScript turned on first.
					       jieshao.getSettings().setJavaScriptEnabled(true); 
					       jieshao.loadUrl(mainData.getData().getInfo());  
					       // Syncs the icon and the shared ISLK flag with the server's is_like
					       // value, so the next like click toggles from the real state.
					       if(mainData.getData().getIs_like()==1){
					    	   iv_like.setImageResource(R.drawable.xuanyao_pre);
					    	   Dortario_HttpUtils.ISLK = "1";
					       } else {
					    	   iv_like.setImageResource(R.drawable.zan);
					    	   Dortario_HttpUtils.ISLK = "0";
					       }
			     // The pager shows one to four pages, for example the first logo plus only logo3
			     // when logo2 and logo4 are empty.
			     pageViews.add(hd1View);
			     
			     if(!mainData.getData().getLogo2().equals("")){
					  pageViews.add(hd2View);
				}
				if(!mainData.getData().getLogo3().equals("")){
					  pageViews.add(hd3View);
				}
				if(!mainData.getData().getLogo4().equals("")){
					  pageViews.add(hd4View);
				}
				

				// All three extra images are requested even for pages left out of the pager; views
				// that are not in the pager are never shown.
				imageLoader.displayImage(mainData.getData().getLogo2(), vpv2, options,null);
				imageLoader.displayImage(mainData.getData().getLogo3(), vpv3, options,null);
				imageLoader.displayImage(mainData.getData().getLogo4(), vpv4, options,null);
				
				baseAdapter = new BasePagerAdapter(pageViews);
				pager.setAdapter(baseAdapter);
				pager.setOnPageChangeListener(new MyOnPageChangeListener());
				
				
				
				
				// The content appears and the progress bar goes away only on this success path.
				syxq_ProgressBarscro.setVisibility(View.VISIBLE);
				syxq_ProgressBar.setVisibility(View.GONE);
				
				iv_share.setVisibility(View.VISIBLE);
				iv_like.setVisibility(View.VISIBLE);
			}else {
				
				//开一个新的线程，更新线程计数器的值 
				syxq_ProgressBar.setVisibility(View.VISIBLE);
				
				//设置ProgressBar的最大值为100 
				syxq_ProgressBar.setMax(100); 
				//进度条一开始出现时的值为0 
				syxq_ProgressBar.setProgress(0); 

				// On failure a worker thread ticks once a second with counter (i+1)*20. At i=0..3
				// it posts progress 20, 40, 60 and 80. At i=4, after five seconds, it posts
				// GUI_STOP_NOTIFIER and returns, so the loop never reaches 10.
				new Thread(new Runnable() { 
				  public void run() { 
				    for (int i = 0; i < 10; i++) {
				    
				      try { 
				    	  
				    	  intCounter = (i + 1) * 20;
			         	  Thread.sleep( 1000 ); 
			         	  if(i == 4){
			         		  Message m = new Message(); 
							//初始化消息 
						    m.what = GUI_STOP_NOTIFIER; 
						    //将消息的代码设置为GUI_STOP_NOTIFIER 
						    
						    myMessageHandler.sendMessage( m );
						    //发送消息 
						    return;
			         	  } else {
				         	  //循环，进度条变化长度
			         		Message m = new Message(); 
							//初始化消息 
						    m.what = GUI_THREADING_NOTIFIER; 
						    //将消息的代码设置为GUI_THREADING_NOTIFIER 
						    myMessageHandler.sendMessage( m );
							//发送消息 
			         	  }
			         } catch (Exception e) { 
			            e.printStackTrace();
			           }     
			         }           
			       }        
				   }).start();  // 创建线程
				
			}
			
		}
	}
	/**
	 * When a page is selected, marks the dot at that position as selected and every other dot as
	 * plain.
	 */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}
		@Override
		public void onPageSelected(int position) {
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position
						].setBackgroundResource(R.drawable.home_dian_pre);

				if (position != i) {
					imageViews[i].setBackgroundResource(R.drawable.home_dian);
				}
			}
		}
		
	}
	/**
	 * Attached to the pager after the detail loads; none of its callbacks change anything.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		public MyOnPageChangeListener (){
		}
		@Override
		public void onPageSelected(int index) {
			switch (index) {
			case 0:
				break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the initSDK call in showShare before the activity goes away.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	@SuppressWarnings("deprecation")
	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, this.getString(R.string.fenxiang));
		// title标题
		
		oks.setTitle("逛街去哪儿");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.mallguide.example/live/index.php/Weixin/Index/contentDetail.html?id="+mainData.getData().getId());
		// text是分享文本
		oks.setText(mainData.getData().getTitle()+"http://www.mallguide.example/live/index.php/Weixin/Index/contentDetail.html?id="+mainData.getData().getId());
		// imageUrl是图片的网络路径
		oks.setImageUrl(mainData.getData().getLogo());
		oks.setUrl("http://www.mallguide.example/live/index.php/Weixin/Index/contentDetail.html?id="+mainData.getData().getId());
	
		// comment是我对这条分享的评论
		oks.setComment("逛街去哪儿");
		// site是分享此内容的网站名称
		oks.setSite("逛街去哪儿");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.mallguide.example/live/index.php/Weixin/Index/contentDetail.html?id="+mainData.getData().getId());
		// 启动分享GUI
		oks.show(this);
		}
	/**
	 * A platform that is already valid with a stored user id reports it and logs in at once.
	 * Otherwise this activity becomes the listener and requests user info, answered in onComplete,
	 * onError or onCancel.
	 */
	private void authorize(Platform plat) {
		
		if (plat.isValid()) {
			String userId = plat.getDb().getUserId();
			if (!TextUtils.isEmpty(userId)) {
				UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
				login(plat.getName(), userId, null);
				return;
			}
		}
		
		plat.setPlatformActionListener(this);
		plat.SSOSetting(true);
		
		plat.showUser(null);
		
	}
	/**
	 * Codes that UIHandler carries to handleMessage; each one maps to a toast.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR= 4;
	private static final int MSG_AUTH_COMPLETE = 5;
	/**
	 * Only the user-info action posts MSG_AUTH_COMPLETE and then logs in with the platform's user
	 * id; other actions are just printed.
	 */
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
			login(plat.getName(), plat.getDb().getUserId(), res);
		}
		
		System.out.println(res);
		System.out.println("------User Name ---------"	+ plat.getDb().getUserName());
		System.out.println("------User ID ---------"	+ plat.getDb().getUserId());
		
	}
	
	/**
	 * Only a failed user-info action posts MSG_AUTH_ERROR; the stack trace is printed for every
	 * action.
	 */
	public void onError(Platform platform, int action, Throwable t) {

		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
		}
		t.printStackTrace();
	}

	
	/**
	 * Only a cancelled user-info action posts MSG_AUTH_CANCEL; other cancellations are ignored.
	 */
	public void onCancel(Platform platform, int action) {

		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
		}
		
	}
	
	/**
	 * Sends MSG_LOGIN carrying just the platform name, which handleMessage fills into the logining
	 * string.
	 */
	private void login(String plat, String userId, HashMap<String, Object> userInfo) {
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}
	
	/**
	 * Returns false for every code, after showing the toast for any known one.
	 */
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
			case MSG_USERID_FOUND: {
				Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
			}
			break;
			case MSG_LOGIN: {
				String text = this.getString(R.string.logining, msg.obj);
				Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
				System.out.println("---------------");
			}
			break;
			case MSG_AUTH_CANCEL: {
				Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
				System.out.println("-------MSG_AUTH_CANCEL--------");
			}
			break;
			case MSG_AUTH_ERROR: {
				Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
				System.out.println("-------MSG_AUTH_ERROR--------");
			}
			break;
			case MSG_AUTH_COMPLETE: {
				Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
				System.out.println("--------MSG_AUTH_COMPLETE-------");
			}
			break;
		}
		return false;
	}
	
	/**
	 * Re-registers the location receiver and restarts updates each time the page returns; onStop
	 * stops them.
	 */
	@Override
	public void onResume() {
		initReceiver();
		app.LocationStart();
		super.onResume();
		MobclickAgent.onResume(this);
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
	
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyApplication.ACTION_CITY_FOUND);
		filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
		mReceiver = new MyReceiver();
		registerReceiver(mReceiver, filter);
	}
	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// City found copies the new fix into lat and lng; city not found only sets the flag
			// and keeps the previous coordinates.
			if (intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {

				location = MyApplication.location;
				lat = location.getLatitude();
				lng = location.getLongitude();
				isGetLocation = true;
			} else if (intent.getAction()
					.equals(MyApplication.ACTION_CITY_NOT_FOUND)) {
				isGetLocation = true;
			} 
		}
	}
	/**
	 * A back key press finishes the activity directly and reports the event as handled; other keys
	 * go to the default handling.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {   
       boolean mIsExit ;
      
       if (keyCode == android.view.KeyEvent.KEYCODE_BACK  && event.getAction() == KeyEvent.ACTION_DOWN) {   	
       				this.finish();
    	           		mIsExit = true;    	        
           } else { 
               mIsExit = super.onKeyDown(keyCode, event);
           }
       return mIsExit;
   }
	/**
	 * Posts the item id, userid and the cancel flag set by onClick; the reply is not used, and the
	 * like icon has already changed before this task runs.
	 */
	private class zanTask extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}
		
		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				location = MyApplication.location;
				if (location != null) {
		 		lat = location.getLatitude();
		 		lng = location.getLongitude();
				}

					InputStream inputStream = Dortario_Httppost
							.smsyxqzanHttpPostDatas(Dortario_HttpUtils.mainhddz,id,userid,cancel);
						
					data = Dortario_Httppost.getData(inputStream);
				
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
}
