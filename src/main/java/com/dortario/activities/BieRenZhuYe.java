/*
 * Shows another user's profile: name, avatar, sex, signature and follow state, plus two tabs
 * listing the shops they follow and their posts. onCreate binds the views and starts activityTask,
 * which reads the logged-in name from the local onee.db table loginss, posts it with the id from
 * the userId extra, and fills the header and the shop list from the JSON reply. The posts tab runs
 * guanzhhuodTask with the userId that activityTask set, so it relies on that load having run
 * first. Follow taps flip yiguanzhu and start guanzhuTask or quxiaoTask, whose replies are
 * ignored.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.bierenzhuyeentity.BieRenData;
import com.dortario.dapter.Bierendaper;
import com.dortario.dapter.RoundImageView;
import com.dortario.dapter.SomallsyAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.smsyentity.SmsyData;
import com.dortario.xuanyaoentity.XuanYaoData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

/** 别人主页 */
public class BieRenZhuYe extends Activity  implements OnClickListener{
    

	/**
	 * The userId extra as received; each request strips every "user" substring from it to get the
	 * id it sends, so "user42" becomes "42".
	 */
	String toChatUsername;
	
	TextView tv_gz,tv_name,tv_qm;
	/**
	 * Set by activityTask's background step and read by guanzhhuodTask, so it is null until the
	 * first profile request has run.
	 */
	String   userId;
	ImageView iv_cl,iv_sex,iv_gzhd_bg1,iv_gzhd_bg2;
	RoundImageView iv_tx;
	LinearLayout iv_fh;
	ListView     bierenguanzlist,bierenguanzlist1;
	LinearLayout llx;
	Button but1,but2;
	ImageView img1,img2;
	TextView  bierennic;
	/**
	 * The parsed profile reply. It stays null until activityTask gets a non-empty reply, which
	 * onClick checks, and the shop list click reads shop ids from it.
	 */
	BieRenData bieRenData;
	
	String   nicheng;
	SomallsyAdapter adapter;
	/**
	 * The last posts reply, indexed by list position in applistviewOnItemClickListener.
	 */
	SmsyData     smsyData;
	XuanYaoData  xuanYaoData;
	
