/*
 * Builds the app's three-tab main screen on a TabActivity, where each tab hosts its own activity:
 * home, store map and the personal page. onCreate reads the saved ecshop_id from the local login
 * table and builds each tab indicator with composeLayout, which appends the tab's icon and label
 * to imageList and textList so that list index equals tab index. It then picks the starting tab
 * from the "TabHost" intent extra. onTabChanged repaints all indicators and calls moveTopSelect,
 * which slides the indicator bar and records mCurSelectTabIndex as the start of the next slide. An
 * update check runs in the background at start, and the back key needs two presses to exit.
 */
package com.dortario.mian;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nui.multiphotopicker.adapter.ImagePublishAdapter;
import com.dortario.gengxin.GengXinData;
import com.dortario.gengxin.Dortario_GengXin;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Dortario_Mian extends TabActivity implements TabHost.OnTabChangeListener,View.OnClickListener{
	protected static final String TAG = "Dortario_Mian";
	public static Dortario_Mian activityc;
	private static final int notifiId = 11;
	private TabHost mTabHost;
	private RelativeLayout mCanversLayout;
	private Button[] mTabs;  
	private int index;  
	private int currentTabIndex;
	private Fragment[] fragments;
	private PopupWindow mPopupWindow;
	private EditText editText;
	private ImagePublishAdapter mAdapter;
	private View mPopView;
	protected NotificationManager notificationManager;
	int screenWidth;
	/**
	 * Index of the tab the indicator bar currently sits under; moveTopSelect starts each slide
	 * from here and then overwrites it.
	 */
	private int mCurSelectTabIndex = 0;
	private final int INIT_SELECT = 0;
	private final int DELAY_TIME = 500;
	public List<ImageView> imageList = new ArrayList<ImageView>();
	public List<TextView> textList = new ArrayList<TextView>();
	private ImageView mChats;
	private boolean isFirst = true;
	public boolean isConflict = false;
	private boolean isCurrentAccountRemoved = false;
	String ecshop_id,nameid;
	PopupWindow pw;
	
	
	public boolean getCurrentAccountRemoved() {
		return isCurrentAccountRemoved;
	}

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that SysApplication.getInstance().exit() in onKeyDown also closes this
		// activity.
		SysApplication.getInstance().addActivity(this);
		// The update check runs while the UI is being set up; its reply is handled on the UI
		// thread in GengxinTask.onPostExecute.
		new GengxinTask().execute("");
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dortario_mian);
		mTabHost = getTabHost();
		// Opens one.db in the app files directory and reads the first row of the login table,
		// because the home tab needs its ecshop_id; a login row has to exist before this screen
		// opens.
		Cursor c = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "one.db", null).rawQuery("select * from login", new String[] {});
		c.moveToFirst();
		ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
		Intent homeIntent =new Intent(this,DortarioSouYe.class);
		  homeIntent.putExtra("ecshop_id", ecshop_id);
		// The order of these addTab calls fixes the indexes used everywhere else (0 home, 1 map, 2
		// My), since each composeLayout call appends to imageList and textList in the same order.
		mTabHost
				.addTab(mTabHost
						.newTabSpec("tab_1")
						.setIndicator(composeLayout("首页", R.drawable.tab3))
						.setContent(homeIntent));
		mTabHost.addTab(mTabHost
				.newTabSpec("tab_2")
				.setIndicator(composeLayout("找店", R.drawable.tab11))
				.setContent(new Intent(this, Dortario_Map.class)));	
		mTabHost.addTab(mTabHost
				.newTabSpec("tab_3")
				.setIndicator(composeLayout("我", R.drawable.tab55))
				.setContent(new Intent(this, My.class)));			
		
		// The starting tab arrives as a string extra: "1" selects the map tab, "100" the My tab,
		// and "0" or any other value the home tab.
		String tab = getIntent().getStringExtra("TabHost");
		if(tab.equals("0"))
		{
		  mTabHost.setCurrentTab(0);	
		}
		else if (tab.equals("100"))
		{
		  // setCurrentTab runs before the change listener is attached at the end of onCreate, so
		  // onTabChanged does not repaint here; the selected icon and colour are set by hand, and
		  // home's preset highlight from composeLayout is cleared.
		  mTabHost.setCurrentTab(2);
		  imageList.get(2).setImageDrawable(getResources().getDrawable(
		     R.drawable.tab5));
		  textList.get(2).setTextColor(
		getResources().getColor(R.color.zhuyance));
		  imageList.get(0).setImageDrawable(getResources().getDrawable(
		     R.drawable.tab33));
		  textList.get(0).setTextColor(Color.DKGRAY);
		}
		else if (tab.equals("1"))
		{
		 mTabHost.setCurrentTab(1);
	     imageList.get(1).setImageDrawable(getResources().getDrawable(
			   R.drawable.tab1)); 
	     textList.get(1).setTextColor(
				getResources().getColor(R.color.zhuyance));
	     imageList.get(0).setImageDrawable(getResources().getDrawable(
			   R.drawable.tab33));
	     textList.get(0).setTextColor(Color.DKGRAY);
		}
		else
		{
		mTabHost.setCurrentTab(0);	
		}
		mTabHost.setOnTabChangedListener(this);
		initCurSelectTab();
		initUI();	
	}
	
	private void initUI() {		
	}
	
	/**
	 * 延迟后将选中指示条移到首页标签
	 */
	
	public void initCurSelectTab() {
		// Posts INIT_SELECT to initSelectTabHandle after DELAY_TIME (500 ms), and the handler then
		// calls moveTopSelect(0); the delay lets the tab views be laid out first, because
		// moveTopSelect reads their getLeft and getWidth.
		Message msg = new Message();
		msg.what = INIT_SELECT;
		initSelectTabHandle.sendMessageDelayed(msg, DELAY_TIME);
	}
	
	private Handler initSelectTabHandle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// initCurSelectTab is the only code shown that sends a message here, always with
			// INIT_SELECT (0).
			switch (msg.what) {
			case INIT_SELECT:
				moveTopSelect(0);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	 
	 @Override
	    public void onTabChanged(String tabId) {
	        			// All three tabs are first reset to their unselected icon and grey text,
	        			// so that after the branch below only one tab stays highlighted; the tab
	        			// ids match those given to newTabSpec in onCreate.
	        			imageList.get(0).setImageDrawable(getResources().getDrawable(
	        					R.drawable.tab33));
	        			imageList.get(1).setImageDrawable(getResources().getDrawable(
	        					R.drawable.tab11));
	        			imageList.get(2).setImageDrawable(getResources().getDrawable(
	        					R.drawable.tab55));
	        			textList.get(0).setTextColor(Color.DKGRAY);
	        			textList.get(1).setTextColor(Color.DKGRAY);
	        			textList.get(2).setTextColor(Color.DKGRAY);
	           		 if (tabId.equalsIgnoreCase("tab_1"))
	        		 {
	           			imageList.get(0).setImageDrawable(getResources().getDrawable(
	           					R.drawable.tab3));
	           			textList.get(0).setTextColor(
	           					getResources().getColor(R.color.zhuyance));
	  	                moveTopSelect(0);
	                    
	        		}
	        		 else if (tabId.equalsIgnoreCase("tab_2"))
	        		 {
	        			 imageList.get(1).setImageDrawable(getResources().getDrawable(
	        					 R.drawable.tab1));
	        			 textList.get(1).setTextColor(
	        					 getResources().getColor(R.color.zhuyance));
	                     moveTopSelect(1);
	        		 }
	        		 else if (tabId.equalsIgnoreCase("tab_3"))
	        		 {
	        			 imageList.get(2).setImageDrawable(getResources().getDrawable(
	        					 R.drawable.tab5));
	        			 textList.get(2).setTextColor(
	        					 getResources().getColor(R.color.zhuyance));
	                     moveTopSelect(2);
	                    
	        		 }
	        		 
	        		

	    }
	    
	    public void moveTopSelect(int selectIndex) {
	        // Example: three tabs 240 px wide at left 0, 240 and 480, with an 80 px indicator.
	        // Moving from tab 0 to tab 2 gives startMid 120, startLeft 80, endMid 600 and endLeft
	        // 560. With the indicator's own left at 0, the animation runs from x 80 to x 560 in
	        // 200 ms.
	        View topSelect = findViewById(R.id.tab_top_select1);
	        
	        // 指示条从当前标签的中点平移到所选标签的中点
	        int startMid = getTabWidget().getChildAt(mCurSelectTabIndex).getLeft()
	                + getTabWidget().getChildAt(mCurSelectTabIndex).getWidth() / 2;
	        int startLeft = startMid - topSelect.getWidth() / 2;
	        
	        int endMid = getTabWidget().getChildAt(selectIndex).getLeft()
	                + getTabWidget().getChildAt(selectIndex).getWidth() / 2;
	        int endLeft = endMid - topSelect.getWidth() / 2;
	        
	        TranslateAnimation animation = new TranslateAnimation(
	        startLeft, endLeft - topSelect.getLeft(), 0f, 0f);
	        animation.setDuration(200);
	        // setFillAfter keeps the bar at its end position after the animation, because the
	        // view's layout position never changes; the next slide's start comes from
	        // mCurSelectTabIndex, not from the view.
	        animation.setFillAfter(true);
	        topSelect.bringToFront();
	        topSelect.startAnimation(animation);

	        // Stored so that the next call slides from this tab.
	        mCurSelectTabIndex= selectIndex;
	        Log.i("fs", "endMid  " + endMid + "  startLeft  " + startLeft + "  endLeft" + (endLeft - topSelect.getLeft()));
	    }
	
	    
    public View composeLayout(String title, int iconResId) {  
    
        LinearLayout layout = new LinearLayout(this); 
        layout.setOrientation(LinearLayout.VERTICAL);       
        ImageView iv = new ImageView(this);  
        // Each call adds one icon and one label, so the lists line up with tab indexes only if
        // composeLayout is called once per tab, in tab order.
        imageList.add(iv);
        iv.setImageResource(iconResId);  
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(      LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
        lp.setMargins(0, 4, 0, 0);  
        layout.addView(iv, lp);  
        TextView tv = new TextView(this);
        textList.add(tv);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setText(title);
        // Home is the default tab, so its label starts in the highlight colour; onCreate and
        // onTabChanged recolour it when another tab is chosen.
        if(title.equals("首页"))
        {
        	tv.setTextColor(getResources().getColor(R.color.zhuyance));
        }
        tv.setTextSize(12);
        layout.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)); 
        return layout;  
    }

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		
		default:
			break;
		}
	}

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status-bar bit and keeps the other window flags; the
        // change takes effect when the attributes are written back with setAttributes.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
      
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();		
	}
	
	   /**
	     * 监听返回--是否退出程序
	     */
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        
	            // A first press, or a press more than 2000 ms after the last one, shows a toast
	            // and stores the time in the shared Dortario_HttpUtils.exitTime. A second press
	            // within 2000 ms closes the registered activities, opens the home screen and kills
	            // the process. For example, presses at 0 and 1500 ms exit the app, while presses
	            // at 0 and 2500 ms just show the toast again.
	            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
	        {
	        	
	 
	        	if((System.currentTimeMillis() - Dortario_HttpUtils.exitTime) > 2000){  
	            	Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();  
	            	Dortario_HttpUtils.exitTime = System.currentTimeMillis();  
	        } else { 
	          SysApplication.getInstance().exit();
	    	Intent intent=new Intent(Intent.ACTION_MAIN); 
	    	intent.addCategory(Intent.CATEGORY_HOME); 
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	    	startActivity(intent); 
	    	android.os.Process.killProcess(android.os.Process.myPid()); 

	    	
			   }
	            // Back is consumed in both cases, so the TabActivity never runs its default back
	            // handling.
	            return true;
	        } else {
	        	
	            return super.onKeyDown(keyCode, event);
	        }
	    		 
		}


		
		//app版本号
		String apk_version = "1.4.0";
        

		/**更新**/
		private class GengxinTask extends AsyncTask<String, String, String> {
            
			@Override
			protected String doInBackground(String... params) {	
				String data = "";
					try {
						// Posts the built-in version string to the Dortario_HttpUtils.gengxin
						// endpoint; any network or read error yields an empty result, and
						// onPostExecute then does nothing.
						InputStream is =Dortario_Httppost.GengxinHttpPostDatas(Dortario_HttpUtils.gengxin,apk_version);
						data = Dortario_Httppost.getData(is);
					} catch (Exception e) {
						e.printStackTrace();
						data="";
					} 	 
				return data;
			}
			
			@Override
			protected void onPostExecute(String result) {
			  super.onPostExecute(result);
				if(result != "")
				{
					GengXinData gengxinData = JSON.parseObject(result, GengXinData.class);
					Log.e("更新返回", result + "");

				 // A non-empty apk_version in the reply means an update is on offer: the update
				 // screen opens with the info text under "leirong" and the url under "url".
				 if(!gengxinData.getData().getApk_version().equals("")){
					 Intent intent = new Intent(Dortario_Mian.this,Dortario_GengXin.class);
                    intent.putExtra("leirong", gengxinData.getData().getInfo());
             intent.putExtra("url", gengxinData.getData().getUrl());
                    startActivity(intent);}		
				}	
				
			}
			
		}

}
