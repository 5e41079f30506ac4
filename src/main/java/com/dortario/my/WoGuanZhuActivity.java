/*
 * Shows three swipeable pages of what the logged-in user follows: shops, activity items and
 * friends. onCreate reads the account name from the local look.db file, builds the three pages for
 * a ViewPager, and starts one AsyncTask per page. Each task posts user_id to the server, parses
 * the JSON reply with fastjson into a field, and fills that page's ListView only when the parsed
 * list is non-empty. Item clicks read those fields by position. The tab buttons and the page
 * listener keep the highlighted button and the indicator image in step with the current page.
 */
package com.dortario.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.easemob.chatuidemo.adapter.GuanZhuhaoydapter;
import com.dortario.activities.BieRenZhuYe;
import com.dortario.activities.NewDpXQActivity;
import com.dortario.activities.Somallsynew;
import com.dortario.activities.Somallsynewtu;
import com.dortario.activities.Somallsynewurl;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.dapter.SomallsyAdapter;
import com.dortario.dapter.YHXYAdapter;
import com.dortario.gzhydata.gzhydata;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.mian.Sy_XiangQing;
import com.dortario.myapplication.MyApplication;
import com.dortario.myloveentity.LoveData;
import com.dortario.smsyentity.SmsyData;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class WoGuanZhuActivity extends Activity implements OnClickListener,OnItemClickListener{
	
	private LinearLayout iv_fhl;
	ImageView guanzhuima1;
	ImageView guanzhuima2;
	ImageView guanzhuima3;
	private BasePagerAdapter baseAdapter;
	private ViewPager basePager;
	Button guanzhudianp;
	Button guanzhuhaoy;
	Button guanzhuhuodong;
	String user_id;
	String sn;
	private boolean isGetLocation;
	/**
	 * lat and lng are filled from MyApplication.location by guanzhhuodTask on its background
	 * thread and by MyReceiver.
	 */
	private double lat;
	private double lng;
	private BDLocation location;
	/**
	 * Placeholder images, one per page. Each stays visible until its task has received a non-empty
	 * list.
	 */
	private ImageView iv_dp;
	private ImageView iv_hd;
	private ImageView iv_yh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView adds content, so this call
		// must stay first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_yhxy);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		//获取登录账号
		SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"look.db", null);
		// The account is the "name" column of the first row of the look table. If the table has no
		// rows, moveToFirst returns false and getString throws, so onCreate depends on a login row
		// having been written earlier.
		SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"look.db", null);
		String selectSQln="select * from look";
		Cursor cn=dn.rawQuery(selectSQln, new String[]{

		});
		cn.moveToFirst();
		
		user_id=cn.getString(cn.getColumnIndex("name"));
		Log.e("传过来的账号是：", user_id);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);  
		sn=telephonyManager.getDeviceId();

		
		 inflater=getLayoutInflater();
		 pageViews=new ArrayList<View>();
		 view1=inflater.inflate(R.layout.guanzhuitem01, null);
		 view2=inflater.inflate(R.layout.guanzhuitem02, null);
		 view3=inflater.inflate(R.layout.guanzhuitem03, null);
		 // Pages are added in the order shops (view1), activities (view3), friends (view2). Page
		 // index 1 is therefore view3 and index 2 is view2, and both the button indices in init
		 // and the cases in MyOnPageChangeListener follow this order.
		 pageViews.add(view1);
		 pageViews.add(view3);
		 pageViews.add(view2);
		 iv_dp=(ImageView) view1.findViewById(R.id.iv_gzdp_bg);
		 iv_yh=(ImageView) view2.findViewById(R.id.iv_gzyh_bg);
		 iv_hd=(ImageView) view3.findViewById(R.id.iv_gzhd_bg);
		 
		 basePager = (ViewPager) findViewById(R.id.guanzhuviper);
		baseAdapter = new BasePagerAdapter(pageViews);
		basePager.setAdapter(baseAdapter);
		 basePager.setOnPageChangeListener(new MyOnPageChangeListener());
		 // init looks up the buttons and indicator images, so it must run before the next lines
		 // use them.
		 init();
		 // Starts in the page-0 state, the same state onPageSelected sets for case 0.
		 guanzhuima1.setVisibility(View.VISIBLE);
		 guanzhuima2.setVisibility(View.GONE);
		 guanzhuima3.setVisibility(View.GONE);
		 guanzhudianp.setTextColor(getResources().getColor(R.color.zhuyance));
			 lv_dp=(ListView)view1.findViewById(R.id.my_guanzlist);
			 // The position indexes loveData. The list only gets an adapter once guanzxTask has
			 // parsed a non-empty loveData, so rows can be clicked only after it exists.
			 lv_dp.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent=new Intent(WoGuanZhuActivity.this,NewDpXQActivity.class);
					intent.putExtra("xxaaaid",loveData.getData().get(position).getId()+"");
		  			startActivity(intent);
				}
			});
			 lv_yh=(ListView)view2.findViewById(R.id.haoyguanzhu);
			 lv_hd=(ListView)view3.findViewById(R.id.my_guanhdist);
			 lv_hd.setOnItemClickListener(this);
			 // The three requests run independently and finish in any order, and each one touches
			 // only its own page.
			 new guanzhyTask().execute("");
			 new guanzhhuodTask().execute("");
		//请求店铺关注表
		new guanzxTask().execute("");
		
		
	}
	private void init() {
		iv_fhl=(LinearLayout) findViewById(R.id.iv_gysm_finshl);
		iv_fhl.setOnClickListener(this);
		guanzhudianp=(Button) findViewById(R.id.guanzhudianp);
		guanzhudianp.setTypeface(MyApplication.tf);
		guanzhuhaoy=(Button) findViewById(R.id.guanzhuhaoy);
		guanzhuhaoy.setTypeface(MyApplication.tf);
		guanzhuhuodong=(Button) findViewById(R.id.guanzhuhuodeda);
		guanzhuhuodong.setTypeface(MyApplication.tf);
		// Each button stores the index of its page, so dianp→0, huodong→1 and haoy→2, which
		// matches the page order above.
		guanzhudianp.setOnClickListener(new MyOnClickListener(0));
		guanzhuhuodong.setOnClickListener(new MyOnClickListener(1));
		guanzhuhaoy.setOnClickListener(new MyOnClickListener(2));
		guanzhuima1=(ImageView) findViewById(R.id.guanzhuima1);
		guanzhuima2=(ImageView) findViewById(R.id.guanzhuima2);
		guanzhuima3=(ImageView) findViewById(R.id.guanzhuima3);
	}



	/**
	 * Set by guanzxTask.onPostExecute and read by the shop list's click listener.
	 */
	private LoveData loveData;
	//点铺关注
	private class guanzxTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				// The request runs off the UI thread. Any exception leaves data as "", and
				// onPostExecute then does nothing, so the placeholder stays visible.
				InputStream instream = Dortario_Httppost.xsguanzHttpPostDatas(Dortario_HttpUtils.xslove,user_id);
				data = Dortario_Httppost.getData(instream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			// An empty result means the request failed. An empty data list also leaves the list
			// without an adapter and keeps the placeholder.
			if (!"".equals(result)) {
				Log.e("bbbbbbb", result);
				loveData = JSON.parseObject(result,LoveData.class);
				if(loveData.getData().size()!=0){
					YHXYAdapter adapter=new YHXYAdapter(getApplicationContext(), loveData);
					lv_dp.setAdapter(adapter);
					iv_dp.setVisibility(View.GONE);
				}
			}

		}
	}
	
	private ListView lv_dp; //保存店铺的数据的
	LayoutInflater inflater ;
	private gzhydata guanzhuhy;
	private List<View> pageViews;
	private ListView lv_yh;//好友关注的listview
	View view1,view2,view3;
	private ListView lv_hd;
	SomallsyAdapter adapter;
	//请求好友关注
	private class guanzhyTask extends AsyncTask<String, String, String> {
		
		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				InputStream instream = Dortario_Httppost.zhuyetxPostDatas(Dortario_HttpUtils.guanzhuhaoy,user_id);
				data = Dortario_Httppost.getData(instream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			if (!"".equals(result)) {
				// Kept in a field so applistviewOnItemClickListener can map a row position back to
				// the parsed user. The click listener is attached only after the adapter, so
				// clicks always find data.
				guanzhuhy = JSON.parseObject(result,gzhydata.class);
				if(guanzhuhy.getData().size()!=0){
					GuanZhuhaoydapter adapter=new GuanZhuhaoydapter(getApplicationContext(), guanzhuhy,result);
					lv_yh.setAdapter(adapter);
					lv_yh.setOnItemClickListener(new applistviewOnItemClickListener());
					iv_yh.setVisibility(View.GONE);
				}
			}
		}
	}
	
	public class applistviewOnItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(getApplicationContext(), BieRenZhuYe.class);
			// The server id is prefixed with "user", so for example id 42 is passed as "user42".
			intent.putExtra("userId", "user"+guanzhuhy.getData().get(position).getId());
			intent.putExtra("nicheng", guanzhuhy.getData().get(position).getUsername());
			startActivity(intent);
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The t and type checks are independent, not else-if. One row can start two screens: t "1"
		// with type 1 opens Somallsynew and then Somallsynewtu.
		if(smsyData.getData().get(position).getT().equals("1")){
			Intent intent=new Intent(WoGuanZhuActivity.this,Somallsynew.class);
			  	intent.putExtra("id",smsyData.getData().get(position).getId()+"");//一说新闻的ID
			  	startActivity(intent);
		}
		
		if(smsyData.getData().get(position).getType()==1){
			Intent intent=new Intent(WoGuanZhuActivity.this,Somallsynewtu.class);
			//传值
			intent.putExtra("img",smsyData.getData().get(position).getImg());//广告的首页图片
		   	startActivity(intent);	
		}
		if(smsyData.getData().get(position).getT().equals("2")){
			Intent intent=new Intent(WoGuanZhuActivity.this,Sy_XiangQing.class);
			intent.putExtra("id",smsyData.getData().get(position).getId()+"");
			intent.putExtra("t",smsyData.getData().get(position).getT()+"");
			  	startActivity(intent);
		}
		
		if(smsyData.getData().get(position).getType()==2){
			Intent intent=new Intent(WoGuanZhuActivity.this,Somallsynewurl.class);
			//传值
			intent.putExtra("url",smsyData.getData().get(position).getUrl());//广告的链接
		   	startActivity(intent);	
		}
		
	}

	/**
	 * Set by guanzhhuodTask.onPostExecute and read by the activity's own onItemClick for the
	 * activity list.
	 */
	SmsyData smsyData;
	//店铺活动
	private class guanzhhuodTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				// If MyApplication.location is still null, getLatitude throws. The catch below
				// leaves data empty, so the activity page keeps its placeholder.
				location = MyApplication.location;
				 lat = location.getLatitude();
				 lng = location.getLongitude();
					// Longitude is passed before latitude, and both are turned into strings by
					// concatenation, for example 116.4 becomes "116.4".
					InputStream instream = Dortario_Httppost.guanzhuhyHttpPostDatas(Dortario_HttpUtils.smsy, user_id,"1",lng+"", lat+"","1,2");
					data = Dortario_Httppost.getData(instream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.e("", result);
			if (!"".equals(result)) {
				smsyData = JSON.parseObject(result,SmsyData.class);
				if(smsyData.getData().size()!=0){
				adapter=new SomallsyAdapter(getApplicationContext(),smsyData);
				lv_hd.setAdapter(adapter);
				iv_hd.setVisibility(View.GONE);
				}
			}
		}

		
}
	 /**
     * Activity中使用BroadcastReceiver对定位结果进行接收处理
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        	//发现城市...
        	if (intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {
        		// Coordinates are copied only when a city was found. Both actions set
        		// isGetLocation, so it means only that a location result arrived.
        		location = MyApplication.location;
        		lat = location.getLatitude();
    			lng = location.getLongitude();
    			isGetLocation = true;
        	}
        	//未搜到城市...
        	else if (intent.getAction().equals(MyApplication.ACTION_CITY_NOT_FOUND)) {
        		isGetLocation = true;
        	}
        }
    }
	/**
	 * 页卡切换监听
	 * 
	 * */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


		/**
		 * The selected page's button gets the zhuyance colour and the others get liujiu. Exactly
		 * one indicator is shown: case 1 shows guanzhuima3 and case 2 shows guanzhuima2, matching
		 * the view3/view2 page order.
		 */
		public void onPageSelected(int position) {

			switch (position) {
			case 0:
				guanzhudianp.setTextColor(getResources().getColor(R.color.zhuyance));
				guanzhuhaoy.setTextColor(getResources().getColor(R.color.liujiu));
				guanzhuima1.setVisibility(View.VISIBLE);
				guanzhuima2.setVisibility(View.GONE);
				guanzhuima3.setVisibility(View.GONE);
				guanzhuhuodong.setTextColor(getResources().getColor(R.color.liujiu));
				
				break;
			case 1:
				guanzhuima2.setVisibility(View.GONE);
				guanzhuima3.setVisibility(View.VISIBLE);
				guanzhuima1.setVisibility(View.GONE);
				guanzhudianp.setTextColor(getResources().getColor(R.color.liujiu));
				guanzhuhaoy.setTextColor(getResources().getColor(R.color.liujiu));
				guanzhuhuodong.setTextColor(getResources().getColor(R.color.zhuyance));
				break;

			case 2:
				guanzhuima2.setVisibility(View.VISIBLE);
				guanzhuima1.setVisibility(View.GONE);
				guanzhuima3.setVisibility(View.GONE);
				guanzhudianp.setTextColor(getResources().getColor(R.color.liujiu));
				guanzhuhaoy.setTextColor(getResources().getColor(R.color.zhuyance));
				guanzhuhuodong.setTextColor(getResources().getColor(R.color.liujiu));
				break;

			}
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageScrollStateChanged(int state) {

		}
	}
	/**
	 * 头标点击监听
	 */
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * The ViewPager position this tab button jumps to.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {

			basePager.setCurrentItem(index);

		}

	};
	@Override
	public void onClick(View v) {
		// Only the back layout is registered with this listener, so this is the only case handled.
		switch (v.getId()) {
		case R.id.iv_gysm_finshl://返回键
			finish();
			break;

		}
	}
	
	
	 @Override
		protected void onDestroy() {
			super.onDestroy();
		
		}

		
		//将GPS设备采集的原始GPS坐标转换成百度坐标
		public LatLng convertGPSToBaidu(LatLng sourceLatLng) {          
		     //将GPS设备采集的原始GPS坐标转换成百度坐标...
		     CoordinateConverter converter = new CoordinateConverter();
		     // The converter is told that the input is raw GPS, and convert returns the point in
		     // Baidu's coordinate system.
		     converter.from(CoordinateConverter.CoordType.GPS);
		     converter.coord(sourceLatLng);
		     LatLng desLatLng = converter.convert();
		     return desLatLng;
		}

}