	/**
	 * Name from the first row of loginss, read again on a background thread by every task that
	 * sends it.
	 */
	String        loginName; 
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	/**
	 * True while the user is followed: set from the server's is_collected, flipped on every follow
	 * click, on which all three follow views branch, and copied into Dortario_HttpUtils.ISGZ.
	 */
	boolean       yiguanzhu = true;
	int           isxx = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bie_ren_zhu_ye);
		// Reports the app start to Umeng's push agent, using the application context rather than
		// this activity.
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		 // Avatar image options: the launcher icon while loading and on failure, kongbai for an
		 // empty URI, with caching in memory and on disc.
		 options = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
	                .showImageForEmptyUri(R.drawable.kongbai)
	                .showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
	                .cacheOnDisc().build();
		
		iv_fh = (LinearLayout) findViewById(R.id.imageView1);
		iv_fh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				BieRenZhuYe.this. finish();
			}
		});
		bierennic = (TextView) findViewById(R.id.mingzi_bieren);
		tv_gz = (TextView) findViewById(R.id.bt_dianpu_gz);
		iv_cl = (ImageView) findViewById(R.id.iv_dianpu_xq_wo);
		tv_name = (TextView) findViewById(R.id.tv_br_name);
		tv_qm = (TextView) findViewById(R.id.tv_br_qm);
		iv_sex = (ImageView) findViewById(R.id.iv_br_sexx);
		iv_tx = (RoundImageView) findViewById(R.id.iv_br_tx);
		toChatUsername = getIntent().getStringExtra("userId");
		llx = (LinearLayout) findViewById(R.id.ll_dianpu_xxx);
		bierenguanzlist = (ListView) findViewById(R.id.bierenguanzlist);
		bierenguanzlist1 = (ListView) findViewById(R.id.bierenguanzlist1);
		
		but1 = (Button) findViewById(R.id.bierenguanzhudianp);
		but1.setTypeface(MyApplication.tf);
		but2 = (Button) findViewById(R.id.bierenguanzhuhaoy);
		but2.setTypeface(MyApplication.tf);
		
		img1 = (ImageView) findViewById(R.id.bierenguanzhuima1);
		img2 = (ImageView) findViewById(R.id.bierenguanzhuima2);
		
		iv_gzhd_bg1 = (ImageView) findViewById(R.id.iv_gzhd_bg1);
		iv_gzhd_bg2 = (ImageView) findViewById(R.id.iv_gzhd_bg2);
		
		
		// The shop tab starts selected: its marker and empty-state image show and the post tab's
		// are hidden, to match but1's highlight colour set below.
		img1.setVisibility(View.VISIBLE);
		img2.setVisibility(View.GONE);
		
		iv_gzhd_bg1.setVisibility(View.VISIBLE);
		iv_gzhd_bg2.setVisibility(View.GONE);
		
		
		but1.setTextColor(getResources().getColor(R.color.zhuyance));
		// Each tab click swaps the markers, colours and list visibility, then fetches that tab
		// again from the server. Nothing is cached between switches, so every switch costs a
		// request.
		but1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				img1.setVisibility(View.VISIBLE);
				but1.setTextColor(getResources().getColor(R.color.zhuyance));
				
				img2.setVisibility(View.GONE);
				but2.setTextColor(getResources().getColor(R.color.liujiu));
				
				bierenguanzlist.setVisibility(View.VISIBLE);
				bierenguanzlist1.setVisibility(View.GONE);
				
				
				// activityTask reloads the whole profile, so the header and follow state are
				// refreshed too, not only the shop list.
				new activityTask().execute("");
			}
		});
		
		but2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				img2.setVisibility(View.VISIBLE);
				but2.setTextColor(getResources().getColor(R.color.zhuyance));
				
				img1.setVisibility(View.GONE);
				but1.setTextColor(getResources().getColor(R.color.liujiu));
				
				
				bierenguanzlist.setVisibility(View.GONE);
				bierenguanzlist1.setVisibility(View.VISIBLE);
				
				
				// Sends the userId that activityTask set; if the first load has not run yet, that
				// value is still null.
				new guanzhhuodTask().execute("");
				
			}
		});
		// The follow text, its icon and the row around them all go to this activity's onClick.
		tv_gz.setOnClickListener(this);
		iv_cl.setOnClickListener(this);
		llx.setOnClickListener(this);
		
		// The first load, which also sets userId and loginName.
		new activityTask().execute("");
	}
	/** 加载用户资料和关注的店铺 */ 
	 private class activityTask extends AsyncTask<String, String, String>{

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			/**
			 * On a background thread it reads loginName, sets userId, posts both to bierenxinxi
			 * and returns the reply text. Any exception, such as an empty loginss table or a
			 * missing extra, is caught and yields an empty string, which onPostExecute skips.
			 */
			@Override
			protected String doInBackground(String... arg0) {
				
				InputStream inputStream = null;
				String result = "";

				try {
					SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
							getFilesDir().toString() + "/" + "onee.db", null);
					String selectSQl = "select * from loginss";
					Cursor c = d.rawQuery(selectSQl, new String[]{});
					// Only the first row is read; with no rows getString throws and the catch
					// returns an empty result.
					c.moveToFirst();
					loginName = c.getString(c.getColumnIndex("name"));
					c.close();
					d.close();
					
					userId = toChatUsername.replace("user", "");
					inputStream = 
							Dortario_Httppost.BieRenzyHttpPostDatas(Dortario_HttpUtils.bierenxinxi,userId,loginName);

					result = Dortario_Httppost.getData(inputStream);

				} catch (Exception e) {
					e.printStackTrace();
					result = "";
				}
				
				return result;
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if(result!=""){
					Log.e("看看返回值", result);
					bieRenData = JSON.parseObject(result, BieRenData.class);
					
					// The top title falls back on an empty username, while tv_name below falls
					// back to the mobile number only on a null one.
					if("".equals(bieRenData.getData().getUsername())){
						bierennic.setText("别人主页");
					}else{
						bierennic.setText(bieRenData.getData().getUsername());
					}
					
				imageLoader.displayImage(bieRenData.getData().getHead_img(), iv_tx, options, null);
					
					// Sex "0" shows wo_nan, and any other value shows wo_nv.
					if(bieRenData.getData().getSex().equals("0")){
						iv_sex.setImageResource(R.drawable.wo_nan);
					}else{
						iv_sex.setImageResource(R.drawable.wo_nv);
					}
					if(bieRenData.getData().getUsername()==null){
						tv_name.setText(bieRenData.getData().getMobile());
					}else{
						tv_name.setText(bieRenData.getData().getUsername());
					}
					if(bieRenData.getData().getSignature()==null){
						tv_qm.setText("这个家伙很懒什么都没留下~");
					}else{
					    tv_qm.setText(bieRenData.getData().getSignature());
					}
					
					// is_collected "0" means not followed: the add icon and "   关注" show. Any
					// other value counts as followed. The static ISGZ is set to match so other
					// code can read it.
					if(bieRenData.getData().getIs_collected().equals("0")){
						tv_gz.setText("   关注");
						iv_cl.setVisibility(View.VISIBLE);
						Dortario_HttpUtils.ISGZ = "0";
						yiguanzhu = false;
					}else{
						iv_cl.setVisibility(View.GONE);
						tv_gz.setText("已关注");
						Dortario_HttpUtils.ISGZ = "1";
						yiguanzhu = true;
					}
					
					
					// With shops, the list is filled and both empty images and the post list are
					// hidden. With none, only the shop empty image shows, and the shop list keeps
					// whatever visibility the tab gave it.
					if(bieRenData.getData().getShops().size()!=0){
						Bierendaper   adapter = new Bierendaper(BieRenZhuYe.this, bieRenData.getData().getShops());
						bierenguanzlist. setAdapter(adapter);
						bierenguanzlist.setOnItemClickListener(new listviweOnItemClickListener());
						iv_gzhd_bg1.setVisibility(View.GONE);
						iv_gzhd_bg2.setVisibility(View.GONE);
						bierenguanzlist1.setVisibility(View.GONE);
					}else{
						
						iv_gzhd_bg1.setVisibility(View.VISIBLE);
						iv_gzhd_bg2.setVisibility(View.GONE);
					}
				}
			}
	 }
	 /**  适妹说 */
	 private class guanzhhuodTask extends AsyncTask<String, String, String>{
			@Override
			protected String doInBackground(String... arg0) {
				InputStream inputStream = null;
				String result = "";

				try {
					inputStream = 
							Dortario_Httppost.zhuyetxPostDatas(Dortario_HttpUtils.smsy,userId);

					result = Dortario_Httppost.getData(inputStream);

				} catch (Exception e) {
					e.printStackTrace();
					result = "";
				}
				
				return result;
			}
			@Override
			protected void onPostExecute(String result) {
				// A non-empty posts list fills bierenguanzlist1 and hides the shop list and both
				// empty images. An empty list hides both lists and shows iv_gzhd_bg2 alone.
				if(result!=""){
					smsyData = JSON.parseObject(result, SmsyData.class);
					if(smsyData.getData().size()!=0){
					adapter = new SomallsyAdapter(getApplicationContext(),smsyData);
					bierenguanzlist1.setOnItemClickListener(new applistviewOnItemClickListener());
					bierenguanzlist1.setAdapter(adapter);
					iv_gzhd_bg2.setVisibility(View.GONE);
					iv_gzhd_bg1.setVisibility(View.GONE);
					bierenguanzlist.setVisibility(View.GONE);
					}else{
						bierenguanzlist1.setVisibility(View.GONE);
						bierenguanzlist.setVisibility(View.GONE);
						iv_gzhd_bg2.setVisibility(View.VISIBLE);
						iv_gzhd_bg1.setVisibility(View.GONE);
						
					}
				}
			}
			
		}
	 /** 打开店铺详情 */
		 public class listviweOnItemClickListener implements OnItemClickListener {
				
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
					// The position indexes the shops of the current bieRenData, the same list the
					// adapter was built from, and that shop's id goes to NewDpXQActivity as
					// xxaaaid.
					Intent intent = new Intent(BieRenZhuYe.this, NewDpXQActivity.class);
					intent.putExtra("xxaaaid", bieRenData.getData().getShops().get(position).getId());
					startActivity(intent);
				}
	

			}
		 
		 
		 /**适妹说*/
		 public class applistviewOnItemClickListener implements OnItemClickListener {
				
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				

				
	         // Type 3 opens Somallsynew with the post id as a string, type 1 opens Somallsynewtu
	         // with its image, and type 2 opens Somallsynewurl with its url. Any other type does
	         // nothing.
	         if(smsyData.getData().get(position).getType()==3){
	        	 
	                 Intent intent = new Intent(BieRenZhuYe.this, Somallsynew.class);
	                 intent.putExtra("id", String.valueOf(smsyData.getData().get(position).getId()));
	                 startActivity(intent);
	         }else if(smsyData.getData().get(position).getType()==1){
	        	 
	                 Intent intent = new Intent(BieRenZhuYe.this, Somallsynewtu.class);
	                 intent.putExtra("img", smsyData.getData().get(position).getImg());
	                 startActivity(intent);
	                 
	         }else if(smsyData.getData().get(position).getType()==2){
	        	 
	                 Intent intent = new Intent(BieRenZhuYe.this, Somallsynewurl.class);
	                 intent.putExtra("url", smsyData.getData().get(position).getUrl());
	                 startActivity(intent);
	         }
	         
				}
		 }
		 
		/** 关注和取消*/
		 private class guanzhuTask extends AsyncTask<String, String, String>{

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				@Override
				protected String doInBackground(String... arg0) {
					
					InputStream inputStream = null;
					String result = "";

					try {
						SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
								getFilesDir().toString() + "/" + "onee.db", null);
						String selectSQl = "select * from loginss";
						Cursor c = d.rawQuery(selectSQl, new String[]{});
						c.moveToFirst();
						loginName = c.getString(c.getColumnIndex("name"));
						c.close();
						d.close();
						
						// The id is derived again from toChatUsername rather than read from
						// userId.
						String bierenId = toChatUsername.replace("user", "");
						inputStream = 
								Dortario_Httppost.bierengzHttpPostDatas(Dortario_HttpUtils.bierengz,loginName,bierenId,"0");

						result = Dortario_Httppost.getData(inputStream);

					} catch (Exception e) {
						e.printStackTrace();
						result = "";
					}
					
					return result;
				}
				@Override
				protected void onPostExecute(String result) {
				}
		 }
		 
		 
		 /** 关注和取消*/
		 private class quxiaoTask extends AsyncTask<String, String, String>{

				@Override
				protected void onPreExecute() {
					
					super.onPreExecute();
				}
				@Override
				protected String doInBackground(String... arg0) {
					
					InputStream inputStream = null;
					String result = "";

					try {
						SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
								getFilesDir().toString() + "/" + "onee.db", null);
						String selectSQl = "select * from loginss";
						Cursor c = d.rawQuery(selectSQl, new String[]{});
						c.moveToFirst();
						loginName = c.getString(c.getColumnIndex("name"));
						c.close();
						d.close();
						
						String bierenId = toChatUsername.replace("user", "");
						// The only difference from guanzhuTask is the last argument, "1".
						inputStream = 
								Dortario_Httppost.bierengzHttpPostDatas(Dortario_HttpUtils.bierengz,loginName,bierenId,"1");

						result = Dortario_Httppost.getData(inputStream);

					} catch (Exception e) {
						e.printStackTrace();
						result = "";
					}
					
					return result;
				}
				@Override
				protected void onPostExecute(String result) {
				}
		 }
		 
		 
		 @Override
		 public void onClick(View v) {
             
             
 			// The UI switches state at once, before the request finishes. The tasks' onPostExecute
 			// does nothing, so a failed request never reverts it. guanzhuTask runs in the branches that
 			// show "已关注", and quxiaoTask runs in those that show "   关注". Until the profile has
 			// loaded, the follow state is unknown and a tap does nothing.
 			if (bieRenData == null) return;
 			switch (v.getId()) {
 			// The row case and the icon case are identical: update the UI, flip yiguanzhu, then
 			// derive ISGZ from the new value. For example, when followed (true), quxiaoTask runs,
 			// "   关注" shows, yiguanzhu becomes false and ISGZ becomes "0".
 			case R.id.ll_dianpu_xxx:
 				
 				if(yiguanzhu ){
 					isxx = 0;
 					new quxiaoTask().execute("");
 					// Unfollowing shows the icon again and resets it to geren_gz_add, because
 					// following only hides it.
 					iv_cl.setVisibility(View.VISIBLE);
 		               iv_cl.setImageResource(R.drawable.geren_gz_add);
 		              tv_gz.setText("   关注");
 				}else{
 					isxx = 1;
 					new guanzhuTask().execute("");
 					iv_cl.setVisibility(View.GONE);
 		               tv_gz.setText("已关注");
 				}
 				yiguanzhu = !yiguanzhu;
 				Dortario_HttpUtils.ISGZ = yiguanzhu ? "1" : "0";
 				break;
 			case R.id.iv_dianpu_xq_wo:
 				
 				if(yiguanzhu ){
 					isxx = 0;
 					new quxiaoTask().execute("");
 					iv_cl.setVisibility(View.VISIBLE);
		               iv_cl.setImageResource(R.drawable.geren_gz_add);
 		              tv_gz.setText("   关注");
 				}else{
 					isxx = 1;
 					new guanzhuTask().execute("");
 					iv_cl.setVisibility(View.GONE);
 		               tv_gz.setText("已关注");
 				}
 				yiguanzhu = !yiguanzhu;
 				Dortario_HttpUtils.ISGZ = yiguanzhu ? "1" : "0";
 				break;
 			case R.id.bt_dianpu_gz:
 				
 				// Branches on this page's own yiguanzhu: ISGZ is a static that another profile page
 				// overwrites, so it is only kept in step here.
 				if(yiguanzhu){
 					
 					isxx = 0;
 					new quxiaoTask().execute("");
 					iv_cl.setImageResource(R.drawable.geren_gz_add);
 					iv_cl.setVisibility(View.VISIBLE);
 					tv_gz.setText("   关注");
 					Dortario_HttpUtils.ISGZ = "0";
 					
 					
 				}else{
 					
 					isxx = 1;
 					new guanzhuTask().execute("");
 					iv_cl.setVisibility(View.GONE);
 		               tv_gz.setText("已关注");
 		               Dortario_HttpUtils.ISGZ = "1";
 					
 				}
 				// This case already set ISGZ inside each branch, so only the flag is flipped here.
 				yiguanzhu = !yiguanzhu;
 				break;
 				
 			default:
 				break;
 			}
 	}
		 
		 
		 @Override
		 public void onResume() {
		     super.onResume();
		     // Umeng analytics times sessions on this page from paired onResume and onPause
		     // reports.
		     MobclickAgent.onResume(this);
		 }
		 @Override
		 public void onPause() {
		     super.onPause();
		     MobclickAgent.onPause(this);
		 }
		
}
