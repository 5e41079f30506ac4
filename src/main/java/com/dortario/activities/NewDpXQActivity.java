/*
 * Activity that loads one shop's details and fills a two-page showcase pager, offer and activity
 * lists, floor and intro text, up to six product thumbnails, and follow, phone and share controls.
 * onCreate reads the login name from a local SQLite table, builds the views in initUI, then starts
 * dianpuxqTask, which posts the shop id from the intent extra "xxaaaid" with that name and parses
 * the reply into dianPuXQData. An empty reply starts a worker thread that advances the progress
 * bar through myMessageHandler and then shows a reload text, which reruns the task. The follow
 * button switches between the follow and unfollow tasks, or sends users whose name equals a fixed
 * marker to sign-in. The share and phone icons stay hidden until a load succeeds, because both
 * read state that the load sets.
 */
package com.dortario.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.dapter.DianPuHDAdapter;
import com.dortario.dapter.HListviewAdapter;
import com.dortario.dapter.NewDPYhadapter;
import com.dortario.dianpuxqentity.DianPuXQData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.R;
import com.dortario.myview.HorizontalListView;
import com.dortario.utils.CustomDialog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情界面
 */
@SuppressLint("ResourceAsColor")
public class NewDpXQActivity extends Activity implements OnClickListener,OnItemClickListener{
	/**	进度条*/
	protected static final int GUI_STOP_NOTIFIER = 0x108;
	/**
	 * Together with GUI_STOP_NOTIFIER this is a msg.what code that the retry thread sends to
	 * myMessageHandler.
	 */
	protected static final int GUI_THREADING_NOTIFIER = 0x109;
	private TextView tv_fh;
	private TextView tv_lch;
	private TextView tv_js;
	private TextView tv_dname;
	private ImageView img;
	/**
	 * Each task rewrites this from the intent extra "xxaaaid" on its worker thread before posting.
	 */
	private String shopId;
	/**
	 * Stays null until dianpuxqTask gets a non-empty reply; showShare, onItemClick and the
	 * thumbnail listeners all read it.
	 */
	private DianPuXQData dianPuXQData;
	/**	Listview布局*/
	private ListView lv_zk,lv_yh;
	/**	单品店铺横向listview*/
	private HorizontalListView lv;
	/**	Listview数据适配器*/
	private NewDPYhadapter aYhadapter;
	private DianPuHDAdapter dAdapter;
	/**	橱窗部分*/
	private ViewPager vp;
	/**	布局填充适配器*/
	private BasePagerAdapter baseAdapter;
	private List<View> vp_list;
	//可以包含两张轮翻图片的view
	View vsy_1;   View vsy_2;
	/**	滚动条部分*/
	private List<View> pageViews;
	private  LayoutInflater mInflater;
	View view1;View view2;
	/**
	 * Thumbnail slots for the first six skus: iv1 to iv3 sit on the first product page, iv4 to iv6
	 * on the second.
	 */
	private ImageView iv1;private ImageView iv2;private ImageView iv3;private ImageView iv4;private ImageView iv5;private ImageView iv6;
	/**
	 * Product pager, separate from vp; it gets its adapter only after a load with at least one
	 * sku.
	 */
	private ViewPager basePager;
	LayoutInflater inflater;
	/**	横向滚动listveiw数字标志*/
	private LinearLayout ll;	private LinearLayout ll_zk;		private LinearLayout ll_yh;
	private ImageView iv_share;private ImageView iv_phone;
	private String phoneText;
	private ImageView iv_bg2;
	protected ImageLoader imageLoader=ImageLoader.getInstance();
	/**
	 * Built in onCreate before the task starts, so every displayImage call in onPostExecute gets
	 * it.
	 */
	protected DisplayImageOptions options;
	private ImageView iv_zt;
	/**
	 * Counts the thumbnail slots filled so far; it is never reset and only moves on a successful
	 * load.
	 */
	int imageIndex=0;
	/**	关注按钮*/
	TextView bt_dianpu_gz;
	/**
	 * True while the button shows the shop as not followed; onPostExecute sets it false when
	 * is_collected is "1".
	 */
	private boolean weiguanzhu=true;
	private TextView tv_vsy_2;
	private ImageView tv_title;
	/**
	 * Read once in onCreate and sent with every request; the follow listener also compares it to a
	 * fixed marker.
	 */
	private String loginName ;
	LinearLayout ppjs_tev;
	/**	标示时间加载进度*/
	public int intCounter = 0;
	/**	进度条*/
	ProgressBar dpxq_ProgressBar;
	/**
	 * Scroll container with the shop content, hidden until a load succeeds.
	 */
	ScrollView dpxq_ProgressBarlin;
	/**
	 * Reload text, shown when the retry ticker stops; tapping it starts a new detail task.
	 */
	TextView tmxq_cqjiazai;
	//接收加载线程发来的进度消息
	Handler myMessageHandler = new Handler() {
	 // The handler is built with the activity on the main thread, so this runs on the main looper
	 // and the worker thread changes the progress bar only through these messages.
	 public void handleMessage(Message msg) {
	   switch (msg.what) {
	   // Sent once, after the fifth tick of the retry thread.
	   case GUI_STOP_NOTIFIER:
	    //停止进度条，并显示重新加载
		dpxq_ProgressBar.setVisibility(View.GONE);
		tmxq_cqjiazai.setVisibility(View.VISIBLE);
	    break;
	   // Sent for each earlier tick; the bar takes whatever intCounter holds when the message is
	   // handled.
	   case GUI_THREADING_NOTIFIER:
	    if (!Thread.currentThread().isInterrupted()) {
	     //更新进度等。
	     dpxq_ProgressBar.setProgress(intCounter);
	    }
	    break;
	   }
	   super.handleMessage(msg);
	  }
	 };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置无标题信息
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_newdpxq);
		mInflater = LayoutInflater.from(this);
		// Must run before the task starts, because onPostExecute writes into the views that initUI
		// looks up.
		initUI();
		// 获取数据库的位置
		File dbFile = new File(getFilesDir().toString() + "/"+ "onee.db");
		// 创建数据库
		SQLiteDatabase sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		String selectSQl = "select * from loginss";
		Cursor cursor = sqliteDatabase.rawQuery(selectSQl, new String[] {});
		// Only the first row of loginss is used, and the table must have at least one row for
		// getString to succeed.
		cursor.moveToFirst();
		loginName =cursor.getString(cursor.getColumnIndex("name"));
		cursor.close();
		sqliteDatabase.close();
		//图片加载
		options = new  DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)//没下载下来
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		// The string argument is not read by doInBackground.
		new dianpuxqTask().execute("");
	}
	/**
	 * 初始化控件
	 */
	private void initUI() {			
		vp =(ViewPager) findViewById(R.id.vp_ndp_yd);
		ll_zk =(LinearLayout) findViewById(R.id.ll_ndp_zhkou);	lv_zk =(ListView) findViewById(R.id.lv_ndp_zheko);
		ll_yh =(LinearLayout) findViewById(R.id.ll_ndp_yh);		lv_yh =(ListView) findViewById(R.id.lv_ndp_youh);
		lv_zk.setOnItemClickListener(this);
		lv_yh.setOnItemClickListener(this);
		//进度条
		dpxq_ProgressBar = (ProgressBar) findViewById(R.id.dpxq_ProgressBar);
		dpxq_ProgressBarlin = (ScrollView) findViewById(R.id.dpxq_ProgressBarlin);
		// The content stays hidden and the spinner visible until onPostExecute finishes.
		dpxq_ProgressBarlin.setVisibility(View.GONE);
		dpxq_ProgressBar.setVisibility(View.VISIBLE);
		//重新加载
		tmxq_cqjiazai = (TextView) findViewById(R.id.dpxq_cqjiazai);
		tmxq_cqjiazai.setVisibility(View.GONE);
		tmxq_cqjiazai.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new task object is needed because an AsyncTask instance can be executed only
				// once.
				new dianpuxqTask().execute("");
				dpxq_ProgressBar.setVisibility(View.VISIBLE);
				tmxq_cqjiazai.setVisibility(View.GONE);
			}
		});
		tv_fh = (TextView) findViewById(R.id.tv_ndpxq_fh);		//返回
		tv_lch = (TextView) findViewById(R.id.tv_ndpxq_lch);	//楼层
		tv_js = (TextView) findViewById(R.id.tv_ndpxq_js);		//介绍
		iv_phone = (ImageView) findViewById(R.id.iv_ndpxqphone);		//电话
		iv_share = (ImageView) findViewById(R.id.iv_ndpxq_share);		//分享
		// Share needs dianPuXQData and phone needs phoneText, so both stay hidden until a load
		// sets them.
		iv_share.setVisibility(View.GONE);
		iv_phone.setVisibility(View.GONE);
		ll =(LinearLayout) findViewById(R.id.ll_ndpxq_ych);				//单品的楼层
		bt_dianpu_gz = (TextView) findViewById(R.id.bt_dianpu_gz);		//关注
		bt_dianpu_gz.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			// A name equal to this marker is treated as not logged in.
			if(loginName.equals("xxxxxx")){
					Toast.makeText(NewDpXQActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
					//数据库的更改
					String logoname = "12345";
					// This writes to qidong.db and its login table, not the onee.db loginss table
					// that onCreate reads.
					File dbFile = new File(getFilesDir().toString() + "/"
							+ "qidong.db");
					SQLiteDatabase sqliteDatabase = SQLiteDatabase
							.openOrCreateDatabase(dbFile, null);
					// WHERE 1=1 matches every row, so the name column of all rows in login is set.
					String updataSQl = "UPDATE login set name=" + logoname
							+ " WHERE 1=1";
					sqliteDatabase.execSQL(updataSQl);
					// loginName is read only in onCreate, so coming back here after sign-in still
					// sees the marker until the activity is recreated.
					Intent intent = new Intent(NewDpXQActivity.this,Dortario_Signin.class);// 登录页面
					startActivity(intent);
				}else{
				// Text and colour switch at once without waiting for the server, and each tap
				// flips weiguanzhu. The first tap sends a follow request unless the shop is followed.
				if(weiguanzhu){
					// The follow request's reply is only logged.
					new dianpuscTask().execute("");
					bt_dianpu_gz.setText("已关注");
					bt_dianpu_gz.setTextColor(getResources().getColor(R.color.zhuyance));
				}else{
					// The unfollow request's reply is ignored.
					new dianpuqxTask().execute("");
					bt_dianpu_gz.setText("关注");
					bt_dianpu_gz.setTextColor(getResources().getColor(R.color.wguanzhu));
				}weiguanzhu=!weiguanzhu;
			 }
			}
		});
		
		/**
		 * 橱窗部分
		 */
		inflater = getLayoutInflater();
		// The showcase has two pages: vsy_1 holds the shop name, logo and background, and vsy_2
		// holds the intro text and the same background.
		vp_list=new ArrayList<View>();
		vsy_1 = inflater.inflate(R.layout.vsy_1_view, null);			//轮换图一
		vsy_2 = inflater.inflate(R.layout.vsy_2view, null);				//轮换图二
		vp_list.add(vsy_1) ;
		vp_list.add(vsy_2); 
		baseAdapter=new BasePagerAdapter(vp_list);
		vp.setAdapter(baseAdapter);
		
		// These views are found inside the inflated pages, not the activity layout, and
		// onPostExecute fills them.
		iv_zt = (ImageView) vsy_1.findViewById(R.id.dpxq_imgvpr);
		tv_vsy_2 = (TextView) vsy_2.findViewById(R.id.tv_vsy_2);
		iv_bg2 = (ImageView)vsy_2.findViewById(R.id.vsy2_iv);
		tv_dname = (TextView) vsy_1.findViewById(R.id.tv_ndpxq_mingz);		
		//点击事件
		tv_fh.setOnClickListener(this);
		iv_phone.setOnClickListener(this);
		iv_share.setOnClickListener(this);
		// Despite the name this is an ImageView and receives the shop logo.
		tv_title = (ImageView) vsy_1.findViewById(R.id.tv_ndpxq_title);	
		// The brand intro container, hidden when info_detail is empty.
		ppjs_tev = (LinearLayout) findViewById(R.id.ppjs_tev);
	}
	
	/**
	 * 点击事件监听处理
	 */
	@Override
	public void onClick(View v) {
		// Handles the three views registered just above: back finishes the activity, phone asks
		// before dialling, share opens the share sheet.
		switch (v.getId()) {
		case R.id.tv_ndpxq_fh:
			finish();
			break;
		case R.id.iv_ndpxqphone:
			showAlertDialog(v);
			break;
		case R.id.iv_ndpxq_share:
			showShare();
			break;
		default:
			break;
		}
	}
	
	/**
	 * phoneText holds either the telephone from the reply or a no-phone message when it is empty;
	 * the icon is visible only after that is set.
	 */
	public void showAlertDialog(View view) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(phoneText);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();				
						// 点击确定按钮后拨打电话
						Uri uri = Uri.parse("tel:" + phoneText);
						// ACTION_CALL dials straight away instead of opening the dialer, and it
						// needs the CALL_PHONE permission.
						Intent intent = new Intent(Intent.ACTION_CALL, uri);
						startActivity(intent);
					}
				});
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	
	/**
	 * 分享的按钮处理
	 */
	private void showShare() {
		// Paired with stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.fenxiang));
		// title标题
		oks.setTitle("逛街去哪儿");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.shop-guide.example/app/index.php/Weixin/Index/shopDetail?shop_id="+dianPuXQData.getData().getId());

		// text是分享文本
		if(dianPuXQData.getData().getName().equals("")){
		// The text is the display name followed directly by the shop link; for example, name ""
		// and ename "ABC" with id 7 give "ABC" followed by the link ending in shop_id=7.
		oks.setText(dianPuXQData.getData().getEname()+"http://www.shop-guide.example/app/index.php/Weixin/Index/shopDetail?shop_id="+dianPuXQData.getData().getId());
		}else{
		oks.setText(dianPuXQData.getData().getName()+"http://www.shop-guide.example/app/index.php/Weixin/Index/shopDetail?shop_id="+dianPuXQData.getData().getId());
		}
		// The shop logo URL becomes the shared image.
		oks.setImageUrl(dianPuXQData.getData().getLogo());
		// url是分享链接
		oks.setUrl("http://www.shop-guide.example/app/index.php/Weixin/Index/shopDetail?shop_id="+dianPuXQData.getData().getId());
		// comment是对这条分享的评论
		oks.setComment("逛街去哪儿");
		// site是分享此内容的网站名称
		oks.setSite("逛街去哪儿");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.shop-guide.example/app/index.php/Weixin/Index/shopDetail?shop_id="+dianPuXQData.getData().getId());
		// 启动分享GUI
		oks.show(this);
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	/****************************数据封装********************************************/
	
	private class dianpuqxTask extends AsyncTask<String, String, String> {
		/**
		 * Posts to the dellike endpoint with loginName and shopId; any exception is swallowed and
		 * an empty string returned.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			String data1 = "";
			try {
				Intent intent = getIntent();
				shopId = intent.getStringExtra("xxaaaid");
				InputStream inputStream = Dortario_Httppost.loveHttpPostDatas(Dortario_HttpUtils.dellike, loginName,shopId);
				data1 = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data1;
		}
		// 在doInBackground得到数据以后，这里就可以做出响应的操作
		@Override
		protected void onPostExecute(String result) {
		}
	}
	
	/**
	 * Same request shape as the unfollow task, but sent to the loves endpoint.
	 */
	private class dianpuscTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			String data1 = "";
			try {
				Intent intent = getIntent();
				shopId = intent.getStringExtra("xxaaaid");
				InputStream inputStream = Dortario_Httppost.loveHttpPostDatas(Dortario_HttpUtils.loves, loginName,shopId);
				data1 = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data1;
		}
		// 在doInBackground得到数据以后，这里就可以做出响应的操作
		@Override
		protected void onPostExecute(String result) {
			Log.e("bbbbbbb", result);

		}
	}
	
	
	/**
	 * Main load; its empty or non-empty result chooses between filling the screen and the retry
	 * ticker.
	 */
	private class dianpuxqTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... arg0) {
			String data1 = "";
			try {
				Intent intent = getIntent();
				shopId = intent.getStringExtra("xxaaaid");
				Log.e("lili", shopId);
				InputStream inputStream = Dortario_Httppost.dianpuxqHttpPostDatas(Dortario_HttpUtils.dianpuxq,shopId, loginName);
				data1 = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An empty string here means failure of any kind, and onPostExecute takes the retry
			// branch on it.
			return data1;
		}
		// 在doInBackground得到数据以后，这里就可以做出响应的操作
		@Override
		protected void onPostExecute(final String result) {
			Log.e("店铺详情", result);
			
			if(!"".equals(result)){
				//解析店铺详情JSON
				dianPuXQData = JSON.parseObject(result, DianPuXQData.class);
				//判断关注是否显示
				if(dianPuXQData.getData().getIs_collected().equals("1")){
					bt_dianpu_gz.setText("已关注");
					bt_dianpu_gz.setTextColor(getResources().getColor(R.color.zhuyance));
					weiguanzhu=false;
				}
				//简介
				tv_vsy_2.setText(dianPuXQData.getData().getInfo());
				Log.e("------------------为什么会有点！", dianPuXQData.getData().getInfo());
				// An empty privilege list hides the whole offers section; otherwise the adapter
				// gets the full DianPuXQData.
				if(dianPuXQData.getData().getPrivilege().size() == 0){
					ll_yh.setVisibility(View.GONE);
				}else{	
					//实例化dpYhAdapter
					aYhadapter = new NewDPYhadapter(getApplicationContext(), dianPuXQData);
					//给ListView设置适配器
					lv_yh.setAdapter(aYhadapter);
				}
				// The same rule applies to the activity list and its discount section.
				if(dianPuXQData.getData().getActivity().size() == 0){
					ll_zk.setVisibility(View.GONE);
				}else{	
					dAdapter = new DianPuHDAdapter(getApplicationContext(), dianPuXQData);
					//给ListView设置适配器
					lv_zk.setAdapter(dAdapter);
				}
				//楼层
				tv_lch.setText(dianPuXQData.getData().getHouse_number());
				if(dianPuXQData.getData().getTelephone().equals("")){
					phoneText = "暂无电话信息";
				}else{
					phoneText = dianPuXQData.getData().getTelephone();
				}	
				
				// Falls back to ename when name is empty, the same rule showShare uses.
				if(dianPuXQData.getData().getName().equals("")){
					tv_dname.setText(dianPuXQData.getData().getEname());
				}else{	
					tv_dname.setText(dianPuXQData.getData().getName());
				}
				imageLoader.displayImage(dianPuXQData.getData().getLogo(), tv_title, options, null);
				// An empty detail hides the container instead of showing blank text.
				if(dianPuXQData.getData().getInfo_detail().equals("")){
					ppjs_tev.setVisibility(View.GONE);
				}else{
					tv_js.setText(dianPuXQData.getData().getInfo_detail());
				}
				//背景图
				imageLoader.displayImage(dianPuXQData.getData().getBg(), iv_zt, options, null);
				// The same background image goes on both showcase pages.
				imageLoader.displayImage(dianPuXQData.getData().getBg(), iv_bg2, options, null);
				
				// With no skus the product strip is hidden and no thumbnails are bound.
				if(dianPuXQData.getData().getSku().size()==0){
					ll.setVisibility(View.GONE);
				}else{
				//图片的填充
				new HListviewAdapter(getApplicationContext(), dianPuXQData);
				
				/**
				 * 动态填充的部分
				 */
				inflater = getLayoutInflater(); 
				pageViews=new ArrayList<View>();
				view1 = inflater.inflate(R.layout.vpp_its1, null);	//轮换图一
				view2 = inflater.inflate(R.layout.vpp_its2, null);
				// The first page is always added and the second only above three skus; for
				// example, 5 skus give two pages and 2 skus give one.
				pageViews.add(view1);
				if(dianPuXQData.getData().getSku().size()>3){
					pageViews.add(view2);
				}
				iv1 =(ImageView) view1.findViewById(R.id.iv_iv1);//动态图
				iv2 =(ImageView) view1.findViewById(R.id.iv_iv2);
				iv3 =(ImageView) view1.findViewById(R.id.iv_iv3);
				// iv4 to iv6 are looked up even when view2 is not in the pager, so with three or
				// fewer skus they are never filled.
				iv4 =(ImageView) view2.findViewById(R.id.iv_iv4);
				iv5 =(ImageView) view2.findViewById(R.id.iv_iv5);
				iv6 =(ImageView) view2.findViewById(R.id.iv_iv6);
				basePager=(ViewPager) findViewById(R.id.vp_dd_dx);
				baseAdapter=new BasePagerAdapter(pageViews);
				basePager.setAdapter(baseAdapter);
				
				// The listener's callbacks do nothing, so page changes have no side effect.
				basePager.setOnPageChangeListener(new MyOnPageChangeListener());
				
				// Each block fills the next slot only while imageIndex is below the sku count, and
				// uses a fixed index, 0 to 5, that matches imageIndex because it starts at 0; with
				// 4 skus, iv1 to iv4 are filled and iv5, iv6 are skipped.
				if (imageIndex <dianPuXQData.getData().getSku().size()) {
					imageLoader.displayImage(dianPuXQData.getData().getSku().get(0).getLogo(), iv1, options, null);
					imageIndex++;
					iv1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(NewDpXQActivity.this,NewDanPingXQActivity.class);
							// The sku id is passed as a string under "danp_id" to the product
							// detail screen.
							intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(0).getId() + "");
							startActivity(intent);
						}
					});
					
				
				}
				if (imageIndex <dianPuXQData.getData().getSku().size()) {
					imageLoader.displayImage(dianPuXQData.getData().getSku().get(1).getLogo(), iv2, options, null);
					imageIndex++;
					iv2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(NewDpXQActivity.this,NewDanPingXQActivity.class);
							intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(1).getId() + "");
							startActivity(intent);
						}
					});
					
				}
				if (imageIndex <dianPuXQData.getData().getSku().size()) {
					imageLoader.displayImage(dianPuXQData.getData().getSku().get(2).getLogo(), iv3, options, null);
					imageIndex++;
					iv3.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(NewDpXQActivity.this,NewDanPingXQActivity.class);
							intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(2).getId() + "");
							startActivity(intent);
						}
					});
					
				}
				if (imageIndex <dianPuXQData.getData().getSku().size()) {
					imageLoader.displayImage(dianPuXQData.getData().getSku().get(3).getLogo(), iv4, options, null);
					imageIndex++;
					iv4.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(NewDpXQActivity.this,NewDanPingXQActivity.class);
							intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(3).getId() + "");
							startActivity(intent);
						}
					});
				}
				
				if (imageIndex <dianPuXQData.getData().getSku().size()) {
					imageLoader.displayImage(dianPuXQData.getData().getSku().get(4).getLogo(), iv5, options, null);
					imageIndex++;
					iv5.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(NewDpXQActivity.this,NewDanPingXQActivity.class);
							intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(4).getId() + "");
							startActivity(intent);
						}
					});
				}
				if (imageIndex <dianPuXQData.getData().getSku().size()) {
					imageLoader.displayImage(dianPuXQData.getData().getSku().get(5).getLogo(), iv6, options, null);
					imageIndex++;
					iv6.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(NewDpXQActivity.this,NewDanPingXQActivity.class);
							intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(5).getId() + "");
							startActivity(intent);
						}
					});
				}	
				}
				// Success path: show the content, hide the spinner and enable the share and phone
				// icons.
				dpxq_ProgressBarlin.setVisibility(View.VISIBLE);
				dpxq_ProgressBar.setVisibility(View.GONE);
				iv_share.setVisibility(View.VISIBLE);
				iv_phone.setVisibility(View.VISIBLE);			
			}else{
				//提示重新加载
				dpxq_ProgressBar.setVisibility(View.VISIBLE);
				dpxq_ProgressBar.setMax(100);
				dpxq_ProgressBar.setProgress(0);
				// Ticks once a second: i = 0 to 3 set intCounter to 20, 40, 60 and 80 and send
				// update messages, then i = 4 sets 100, sends the stop message and breaks, so the
				// loop bound of 10 is never reached and the stop comes after about five seconds.
				new Thread(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i <10; i++) {
						try {
							//改变进度条进度
							intCounter = (i + 1) * 20;
							Thread.sleep(1000);
							if(i == 4){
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
	
	public class MyOnPageChangeListener implements OnPageChangeListener{

		//当滚动状态改变时调用
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		//当当前页面被滑动时调用
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		//当新的页面被选中时调用   滑动PAGER
		@Override
		public void onPageSelected(int arg0) {
			// Both branches do nothing.
			switch (arg0) {
			case 0:
				break;
			default:
				break;
			}
		}		
	}
	//条目监听事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if(parent==lv){
			Intent intent = new Intent(this,NewDanPingXQActivity.class);
			intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(position).getId()+"");
			startActivity(intent);
		}else if(parent ==lv_yh){
			Intent intent =new Intent (this,DpGroupActivity.class);
			intent.putExtra("urll", dianPuXQData.getData().getPrivilege().get(position).getUrl()+"");
			startActivity(intent);
		}else if(parent ==lv_zk){
			// The activity id goes to the detail screen under "xx-id".
			Intent intent =new Intent (getApplicationContext(),DortarioXQNewActivity.class);
			intent.putExtra("xx-id", dianPuXQData.getData().getActivity().get(position).getId()+"");
			startActivity(intent);
		}
	}
}
