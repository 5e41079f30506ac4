/*
 * Shows one floor as two swipeable pages: a nine-slot grid of shops and a four-slot grid of single
 * items. onCreate reads ecshop_id from the first row of the local login table and floor_id from
 * the starting intent, inflates both pages into a ViewPager, then starts dianpuTask for the shop
 * page. dianpuTask posts ecshop_id and the floor id, parses the JSON into loucengdata, fills names
 * and logos, and makes each filled slot open NewDpXQActivity. danpTask posts only ecshop_id,
 * parses into danpdata, fills images, names, house numbers and prices, and makes each image open
 * NewDanPingXQActivity. Selecting a page or pressing its refresh button starts a new request; both
 * tasks write the shared options field.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.danpdatas.danpdata;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.shopData.loucengdata;
import com.dortario.storey.Whole_floor;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MoreFlActivity extends Activity implements OnClickListener {

	/**
	 * Tab label for page 0; its text color and the pingpai_a1 indicator mark whether page 0 is
	 * selected.
	 */
	private TextView pingpai_a;

	/**
	 * Indicator under the page 0 label; set VISIBLE only while page 0 is selected and GONE
	 * otherwise.
	 */
	View pingpai_a1;

	/**
	 * Tab label for page 1, recolored together with pingpai_a in onPageSelected.
	 */
	private TextView danping_a;

	View danping_a1;

	/**
	 * Serves the pageViews list, so each view's place in that list is its page index.
	 */
	private BasePagerAdapter baseAdapter;

	private ViewPager basePager;

	/**
	 * Holds view1 then view2, which makes the shop grid page 0 and the item grid page 1;
	 * MyOnClickListener indices 0 and 1 depend on this order.
	 */
	private List<View> pageViews;
	
	TextView ll_moreflp;

	/**
	 * ImageLoader.getInstance returns the library's single shared loader, so both fields refer to
	 * the same object.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected ImageLoader imageLoaders = ImageLoader.getInstance();
	CustomProgressDialog dialog;
	String ecshop_id;
	/**
	 * Latest parsed shop response. The slot listeners read it when tapped, not when set, so after
	 * a refresh a tap opens the id from the newest response.
	 */
	loucengdata buttonData;
	/**
	 * Rebuilt by each task just before it loads images, so its content depends on which task ran
	 * last.
	 */
	protected DisplayImageOptions options;
	protected DisplayImageOptions option;
	int screenWidth;
	LayoutInflater inflater;
	View view1;
	View view2;
	View view3;
	TextView louc_quanbu;
	ImageView lucshop_1;
	ImageView lucshop_2;
	ImageView lucshop_3;
	ImageView lucshop_4;
	ImageView lucshop_5;
	ImageView lucshop_6;
	ImageView lucshop_7;
	ImageView lucshop_8;
	ImageView lucshop_9;
	TextView loucmc1;
	TextView loucmc2;
	TextView loucmc3;
	TextView loucmc4;
	TextView loucmc5;
	TextView loucmc6;
	TextView loucmc7;
	TextView loucmc8;
	TextView loucmc9;
	ImageView interest_logo1;
	ImageView interest_logo2;
	ImageView interest_logo3;
	ImageView interest_logo4;
	ImageView interest_logo5;
	ImageView interest_logo6;
	ImageView interest_logo7;
	ImageView interest_logo8;
	ImageView interest_logo9;
	RelativeLayout lourelout1;
	RelativeLayout lourelout2;
	RelativeLayout lourelout3;
	RelativeLayout lourelout4;
	RelativeLayout lourelout5;
	RelativeLayout lourelout6;
	RelativeLayout lourelout7;
	RelativeLayout lourelout8;
	RelativeLayout lourelout9;
	/**
	 * Floor id from the starting intent; sent with every dianpuTask request and passed on to
	 * Whole_floor.
	 */
	int id;
	ImageView iv_fh;

	/**
	 * The four item slots on page 1; the digit suffix matches the getSku_*, getHouse_number* and
	 * getId* getters with the same number.
	 */
	ImageView dp_ima1;
	ImageView dp_ima2;
	ImageView dp_ima3;
	ImageView dp_ima4;
	TextView dp_louceng1;
	TextView dp_louceng2;
	TextView dp_louceng3;
	TextView dp_louceng4;
	TextView tradename1;
	TextView tradename2;
	TextView tradename3;
	TextView tradename4;
	TextView money1;
	TextView money2;
	TextView money3;
	TextView money4;
	/**
	 * Shown and hidden together with the matching money field in danpTask.
	 */
	TextView qianfuhao1;
	TextView qianfuhao2;
	TextView qianfuhao3;
	TextView qianfuhao4;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除默认title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before this call; Android throws if a window feature is
		// requested after the content view is set.
		setContentView(R.layout.activity_morefloor);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// 获取店铺id
		SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/"
				+ "one.db", null).close();
		// Only the handle from this second open is used; the first one is closed at once.
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir()
				.toString() + "/" + "one.db", null);
		// Reads the whole login table but only the first row is used.
		String selectSQl = "select * from login";
		Cursor c = d.rawQuery(selectSQl, new String[] {});
		// The login table must hold at least one row; on an empty table the cursor has no current
		// row and the getString below throws.
		c.moveToFirst();
		// This shop id goes into both network requests and into the Whole_floor bundle.
		ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
		//接收数据
		Intent intent = getIntent();
		// The starting intent must carry extras; floor_id is read as an int, so a missing key
		// gives 0, and it is sent with each dianpuTask request.
		id=intent.getExtras().getInt("floor_id");
		// Must come after setContentView, since initUI looks up its views in the activity layout.
		this.initUI();
		inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		// Both pages are inflated with no parent; the ViewPager attaches them later through the
		// adapter.
		view1 = inflater.inflate(R.layout.pingpai_item, null);
		view2 = inflater.inflate(R.layout.danping_item, null);
		// These lookups go through view1, not the activity, because the widgets live in the
		// inflated page and not in the activity layout.
		lucshop_1 = (ImageView) view1.findViewById(R.id.lucshop_1);
		lucshop_2 = (ImageView) view1.findViewById(R.id.lucshop_2);
		lucshop_3 = (ImageView) view1.findViewById(R.id.lucshop_3);
		lucshop_4 = (ImageView) view1.findViewById(R.id.lucshop_4);
		lucshop_5 = (ImageView) view1.findViewById(R.id.lucshop_5);
		lucshop_6 = (ImageView) view1.findViewById(R.id.lucshop_6);
		lucshop_7 = (ImageView) view1.findViewById(R.id.lucshop_7);
		lucshop_8 = (ImageView) view1.findViewById(R.id.lucshop_8);
		lucshop_9 = (ImageView) view1.findViewById(R.id.lucshop_9);
		loucmc1 = (TextView) view1.findViewById(R.id.loucmc1);
		loucmc2 = (TextView) view1.findViewById(R.id.loucmc2);
		loucmc3 = (TextView) view1.findViewById(R.id.loucmc3);
		loucmc4 = (TextView) view1.findViewById(R.id.loucmc4);
		loucmc5 = (TextView) view1.findViewById(R.id.loucmc5);
		loucmc6 = (TextView) view1.findViewById(R.id.loucmc6);
		loucmc7 = (TextView) view1.findViewById(R.id.loucmc7);
		loucmc8 = (TextView) view1.findViewById(R.id.loucmc8);
		loucmc9 = (TextView) view1.findViewById(R.id.loucmc9);
		//换一批
		Button louc_hyp = (Button) view1.findViewById(R.id.louc_hyp);
		// An AsyncTask instance can execute only once, so each press builds a fresh dianpuTask
		// with the same shop and floor ids.
		louc_hyp.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						new dianpuTask().execute("");
					}
				});
		// The refresh button of the item page; it sits in view2, so the lookup goes through view2.
		Button danp_hyp = (Button) view2.findViewById(R.id.danp_hyp);
		danp_hyp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				new danpTask().execute("");
			}
		});
		// 查看全部
		louc_quanbu = (TextView) view1.findViewById(R.id.louc_quanbu);
		// Opens Whole_floor with the same floor id and shop id, plus str and leixing both set to
		// "0".
		louc_quanbu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				//跳转直接
				Intent intent = new Intent(MoreFlActivity.this,
						Whole_floor.class);
				// 初始化Bundle
				Bundle bundle = new Bundle();
				// 存入数据
				bundle.putInt("floor_id", id);
				bundle.putString("ecshop_id",ecshop_id);
				bundle.putString("str", "0");
				bundle.putString("leixing", "0");
				// 附加Bundle数据
				intent.putExtras(bundle);
				// 启动Activity
				startActivity(intent);

			}
		});
		// The nine logo views and nine slot containers below are indexed 1 to 9 to match
		// getInterest_logo1..9 and getId1..9 in dianpuTask.
		interest_logo1 = (ImageView) view1.findViewById(R.id.interest_logo1);
		interest_logo2 = (ImageView) view1.findViewById(R.id.interest_logo2);
		interest_logo3 = (ImageView) view1.findViewById(R.id.interest_logo3);
		interest_logo4 = (ImageView) view1.findViewById(R.id.interest_logo4);
		interest_logo5 = (ImageView) view1.findViewById(R.id.interest_logo5);
		interest_logo6 = (ImageView) view1.findViewById(R.id.interest_logo6);
		interest_logo7 = (ImageView) view1.findViewById(R.id.interest_logo7);
		interest_logo8 = (ImageView) view1.findViewById(R.id.interest_logo8);
		interest_logo9 = (ImageView) view1.findViewById(R.id.interest_logo9);
		lourelout1 = (RelativeLayout) view1.findViewById(R.id.lourelout1);
		lourelout2 = (RelativeLayout) view1.findViewById(R.id.lourelout2);
		lourelout3 = (RelativeLayout) view1.findViewById(R.id.lourelout3);
		lourelout4 = (RelativeLayout) view1.findViewById(R.id.lourelout4);
		lourelout5 = (RelativeLayout) view1.findViewById(R.id.lourelout5);
		lourelout6 = (RelativeLayout) view1.findViewById(R.id.lourelout6);
		lourelout7 = (RelativeLayout) view1.findViewById(R.id.lourelout7);
		lourelout8 = (RelativeLayout) view1.findViewById(R.id.lourelout8);
		lourelout9 = (RelativeLayout) view1.findViewById(R.id.lourelout9);
		//单品
		dp_ima1=(ImageView)view2.findViewById(R.id.dp_ima1);
		dp_ima2=(ImageView)view2.findViewById(R.id.dp_ima2);
		dp_ima3=(ImageView)view2.findViewById(R.id.dp_ima3);
		dp_ima4=(ImageView)view2.findViewById(R.id.dp_ima4);
		money1=(TextView) view2.findViewById(R.id.money1);
		money2=(TextView) view2.findViewById(R.id.money2);
		money3=(TextView) view2.findViewById(R.id.money3);
		money4=(TextView) view2.findViewById(R.id.money4);
		tradename1=(TextView) view2.findViewById(R.id.tradename1);
		tradename2=(TextView) view2.findViewById(R.id.tradename2);
		tradename3=(TextView) view2.findViewById(R.id.tradename3);
		tradename4=(TextView) view2.findViewById(R.id.tradename4);
		dp_louceng1=(TextView) view2.findViewById(R.id.dp_louceng1);
		dp_louceng2=(TextView) view2.findViewById(R.id.dp_louceng2);
		dp_louceng3=(TextView) view2.findViewById(R.id.dp_louceng3);
		dp_louceng4=(TextView) view2.findViewById(R.id.dp_louceng4);
		qianfuhao1=(TextView) view2.findViewById(R.id.qianfuhao1);
		qianfuhao2=(TextView) view2.findViewById(R.id.qianfuhao2);
		qianfuhao3=(TextView) view2.findViewById(R.id.qianfuhao3);
		qianfuhao4=(TextView) view2.findViewById(R.id.qianfuhao4);
		lucshop_1 = (ImageView) view1.findViewById(R.id.lucshop_1);
		// The order of these two adds fixes page 0 as the shop grid and page 1 as the item grid.
		pageViews.add(view1);
		pageViews.add(view2);
		// The pager itself belongs to the activity layout, so it is found on the activity rather
		// than on a page view.
		basePager = (ViewPager) findViewById(R.id.pp_a);
		baseAdapter = new BasePagerAdapter(pageViews);
		basePager.setAdapter(baseAdapter);
		// Every page selection triggers a new request for that page, so each swipe back and forth
		// fetches fresh data.
		basePager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Page 0 is shown first, so its data is loaded here; page 1 is loaded only when it becomes
		// selected or its refresh button is pressed.
		new dianpuTask().execute("");
		
	}
	/***
	 * 初始化UI
	 */
	private void initUI() {
		// A TextView used as the back control; tapping it finishes the activity and returns to the
		// previous screen.
		ll_moreflp = (TextView) findViewById(R.id.iv_morefl_fh);

		ll_moreflp.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 结束该activity
				finish();
			}
		});
		// The start state set below marks page 0 as selected, matching the pager's first page;
		// onPageSelected keeps labels and indicators in step afterwards.
		pingpai_a = (TextView) findViewById(R.id.pingpai_a);
		danping_a = (TextView) findViewById(R.id.danping_a);
		pingpai_a1 = (View) findViewById(R.id.pingpai_a1);
		danping_a1 = (View) findViewById(R.id.danping_a1);
		// 初始化
		danping_a1.setVisibility(View.GONE);
		// 字色
		pingpai_a.setTextColor(getResources().getColor(R.color.zhuyance));
		// 滚动条
		pingpai_a.setOnClickListener(new MyOnClickListener(0));
		// 滚动条
		danping_a.setOnClickListener(new MyOnClickListener(1));
	}

	/**
	 * Empty; each click handler shown is attached as its own listener object.
	 */
	@Override
	public void onClick(View v) {
	}
	/**
	 * The dialog is built once and reused for every dianpuTask; only dianpuTask shows it.
	 */
	private void startProgressDialog() {
		// Created on first use, so the first dianpuTask builds the dialog and later ones only show
		// it again.
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("");
		}

		dialog.show();
	}
	// 单标点击
	public class MyOnClickListener implements OnClickListener {
		/**
		 * Page index this tab label moves to: 0 for pingpai_a, 1 for danping_a.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Only moves the pager; loading and recoloring happen in
			// MyOnPageChangeListener.onPageSelected once the page changes.
			basePager.setCurrentItem(index);
		}
	};

	// 滚动
	public class MyOnPageChangeListener implements OnPageChangeListener {
		/**
		 * Only the selection callback is used; scroll progress and scroll state are ignored.
		 */
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Example: swiping to page 1 makes danping_a1 visible, hides pingpai_a1, gives
			// danping_a the zhuyance color and pingpai_a liujiu, then starts danpTask. Case 0 does
			// the reverse and starts dianpuTask.
			switch (position) {
			case 0:
				// 字色
				pingpai_a.setTextColor(getResources().getColor(
						R.color.zhuyance));
				danping_a.setTextColor(getResources()
						.getColor(R.color.liujiu));
				danping_a1.setVisibility(View.GONE);
				pingpai_a1.setVisibility(View.VISIBLE);
				//网络请求
				new dianpuTask().execute("");
				break;
			case 1:
				danping_a1.setVisibility(View.VISIBLE);
				pingpai_a1.setVisibility(View.GONE);
				pingpai_a.setTextColor(getResources().getColor(
						R.color.liujiu));
				danping_a.setTextColor(getResources().getColor(
						R.color.zhuyance));
				new danpTask().execute("");
				break;

			}
		}

	}
	
	/**
	 * Loads the nine shop slots of page 0 for the current floor, with the progress dialog shown
	 * for the whole request.
	 */
	private class dianpuTask extends AsyncTask<String, String, String> {

		@SuppressWarnings("deprecation")
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the request; the matching dismiss is at the end of
			// onPostExecute.
			startProgressDialog();
		}

		@Override
		protected String doInBackground(String... params) {

			// Stays "" when the request or read throws, and that empty result skips all parsing in
			// onPostExecute.
			String data1 = "";

			try {
				// The floor id is sent as its decimal text; floor 3 goes out as "3".
				InputStream is = Dortario_Httppost.loushopHttpPostDatas(Dortario_HttpUtils.loucshop,ecshop_id,id+"");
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
			// Every slot below calls getData() on the parsed object, so the response must contain
			// a data part.
			buttonData = JSON
					.parseObject(result, loucengdata.class);
			// Stub and failure images are ic_launcher while an empty URI shows kongbai; images are
			// cached in memory and on disk.
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.showStubImage(R.drawable.ic_launcher);
			builder.showImageForEmptyUri(R.drawable.kongbai);
			builder.showImageOnFail(R.drawable.ic_launcher);
			builder.cacheInMemory();
			builder.cacheOnDisc();
			options = builder.build();
			// 获取图片等数据
			//楼层名称
			if(buttonData.getData().getName1()!=null){
				if(buttonData.getData().getName1().equals("")){
					loucmc1.setText(buttonData.getData().getEname1());
				}else{
					loucmc1.setText(buttonData.getData().getName1());
				}
			}else{
				loucmc1.setText("");

			}
			// Slots 2 to 9 repeat the slot 1 rule with their own getters and text views.
			if(buttonData.getData().getName2()!=null){
				if(buttonData.getData().getName2().equals("")){
					loucmc2.setText(buttonData.getData().getEname2());
				}else{
					loucmc2.setText(buttonData.getData().getName2());
				}
			}else{
				loucmc2.setText("");

			}
			if(buttonData.getData().getName3()!=null){
				if(buttonData.getData().getName3().equals("")){
					loucmc3.setText(buttonData.getData().getEname3());
				}else{
					loucmc3.setText(buttonData.getData().getName3());
				}
			}else{
				loucmc3.setText("");
			}
			if(buttonData.getData().getName4()!=null){
				if(buttonData.getData().getName4().equals("")){
					loucmc4.setText(buttonData.getData().getEname4());
				}else{
					loucmc4.setText(buttonData.getData().getName4());
				}
			}else{
				loucmc4.setText("");
			}
			if(buttonData.getData().getName5()!=null){
				if(buttonData.getData().getName5().equals("")){
					loucmc5.setText(buttonData.getData().getEname5());
				}else{
					loucmc5.setText(buttonData.getData().getName5());
				}
			}else{
				loucmc5.setText("");
			}
			if(buttonData.getData().getName6()!=null){
				if(buttonData.getData().getName6().equals("")){
					loucmc6.setText(buttonData.getData().getEname6());
				}else{
					loucmc6.setText(buttonData.getData().getName6());
				}
			}else{
				loucmc6.setText("");
			}	
			if(buttonData.getData().getName7()!=null){
				if(buttonData.getData().getName7().equals("")){
					loucmc7.setText(buttonData.getData().getEname7());
				}else{
					loucmc7.setText(buttonData.getData().getName7());
				}
			}else{
				loucmc7.setText("");
			}
			if(buttonData.getData().getName8()!=null){
				if(buttonData.getData().getName8().equals("")){
					loucmc8.setText(buttonData.getData().getEname8());
				}else{
					loucmc8.setText(buttonData.getData().getName8());
				}
			}else{
				loucmc8.setText("");
			}	
			if(buttonData.getData().getName9()!=null){
				if(buttonData.getData().getName9().equals("")){
					loucmc9.setText(buttonData.getData().getEname9());
				}else{
					loucmc9.setText(buttonData.getData().getName9());
				}
			}else{
				loucmc9.setText("");
			}
			//图标1
			if(buttonData.getData().getInterest_logo1()==null){
				// When the interest logo is null, both the container and the logo view get the
				// ppwbg background, and no image load or click listener is set for this slot in
				// this pass.
				lourelout1.setBackgroundResource(R.drawable.ppwbg);
				interest_logo1.setBackgroundResource(R.drawable.ppwbg);
			}else{
			// The shop logo is loaded only when the interest logo is non-null, so the interest
			// logo alone decides whether a slot is filled. The same suffix is appended to every
			// URL of the shop page.
			imageLoader.displayImage(buttonData.getData().getShop_logo1()+"?imageView/2/w/100/h/100", lucshop_1, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo1()+"?imageView/2/w/100/h/100", interest_logo1, options,
					null);
			//图标点击
				lourelout1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						// The id is turned into text with +"", so an id of 57 is sent as "57"
						// under the key xxaaaid.
						intent.putExtra("xxaaaid", buttonData.getData().getId1()+"");
						// This flag starts the detail screen as a new task; the item page
						// listeners in danpTask start theirs without it.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标2
			if(buttonData.getData().getInterest_logo2()==null){
				lourelout2.setBackgroundResource(R.drawable.ppwbg);
				interest_logo2.setBackgroundResource(R.drawable.ppwbg);
			}else{
			// Same steps as slot 1: load both logos, then make the container open NewDpXQActivity
			// with getId2.
			imageLoader.displayImage(buttonData.getData().getShop_logo2()+"?imageView/2/w/100/h/100", lucshop_2, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo2()+"?imageView/2/w/100/h/100", interest_logo2, options,
					null);
			//图标点击
				lourelout2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId2()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标3
			if(buttonData.getData().getInterest_logo3()==null){
				lourelout3.setBackgroundResource(R.drawable.ppwbg);
				interest_logo3.setBackgroundResource(R.drawable.ppwbg);
			}else{
			imageLoader.displayImage(buttonData.getData().getShop_logo3()+"?imageView/2/w/100/h/100", lucshop_3, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo3()+"?imageView/2/w/100/h/100", interest_logo3, options,
					null);
			//图标点击
				lourelout3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId3()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标4
			if(buttonData.getData().getInterest_logo4()==null){
				lourelout4.setBackgroundResource(R.drawable.ppwbg);
				interest_logo4.setBackgroundResource(R.drawable.ppwbg);
			}else{
			// Slots 4 to 9 follow slot 1 with their own logo getters, image views, containers and
			// id getters.
			imageLoader.displayImage(buttonData.getData().getShop_logo4()+"?imageView/2/w/100/h/100", lucshop_4, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo4()+"?imageView/2/w/100/h/100", interest_logo4, options,
					null);
			//图标点击
				lourelout4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId4()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标5
			if(buttonData.getData().getInterest_logo5()==null){
				lourelout5.setBackgroundResource(R.drawable.ppwbg);
				interest_logo5.setBackgroundResource(R.drawable.ppwbg);
			}else{
			imageLoader.displayImage(buttonData.getData().getShop_logo5()+"?imageView/2/w/100/h/100", lucshop_5, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo5()+"?imageView/2/w/100/h/100", interest_logo5, options,
					null);
			//图标点击
				lourelout5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId5()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标6
			if(buttonData.getData().getInterest_logo6()==null){
				lourelout6.setBackgroundResource(R.drawable.ppwbg);
				interest_logo6.setBackgroundResource(R.drawable.ppwbg);
			}else{
			imageLoader.displayImage(buttonData.getData().getShop_logo6()+"?imageView/2/w/100/h/100", lucshop_6, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo6()+"?imageView/2/w/100/h/100", interest_logo6, options,
					null);
			//图标点击
				lourelout6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId6()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标7
			if(buttonData.getData().getInterest_logo7()==null){
				lourelout7.setBackgroundResource(R.drawable.ppwbg);
				interest_logo7.setBackgroundResource(R.drawable.ppwbg);
			}else{
			imageLoader.displayImage(buttonData.getData().getShop_logo7()+"?imageView/2/w/100/h/100", lucshop_7, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo7()+"?imageView/2/w/100/h/100", interest_logo7, options,
					null);
			//图标点击
				lourelout7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId7()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标8
			if(buttonData.getData().getInterest_logo8()==null){
				lourelout8.setBackgroundResource(R.drawable.ppwbg);
				interest_logo8.setBackgroundResource(R.drawable.ppwbg);
			}else{
			imageLoader.displayImage(buttonData.getData().getShop_logo8()+"?imageView/2/w/100/h/100", lucshop_8, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo8()+"?imageView/2/w/100/h/100", interest_logo8, options,
					null);
			//图标点击
				lourelout8.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId8()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			//图标9
			if(buttonData.getData().getInterest_logo9()==null){
				lourelout9.setBackgroundResource(R.drawable.ppwbg);
				interest_logo9.setBackgroundResource(R.drawable.ppwbg);
			}else{
			imageLoader.displayImage(buttonData.getData().getShop_logo9()+"?imageView/2/w/100/h/100", lucshop_9, options,
					null);
			imageLoader.displayImage(buttonData.getData().getInterest_logo9()+"?imageView/2/w/100/h/100", interest_logo9, options,
					null);
			//图标点击
				lourelout9.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MoreFlActivity.this,
								NewDpXQActivity.class);
						intent.putExtra("xxaaaid", buttonData.getData().getId9()+"");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// 启动Activity
						startActivity(intent);

					}
				});
			}
			}
			// Runs whether or not the result was empty, so the dialog also closes after a failed
			// request; onPreExecute has always created it by this point.
			dialog.dismiss();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below so the analytics SDK can count time spent on this
		// screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Must stay paired with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this);
	}
	//单品
	private class danpTask extends AsyncTask<String, String, String> {

		/**
		 * Loads the four item slots of page 1; unlike dianpuTask it shows no progress dialog.
		 */
		@Override
		protected String doInBackground(String... params) {

			// Stays "" when the request throws, which skips all updates in onPostExecute.
			String data = "";

			try {
				// Unlike dianpuTask, this request sends only ecshop_id, so its items do not depend on
				// the floor id.
				InputStream is = Dortario_Httppost.loudanpxHttpPostDatas(Dortario_HttpUtils.loucdanping,ecshop_id);
				data = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return data;
		}

		//获取后台数据
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {
				
				// Declared final so the click listeners below can capture it; each listener keeps
				// the response it was created with, unlike dianpuTask's listeners, which read
				// buttonData at tap time.
				final danpdata DPData = JSON.parseObject(result, danpdata.class);
	
				 // This replaces the shared options field; dianpuTask rebuilds its own before use, so
				 // the two differing empty-URI drawables do not mix.
				 options = new DisplayImageOptions.Builder()

						.showStubImage(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher)
						.showImageOnFail(R.drawable.ic_launcher).cacheInMemory().cacheOnDisc().build();
				 //图片1
				 imageLoader.displayImage(DPData.getData().getSku_img1()+"?imageView/2/w/200/h/200", dp_ima1, options,
							null);
				 dp_ima1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), NewDanPingXQActivity.class);
						// The item id is sent as text under danp_id; an id1 of 57 becomes "57".
						intent.putExtra("danp_id", DPData.getData().getId1()+"");
						startActivity(intent);
					}
				});
				 //图片2
				 imageLoader.displayImage(DPData.getData().getSku_img2()+"?imageView/2/w/200/h/200", dp_ima2, options,
							null);
				 dp_ima2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), NewDanPingXQActivity.class);
						intent.putExtra("danp_id", DPData.getData().getId2()+"");
						startActivity(intent);
					}
				});
				 //图片3
				 imageLoader.displayImage(DPData.getData().getSku_img3()+"?imageView/2/w/200/h/200", dp_ima3, options,
							null);
				 dp_ima3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), NewDanPingXQActivity.class);
						intent.putExtra("danp_id", DPData.getData().getId3()+"");
						startActivity(intent);
					}
				});
				//图片4 
				 imageLoader.displayImage(DPData.getData().getSku_img4()+"?imageView/2/w/200/h/200", dp_ima4, options,
							null);
				dp_ima4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), NewDanPingXQActivity.class);
						intent.putExtra("danp_id", DPData.getData().getId4()+"");
						startActivity(intent);
					}
				});
				// Names and house numbers are set exactly as received, with no null or empty
				// check.
				tradename1.setText(DPData.getData().getSku_name1());
				tradename2.setText(DPData.getData().getSku_name2());
				tradename3.setText(DPData.getData().getSku_name3());
				tradename4.setText(DPData.getData().getSku_name4());
				dp_louceng1.setText(DPData.getData().getHouse_number1());
				dp_louceng2.setText(DPData.getData().getHouse_number2());
				dp_louceng3.setText(DPData.getData().getHouse_number3());
				dp_louceng4.setText(DPData.getData().getHouse_number4());
				// Only the exact text "0.00" hides the price and its currency mark; "0" or "0.0"
				// is shown as it is, and any other price shows both again.
				if("0.00".equals(DPData.getData().getSku_price1())){
					money1.setVisibility(View.GONE);
					qianfuhao1.setVisibility(View.GONE);
				}else{
				// Visibility is set back explicitly because a previous response may have hidden
				// this price and its currency mark.
				money1.setVisibility(View.VISIBLE);
				qianfuhao1.setVisibility(View.VISIBLE);
				money1.setText(DPData.getData().getSku_price1());
				}
				if("0.00".equals(DPData.getData().getSku_price2())){
					money2.setVisibility(View.GONE);
					qianfuhao2.setVisibility(View.GONE);
				}else{
				money2.setVisibility(View.VISIBLE);
				qianfuhao2.setVisibility(View.VISIBLE);
				money2.setText(DPData.getData().getSku_price2());
				}
				if("0.00".equals(DPData.getData().getSku_price3())){
					money3.setVisibility(View.GONE);
					qianfuhao3.setVisibility(View.GONE);
				}else{
				money3.setVisibility(View.VISIBLE);
				qianfuhao3.setVisibility(View.VISIBLE);
				money3.setText(DPData.getData().getSku_price3());
				}
				if("0.00".equals(DPData.getData().getSku_price4())){
					money4.setVisibility(View.GONE);
					qianfuhao4.setVisibility(View.GONE);
				}else{
				money4.setVisibility(View.VISIBLE);
				qianfuhao4.setVisibility(View.VISIBLE);
				money4.setText(DPData.getData().getSku_price4());
				}

			}

		}

	}
}
