/*
 * Reads the store id and user name from local SQLite files, fetches ongoing activities in an
 * AsyncTask and shows up to 20 of them as ViewPager pages with indicator dots. Each page links its
 * logo to a shop screen, has a like icon whose state lives in a static string on
 * Dortario_HttpUtils and posts like or unlike requests, and has a share icon that fills
 * activityId, title and logo before showShare reads them. A second tab loads followed activities
 * into a ListView whose rows open a detail screen. onCreate runs initView and inflates all twenty
 * pages before starting activityTask, which fills them. Back needs two presses within 2000 ms to
 * exit.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.DPXQActivity;
import com.dortario.activities.DWTESTDEMO;
import com.dortario.activities.DortarioXQNewActivity;
import com.dortario.activityentity.ActivityData;
import com.dortario.activityentityo.ActivityDatao;
import com.dortario.dapter.ActivityAdapter;
import com.dortario.dapter.Activityadapterss;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.dapter.activityAdapters;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.san.sandata;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one numbered set of view fields per page slot, 1 to 20. Slot N always shows item N-1 of
 * the parsed list, is inflated from layout a_hdN, and keeps its like state in
 * Dortario_HttpUtils.DzN, so the suffix must stay the same across all of these for a slot to work.
 */
public class Activities extends Activity {
	
	/**
	 * Static, so every instance of this activity shares one field; each onCreate that takes the
	 * full-layout branch replaces it with a new Handler bound to the main thread.
	 */
	private static Handler handler;
	/**
	 * Background image of page N, filled by the image loader from the background_img of item N-1.
	 */
	ImageView a_hdbg1,a_hdbg2,a_hdbg3,a_hdbg4,a_hdbg5,a_hdbg6,a_hdbg7,a_hdbg8,a_hdbg9,a_hdbg10,
			a_hdbg11,a_hdbg12,a_hdbg13,a_hdbg14,a_hdbg15,a_hdbg16,a_hdbg17,a_hdbg18,a_hdbg19,a_hdbg20;
	/**
	 * Title text of page N, set from the activity_title of item N-1.
	 */
	TextView a_hdbt1,a_hdbt2,a_hdbt3,a_hdbt4,a_hdbt5,a_hdbt6,a_hdbt7,a_hdbt8,a_hdbt9,a_hdbt10,
			a_hdbt11,a_hdbt12,a_hdbt13,a_hdbt14,a_hdbt15,a_hdbt16,a_hdbt17,a_hdbt18,a_hdbt19,a_hdbt20;
	/**
	 * Like count text of page N, set once from the like value of item N-1 as the server sent it.
	 * Tapping the like icon does not change this number; only the slot 16 handler writes it again,
	 * and then with the same parsed value.
	 */
	TextView a_hddz1,a_hddz2,a_hddz3,a_hddz4,a_hddz5,a_hddz6,a_hddz7,a_hddz8,a_hddz9,a_hddz10,
			a_hddz11,a_hddz12,a_hddz13,a_hddz14,a_hddz15,a_hddz16,a_hddz17,a_hddz18,a_hddz19,a_hddz20;
	/**
	 * Logo of page N; it shows the logo of item N-1, and tapping it opens DPXQActivity for that
	 * item's shop.
	 */
	ImageView a_hdic1,a_hdic2,a_hdic3,a_hdic4,a_hdic5,a_hdic6,a_hdic7,a_hdic8,a_hdic9,a_hdic10,
			a_hdic11,a_hdic12,a_hdic13,a_hdic14,a_hdic15,a_hdic16,a_hdic17,a_hdic18,a_hdic19,a_hdic20;
	/**
	 * Description text of page N, set from the activity_desc of item N-1.
	 */
	TextView a_hdnr1,a_hdnr2,a_hdnr3,a_hdnr4,a_hdnr5,a_hdnr6,a_hdnr7,a_hdnr8,a_hdnr9,a_hdnr10,
			a_hdnr11,a_hdnr12,a_hdnr13,a_hdnr14,a_hdnr15,a_hdnr16,a_hdnr17,a_hdnr18,a_hdnr19,a_hdnr20;
	/**
	 * Time text of page N, built from the start and end times of item N-1.
	 */
	TextView a_hdsj1,a_hdsj2,a_hdsj3,a_hdsj4,a_hdsj5,a_hdsj6,a_hdsj7,a_hdsj8,a_hdsj9,a_hdsj10,
			a_hdsj11,a_hdsj12,a_hdsj13,a_hdsj14,a_hdsj15,a_hdsj16,a_hdsj17,a_hdsj18,a_hdsj19,a_hdsj20;
	/**
	 * Like icons per page. Each one pairs with the static Dortario_HttpUtils.DzN string of the same
	 * N.
	 */
	ImageView dianzan_dz1,dianzan_dz2,dianzan_dz3,dianzan_dz4,dianzan_dz5,dianzan_dz6,dianzan_dz7,dianzan_dz8,dianzan_dz9,dianzan_dz10,
			dianzan_dz11,dianzan_dz12,dianzan_dz13,dianzan_dz14,dianzan_dz15,dianzan_dz16,dianzan_dz17,dianzan_dz18,dianzan_dz19,dianzan_dz20;
	/**
	 * Share icon of page N; a tap copies the id, title and logo of item N-1 into the shared fields
	 * and then calls showShare.
	 */
	ImageView fengxdz1,fengxdz2,fengxdz3,fengxdz4,fengxdz5,fengxdz6,fengxdz7,fengxdz8,fengxdz9,fengxdz10,
			fengxdz11,fengxdz12,fengxdz13,fengxdz14,fengxdz15,fengxdz16,fengxdz17,fengxdz18,fengxdz19,fengxdz20;
	/**
	 * Root views of the twenty pages. onCreate inflates all of them before the list is known, and
	 * onPostExecute adds only the first ones, as many as there are items, to pageViews.
	 */
	View view1,view2,view3,view4,view5,view6,view7,view8,view9,view10,
			view11,view12,view13,view14,view15,view16,view17,view18,view19,view20;
	/**
	 * Tab markers under the two tab buttons; each tab handler shows one and hides the other, so
	 * exactly one is visible after any tap.
	 */
	private ImageView im_1,im_2;
	/**
	 * Built in onPostExecute with one dot per page. Index i is the dot of pager page i, and
	 * GuidePageChangeListener reads this array, so it must be set before that listener gets its
	 * first page event.
	 */
	private ImageView[] imageViews; //装ImageView数组  
	/**
	 * Scratch reference for the dot being built in the loop; it ends up pointing at the last dot
	 * made.
	 */
	private ImageView imageView; 
	CustomProgressDialog dialog;
	/**
	 * Pages in pager order. Page i of the pager is pageViews.get(i), which is slot i+1 and item i
	 * of the list.
	 */
	private List<View> pageViews;
	private Button bt_wnjx,bt_wdgz,bt_suoyou;
	/**
	 * Shared Universal Image Loader singleton; displayImage calls on it load images in the
	 * background and set them on the views later.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * First built in onCreate with the kongbai image for every state, then replaced in
	 * onPostExecute before any page image is requested.
	 */
	protected DisplayImageOptions options;
	private BasePagerAdapter baseAdapter;
	/**
	 * Pager holding the activity pages; hidden while the followed tab is active.
	 */
	private ViewPager basePager;
	private BasePagerAdapter san_baseAdapter;
	/**
	 * Container for the indicator dots; it is shown and hidden together with basePager.
	 */
	ViewGroup huod_dian;
	private sandata sanData;
	private LinearLayout linearLayout;
	private LinearLayout acxLayout;
	/**
	 * Of these lists only gzlist_xg is looked up, in initView; it shows the followed activities.
	 */
	ListView suoyou_list,mygz_list,jinrizuixin_list,gzlist_xg;
	ImageView imageview_huod1,imageview_huod2,imageview_huod3;
	ActivityAdapter adapter;
	Activityadapterss adapters;
	activityAdapters adapterxx;
	/**
	 * Shared scratch values. A like or share tap writes them right before use: the like tasks copy
	 * activityId when they are created, and showShare reads all three, so whichever tap came last
	 * decides what is sent.
	 */
	String activityId,title,logo;
	private ActivityData activityData;
	/**
	 * Result of the latest gzTask. The item click listener reads this field at click time, not a
	 * copy.
	 */
	private ActivityDatao gzActivityData;
	RelativeLayout relativeLayout;
	String loginName;
	/**
	 * Empty-state image. It is shown when either list comes back with no items and whenever the
	 * followed tab is opened, and is hidden on the ongoing tab.
	 */
	private ImageView gz_bg;
	/**
	 * Store id sent with both list requests; read in onCreate from the same column as shopid.
	 */
	private String  ecshop_id="";
	/**
	 * Store id that decides which layout onCreate uses.
	 */
	String shopid = "";
	/**
	 * Device id read from TelephonyManager in the full-layout branch of onCreate.
	 */
	private String deviceId;
	DWTESTDEMO dwtestdemo = new DWTESTDEMO();
	private ArrayList<View> mViewArray = new ArrayList<View>();
   
    /**
     * Chooses between two layouts from the first login row in one.db. The first branch sets
     * R.layout.activity_weidengrux and does nothing more: no view lookups, no tasks, no listeners.
     * The second branch builds the whole activity screen and starts the first list request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏。
        // Tells the Umeng push agent that the app has started; it runs before either layout is
        // chosen, so both branches get it.
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.onAppStart();
		// Opens one.db in the app's private files directory, creating an empty file if there is
		// none.
		SQLiteDatabase dq = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		// 执行查询数据
		String selectSQlq = "select * from login";
		// rawQuery查询返回的是一个Curso对象
		Cursor cq = dq.rawQuery(selectSQlq, new String[] {});
		// Moves the cursor to the first row. The login table needs at least one row, because
		// getString on a cursor with no current row throws and onCreate would fail here.
		cq.moveToFirst();
		shopid = cq.getString(cq.getColumnIndex("ecshop_id"));
		// Exact, case-sensitive match on the stored store id. Only the value xxxxxxxx picks the
		// short layout, and every other value builds the activity screen.
		if(shopid.equals("xxxxxxxx")){
			setContentView(R.layout.activity_weidengrux);			
		}else{
		// The activities layout is in place from here on, so every findViewById call below looks
		// up ids in it.
		setContentView(R.layout.activities);

		// 获取设备号
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the phone-state permission on the device; the value is stored in
        // deviceId.
        deviceId = telephonyManager.getDeviceId();
      
		// Looked up and kept in acxLayout.
		acxLayout=(LinearLayout) findViewById(R.id.ll_acx);
 
		// Handler created on the main thread, since onCreate runs there.
		handler = new Handler();
		// Placeholder options: the kongbai image stands in while an image loads, when its address
		// is empty and when loading fails, and images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.kongbai)//加载前图片 
		.showImageForEmptyUri(R.drawable.kongbai)//图片为空时 
		.showImageOnFail(R.drawable.kongbai)//加载失败图片 
		.cacheInMemory()//启用内存缓存 
		.cacheOnDisc()//启用外存缓存
		.build();
		// Opens one.db again and drops the returned handle; the next statement opens it a third
		// time for the actual read.
		SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		// 取出登录信息的shopid的数据
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		// Reads every row of login, but only the first row is used.
		String selectSQl = "select * from login";
		// The empty selection argument array goes with a query that has no placeholders.
		Cursor c = d.rawQuery(selectSQl, new String[] {});
		c.moveToFirst();
		// Same column as shopid, read again into ecshop_id for the list requests.
		ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
		// Logs the store id under the tag aa at error level.
		Log.e("aa", ecshop_id);
		// A separate file, onee.db, holds the user name in table loginss; like with login, it
		// needs at least one row.
		SQLiteDatabase dx = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "onee.db", null);
		String selectSQlx = "select * from loginss";
		Cursor cx = dx.rawQuery(selectSQlx, new String[] {});
		cx.moveToFirst();
		// Every like tap compares this value with xxxxxx to choose between the sign-in path and a
		// like request, and both list requests send it to the server.
		loginName = cx.getString(cx.getColumnIndex("name"));
	
        initView();//初始化顶部按钮
        // The ongoing tab's marker is shown and the followed tab's marker is hidden.
        im_1.setVisibility(View.VISIBLE); //设置图标
		im_2.setVisibility(View.GONE);
		// Marks the ongoing tab as active; the followed tab keeps its color from the layout until
		// a tab tap sets both.
		bt_wnjx.setTextColor(getResources().getColor(R.color.zhuyance)); 
        
        // Pager and dot container are looked up here, after initView, because the tab handlers
        // that initView installs use them only when tapped.
        basePager = (ViewPager) findViewById(R.id.huodongviewpager);
		huod_dian = (ViewGroup) findViewById(R.id.huod_dian);
		LayoutInflater saninflater = getLayoutInflater();
		// A fresh empty list; onPostExecute appends one view per item that is present.
		pageViews = new ArrayList<View>();
		// All twenty layouts are inflated up front with no parent, so each slot's views exist
		// before the task result arrives; pages the list never reaches stay unused.
		view1 = saninflater.inflate(R.layout.a_hd1, null);  
		view2 = saninflater.inflate(R.layout.a_hd2, null);  
		view3 = saninflater.inflate(R.layout.a_hd3, null);  
		view4 = saninflater.inflate(R.layout.a_hd4, null);  
		view5 = saninflater.inflate(R.layout.a_hd5, null);  
		view6 = saninflater.inflate(R.layout.a_hd6, null);  
		view7 = saninflater.inflate(R.layout.a_hd7, null);  
		view8 = saninflater.inflate(R.layout.a_hd8, null);  
		view9 = saninflater.inflate(R.layout.a_hd9, null);  
		view10 = saninflater.inflate(R.layout.a_hd10, null);  
		view11 = saninflater.inflate(R.layout.a_hd11, null);  
		view12 = saninflater.inflate(R.layout.a_hd12, null);  
		view13 = saninflater.inflate(R.layout.a_hd13, null);  
		view14 = saninflater.inflate(R.layout.a_hd14, null);  
		view15 = saninflater.inflate(R.layout.a_hd15, null);  
		view16 = saninflater.inflate(R.layout.a_hd16, null);  
		view17 = saninflater.inflate(R.layout.a_hd17, null);  
		view18 = saninflater.inflate(R.layout.a_hd18, null);  
		view19 = saninflater.inflate(R.layout.a_hd19, null);  
		view20 = saninflater.inflate(R.layout.a_hd20, null);  
		
		// Starts the list request. execute returns at once, so the lines below run before any page
		// exists and the pager stays empty until onPostExecute sets its adapter.
		new activityTask().execute("");
		// Opens the screen on the ongoing tab: followed list hidden, pager and dots shown.
		gzlist_xg.setVisibility(View.GONE);
		huod_dian.setVisibility(View.VISIBLE); //设置可见
		basePager.setVisibility(View.VISIBLE);
		// Hidden until onPostExecute shows it for an empty list.
		gz_bg.setVisibility(View.GONE);
		
	}
    }
    /**
     * Looks up the tab views and installs both tab handlers. xg_linearLayout2 is a final local
     * rather than a field, so only these two handlers can reach it.
     */
    private void initView() {
		bt_wnjx =(Button) findViewById(R.id.bt_wnjx);
		bt_wdgz =(Button) findViewById(R.id.bt_wdgz); //我的关注
		im_1 =(ImageView) findViewById(R.id.im_1);
		im_2 =(ImageView) findViewById(R.id.im_2);
		gzlist_xg = (ListView) findViewById(R.id.gzlist_xg); //我的关注列表
		gz_bg= (ImageView) findViewById(R.id.gz_bg);
		final LinearLayout xg_linearLayout2=(LinearLayout) findViewById(R.id.xg_linearLayout2);
		
		// Each tap on the followed tab starts a new gzTask, so repeated taps send repeated
		// requests and whichever finishes last sets the list.
		bt_wdgz.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The request starts before the views switch; the switch itself is immediate, and
				// the list fills in later.
				new gzTask().execute("");
				huod_dian.setVisibility(View.GONE);
				basePager.setVisibility(View.GONE);
				gzlist_xg.setVisibility(View.VISIBLE);
				bt_wdgz.setTextColor(getResources().getColor(R.color.zhuyance)); 
				bt_wnjx.setTextColor(getResources().getColor(R.color.liujiu)); 
				im_1.setVisibility(View.GONE); //设置图标
				im_2.setVisibility(View.VISIBLE);
				// Hidden on the followed tab and shown again by the ongoing tab handler.
				xg_linearLayout2.setVisibility(View.GONE);
				// Shown at once; when the followed list is not empty, gzTask hides it again on
				// completion.
				gz_bg.setVisibility(View.VISIBLE);
			}
		});
		// Switching back sends no request: the pager keeps the pages built once by activityTask in
		// onCreate.
		bt_wnjx.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				gzlist_xg.setVisibility(View.GONE);
				huod_dian.setVisibility(View.VISIBLE); //设置可见
				basePager.setVisibility(View.VISIBLE);
				bt_wdgz.setTextColor(getResources().getColor(R.color.liujiu)); 
				bt_wnjx.setTextColor(getResources().getColor(R.color.zhuyance)); 
				im_1.setVisibility(View.VISIBLE); //设置图标
				im_2.setVisibility(View.GONE);
				xg_linearLayout2.setVisibility(View.VISIBLE);
				// Hidden on this tab even when the ongoing list came back empty, so after a round
				// trip between the tabs an empty pager shows without that image.
				gz_bg.setVisibility(View.GONE);
			}
		});
	}
 
    /**
     * Loads the ongoing activities for ecshop_id and loginName and builds one pager page per item, up to
     * 20.
     */
    private class activityTask extends AsyncTask<String, String, String> {
		/**
		 * Nothing runs before the request beyond the base class.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs on a background thread. It posts ecshop_id and loginName to the
		 * Dortario_HttpUtils.activity address and reads the body into a String. Any exception is
		 * printed and the task returns an empty string.
		 */
		@Override
		protected String doInBackground(String... params) {
			// 执行http请求并转化为string
			String data = "";
			try {
				InputStream is = Dortario_Httppost
						.activityHttpPostDatas(Dortario_HttpUtils.activity, ecshop_id,loginName);
				// getData turns the response stream into the String that onPostExecute parses.
				data = Dortario_Httppost.getData(is);
				if (data != "") {
					return data;	}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ("");
		}
		
		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			if(s!=""){
			// fastjson maps the body onto ActivityData. Every slot below reads items from the
			// parsed list by index.
			activityData = JSON.parseObject(s, ActivityData.class);
			// An empty list shows gz_bg and stops here: no pages, no dots and no adapter are set,
			// so the pager stays blank.
			if(activityData.getData().size()==0){
				gz_bg.setVisibility(View.VISIBLE);
			}else{
				gz_bg.setVisibility(View.GONE);
				Log.e("aaaaa", s);
			// Replaces the onCreate options. From here, page images show ic_launcher while loading
			// and on failure, and kongbai for an empty address.
			options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_launcher)//加载前图片 
			.showImageForEmptyUri(R.drawable.kongbai)//图片为空时 
			.showImageOnFail(R.drawable.ic_launcher)//加载失败图片 
			.cacheInMemory()//启用内存缓存 
			.cacheOnDisc()//启用外存缓存
			.build();
			Log.e("activityData.getData().size()", activityData.getData().size() + "");
			// Slot N sits inside slot N-1 and checks size >= N, so slots fill in order and stop at
			// the first missing item. With 3 items, slots 1 to 3 are built and slots 4 to 20 never
			// run. Items past the 20th are never shown.
			if (activityData.getData().size()>=1) {
				// Pages are added before any of their content is set. The order of add calls is
				// the pager order, and view1 becomes page 0 with dot 0.
				pageViews.add(view1); 
				a_hdic1 = (ImageView) view1.findViewById(R.id.a_hdic1);
				a_hdbg1 = (ImageView) view1.findViewById(R.id.a_hdbg1);
				// Both images are requested with the options built just above; each displayImage
				// returns before its image arrives.
				imageLoader.displayImage(activityData.getData().get(0).getBackground_img(), a_hdbg1, options,null);
				imageLoader.displayImage(activityData.getData().get(0).getLogo(), a_hdic1, options, null);

				a_hdsj1 = (TextView) view1.findViewById(R.id.a_hdsj1);
				// An empty end_time shows only the start time. Otherwise start and end are joined
				// with 至, so start S and end E show as S至E.
				if(activityData.getData().get(0).getEnd_time().equals("")){
					a_hdsj1.setText(activityData.getData().get(0)
							.getStart_time());
				}else{
				a_hdsj1.setText(activityData.getData().get(0)
						.getStart_time()
						+ "至"
						+ activityData.getData().get(0).getEnd_time());
				}
				a_hdnr1 = (TextView) view1.findViewById(R.id.a_hdnr1);
				a_hdnr1.setText(activityData.getData().get(0)
						.getActivity_desc());
				a_hdbt1 = (TextView) view1.findViewById(R.id.a_hdbt1);
				a_hdbt1.setText(activityData.getData().get(0)
						.getActivity_title());
				a_hddz1 = (TextView) view1.findViewById(R.id.a_hddz1);
				a_hddz1.setText(activityData.getData().get(0)
						.getLike());
				// Tapping the logo opens DPXQActivity for the shop behind item 0.
				a_hdic1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent= new Intent(Activities.this, DPXQActivity.class);
						// DPXQActivity reads the shop id under the extra key xxaaaid; it comes
						// from item 0's shop_id as parsed.
						intent.putExtra("xxaaaid",activityData.getData().get(0)
								.getShop_id());
						startActivity(intent);	
								}
				});
				//判断点赞图标是否变色显示
				dianzan_dz1 = (ImageView) view1.findViewById(R.id.dianzan_dz1);
				// Slot 1 keeps its like state in the static string Dortario_HttpUtils.Dz1, seeded
				// here from the server. "0" shows the plain icon and stores "0". Any other value
				// counts as liked and stores "1". Taps flip this string, never the parsed item.
				// Being static, the value stays after this screen is gone.
				if(activityData.getData().get(0).getIs_like().equals("0")){
					dianzan_dz1.setImageResource(R.drawable.huodong_xiangqing_like);
					Dortario_HttpUtils.Dz1="0";
				}else{
					dianzan_dz1.setImageResource(R.drawable.huodong_xiangqing_like_pre);
					Dortario_HttpUtils.Dz1="1";
				}
				dianzan_dz1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A loginName of "xxxxxx" takes the sign-in path. No like request is sent,
						// Dz1 and the icon stay as they are, and the user is sent to
						// Dortario_Signin.
						if (loginName.equals("xxxxxx")) {
							Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
							String logoname="12345";
							//修改一条数据
							SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
							// WHERE 1=1 matches every row, so every row of login in qidong.db gets
							// name 12345. This is qidong.db, not the one.db read in onCreate, and
							// loginName stays as it was.
							String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
							db.execSQL(updataSQl);
							Intent intent = new Intent(Activities.this, Dortario_Signin.class);
							// The sign-in screen is started with FLAG_ACTIVITY_NEW_TASK; this
							// screen stays open underneath.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}else{
							// Both like tasks take the activityId field when they are made, so it
							// must be written before the task is made. A later tap on another item
							// leaves a task still waiting to run with its own item.
							activityId=activityData.getData().get(0).getId()+"";
							// The request follows the stored state before the flip. Dz1 of 0 sends
							// a like through activityzanTask and then stores 1; any other value
							// sends an unlike through activityqzanTask and stores 0. Icon and
							// string change at once, without waiting for the server.
							if(Dortario_HttpUtils.Dz1.equals("0")){
								new activityzanTask().execute("");
								Dortario_HttpUtils.Dz1="1";
								dianzan_dz1.setImageResource(R.drawable.huodong_xiangqing_like_pre);
								}else{
									new activityqzanTask().execute("");
									Dortario_HttpUtils.Dz1="0";
									dianzan_dz1.setImageResource(R.drawable.huodong_xiangqing_like);
								}
						}
					}
				});
				// The share icon gets its pen image here, on top of whatever the layout set.
				fengxdz1 = (ImageView) view1.findViewById(R.id.fengxdz1);
				fengxdz1.setImageResource(R.drawable.huodong_xiangqing_pen);
				fengxdz1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The three shared fields are written before showShare, which reads them.
						// A share tap on another page overwrites them.
						activityId=activityData.getData().get(0).getId()+"";
						title=activityData.getData().get(0).getActivity_title();
						logo=activityData.getData().get(0).getLogo();
						showShare();
					}
					});
				// Slot 2 runs only inside slot 1 and only with at least 2 items. It reads index 1
				// throughout, so a list of exactly 1 item ends the build here with a single page.
				if (activityData.getData().size()>=2) {
					// Added after view1, so this view is pager page 1 and its dot is
					// imageViews[1].
					pageViews.add(view2); 
					a_hdic2 = (ImageView) view2.findViewById(R.id.a_hdic2);
					a_hdbg2 = (ImageView) view2.findViewById(R.id.a_hdbg2);
					imageLoader.displayImage(activityData.getData().get(1).getBackground_img(), a_hdbg2, options,null);
					imageLoader.displayImage(activityData.getData().get(1).getLogo(), a_hdic2, options, null);

					a_hdsj2 = (TextView) view2.findViewById(R.id.a_hdsj2);
					// Same time rule as slot 1, applied to item 1.
					if(activityData.getData().get(1).getEnd_time().equals("")){
						a_hdsj2.setText(activityData.getData().get(1)
								.getStart_time());
					}else{
					a_hdsj2.setText(activityData.getData().get(1)
							.getStart_time()
							+ "至"
							+ activityData.getData().get(1).getEnd_time());
					}
					a_hdnr2 = (TextView) view2.findViewById(R.id.a_hdnr2);
					a_hdnr2.setText(activityData.getData().get(1)
							.getActivity_desc());
					a_hdbt2 = (TextView) view2.findViewById(R.id.a_hdbt2);
					a_hdbt2.setText(activityData.getData().get(1)
							.getActivity_title());
					a_hddz2 = (TextView) view2.findViewById(R.id.a_hddz2);
					a_hddz2.setText(activityData.getData().get(1)
							.getLike());
					// Opens the shop of item 1. The index is written into the handler, so it can't
					// drift if pages are reordered.
					a_hdic2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent= new Intent(Activities.this, DPXQActivity.class);
							intent.putExtra("xxaaaid",activityData.getData().get(1)
									.getShop_id());
							startActivity(intent);	
									}
					});
					dianzan_dz2 = (ImageView) view2.findViewById(R.id.dianzan_dz2);
					// Seeds Dz2 from item 1's is_like. Only 0 means not liked; any other value,
					// such as 1 or 2, shows the pressed icon and stores 1.
					if(activityData.getData().get(1).getIs_like().equals("0")){
						dianzan_dz2.setImageResource(R.drawable.huodong_xiangqing_like);
						Dortario_HttpUtils.Dz2="0";
					}else{
						dianzan_dz2.setImageResource(R.drawable.huodong_xiangqing_like_pre);
						Dortario_HttpUtils.Dz2="1";
					}
					dianzan_dz2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// A loginName of xxxxxx takes the sign-in path as in slot 1, and Dz2
							// and the icon stay unchanged.
							if (loginName.equals("xxxxxx")) {
								Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
								String logoname="12345";
								//修改一条数据
								SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
								String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
								db.execSQL(updataSQl);
								Intent intent = new Intent(Activities.this, Dortario_Signin.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);	
							}else{
								// activityId must hold item 1's id before either task is created,
								// because the task copies it when it is made.
								activityId=activityData.getData().get(1).getId()+"";
								// Example: Dz2 is 1 after seeding. A first tap sends an unlike,
								// stores 0 and shows the plain icon. A second tap sends a like and
								// stores 1 again.
								if(Dortario_HttpUtils.Dz2.equals("0")){
									new activityzanTask().execute("");
									Dortario_HttpUtils.Dz2="1";
									dianzan_dz2.setImageResource(R.drawable.huodong_xiangqing_like_pre);
									}else{
										new activityqzanTask().execute("");
										Dortario_HttpUtils.Dz2="0";
										dianzan_dz2.setImageResource(R.drawable.huodong_xiangqing_like);
									}}
						}
					});
					fengxdz2 = (ImageView) view2.findViewById(R.id.fengxdz2);
					fengxdz2.setImageResource(R.drawable.huodong_xiangqing_pen);
					// The share tap fills the shared fields from item 1 and opens the share sheet.
					fengxdz2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							activityId=activityData.getData().get(1).getId()+"";
							title=activityData.getData().get(1).getActivity_title();
							logo=activityData.getData().get(1).getLogo();
							showShare();
						}
						});
					// Slot 3 needs at least 3 items and reads index 2 throughout. With exactly 3
					// items it is the innermost slot that runs.
					if (activityData.getData().size()>=3) {
						// The third add call, so this is pager page 2 and dot 2.
						pageViews.add(view3); 
						a_hdic3 = (ImageView) view3.findViewById(R.id.a_hdic3);
						a_hdbg3 = (ImageView) view3.findViewById(R.id.a_hdbg3);
						imageLoader.displayImage(activityData.getData().get(2).getBackground_img(), a_hdbg3, options,null);
						imageLoader.displayImage(activityData.getData().get(2).getLogo(), a_hdic3, options, null);

						a_hdsj3 = (TextView) view3.findViewById(R.id.a_hdsj3);
						// Item 2 with start S and an empty end shows only S.
						if(activityData.getData().get(2).getEnd_time().equals("")){
							a_hdsj3.setText(activityData.getData().get(2)
									.getStart_time());
						}else{
						a_hdsj3.setText(activityData.getData().get(2)
								.getStart_time()
								+ "至"
								+ activityData.getData().get(2).getEnd_time());
						}
						a_hdnr3 = (TextView) view3.findViewById(R.id.a_hdnr3);
						a_hdnr3.setText(activityData.getData().get(2)
								.getActivity_desc());
						a_hdbt3 = (TextView) view3.findViewById(R.id.a_hdbt3);
						a_hdbt3.setText(activityData.getData().get(2)
								.getActivity_title());
						a_hddz3 = (TextView) view3.findViewById(R.id.a_hddz3);
						a_hddz3.setText(activityData.getData().get(2)
								.getLike());
						// Opens the shop of item 2 in DPXQActivity.
						a_hdic3.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent= new Intent(Activities.this, DPXQActivity.class);
								intent.putExtra("xxaaaid",activityData.getData().get(2)
										.getShop_id());
								startActivity(intent);	
										}
						});
						dianzan_dz3 = (ImageView) view3.findViewById(R.id.dianzan_dz3);
						// Dz3 gets 0 or 1 from item 2's is_like, with the same rule as the earlier
						// slots.
						if(activityData.getData().get(2).getIs_like().equals("0")){
							dianzan_dz3.setImageResource(R.drawable.huodong_xiangqing_like);
							Dortario_HttpUtils.Dz3="0";
						}else{
							dianzan_dz3.setImageResource(R.drawable.huodong_xiangqing_like_pre);
							Dortario_HttpUtils.Dz3="1";
						}
						dianzan_dz3.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The sign-in path writes qidong.db and opens sign-in; it sends no
								// like request for item 2.
								if (loginName.equals("xxxxxx")) {
									Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
									String logoname="12345";
									//修改一条数据
									SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
									String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
									db.execSQL(updataSQl);
									Intent intent = new Intent(Activities.this, Dortario_Signin.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);	
								}else{
									// Item 2's id goes into activityId just before the task is
									// created.
									activityId=activityData.getData().get(2).getId()+"";
									// Dz3 decides the request: 0 sends a like and stores 1,
									// anything else sends an unlike and stores 0.
									if(Dortario_HttpUtils.Dz3.equals("0")){
										new activityzanTask().execute("");
										Dortario_HttpUtils.Dz3="1";
										dianzan_dz3.setImageResource(R.drawable.huodong_xiangqing_like_pre);
										}else{
											new activityqzanTask().execute("");
											Dortario_HttpUtils.Dz3="0";
											dianzan_dz3.setImageResource(R.drawable.huodong_xiangqing_like);
										}
								}
							}
						});
						fengxdz3 = (ImageView) view3.findViewById(R.id.fengxdz3);
						fengxdz3.setImageResource(R.drawable.huodong_xiangqing_pen);
						// Share for item 2; it overwrites any title and logo left by an earlier
						// share tap.
						fengxdz3.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								activityId=activityData.getData().get(2).getId()+"";
								title=activityData.getData().get(2).getActivity_title();
								logo=activityData.getData().get(2).getLogo();
								showShare();
							}
							});
						// Slot 4 needs at least 4 items and reads index 3.
						if (activityData.getData().size()>=4) {
							// The fourth page, at pager index 3.
							pageViews.add(view4); 
							a_hdic4 = (ImageView) view4.findViewById(R.id.a_hdic4);
							a_hdbg4 = (ImageView) view4.findViewById(R.id.a_hdbg4);
							imageLoader.displayImage(activityData.getData().get(3).getBackground_img(), a_hdbg4, options,null);
							imageLoader.displayImage(activityData.getData().get(3).getLogo(), a_hdic4, options, null);

							a_hdsj4 = (TextView) view4.findViewById(R.id.a_hdsj4);
							// Time text for item 3, start only or start至end.
							if(activityData.getData().get(3).getEnd_time().equals("")){
								a_hdsj4.setText(activityData.getData().get(3)
										.getStart_time());
							}else{
							a_hdsj4.setText(activityData.getData().get(3)
									.getStart_time()
									+ "至"
									+ activityData.getData().get(3).getEnd_time());
							}
							a_hdnr4 = (TextView) view4.findViewById(R.id.a_hdnr4);
							a_hdnr4.setText(activityData.getData().get(3)
									.getActivity_desc());
							a_hdbt4 = (TextView) view4.findViewById(R.id.a_hdbt4);
							a_hdbt4.setText(activityData.getData().get(3)
									.getActivity_title());
							a_hddz4 = (TextView) view4.findViewById(R.id.a_hddz4);
							a_hddz4.setText(activityData.getData().get(3)
									.getLike());
							// Opens item 3's shop.
							a_hdic4.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent= new Intent(Activities.this, DPXQActivity.class);
									intent.putExtra("xxaaaid",activityData.getData().get(3)
											.getShop_id());
									startActivity(intent);	
											}
							});
							dianzan_dz4 = (ImageView) view4.findViewById(R.id.dianzan_dz4);
							// The icon and Dz4 are set together, so they agree from the start;
							// taps then change both in the same branch.
							if(activityData.getData().get(3).getIs_like().equals("0")){
								dianzan_dz4.setImageResource(R.drawable.huodong_xiangqing_like);
								Dortario_HttpUtils.Dz4="0";
							}else{
								dianzan_dz4.setImageResource(R.drawable.huodong_xiangqing_like_pre);
								Dortario_HttpUtils.Dz4="1";
							}
							dianzan_dz4.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// Sign-in path for a loginName of xxxxxx; Dz4 keeps its value.
									if (loginName.equals("xxxxxx")) {
										Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
										String logoname="12345";
										//修改一条数据
										SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
										String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
										db.execSQL(updataSQl);
										Intent intent = new Intent(Activities.this, Dortario_Signin.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(intent);	
									}else{
										// activityId is set to item 3's id; getId()+"" turns the
										// id into a String.
										activityId=activityData.getData().get(3).getId()+"";
										// Flip for slot 4. A like request goes out only when Dz4
										// is exactly 0.
										if(Dortario_HttpUtils.Dz4.equals("0")){
											new activityzanTask().execute("");
											Dortario_HttpUtils.Dz4="1";
											dianzan_dz4.setImageResource(R.drawable.huodong_xiangqing_like_pre);
											}else{
												new activityqzanTask().execute("");
												Dortario_HttpUtils.Dz4="0";
												dianzan_dz4.setImageResource(R.drawable.huodong_xiangqing_like);
											}
									}
								}
							});
							fengxdz4 = (ImageView) view4.findViewById(R.id.fengxdz4);
							fengxdz4.setImageResource(R.drawable.huodong_xiangqing_pen);
							// Share tap for item 3.
							fengxdz4.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									activityId=activityData.getData().get(3).getId()+"";
									title=activityData.getData().get(3).getActivity_title();
									logo=activityData.getData().get(3).getLogo();
									showShare();
								}
								});
							// Slot 5 needs at least 5 items; with 5 items this is the last slot
							// built and the pager has five pages.
							if (activityData.getData().size()>=5) {
								// Page 4 of the pager, dot 4.
								pageViews.add(view5); 
								a_hdic5 = (ImageView) view5.findViewById(R.id.a_hdic5);
								a_hdbg5 = (ImageView) view5.findViewById(R.id.a_hdbg5);
								imageLoader.displayImage(activityData.getData().get(4).getBackground_img(), a_hdbg5, options,null);
								imageLoader.displayImage(activityData.getData().get(4).getLogo(), a_hdic5, options, null);

								a_hdsj5 = (TextView) view5.findViewById(R.id.a_hdsj5);
								// Time text for item 4.
								if(activityData.getData().get(4).getEnd_time().equals("")){
									a_hdsj5.setText(activityData.getData().get(4)
											.getStart_time());
								}else{
								a_hdsj5.setText(activityData.getData().get(4)
										.getStart_time()
										+ "至"
										+ activityData.getData().get(4).getEnd_time());
								}
								a_hdnr5 = (TextView) view5.findViewById(R.id.a_hdnr5);
								a_hdnr5.setText(activityData.getData().get(4)
										.getActivity_desc());
								a_hdbt5 = (TextView) view5.findViewById(R.id.a_hdbt5);
								a_hdbt5.setText(activityData.getData().get(4)
										.getActivity_title());
								a_hddz5 = (TextView) view5.findViewById(R.id.a_hddz5);
								a_hddz5.setText(activityData.getData().get(4)
										.getLike());
								// Logo tap for item 4's shop.
								a_hdic5.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										Intent intent= new Intent(Activities.this, DPXQActivity.class);
										intent.putExtra("xxaaaid",activityData.getData().get(4)
												.getShop_id());
										startActivity(intent);	
												}
								});
								dianzan_dz5 = (ImageView) view5.findViewById(R.id.dianzan_dz5);
								// Seeds Dz5 from item 4. Dz5 is static, so a value set here stays
								// after this screen is gone and is only reseeded the next time
								// this slot is built.
								if(activityData.getData().get(4).getIs_like().equals("0")){
									dianzan_dz5.setImageResource(R.drawable.huodong_xiangqing_like);
									Dortario_HttpUtils.Dz5="0";
								}else{
									dianzan_dz5.setImageResource(R.drawable.huodong_xiangqing_like_pre);
									Dortario_HttpUtils.Dz5="1";
								}
								dianzan_dz5.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										// Sign-in path. The toast shows and the UPDATE runs on
										// every such tap.
										if (loginName.equals("xxxxxx")) {
											Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
											String logoname="12345";
											//修改一条数据
											SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
											String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
											db.execSQL(updataSQl);
											Intent intent = new Intent(Activities.this, Dortario_Signin.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											startActivity(intent);	
										}else{
											// Item 4's id for the task about to be made.
											activityId=activityData.getData().get(4).getId()+"";
											// Flip for slot 5: 0 goes to liked with a like
											// request, and anything else goes to not liked with an
											// unlike request.
											if(Dortario_HttpUtils.Dz5.equals("0")){
												new activityzanTask().execute("");
												Dortario_HttpUtils.Dz5="1";
												dianzan_dz5.setImageResource(R.drawable.huodong_xiangqing_like_pre);
												}else{
													new activityqzanTask().execute("");
													Dortario_HttpUtils.Dz5="0";
													dianzan_dz5.setImageResource(R.drawable.huodong_xiangqing_like);
												}
										}
									}
								});
								fengxdz5 = (ImageView) view5.findViewById(R.id.fengxdz5);
								fengxdz5.setImageResource(R.drawable.huodong_xiangqing_pen);
								// Share tap for item 4.
								fengxdz5.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										activityId=activityData.getData().get(4).getId()+"";
										title=activityData.getData().get(4).getActivity_title();
										logo=activityData.getData().get(4).getLogo();
										showShare();
									}
									});
								// Slot 6 needs at least 6 items and reads index 5.
								if (activityData.getData().size()>=6) {
									// Page 5 of the pager.
									pageViews.add(view6); 
									a_hdic6 = (ImageView) view6.findViewById(R.id.a_hdic6);
									a_hdbg6 = (ImageView) view6.findViewById(R.id.a_hdbg6);
									imageLoader.displayImage(activityData.getData().get(5).getBackground_img(), a_hdbg6, options,null);
									imageLoader.displayImage(activityData.getData().get(5).getLogo(), a_hdic6, options, null);

									a_hdsj6 = (TextView) view6.findViewById(R.id.a_hdsj6);
									// Time text for item 5.
									if(activityData.getData().get(5).getEnd_time().equals("")){
										a_hdsj6.setText(activityData.getData().get(5)
												.getStart_time());
									}else{
									a_hdsj6.setText(activityData.getData().get(5)
											.getStart_time()
											+ "至"
											+ activityData.getData().get(5).getEnd_time());
									}
									a_hdnr6 = (TextView) view6.findViewById(R.id.a_hdnr6);
									a_hdnr6.setText(activityData.getData().get(5)
											.getActivity_desc());
									a_hdbt6 = (TextView) view6.findViewById(R.id.a_hdbt6);
									a_hdbt6.setText(activityData.getData().get(5)
											.getActivity_title());
									a_hddz6 = (TextView) view6.findViewById(R.id.a_hddz6);
									a_hddz6.setText(activityData.getData().get(5)
											.getLike());
									// Logo tap for item 5's shop.
									a_hdic6.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											Intent intent= new Intent(Activities.this, DPXQActivity.class);
											intent.putExtra("xxaaaid",activityData.getData().get(5)
													.getShop_id());
											startActivity(intent);	
													}
									});
									dianzan_dz6 = (ImageView) view6.findViewById(R.id.dianzan_dz6);
									// Dz6 seeded from item 5's is_like.
									if(activityData.getData().get(5).getIs_like().equals("0")){
										dianzan_dz6.setImageResource(R.drawable.huodong_xiangqing_like);
										Dortario_HttpUtils.Dz6="0";
									}else{
										dianzan_dz6.setImageResource(R.drawable.huodong_xiangqing_like_pre);
										Dortario_HttpUtils.Dz6="1";
									}
									dianzan_dz6.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											// Sign-in path for slot 6.
											if (loginName.equals("xxxxxx")) {
												Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
												String logoname="12345";
												//修改一条数据
												SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
												String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
												db.execSQL(updataSQl);
												Intent intent = new Intent(Activities.this, Dortario_Signin.class);
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												startActivity(intent);	
											}else{
												// Item 5's id is written to the shared field, which
												// the task copies when constructed.
												activityId=activityData.getData().get(5).getId()+"";
												// Flip for slot 6, with the same rule as slot 1.
												if(Dortario_HttpUtils.Dz6.equals("0")){
													new activityzanTask().execute("");
													Dortario_HttpUtils.Dz6="1";
													dianzan_dz6.setImageResource(R.drawable.huodong_xiangqing_like_pre);
													}else{
														new activityqzanTask().execute("");
														Dortario_HttpUtils.Dz6="0";
														dianzan_dz6.setImageResource(R.drawable.huodong_xiangqing_like);
													}
											}
										}
									});
									fengxdz6 = (ImageView) view6.findViewById(R.id.fengxdz6);
									fengxdz6.setImageResource(R.drawable.huodong_xiangqing_pen);
									// Share tap for item 5.
									fengxdz6.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											activityId=activityData.getData().get(5).getId()+"";
											title=activityData.getData().get(5).getActivity_title();
											logo=activityData.getData().get(5).getLogo();
											showShare();
										}
										});
									// Slot 7 needs at least 7 items and reads index 6.
									if (activityData.getData().size()>=7) {
										// Page 6 of the pager.
										pageViews.add(view7); 
										a_hdic7 = (ImageView) view7.findViewById(R.id.a_hdic7);
										a_hdbg7 = (ImageView) view7.findViewById(R.id.a_hdbg7);
										imageLoader.displayImage(activityData.getData().get(6).getBackground_img(), a_hdbg7, options,null);
										imageLoader.displayImage(activityData.getData().get(6).getLogo(), a_hdic7, options, null);

										a_hdsj7 = (TextView) view7.findViewById(R.id.a_hdsj7);
										// Time text for item 6.
										if(activityData.getData().get(6).getEnd_time().equals("")){
											a_hdsj7.setText(activityData.getData().get(6)
													.getStart_time());
										}else{
										a_hdsj7.setText(activityData.getData().get(6)
												.getStart_time()
												+ "至"
												+ activityData.getData().get(6).getEnd_time());
										}
										a_hdnr7 = (TextView) view7.findViewById(R.id.a_hdnr7);
										a_hdnr7.setText(activityData.getData().get(6)
												.getActivity_desc());
										a_hdbt7 = (TextView) view7.findViewById(R.id.a_hdbt7);
										a_hdbt7.setText(activityData.getData().get(6)
												.getActivity_title());
										a_hddz7 = (TextView) view7.findViewById(R.id.a_hddz7);
										a_hddz7.setText(activityData.getData().get(6)
												.getLike());
										// Logo tap for item 6's shop.
										a_hdic7.setOnClickListener(new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												Intent intent= new Intent(Activities.this, DPXQActivity.class);
												intent.putExtra("xxaaaid",activityData.getData().get(6)
														.getShop_id());
												startActivity(intent);	
														}
										});
										dianzan_dz7 = (ImageView) view7.findViewById(R.id.dianzan_dz7);
										// Dz7 seeded from item 6.
										if(activityData.getData().get(6).getIs_like().equals("0")){
											dianzan_dz7.setImageResource(R.drawable.huodong_xiangqing_like);
											Dortario_HttpUtils.Dz7="0";
										}else{
											dianzan_dz7.setImageResource(R.drawable.huodong_xiangqing_like_pre);
											Dortario_HttpUtils.Dz7="1";
										}
										dianzan_dz7.setOnClickListener(new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												// Sign-in path for slot 7.
												if (loginName.equals("xxxxxx")) {
													Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
													String logoname="12345";
													//修改一条数据
													SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
													String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
													db.execSQL(updataSQl);
													Intent intent = new Intent(Activities.this, Dortario_Signin.class);
													intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													startActivity(intent);	
												}else{
													// Item 6's id is taken before the task.
													activityId=activityData.getData().get(6).getId()+"";
													// Flip for slot 7: a tap on a liked icon sends the
													// unlike request with flag 1.
													if(Dortario_HttpUtils.Dz7.equals("0")){
														new activityzanTask().execute("");
														Dortario_HttpUtils.Dz7="1";
														dianzan_dz7.setImageResource(R.drawable.huodong_xiangqing_like_pre);
														}else{
															new activityqzanTask().execute("");
															Dortario_HttpUtils.Dz7="0";
															dianzan_dz7.setImageResource(R.drawable.huodong_xiangqing_like);
														}
												}
											}
										});
										fengxdz7 = (ImageView) view7.findViewById(R.id.fengxdz7);
										fengxdz7.setImageResource(R.drawable.huodong_xiangqing_pen);
										// Share tap for item 6.
										fengxdz7.setOnClickListener(new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												activityId=activityData.getData().get(6).getId()+"";
												title=activityData.getData().get(6).getActivity_title();
												logo=activityData.getData().get(6).getLogo();
												showShare();
											}
											});
										// Slot 8 needs at least 8 items and reads index 7.
										if (activityData.getData().size()>=8) {
											// Page 7 of the pager.
											pageViews.add(view8); 
											a_hdic8 = (ImageView) view8.findViewById(R.id.a_hdic8);
											a_hdbg8 = (ImageView) view8.findViewById(R.id.a_hdbg8);
											imageLoader.displayImage(activityData.getData().get(7).getBackground_img(), a_hdbg8, options,null);
											imageLoader.displayImage(activityData.getData().get(7).getLogo(), a_hdic8, options, null);

											a_hdsj8 = (TextView) view8.findViewById(R.id.a_hdsj8);
											// Time text for item 7.
											if(activityData.getData().get(7).getEnd_time().equals("")){
												a_hdsj8.setText(activityData.getData().get(7)
														.getStart_time());
											}else{
											a_hdsj8.setText(activityData.getData().get(7)
													.getStart_time()
													+ "至"
													+ activityData.getData().get(7).getEnd_time());
											}
											a_hdnr8 = (TextView) view8.findViewById(R.id.a_hdnr8);
											a_hdnr8.setText(activityData.getData().get(7)
													.getActivity_desc());
											a_hdbt8 = (TextView) view8.findViewById(R.id.a_hdbt8);
											a_hdbt8.setText(activityData.getData().get(7)
													.getActivity_title());
											a_hddz8 = (TextView) view8.findViewById(R.id.a_hddz8);
											a_hddz8.setText(activityData.getData().get(7)
													.getLike());
											// Logo tap for item 7's shop.
											a_hdic8.setOnClickListener(new OnClickListener() {
												
												@Override
												public void onClick(View v) {
													Intent intent= new Intent(Activities.this, DPXQActivity.class);
													intent.putExtra("xxaaaid",activityData.getData().get(7)
															.getShop_id());
													startActivity(intent);	
															}
											});
											dianzan_dz8 = (ImageView) view8.findViewById(R.id.dianzan_dz8);
											// Dz8 seeded from item 7.
											if(activityData.getData().get(7).getIs_like().equals("0")){
												dianzan_dz8.setImageResource(R.drawable.huodong_xiangqing_like);
												Dortario_HttpUtils.Dz8="0";
											}else{
												dianzan_dz8.setImageResource(R.drawable.huodong_xiangqing_like_pre);
												Dortario_HttpUtils.Dz8="1";
											}
											dianzan_dz8.setOnClickListener(new OnClickListener() {
												
												@Override
												public void onClick(View v) {
													// Sign-in path for slot 8.
													if (loginName.equals("xxxxxx")) {
														Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
														String logoname="12345";
														//修改一条数据
														SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
														String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
														db.execSQL(updataSQl);
														Intent intent = new Intent(Activities.this, Dortario_Signin.class);
														intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														startActivity(intent);	
													}else{
														// Item 7's id is set before the task is made.
														activityId=activityData.getData().get(7).getId()+"";
														// Flip for slot 8: a tap on a plain icon sends the
														// like request with flag 0.
														if(Dortario_HttpUtils.Dz8.equals("0")){
															new activityzanTask().execute("");
															Dortario_HttpUtils.Dz8="1";
															dianzan_dz8.setImageResource(R.drawable.huodong_xiangqing_like_pre);
															}else{
																new activityqzanTask().execute("");
																Dortario_HttpUtils.Dz8="0";
																dianzan_dz8.setImageResource(R.drawable.huodong_xiangqing_like);
															}}
												}
											});
											fengxdz8 = (ImageView) view8.findViewById(R.id.fengxdz8);
											fengxdz8.setImageResource(R.drawable.huodong_xiangqing_pen);
											// Share tap for item 7.
											fengxdz8.setOnClickListener(new OnClickListener() {
												
												@Override
												public void onClick(View v) {
													activityId=activityData.getData().get(7).getId()+"";
													title=activityData.getData().get(7).getActivity_title();
													logo=activityData.getData().get(7).getLogo();
													showShare();
												}
												});
											// Slot 9 needs at least 9 items and reads index 8.
											if (activityData.getData().size()>=9) {
												// Page 8 of the pager.
												pageViews.add(view9); 
												a_hdic9 = (ImageView) view9.findViewById(R.id.a_hdic9);
												a_hdbg9 = (ImageView) view9.findViewById(R.id.a_hdbg9);
												imageLoader.displayImage(activityData.getData().get(8).getBackground_img(), a_hdbg9, options,null);
												imageLoader.displayImage(activityData.getData().get(8).getLogo(), a_hdic9, options, null);

												a_hdsj9 = (TextView) view9.findViewById(R.id.a_hdsj9);
												// Time text for item 8.
												if(activityData.getData().get(8).getEnd_time().equals("")){
													a_hdsj9.setText(activityData.getData().get(8)
															.getStart_time());
												}else{
												a_hdsj9.setText(activityData.getData().get(8)
														.getStart_time()
														+ "至"
														+ activityData.getData().get(8).getEnd_time());
												}
												a_hdnr9 = (TextView) view9.findViewById(R.id.a_hdnr9);
												a_hdnr9.setText(activityData.getData().get(8)
														.getActivity_desc());
												a_hdbt9 = (TextView) view9.findViewById(R.id.a_hdbt9);
												a_hdbt9.setText(activityData.getData().get(8)
														.getActivity_title());
												a_hddz9 = (TextView) view9.findViewById(R.id.a_hddz9);
												a_hddz9.setText(activityData.getData().get(8)
														.getLike());
												// Logo tap for item 8's shop.
												a_hdic9.setOnClickListener(new OnClickListener() {
													
													@Override
													public void onClick(View v) {
														Intent intent= new Intent(Activities.this, DPXQActivity.class);
														intent.putExtra("xxaaaid",activityData.getData().get(8)
																.getShop_id());
														startActivity(intent);	
																}
												});
												dianzan_dz9 = (ImageView) view9.findViewById(R.id.dianzan_dz9);
												// Dz9 seeded from item 8.
												if(activityData.getData().get(8).getIs_like().equals("0")){
													dianzan_dz9.setImageResource(R.drawable.huodong_xiangqing_like);
													Dortario_HttpUtils.Dz9="0";
												}else{
													dianzan_dz9.setImageResource(R.drawable.huodong_xiangqing_like_pre);
													Dortario_HttpUtils.Dz9="1";
												}
												dianzan_dz9.setOnClickListener(new OnClickListener() {
													
													@Override
													public void onClick(View v) {
														// Sign-in path for slot 9.
														if (loginName.equals("xxxxxx")) {
															Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
															String logoname="12345";
															//修改一条数据
															SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
															String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
															db.execSQL(updataSQl);
															Intent intent = new Intent(Activities.this, Dortario_Signin.class);
															intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															startActivity(intent);	
														}else{
															// Item 8's id goes into the shared field.
															activityId=activityData.getData().get(8).getId()+"";
															// Flip for slot 9.
															if(Dortario_HttpUtils.Dz9.equals("0")){
																new activityzanTask().execute("");
																Dortario_HttpUtils.Dz9="1";
																dianzan_dz9.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																}else{
																	new activityqzanTask().execute("");
																	Dortario_HttpUtils.Dz9="0";
																	dianzan_dz9.setImageResource(R.drawable.huodong_xiangqing_like);
																}
														}
													}
												});
												fengxdz9 = (ImageView) view9.findViewById(R.id.fengxdz9);
												fengxdz9.setImageResource(R.drawable.huodong_xiangqing_pen);
												// Share tap for item 8.
												fengxdz9.setOnClickListener(new OnClickListener() {
													
													@Override
													public void onClick(View v) {
														activityId=activityData.getData().get(8).getId()+"";
														title=activityData.getData().get(8).getActivity_title();
														logo=activityData.getData().get(8).getLogo();
														showShare();
													}
													});
												// Slot 10 needs at least 10 items; with 10 items the
												// pager has ten pages and ten dots.
												if (activityData.getData().size()>=10) {
													// Page 9 of the pager.
													pageViews.add(view10); 
													a_hdic10 = (ImageView) view10.findViewById(R.id.a_hdic10);
													a_hdbg10 = (ImageView) view10.findViewById(R.id.a_hdbg10);
													imageLoader.displayImage(activityData.getData().get(9).getBackground_img(), a_hdbg10, options,null);
													imageLoader.displayImage(activityData.getData().get(9).getLogo(), a_hdic10, options, null);

													a_hdsj10 = (TextView) view10.findViewById(R.id.a_hdsj10);
													// Time text for item 9.
													if(activityData.getData().get(9).getEnd_time().equals("")){
														a_hdsj10.setText(activityData.getData().get(9)
																.getStart_time());
													}else{
													a_hdsj10.setText(activityData.getData().get(9)
															.getStart_time()
															+ "至"
															+ activityData.getData().get(9).getEnd_time());
													}
													a_hdnr10 = (TextView) view10.findViewById(R.id.a_hdnr10);
													a_hdnr10.setText(activityData.getData().get(9)
															.getActivity_desc());
													a_hdbt10 = (TextView) view10.findViewById(R.id.a_hdbt10);
													a_hdbt10.setText(activityData.getData().get(9)
															.getActivity_title());
													a_hddz10 = (TextView) view10.findViewById(R.id.a_hddz10);
													a_hddz10.setText(activityData.getData().get(9)
															.getLike());
													// Logo tap for item 9's shop.
													a_hdic10.setOnClickListener(new OnClickListener() {
														
														@Override
														public void onClick(View v) {
															Intent intent= new Intent(Activities.this, DPXQActivity.class);
															intent.putExtra("xxaaaid",activityData.getData().get(9)
																	.getShop_id());
															startActivity(intent);	
																	}
													});
													dianzan_dz10 = (ImageView) view10.findViewById(R.id.dianzan_dz10);
													// Dz10 seeded from item 9.
													if(activityData.getData().get(9).getIs_like().equals("0")){
														dianzan_dz10.setImageResource(R.drawable.huodong_xiangqing_like);
														Dortario_HttpUtils.Dz10="0";
													}else{
														dianzan_dz10.setImageResource(R.drawable.huodong_xiangqing_like_pre);
														Dortario_HttpUtils.Dz10="1";
													}
													dianzan_dz10.setOnClickListener(new OnClickListener() {
														
														@Override
														public void onClick(View v) {
															// Sign-in path for slot 10.
															if (loginName.equals("xxxxxx")) {
																Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																String logoname="12345";
																//修改一条数据
																SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																db.execSQL(updataSQl);
																Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																startActivity(intent);	
															}else{
																// Item 9's id is written before the task.
																activityId=activityData.getData().get(9).getId()+"";
																// Flip for slot 10.
																if(Dortario_HttpUtils.Dz10.equals("0")){
																	new activityzanTask().execute("");
																	Dortario_HttpUtils.Dz10="1";
																	dianzan_dz10.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																	}else{
																		new activityqzanTask().execute("");
																		Dortario_HttpUtils.Dz10="0";
																		dianzan_dz10.setImageResource(R.drawable.huodong_xiangqing_like);
																	}
															}
														}
													});
													fengxdz10 = (ImageView) view10.findViewById(R.id.fengxdz10);
													fengxdz10.setImageResource(R.drawable.huodong_xiangqing_pen);
													// Share tap for item 9.
													fengxdz10.setOnClickListener(new OnClickListener() {
														
														@Override
														public void onClick(View v) {
															activityId=activityData.getData().get(9).getId()+"";
															title=activityData.getData().get(9).getActivity_title();
															logo=activityData.getData().get(9).getLogo();
															showShare();
														}
														});
													// Slot 11 needs at least 11 items and reads index
													// 10.
													if (activityData.getData().size()>=11) {
														// Page 10 of the pager.
														pageViews.add(view11); 
														a_hdic11 = (ImageView) view11.findViewById(R.id.a_hdic11);
														a_hdbg11 = (ImageView) view11.findViewById(R.id.a_hdbg11);
														imageLoader.displayImage(activityData.getData().get(10).getBackground_img(), a_hdbg11, options,null);
														imageLoader.displayImage(activityData.getData().get(10).getLogo(), a_hdic11, options, null);

														a_hdsj11 = (TextView) view11.findViewById(R.id.a_hdsj11);
														// Time text for item 10.
														if(activityData.getData().get(10).getEnd_time().equals("")){
															a_hdsj11.setText(activityData.getData().get(10)
																	.getStart_time());
														}else{
														a_hdsj11.setText(activityData.getData().get(10)
																.getStart_time()
																+ "至"
																+ activityData.getData().get(10).getEnd_time());
														}
														a_hdnr11 = (TextView) view11.findViewById(R.id.a_hdnr11);
														a_hdnr11.setText(activityData.getData().get(10)
																.getActivity_desc());
														a_hdbt11 = (TextView) view11.findViewById(R.id.a_hdbt11);
														a_hdbt11.setText(activityData.getData().get(10)
																.getActivity_title());
														a_hddz11 = (TextView) view11.findViewById(R.id.a_hddz11);
														a_hddz11.setText(activityData.getData().get(10)
																.getLike());
														// Logo tap for item 10's shop.
														a_hdic11.setOnClickListener(new OnClickListener() {
															
															@Override
															public void onClick(View v) {
																Intent intent= new Intent(Activities.this, DPXQActivity.class);
																intent.putExtra("xxaaaid",activityData.getData().get(10)
																		.getShop_id());
																startActivity(intent);	
																		}
														});
														dianzan_dz11 = (ImageView) view11.findViewById(R.id.dianzan_dz11);
														// Dz11 seeded from item 10.
														if(activityData.getData().get(10).getIs_like().equals("0")){
															dianzan_dz11.setImageResource(R.drawable.huodong_xiangqing_like);
															Dortario_HttpUtils.Dz11="0";
														}else{
															dianzan_dz11.setImageResource(R.drawable.huodong_xiangqing_like_pre);
															Dortario_HttpUtils.Dz11="1";
														}
														dianzan_dz11.setOnClickListener(new OnClickListener() {
															
															@Override
															public void onClick(View v) {
																// Sign-in path for slot 11.
																if (loginName.equals("xxxxxx")) {
																	Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																	String logoname="12345";
																	//修改一条数据
																	SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																	String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																	db.execSQL(updataSQl);
																	Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	startActivity(intent);	
																}else{
																	// Item 10's id is written before the task.
																	activityId=activityData.getData().get(10).getId()+"";
																	// Flip for slot 11.
																	if(Dortario_HttpUtils.Dz11.equals("0")){
																		new activityzanTask().execute("");
																		Dortario_HttpUtils.Dz11="1";
																		dianzan_dz11.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																		}else{
																			new activityqzanTask().execute("");
																			Dortario_HttpUtils.Dz11="0";
																			dianzan_dz11.setImageResource(R.drawable.huodong_xiangqing_like);
																		}
																	}
															}
														});
														fengxdz11 = (ImageView) view11.findViewById(R.id.fengxdz11);
														fengxdz11.setImageResource(R.drawable.huodong_xiangqing_pen);
														// Share tap for item 10.
														fengxdz11.setOnClickListener(new OnClickListener() {
															
															@Override
															public void onClick(View v) {
																activityId=activityData.getData().get(10).getId()+"";
																title=activityData.getData().get(10).getActivity_title();
																logo=activityData.getData().get(10).getLogo();
																showShare();
															}
															});
														// Slot 12 needs at least 12 items and reads index
														// 11.
														if (activityData.getData().size()>=12) {
															// Page 11 of the pager.
															pageViews.add(view12); 
															a_hdic12 = (ImageView) view12.findViewById(R.id.a_hdic12);
															a_hdbg12 = (ImageView) view12.findViewById(R.id.a_hdbg12);
															imageLoader.displayImage(activityData.getData().get(11).getBackground_img(), a_hdbg12, options,null);
															imageLoader.displayImage(activityData.getData().get(11).getLogo(), a_hdic12, options, null);

															a_hdsj12 = (TextView) view12.findViewById(R.id.a_hdsj12);
															// Time text for item 11.
															if(activityData.getData().get(11).getEnd_time().equals("")){
																a_hdsj12.setText(activityData.getData().get(11)
																		.getStart_time());
															}else{
															a_hdsj12.setText(activityData.getData().get(11)
																	.getStart_time()
																	+ "至"
																	+ activityData.getData().get(11).getEnd_time());
															}
															a_hdnr12 = (TextView) view12.findViewById(R.id.a_hdnr12);
															a_hdnr12.setText(activityData.getData().get(11)
																	.getActivity_desc());
															a_hdbt12 = (TextView) view12.findViewById(R.id.a_hdbt12);
															a_hdbt12.setText(activityData.getData().get(11)
																	.getActivity_title());
															a_hddz12 = (TextView) view12.findViewById(R.id.a_hddz12);
															a_hddz12.setText(activityData.getData().get(11)
																	.getLike());
															// Logo tap for item 11's shop.
															a_hdic12.setOnClickListener(new OnClickListener() {
																
																@Override
																public void onClick(View v) {
																	Intent intent= new Intent(Activities.this, DPXQActivity.class);
																	intent.putExtra("xxaaaid",activityData.getData().get(11)
																			.getShop_id());
																	startActivity(intent);	
																			}
															});
															dianzan_dz12 = (ImageView) view12.findViewById(R.id.dianzan_dz12);
															// Dz12 seeded from item 11.
															if(activityData.getData().get(11).getIs_like().equals("0")){
																dianzan_dz12.setImageResource(R.drawable.huodong_xiangqing_like);
																Dortario_HttpUtils.Dz12="0";
															}else{
																dianzan_dz12.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																Dortario_HttpUtils.Dz12="1";
															}
															dianzan_dz12.setOnClickListener(new OnClickListener() {
																
																@Override
																public void onClick(View v) {
																	// Sign-in path for slot 12.
																	if (loginName.equals("xxxxxx")) {
																		Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																		String logoname="12345";
																		//修改一条数据
																		SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																		String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																		db.execSQL(updataSQl);
																		Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																		startActivity(intent);	
																	}else{
																		// Item 11's id is written before the task.
																		activityId=activityData.getData().get(11).getId()+"";
																		// Flip for slot 12.
																		if(Dortario_HttpUtils.Dz12.equals("0")){
																			new activityzanTask().execute("");
																			Dortario_HttpUtils.Dz12="1";
																			dianzan_dz12.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																			}else{
																				new activityqzanTask().execute("");
																				Dortario_HttpUtils.Dz12="0";
																				dianzan_dz12.setImageResource(R.drawable.huodong_xiangqing_like);
																			}
																		}
																}
															});
															fengxdz12 = (ImageView) view12.findViewById(R.id.fengxdz12);
															fengxdz12.setImageResource(R.drawable.huodong_xiangqing_pen);
															// Share tap for item 11.
															fengxdz12.setOnClickListener(new OnClickListener() {
																
																@Override
																public void onClick(View v) {
																	activityId=activityData.getData().get(11).getId()+"";
																	title=activityData.getData().get(11).getActivity_title();
																	logo=activityData.getData().get(11).getLogo();
																	showShare();
																}
																});
															// Slot 13 needs at least 13 items and reads index
															// 12.
															if (activityData.getData().size()>=13) {
																// Page 12 of the pager.
																pageViews.add(view13); 
																a_hdic13 = (ImageView) view13.findViewById(R.id.a_hdic13);
																a_hdbg13 = (ImageView) view13.findViewById(R.id.a_hdbg13);
																imageLoader.displayImage(activityData.getData().get(12).getBackground_img(), a_hdbg13, options,null);
																imageLoader.displayImage(activityData.getData().get(12).getLogo(), a_hdic13, options, null);

																a_hdsj13 = (TextView) view13.findViewById(R.id.a_hdsj13);
																// Time text for item 12.
																if(activityData.getData().get(12).getEnd_time().equals("")){
																	a_hdsj13.setText(activityData.getData().get(12)
																			.getStart_time());
																}else{
																a_hdsj13.setText(activityData.getData().get(12)
																		.getStart_time()
																		+ "至"
																		+ activityData.getData().get(12).getEnd_time());
																}
																a_hdnr13 = (TextView) view13.findViewById(R.id.a_hdnr13);
																a_hdnr13.setText(activityData.getData().get(12)
																		.getActivity_desc());
																a_hdbt13 = (TextView) view13.findViewById(R.id.a_hdbt13);
																a_hdbt13.setText(activityData.getData().get(12)
																		.getActivity_title());
																a_hddz13 = (TextView) view13.findViewById(R.id.a_hddz13);
																a_hddz13.setText(activityData.getData().get(12)
																		.getLike());
																// Logo tap for item 12's shop.
																a_hdic13.setOnClickListener(new OnClickListener() {
																	
																	@Override
																	public void onClick(View v) {
																		Intent intent= new Intent(Activities.this, DPXQActivity.class);
																		intent.putExtra("xxaaaid",activityData.getData().get(12)
																				.getShop_id());
																		startActivity(intent);	
																				}
																});
																dianzan_dz13 = (ImageView) view13.findViewById(R.id.dianzan_dz13);
																// Dz13 seeded from item 12.
																if(activityData.getData().get(12).getIs_like().equals("0")){
																	dianzan_dz13.setImageResource(R.drawable.huodong_xiangqing_like);
																	Dortario_HttpUtils.Dz13="0";
																}else{
																	dianzan_dz13.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																	Dortario_HttpUtils.Dz13="1";
																}
																dianzan_dz13.setOnClickListener(new OnClickListener() {
																	
																	@Override
																	public void onClick(View v) {
																		// Sign-in path for slot 13.
																		if (loginName.equals("xxxxxx")) {
																			Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																			String logoname="12345";
																			//修改一条数据
																			SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																			String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																			db.execSQL(updataSQl);
																			Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																			startActivity(intent);	
																		}else{
																			// Item 12's id is written before the task.
																			activityId=activityData.getData().get(12).getId()+"";
																			// Flip for slot 13.
																			if(Dortario_HttpUtils.Dz13.equals("0")){
																				new activityzanTask().execute("");
																				Dortario_HttpUtils.Dz13="1";
																				dianzan_dz13.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																				}else{
																					new activityqzanTask().execute("");
																					Dortario_HttpUtils.Dz13="0";
																					dianzan_dz13.setImageResource(R.drawable.huodong_xiangqing_like);
																				}}
																	}
																});
																fengxdz13 = (ImageView) view13.findViewById(R.id.fengxdz13);
																fengxdz13.setImageResource(R.drawable.huodong_xiangqing_pen);
																// Share tap for item 12.
																fengxdz13.setOnClickListener(new OnClickListener() {
																	
																	@Override
																	public void onClick(View v) {
																		activityId=activityData.getData().get(12).getId()+"";
																		title=activityData.getData().get(12).getActivity_title();
																		logo=activityData.getData().get(12).getLogo();
																		showShare();
																	}
																	});
																// Slot 14 needs at least 14 items and reads index
																// 13.
																if (activityData.getData().size()>=14) {
																	// Page 13 of the pager.
																	pageViews.add(view14); 
																	a_hdic14 = (ImageView) view14.findViewById(R.id.a_hdic14);
																	a_hdbg14 = (ImageView) view14.findViewById(R.id.a_hdbg14);
																	imageLoader.displayImage(activityData.getData().get(13).getBackground_img(), a_hdbg14, options,null);
																	imageLoader.displayImage(activityData.getData().get(13).getLogo(), a_hdic14, options, null);

																	a_hdsj14 = (TextView) view14.findViewById(R.id.a_hdsj14);
																	// Time text for item 13.
																	if(activityData.getData().get(13).getEnd_time().equals("")){
																		a_hdsj14.setText(activityData.getData().get(13)
																				.getStart_time());
																	}else{
																	a_hdsj14.setText(activityData.getData().get(13)
																			.getStart_time()
																			+ "至"
																			+ activityData.getData().get(13).getEnd_time());
																	}
																	a_hdnr14 = (TextView) view14.findViewById(R.id.a_hdnr14);
																	a_hdnr14.setText(activityData.getData().get(13)
																			.getActivity_desc());
																	a_hdbt14 = (TextView) view14.findViewById(R.id.a_hdbt14);
																	a_hdbt14.setText(activityData.getData().get(13)
																			.getActivity_title());
																	a_hddz14 = (TextView) view14.findViewById(R.id.a_hddz14);
																	a_hddz14.setText(activityData.getData().get(13)
																			.getLike());
																	// Logo tap for item 13's shop.
																	a_hdic14.setOnClickListener(new OnClickListener() {
																		
																		@Override
																		public void onClick(View v) {
																			Intent intent= new Intent(Activities.this, DPXQActivity.class);
																			intent.putExtra("xxaaaid",activityData.getData().get(13)
																					.getShop_id());
																			startActivity(intent);	
																					}
																	});
																	dianzan_dz14 = (ImageView) view14.findViewById(R.id.dianzan_dz14);
																	// Dz14 seeded from item 13.
																	if(activityData.getData().get(13).getIs_like().equals("0")){
																		dianzan_dz14.setImageResource(R.drawable.huodong_xiangqing_like);
																		Dortario_HttpUtils.Dz14="0";
																	}else{
																		dianzan_dz14.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																		Dortario_HttpUtils.Dz14="1";
																	}
																	dianzan_dz14.setOnClickListener(new OnClickListener() {
																		
																		@Override
																		public void onClick(View v) {
																			// Sign-in path for slot 14.
																			if (loginName.equals("xxxxxx")) {
																				Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																				String logoname="12345";
																				//修改一条数据
																				SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																				String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																				db.execSQL(updataSQl);
																				Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																				startActivity(intent);	
																			}else{
																				// Item 13's id is written before the task.
																				activityId=activityData.getData().get(13).getId()+"";
																				// Flip for slot 14.
																				if(Dortario_HttpUtils.Dz14.equals("0")){
																					new activityzanTask().execute("");
																					Dortario_HttpUtils.Dz14="1";
																					dianzan_dz14.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																					}else{
																						new activityqzanTask().execute("");
																						Dortario_HttpUtils.Dz14="0";
																						dianzan_dz14.setImageResource(R.drawable.huodong_xiangqing_like);
																					}
																			}
																		}
																	});
																	fengxdz14 = (ImageView) view14.findViewById(R.id.fengxdz14);
																	fengxdz14.setImageResource(R.drawable.huodong_xiangqing_pen);
																	// Share tap for item 13.
																	fengxdz14.setOnClickListener(new OnClickListener() {
																		
																		@Override
																		public void onClick(View v) {
																			activityId=activityData.getData().get(13).getId()+"";
																			title=activityData.getData().get(13).getActivity_title();
																			logo=activityData.getData().get(13).getLogo();
																			showShare();
																		}
																		});
																	// Slot 15 needs at least 15 items and reads index
																	// 14.
																	if (activityData.getData().size()>=15) {
																		// Page 14 of the pager.
																		pageViews.add(view15); 
																		a_hdic15 = (ImageView) view15.findViewById(R.id.a_hdic15);
																		a_hdbg15 = (ImageView) view15.findViewById(R.id.a_hdbg15);
																		imageLoader.displayImage(activityData.getData().get(14).getBackground_img(), a_hdbg15, options,null);
																		imageLoader.displayImage(activityData.getData().get(14).getLogo(), a_hdic15, options, null);

																		a_hdsj15 = (TextView) view15.findViewById(R.id.a_hdsj15);
																		// Time text for item 14.
																		if(activityData.getData().get(14).getEnd_time().equals("")){
																			a_hdsj15.setText(activityData.getData().get(14)
																					.getStart_time());
																		}else{
																		a_hdsj15.setText(activityData.getData().get(14)
																				.getStart_time()
																				+ "至"
																				+ activityData.getData().get(14).getEnd_time());
																		}
																		a_hdnr15 = (TextView) view15.findViewById(R.id.a_hdnr15);
																		a_hdnr15.setText(activityData.getData().get(14)
																				.getActivity_desc());
																		a_hdbt15 = (TextView) view15.findViewById(R.id.a_hdbt15);
																		a_hdbt15.setText(activityData.getData().get(14)
																				.getActivity_title());
																		a_hddz15 = (TextView) view15.findViewById(R.id.a_hddz15);
																		a_hddz15.setText(activityData.getData().get(14)
																				.getLike());
																		// Logo tap for item 14's shop.
																		a_hdic15.setOnClickListener(new OnClickListener() {
																			
																			@Override
																			public void onClick(View v) {
																				Intent intent= new Intent(Activities.this, DPXQActivity.class);
																				intent.putExtra("xxaaaid",activityData.getData().get(14)
																						.getShop_id());
																				startActivity(intent);	
																						}
																		});
																		dianzan_dz15 = (ImageView) view15.findViewById(R.id.dianzan_dz15);
																		// Dz15 seeded from item 14.
																		if(activityData.getData().get(14).getIs_like().equals("0")){
																			dianzan_dz15.setImageResource(R.drawable.huodong_xiangqing_like);
																			Dortario_HttpUtils.Dz15="0";
																		}else{
																			dianzan_dz15.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																			Dortario_HttpUtils.Dz15="1";
																		}
																		dianzan_dz15.setOnClickListener(new OnClickListener() {
																			
																			@Override
																			public void onClick(View v) {
																				// Sign-in path for slot 15.
																				if (loginName.equals("xxxxxx")) {
																					Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																					String logoname="12345";
																					//修改一条数据
																					SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																					String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																					db.execSQL(updataSQl);
																					Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																					startActivity(intent);	
																				}else{
																					// Item 14's id is written before the task.
																					activityId=activityData.getData().get(14).getId()+"";
																					// Flip for slot 15.
																					if(Dortario_HttpUtils.Dz15.equals("0")){
																						new activityzanTask().execute("");
																						Dortario_HttpUtils.Dz15="1";
																						dianzan_dz15.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																						}else{
																							new activityqzanTask().execute("");
																							Dortario_HttpUtils.Dz15="0";
																							dianzan_dz15.setImageResource(R.drawable.huodong_xiangqing_like);
																						}}
																			}
																		});
																		fengxdz15 = (ImageView) view15.findViewById(R.id.fengxdz15);
																		fengxdz15.setImageResource(R.drawable.huodong_xiangqing_pen);
																		// Share tap for item 14.
																		fengxdz15.setOnClickListener(new OnClickListener() {
																			
																			@Override
																			public void onClick(View v) {
																				activityId=activityData.getData().get(14).getId()+"";
																				title=activityData.getData().get(14).getActivity_title();
																				logo=activityData.getData().get(14).getLogo();
																				showShare();
																			}
																			});
																		// Slot 16 needs at least 16 items and reads index
																		// 15.
																		if (activityData.getData().size()>=16) {
																			// Page 15 of the pager.
																			pageViews.add(view16); 
																			a_hdic16 = (ImageView) view16.findViewById(R.id.a_hdic16);
																			a_hdbg16 = (ImageView) view16.findViewById(R.id.a_hdbg16);
																			imageLoader.displayImage(activityData.getData().get(15).getBackground_img(), a_hdbg16, options,null);
																			imageLoader.displayImage(activityData.getData().get(15).getLogo(), a_hdic16, options, null);

																			a_hdsj16 = (TextView) view16.findViewById(R.id.a_hdsj16);
																			// Time text for item 15.
																			if(activityData.getData().get(15).getEnd_time().equals("")){
																				a_hdsj16.setText(activityData.getData().get(15)
																						.getStart_time());
																			}else{
																			a_hdsj16.setText(activityData.getData().get(15)
																					.getStart_time()
																					+ "至"
																					+ activityData.getData().get(15).getEnd_time());
																			}
																			a_hdnr16 = (TextView) view16.findViewById(R.id.a_hdnr16);
																			a_hdnr16.setText(activityData.getData().get(15)
																					.getActivity_desc());
																			a_hdbt16 = (TextView) view16.findViewById(R.id.a_hdbt16);
																			a_hdbt16.setText(activityData.getData().get(15)
																					.getActivity_title());
																			a_hddz16 = (TextView) view16.findViewById(R.id.a_hddz16);
																			a_hddz16.setText(activityData.getData().get(15)
																					.getLike());
																			// Logo tap for item 15's shop.
																			a_hdic16.setOnClickListener(new OnClickListener() {
																				
																				@Override
																				public void onClick(View v) {
																					Intent intent= new Intent(Activities.this, DPXQActivity.class);
																					intent.putExtra("xxaaaid",activityData.getData().get(15)
																							.getShop_id());
																					startActivity(intent);	
																							}
																			});
																			dianzan_dz16 = (ImageView) view16.findViewById(R.id.dianzan_dz16);
																			// Dz16 seeded from item 15.
																			if(activityData.getData().get(15).getIs_like().equals("0")){
																				dianzan_dz16.setImageResource(R.drawable.huodong_xiangqing_like);
																				Dortario_HttpUtils.Dz16="0";
																			}else{
																				dianzan_dz16.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																				Dortario_HttpUtils.Dz16="1";
																			}
																			dianzan_dz16.setOnClickListener(new OnClickListener() {
																				
																				@Override
																				public void onClick(View v) {
																					// Only this slot's like handler first rewrites its
																					// count text, and it uses item 15's like value from
																					// the parsed list, which taps never change. So the
																					// number shown stays the server's, and it is
																					// rewritten on both the sign-in path and the like
																					// path.
																					a_hddz16.setText(activityData.getData().get(15)
																							.getLike());
																					if (loginName.equals("xxxxxx")) {
																						Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																						String logoname="12345";
																						//修改一条数据
																						SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																						String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																						db.execSQL(updataSQl);
																						Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																						startActivity(intent);	
																					}else{
																						// Item 15's id is written before the task.
																						activityId=activityData.getData().get(15).getId()+"";
																						// Flip for slot 16.
																						if(Dortario_HttpUtils.Dz16.equals("0")){
																							new activityzanTask().execute("");
																							Dortario_HttpUtils.Dz16="1";
																							dianzan_dz16.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																							}else{
																								new activityqzanTask().execute("");
																								Dortario_HttpUtils.Dz16="0";
																								dianzan_dz16.setImageResource(R.drawable.huodong_xiangqing_like);
																							}
																					}
																				}
																			});
																			fengxdz16 = (ImageView) view16.findViewById(R.id.fengxdz16);
																			fengxdz16.setImageResource(R.drawable.huodong_xiangqing_pen);
																			// Share tap for item 15.
																			fengxdz16.setOnClickListener(new OnClickListener() {
																				
																				@Override
																				public void onClick(View v) {
																					activityId=activityData.getData().get(15).getId()+"";
																					title=activityData.getData().get(15).getActivity_title();
																					logo=activityData.getData().get(15).getLogo();
																					showShare();
																				}
																				});
																			// Slot 17 needs at least 17 items and reads index
																			// 16.
																			if (activityData.getData().size()>=17) {
																				// Page 16 of the pager.
																				pageViews.add(view17); 
																				a_hdic17 = (ImageView) view17.findViewById(R.id.a_hdic17);
																				a_hdbg17 = (ImageView) view17.findViewById(R.id.a_hdbg17);
																				imageLoader.displayImage(activityData.getData().get(16).getBackground_img(), a_hdbg17, options,null);
																				imageLoader.displayImage(activityData.getData().get(16).getLogo(), a_hdic17, options, null);

																				a_hdsj17 = (TextView) view17.findViewById(R.id.a_hdsj17);
																				// Time text for item 16.
																				if(activityData.getData().get(16).getEnd_time().equals("")){
																					a_hdsj17.setText(activityData.getData().get(16)
																							.getStart_time());
																				}else{
																				a_hdsj17.setText(activityData.getData().get(16)
																						.getStart_time()
																						+ "至"
																						+ activityData.getData().get(16).getEnd_time());
																				}
																				a_hdnr17 = (TextView) view17.findViewById(R.id.a_hdnr17);
																				a_hdnr17.setText(activityData.getData().get(16)
																						.getActivity_desc());
																				a_hdbt17 = (TextView) view17.findViewById(R.id.a_hdbt17);
																				a_hdbt17.setText(activityData.getData().get(16)
																						.getActivity_title());
																				a_hddz17 = (TextView) view17.findViewById(R.id.a_hddz17);
																				a_hddz17.setText(activityData.getData().get(16)
																						.getLike());
																				// Logo tap for item 16's shop.
																				a_hdic17.setOnClickListener(new OnClickListener() {
																					
																					@Override
																					public void onClick(View v) {
																						Intent intent= new Intent(Activities.this, DPXQActivity.class);
																						intent.putExtra("xxaaaid",activityData.getData().get(16)
																								.getShop_id());
																						startActivity(intent);	
																								}
																				});
																				dianzan_dz17 = (ImageView) view17.findViewById(R.id.dianzan_dz17);
																				// Dz17 seeded from item 16.
																				if(activityData.getData().get(16).getIs_like().equals("0")){
																					dianzan_dz17.setImageResource(R.drawable.huodong_xiangqing_like);
																					Dortario_HttpUtils.Dz17="0";
																				}else{
																					dianzan_dz17.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																					Dortario_HttpUtils.Dz17="1";
																				}
																				dianzan_dz17.setOnClickListener(new OnClickListener() {
																					
																					@Override
																					public void onClick(View v) {
																						// Sign-in path for slot 17.
																						if (loginName.equals("xxxxxx")) {
																							Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																							String logoname="12345";
																							//修改一条数据
																							SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																							String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																							db.execSQL(updataSQl);
																							Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																							startActivity(intent);	
																						}else{
																							// Item 16's id is written before the task.
																							activityId=activityData.getData().get(16).getId()+"";
																							// Flip for slot 17.
																							if(Dortario_HttpUtils.Dz17.equals("0")){
																								new activityzanTask().execute("");
																								Dortario_HttpUtils.Dz17="1";
																								dianzan_dz17.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																								}else{
																									new activityqzanTask().execute("");
																									Dortario_HttpUtils.Dz17="0";
																									dianzan_dz17.setImageResource(R.drawable.huodong_xiangqing_like);
																								}}
																					}
																				});
																				fengxdz17 = (ImageView) view17.findViewById(R.id.fengxdz17);
																				fengxdz17.setImageResource(R.drawable.huodong_xiangqing_pen);
																				// Share tap for item 16.
																				fengxdz17.setOnClickListener(new OnClickListener() {
																					
																					@Override
																					public void onClick(View v) {
																						activityId=activityData.getData().get(16).getId()+"";
																						title=activityData.getData().get(16).getActivity_title();
																						logo=activityData.getData().get(16).getLogo();
																						showShare();
																					}
																					});
																				// Slot 18 needs at least 18 items and reads index
																				// 17.
																				if (activityData.getData().size()>=18) {
																					// Page 17 of the pager.
																					pageViews.add(view18); 
																					a_hdic18 = (ImageView) view18.findViewById(R.id.a_hdic18);
																					a_hdbg18 = (ImageView) view18.findViewById(R.id.a_hdbg18);
																					imageLoader.displayImage(activityData.getData().get(17).getBackground_img(), a_hdbg18, options,null);
																					imageLoader.displayImage(activityData.getData().get(17).getLogo(), a_hdic18, options, null);

																					a_hdsj18 = (TextView) view18.findViewById(R.id.a_hdsj18);
																					// Time text for item 17.
																					if(activityData.getData().get(17).getEnd_time().equals("")){
																						a_hdsj18.setText(activityData.getData().get(17)
																								.getStart_time());
																					}else{
																					a_hdsj18.setText(activityData.getData().get(17)
																							.getStart_time()
																							+ "至"
																							+ activityData.getData().get(17).getEnd_time());
																					}
																					a_hdnr18 = (TextView) view18.findViewById(R.id.a_hdnr18);
																					a_hdnr18.setText(activityData.getData().get(17)
																							.getActivity_desc());
																					a_hdbt18 = (TextView) view18.findViewById(R.id.a_hdbt18);
																					a_hdbt18.setText(activityData.getData().get(17)
																							.getActivity_title());
																					a_hddz18 = (TextView) view18.findViewById(R.id.a_hddz18);
																					a_hddz18.setText(activityData.getData().get(17)
																							.getLike());
																					// Logo tap for item 17's shop.
																					a_hdic18.setOnClickListener(new OnClickListener() {
																						
																						@Override
																						public void onClick(View v) {
																							Intent intent= new Intent(Activities.this, DPXQActivity.class);
																							intent.putExtra("xxaaaid",activityData.getData().get(17)
																									.getShop_id());
																							startActivity(intent);	
																									}
																					});
																					dianzan_dz18 = (ImageView) view18.findViewById(R.id.dianzan_dz18);
																					// Dz18 seeded from item 17.
																					if(activityData.getData().get(17).getIs_like().equals("0")){
																						dianzan_dz18.setImageResource(R.drawable.huodong_xiangqing_like);
																						Dortario_HttpUtils.Dz18="0";
																					}else{
																						dianzan_dz18.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																						Dortario_HttpUtils.Dz18="1";
																					}
																					dianzan_dz18.setOnClickListener(new OnClickListener() {
																						
																						@Override
																						public void onClick(View v) {
																							// Sign-in path for slot 18.
																							if (loginName.equals("xxxxxx")) {
																								Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																								String logoname="12345";
																								//修改一条数据
																								SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																								String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																								db.execSQL(updataSQl);
																								Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																								startActivity(intent);	
																							}else{
																								// Item 17's id is written before the task.
																								activityId=activityData.getData().get(17).getId()+"";
																								// Flip for slot 18.
																								if(Dortario_HttpUtils.Dz18.equals("0")){
																									new activityzanTask().execute("");
																									Dortario_HttpUtils.Dz18="1";
																									dianzan_dz18.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																									}else{
																										new activityqzanTask().execute("");
																										Dortario_HttpUtils.Dz18="0";
																										dianzan_dz18.setImageResource(R.drawable.huodong_xiangqing_like);
																									}			
																								}
																								}
																							
																					});
																					fengxdz18 = (ImageView) view18.findViewById(R.id.fengxdz18);
																					fengxdz18.setImageResource(R.drawable.huodong_xiangqing_pen);
																					// Share tap for item 17.
																					fengxdz18.setOnClickListener(new OnClickListener() {
																						
																						@Override
																						public void onClick(View v) {
																							activityId=activityData.getData().get(17).getId()+"";
																							title=activityData.getData().get(17).getActivity_title();
																							logo=activityData.getData().get(17).getLogo();
																							showShare();
																						}
																						});
																					// Slot 19 needs at least 19 items and reads index
																					// 18.
																					if (activityData.getData().size()>=19) {
																						// Page 18 of the pager.
																						pageViews.add(view19); 
																						a_hdic19 = (ImageView) view19.findViewById(R.id.a_hdic19);
																						a_hdbg19 = (ImageView) view19.findViewById(R.id.a_hdbg19);
																						imageLoader.displayImage(activityData.getData().get(18).getBackground_img(), a_hdbg19, options,null);
																						imageLoader.displayImage(activityData.getData().get(18).getLogo(), a_hdic19, options, null);

																						a_hdsj19 = (TextView) view19.findViewById(R.id.a_hdsj19);
																						// Time text for item 18.
																						if(activityData.getData().get(18).getEnd_time().equals("")){
																							a_hdsj19.setText(activityData.getData().get(18)
																									.getStart_time());
																						}else{
																						a_hdsj19.setText(activityData.getData().get(18)
																								.getStart_time()
																								+ "至"
																								+ activityData.getData().get(18).getEnd_time());
																						}
																						a_hdnr19 = (TextView) view19.findViewById(R.id.a_hdnr19);
																						a_hdnr19.setText(activityData.getData().get(18)
																								.getActivity_desc());
																						a_hdbt19 = (TextView) view19.findViewById(R.id.a_hdbt19);
																						a_hdbt19.setText(activityData.getData().get(18)
																								.getActivity_title());
																						a_hddz19 = (TextView) view19.findViewById(R.id.a_hddz19);
																						a_hddz19.setText(activityData.getData().get(18)
																								.getLike());
																						// Logo tap for item 18's shop.
																						a_hdic19.setOnClickListener(new OnClickListener() {
																							
																							@Override
																							public void onClick(View v) {
																								Intent intent= new Intent(Activities.this, DPXQActivity.class);
																								intent.putExtra("xxaaaid",activityData.getData().get(18)
																										.getShop_id());
																								startActivity(intent);	
																										}
																						});
																						dianzan_dz19 = (ImageView) view19.findViewById(R.id.dianzan_dz19);
																						// Dz19 seeded from item 18.
																						if(activityData.getData().get(18).getIs_like().equals("0")){
																							dianzan_dz19.setImageResource(R.drawable.huodong_xiangqing_like);
																							Dortario_HttpUtils.Dz19="0";
																						}else{
																							dianzan_dz19.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																							Dortario_HttpUtils.Dz19="1";
																						}
																						dianzan_dz19.setOnClickListener(new OnClickListener() {
																							
																							@Override
																							public void onClick(View v) {
																								// Sign-in path for slot 19.
																								if (loginName.equals("xxxxxx")) {
																									Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																									String logoname="12345";
																									//修改一条数据
																									SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																									String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																									db.execSQL(updataSQl);
																									Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																									startActivity(intent);	
																								}else{
																								// Item 18's id is written before the task.
																								activityId=activityData.getData().get(18).getId()+"";
																									// Flip for slot 19.
																									if(Dortario_HttpUtils.Dz19.equals("0")){
																										new activityzanTask().execute("");
																										Dortario_HttpUtils.Dz19="1";
																										dianzan_dz19.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																										}else{
																											new activityqzanTask().execute("");
																											Dortario_HttpUtils.Dz19="0";
																											dianzan_dz19.setImageResource(R.drawable.huodong_xiangqing_like);
																										}
																								}
																							}
																						});
																						fengxdz19 = (ImageView) view19.findViewById(R.id.fengxdz19);
																						fengxdz19.setImageResource(R.drawable.huodong_xiangqing_pen);
																						// Share tap for item 18.
																						fengxdz19.setOnClickListener(new OnClickListener() {
																							
																							@Override
																							public void onClick(View v) {
																								activityId=activityData.getData().get(18).getId()+"";
																								title=activityData.getData().get(18).getActivity_title();
																								logo=activityData.getData().get(18).getLogo();
																								showShare();
																							}
																							});
																						// The innermost slot, with at least 20 items and
																						// reading index 19. A list of 25 items still builds
																						// only these twenty pages, and items 20 to 24 are
																						// never read.
																						if (activityData.getData().size()>=20) {
																							// The twentieth and last page, at pager index 19.
																							pageViews.add(view20); 
																							a_hdic20 = (ImageView) view20.findViewById(R.id.a_hdic20);
																							a_hdbg20 = (ImageView) view20.findViewById(R.id.a_hdbg20);
																							imageLoader.displayImage(activityData.getData().get(19).getBackground_img(), a_hdbg20, options,null);
																							imageLoader.displayImage(activityData.getData().get(19).getLogo(), a_hdic20, options, null);

																							a_hdsj20 = (TextView) view20.findViewById(R.id.a_hdsj20);
																							// Time text for item 19.
																							if(activityData.getData().get(19).getEnd_time().equals("")){
																								a_hdsj20.setText(activityData.getData().get(19)
																										.getStart_time());
																							}else{
																							a_hdsj20.setText(activityData.getData().get(19)
																									.getStart_time()
																									+ "至"
																									+ activityData.getData().get(19).getEnd_time());
																							}
																							a_hdnr20 = (TextView) view20.findViewById(R.id.a_hdnr20);
																							a_hdnr20.setText(activityData.getData().get(19)
																									.getActivity_desc());
																							a_hdbt20 = (TextView) view20.findViewById(R.id.a_hdbt20);
																							a_hdbt20.setText(activityData.getData().get(19)
																									.getActivity_title());
																							a_hddz20 = (TextView) view20.findViewById(R.id.a_hddz20);
																							a_hddz20.setText(activityData.getData().get(19)
																									.getLike());
																							// Logo tap for item 19's shop.
																							a_hdic20.setOnClickListener(new OnClickListener() {
																								
																								@Override
																								public void onClick(View v) {
																									Intent intent= new Intent(Activities.this, DPXQActivity.class);
																									intent.putExtra("xxaaaid",activityData.getData().get(19)
																											.getShop_id());
																									startActivity(intent);	
																											}
																							});
																							dianzan_dz20 = (ImageView) view20.findViewById(R.id.dianzan_dz20);
																							// Dz20 seeded from item 19; Dz20 is the highest of
																							// these static strings that any code here writes.
																							if(activityData.getData().get(19).getIs_like().equals("0")){
																								dianzan_dz20.setImageResource(R.drawable.huodong_xiangqing_like);
																								Dortario_HttpUtils.Dz20="0";
																							}else{
																								dianzan_dz20.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																								Dortario_HttpUtils.Dz20="1";
																							}
																							dianzan_dz20.setOnClickListener(new OnClickListener() {
																								
																								@Override
																								public void onClick(View v) {
																									// Sign-in path for slot 20.
																									if (loginName.equals("xxxxxx")) {
																										Toast.makeText(Activities.this, "请先登录", Toast.LENGTH_SHORT).show();
																										String logoname="12345";
																										//修改一条数据
																										SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"qidong.db", null);
																										String updataSQl="UPDATE login set name="+logoname+" WHERE 1=1";
																										db.execSQL(updataSQl);
																										Intent intent = new Intent(Activities.this, Dortario_Signin.class);
																										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																										startActivity(intent);	
																									}else{
																										// Item 19's id is written before the task.
																										activityId=activityData.getData().get(19).getId()+"";
																										// Flip for slot 20.
																										if(Dortario_HttpUtils.Dz20.equals("0")){
																											new activityzanTask().execute("");
																											Dortario_HttpUtils.Dz20="1";
																											dianzan_dz20.setImageResource(R.drawable.huodong_xiangqing_like_pre);
																											}else{
																												new activityqzanTask().execute("");
																												Dortario_HttpUtils.Dz20="0";
																												dianzan_dz20.setImageResource(R.drawable.huodong_xiangqing_like);
																											}
																									}
																								}
																								
																							});
																							fengxdz20 = (ImageView) view20.findViewById(R.id.fengxdz20);
																							fengxdz20.setImageResource(R.drawable.huodong_xiangqing_pen);
																							// Share tap for item 19, the last handler the build
																							// installs.
																							fengxdz20.setOnClickListener(new OnClickListener() {
																								
																								@Override
																								public void onClick(View v) {
																									activityId=activityData.getData().get(19).getId()+"";
																									title=activityData.getData().get(19).getActivity_title();
																									logo=activityData.getData().get(19).getLogo();
																									showShare();
																								}
																								});
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// 添加小点布局
			imageViews = new ImageView[pageViews.size()];  
			// One dot per page, in page order. With 3 pages this makes dots 0 to 2 and appends
			// them to huod_dian left to right.
			for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(Activities.this);  
			// Each dot is 20 by 5 pixels, and the padding adds 20 pixels on the left and 5 on the
			// right.
			imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 5));
			imageView.setPadding(20, 0, 5, 0);  
			imageViews[i] = imageView; 
			// Page 0 is the page the pager shows first, so its dot starts with the duan_per image
			// and every other dot starts with duan.
			if (i == 0) {  
				imageViews[i].setBackgroundResource(R.drawable.duan_per);
                } else {  
                    imageViews[i].setBackgroundResource(R.drawable.duan);  
                }  
			// Dots are appended to huod_dian. This code never removes earlier children, so a
			// second build would add to any dots already there.
			huod_dian.addView(imageViews[i]);
        }  
		//初始化所有页面  
	    baseAdapter = new BasePagerAdapter(pageViews);  
	    // Attaching the adapter shows page 0 right away.
	    basePager.setAdapter(baseAdapter);  
	    // Set last, after imageViews exists, because the listener indexes that array on every page
	    // change.
	    basePager.setOnPageChangeListener(new GuidePageChangeListener());

			}}
		}
	}
    /**
     * Keeps the indicator dots in step with the pager: only page selection is handled, and scroll
     * events do nothing.
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener { 
    	
	       @Override
	       public void onPageScrollStateChanged(int state) {  

	       }  

	       @Override
	       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  

	       }  

	       @Override
	       public void onPageSelected(int position) {  
	    	    // Ends with the dot at position showing duan_per and every other dot showing duan.
	    	    // With 3 dots and position 1, dots 0 and 2 get duan and dot 1 keeps duan_per. The
	    	    // selected dot is set on each pass, and the inner check skips it.
	    	    for (int i = 0; i < imageViews.length; i++) {  
	    	    	imageViews[position].setBackgroundResource(R.drawable.duan_per); 
                    if (position != i) {  
                    	imageViews[i].setBackgroundResource(R.drawable.duan);  
                    }}
	    		  }  
	   } 
    /**
     * Reports the resume to Umeng analytics; this must stay paired with the onPause call for the
     * session to be counted.
     */
    @Override
	public void onResume() {
       super.onResume();
       // Called after super.onResume, with this activity as the context.
       MobclickAgent.onResume(this);
	}
    /**
     * Reports the pause to Umeng analytics, the other half of the pair with onResume.
     */
    @Override
	public void onPause() {
       super.onPause();
       MobclickAgent.onPause(this);
	}
    
    
    //分享===================================================
    
    private void showShare() {
    	// Initializes ShareSDK on every share tap before the share sheet is built. The address and
    	// text below are built from activityId, title and logo as the last share tap left them.
    	ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 

	    // getString here takes a String, so it resolves to the private method of that signature in
	    // this class, not the Context method that takes a resource id.
	    oks.setNotification(R.drawable.ic_launcher, getString("逛街去哪儿"));
		oks.setTitle("逛街去哪儿");
		// The title link is the share address with activityId added as the activity_id query
		// value, so an activityId of 42 ends in activity_id=42.
		oks.setTitleUrl("http://share.example/live/index.php/Weixin/Index/activityDetail?activity_id="+activityId);
		// The share text is the title directly followed by the address, with no separator between
		// them.
		oks.setText(title+"http://share.example/live/index.php/Weixin/Index/activityDetail?activity_id="+activityId);
        // The image of the shared item is its logo address, as taken from the list.
        oks.setImageUrl(logo); 
		// The same address as the title link, so tapping the shared item opens that activity.
		oks.setUrl("http://share.example/live/index.php/Weixin/Index/activityDetail?activity_id="+activityId);
		oks.setComment("逛街去哪儿");
		oks.setSite("逛街去哪儿");
		// The site link also points at the activity, using the same address.
		oks.setSiteUrl("http://share.example/live/index.php/Weixin/Index/activityDetail?activity_id="+activityId);

		// 启动分享GUI
		oks.show(this);
		}

    private String getString(String string) {
		return null;
	}
    
    //设置活动点赞
    private class activityzanTask extends AsyncTask<String, String, String> {

		// The item tapped, taken on the main thread before a later tap changes activityId.
		String id = activityId;

		/**
		 * Posts the like with flag 0 to the huodzan address for the id copied at creation and the
		 * current loginName. Errors are printed and then an empty string is returned.
		 */
		@Override
		protected String doInBackground(String... params) {
			String data="";
			try {
				InputStream is = Dortario_Httppost
						.acdzHttpPostDatas(Dortario_HttpUtils.huodzan, id, loginName,"0");
				data = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The body is returned, but onPostExecute ignores it, so the icon and DzN set at tap
			// time stay as they are whether or not the request worked.
			return data;
		}	
		
		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
		}
     }
    //删除活动点赞
    private class activityqzanTask extends AsyncTask<String, String, String> {

		// As in activityzanTask.
		String id = activityId;

		/**
		 * The same request as activityzanTask except for flag 1, which undoes the like for the
		 * copied id.
		 */
		@Override
		protected String doInBackground(String... params) {
			String data="";
			try {
				InputStream is = Dortario_Httppost
						.acdzHttpPostDatas(Dortario_HttpUtils.huodzan, id, loginName,"1");
				data = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// As with the like task, the answer is not used, so a failed unlike leaves the UI
			// showing not liked.
			return data;
		}
		
		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
		}
     }
    
  //关注的活动
    private class gzTask extends AsyncTask<String, String, String> {

		/**
		 * Nothing runs before the request beyond the base class.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs on a background thread. Any exception is printed and the task returns an empty
		 * string.
		 */
		@Override
		protected String doInBackground(String... params) {
			// 执行http请求并转化为string
			String data = "";
			try {
				// Fetches the followed activities for the same ecshop_id and loginName as the ongoing
				// list.
				InputStream is = Dortario_Httppost
						.activitygzHttpPostDatas(Dortario_HttpUtils.huodgz, ecshop_id,loginName);
				// Reads the whole response body into a String.
				data = Dortario_Httppost.getData(is);
				if (data != "") {
					return data;	}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ("");
		}
		
		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			// Logs the raw body at error level before it is parsed.
			Log.e("关注", s);
			if(s!=""){
			// fastjson maps the body onto ActivityDatao, and the result replaces the field that
			// item clicks read.
			gzActivityData = JSON.parseObject(s, ActivityDatao.class);
					// An empty followed list shows gz_bg and no rows of an earlier answer.
					if(gzActivityData.getData().size()==0){
						gz_bg.setVisibility(View.VISIBLE);
						gzlist_xg.setAdapter(null);
					}else{gz_bg.setVisibility(View.GONE);
					// The adapter gets the application context and the freshly parsed
					// gzActivityData.
					ActivityAdapter adapter = new ActivityAdapter(Activities.this.getApplicationContext(),gzActivityData);
					// Replaces any earlier adapter, so the rows shown are those of the latest
					// answer.
					gzlist_xg.setAdapter(adapter);
					// Item clicks read the gzActivityData field, so a newer gzTask result changes
					// what a given row opens.
					gzlist_xg.setOnItemClickListener(new applistviewOnItemClickListener());
   }
					}}}
   
    // 关注的活动点击事件
    public class applistviewOnItemClickListener implements
    		AdapterView.OnItemClickListener {

    	/**
    	 * The row position indexes straight into gzActivityData's list. No header views are added
    	 * to gzlist_xg.
    	 */
    	@Override
    	public void onItemClick(AdapterView<?> parent, View view, int position,
    			long id) {
        	// The detail screen is started with the application context. Only the id of the
        	// clicked row is passed along.
        	Intent intent = new Intent(Activities.this
        	.getApplicationContext(), DortarioXQNewActivity.class);
        	// DortarioXQNewActivity gets the activity id as a String under the extra key xx-id;
        	// getId()+"" does the conversion.
        	intent.putExtra("xx-id", gzActivityData.getData()
        	.get(position).getId() + "");
    		startActivity(intent);
    		// Logs the id just sent, read again from the same list position.
    		Log.e("id是",gzActivityData.getData().get(position).getId() + "");
    	}
    }

	/**
	 * Handles back presses only on ACTION_DOWN and passes every other key to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result tells the system whether this key was consumed.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Two back presses within 2000 ms close the app. For example, a first press at t=10000
			// stores exitTime. A second press at 11500, 1500 ms later, exits. One at 12500 shows
			// the toast again and stores the new time. exitTime is a static field on
			// Dortario_HttpUtils, so its value is shared with any other code that writes it.
			if (System.currentTimeMillis() - Dortario_HttpUtils.exitTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出",
						Toast.LENGTH_SHORT).show();
				Dortario_HttpUtils.exitTime = System.currentTimeMillis();
	 		} else {
				// Exit order: finish this screen, bring the home screen forward, then end the
				// whole process with System.exit(0), which also stops any running tasks.
				finish();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
				System.exit(0);
			}
			// Back is consumed in both branches, so the default back handling never runs for it.
			flag = true;
		} else {
			// Any other key, or back with another action, goes to the default handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
