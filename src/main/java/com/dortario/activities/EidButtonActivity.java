/*
 * Shows a grid of items for the store identified by the `ecshop_id` extra. The grid can be
 * filtered by floor and by category, each chosen from a popup list. Every load is an `AsyncTask`
 * that POSTs to a URL from `Dortario_HttpUtils`, reads the body with `Dortario_Httppost.getData`
 * and parses it with fastjson on the UI thread. The floor and category popups share one
 * `PopupWindow` field and one `ListView` field, and each is rebuilt whenever it opens. The current
 * floor (`id_lc`), category (`interest_id`) and `page` are shared fields that the filtered
 * requests send together, so choosing one filter keeps the other. Tapping a grid item opens
 * `NewDpXQActivity` with that item's id.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dortario.dapter.NoDataAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.loucfl.Fldata;
import com.dortario.loucfl.loucfldaper;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.qblouceng.loucdata;
import com.dortario.qblouceng.loufloor_dapter;
import com.dortario.storey.Wholedata;
import com.dortario.storey.strore_dapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

public class EidButtonActivity extends Activity implements OnClickListener{
	 private    View mPopView;
	 EditText etgjc;
	 ProgressBar gps_ProgressBar;
	 /**
	  * `leixing` is the type passed in. `interest_id` holds the current category filter and
	  * `id_lc` the current floor filter, both as strings. `strs` chooses which list loads first.
	  */
	 String str,leixing,ecshop_id,interest_id,id_lc,mingcheng,strs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.whole_floor);
		// Reports the app start to the Umeng push service.
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();
		// The launching Intent must carry extras, because `bundle` is used without a null check,
		// and `"str"` must be present for `strs.equals` below.
		id=bundle.getInt("floor_id");
		ecshop_id=bundle.getString("ecshop_id");
		leixing=bundle.getString("leixing");
		// The tile's type is its category: a floor picked later lists that category's shops.
		interest_id=leixing;
		strs=bundle.getString("str");
		// When `"str"` is `"1"` the `remenTask` list loads, and any other value loads the list for
		// type `leixing`. The tasks start before the views below are looked up. This works because
		// `onPostExecute` runs on the UI thread, so it cannot run until `onCreate` has returned
		// and `qunbu_ListView` and `gps_ProgressBar` are set.
		if(strs.equals("1"))
		{
			new remenTask().execute("");
		}else 
		{
		 new quanbu().execute("");	
		}
		// This is the starting floor filter. For example, floor id 3 gives `"3"`. A missing
		// `"floor_id"` makes `getInt` return 0, giving `"0"`, the same value the "all floors" row
		// sets.
		id_lc=id+"";
		// Fetches this store's floor list into `sclouc`. The floor popup does not use it; it
		// fetches its own copy with `quanbulc`.
		new FloorDataTask().execute("");
		etgjc=(EditText) findViewById(R.id.et_f_gjc);
		etgjc.setTypeface(MyApplication.tf);
		gps_ProgressBar=(ProgressBar) findViewById(R.id.wgole_ProgressBar);
		// Stays visible until a grid-loading task hides it. Several of those tasks leave it
		// showing when the list comes back empty.
		gps_ProgressBar.setVisibility(View.VISIBLE);
		floor_id=(TextView) findViewById(R.id.floorlc_id);
		qunbu_ListView=(GridView)findViewById(R.id.qunbu_ListView);
		tv_fhx=(TextView) findViewById(R.id.tv_wh_l_fh);
		tv_fhx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EidButtonActivity.this.finish();
			}
		});
		tv_yss=(TextView) findViewById(R.id.popBtn);
		//楼层
		flima_id=(ImageView) findViewById(R.id.floorflima_id);
		lcima_id=(ImageView) findViewById(R.id.floorlcima_id);
		floorfl_tx=(TextView) findViewById(R.id.floorfl_id);
		floorfl_tx.setText(bundle.getString("mingcheng"));
		//设置初始化图片
		flima_id.setImageResource(R.drawable.lc_xialashang);
		lcima_id.setImageResource(R.drawable.lc_xialashang);
		
		//楼层
		ll_lc_ff=(LinearLayout) findViewById(R.id.ll_lc_ff);
			// The floor/category bar closes the screen, just like the back text `tv_fhx`.
			ll_lc_ff.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EidButtonActivity.this.finish();
				}
			});
	  lcima_id.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
			// The popup must be created first, because `quanbulc` fills `louc_quanbuxiala`, which
			// `jfloorpopupWindow` reassigns to the new popup's list.
			jfloorpopupWindow(lcima_id);
			//绑定数据
			new quanbulc().execute("");
			//设置下标题颜色改变
			floor_id.setTextColor(Color.GREEN);
			floorfl_tx.setTextColor(Color.GRAY);
			//设置箭头
			flima_id.setImageResource(R.drawable.lc_xialashang);
			lcima_id.setImageResource(R.drawable.lc_xiala_pre);
			
		}
	   });
	  floor_id.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
			jfloorpopupWindow(floor_id);
			//绑定数据
			new quanbulc().execute("");
			//设置下标题颜色改变
			floor_id.setTextColor(Color.GREEN);
			floorfl_tx.setTextColor(Color.GRAY);
			//设置箭头
			flima_id.setImageResource(R.drawable.lc_xialashang);
			lcima_id.setImageResource(R.drawable.lc_xiala_pre);
			
		}
	   });
	//分类
	  flima_id.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
				// The category popup must exist before `quanbufl` runs, since the task fills
				// whichever list `louc_quanbuxiala` points to at that time.
				flloorpopupWindow(flima_id);
				new quanbufl().execute("");
				//设置下标题颜色改变
				floor_id.setTextColor(Color.GRAY);
				floorfl_tx.setTextColor(Color.GREEN);
				//设置箭头
				lcima_id.setImageResource(R.drawable.lc_xialashang);
				flima_id.setImageResource(R.drawable.lc_xiala_pre);
		}
	   });
	  
	floorfl_tx.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
				flloorpopupWindow(floorfl_tx);
				//绑定数据
				new quanbufl().execute("");
				//设置下标题颜色改变
				floor_id.setTextColor(Color.GRAY);
				floorfl_tx.setTextColor(Color.GREEN);
			
				//设置箭头
				lcima_id.setImageResource(R.drawable.lc_xialashang);
				flima_id.setImageResource(R.drawable.lc_xiala_pre);
			
		}
	   });
	tv_yss.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// An empty keyword only shows a toast. A non-empty one is passed as `"gjc"` to
			// `SouSuoXSActivity`, without the store id.
			if (etgjc.getText().length()>0) {
				Intent intent=new Intent(EidButtonActivity.this,SouSuoXSActivity.class);
				intent.putExtra("gjc", etgjc.getText().toString());
				startActivity(intent);
			}else {
				Toast.makeText(EidButtonActivity.this, "请输入关键词", Toast.LENGTH_SHORT).show();
			}
		}
	});
	}
	//楼层弹框
	private void jfloorpopupWindow(View v) {
	     // Each call inflates a fresh layout and overwrites `mPopView`, `louc_quanbuxiala`, `qubu`
	     // and `floorpopupWindow`. The earlier popup object is then no longer reachable through
	     // these fields.
	     mPopView = LayoutInflater.from(this).inflate(R.layout.loufloor_pp,
	                null);
	     louc_quanbuxiala=(ListView) mPopView.findViewById(R.id.louc_quanbuxiala);
	     qubu=(TextView) mPopView.findViewById(R.id.tv_qubulouca);
	     //得到屏幕的宽度和高度
	     @SuppressWarnings("deprecation")
	     int	screenWidth=getWindowManager().getDefaultDisplay().getWidth();
	     @SuppressWarnings("deprecation")
		int	 screenHeight=getWindowManager().getDefaultDisplay().getHeight();
	        // The popup is the size of the whole screen and is focusable from the constructor. It
	        // is always anchored below `floor_id`, whichever view was passed as `v`.
	        floorpopupWindow = new PopupWindow(mPopView,screenWidth,screenHeight,true);

	        // A background drawable is set before showing. On older Android versions a
	        // `PopupWindow` without one does not close on an outside touch or the back key.
	        floorpopupWindow.setBackgroundDrawable(new BitmapDrawable());
	        floorpopupWindow.showAsDropDown(floor_id, 0, 0);
	        // These settings come after `showAsDropDown`, and the `update()` call applies them to
	        // the popup that is already showing.
	        floorpopupWindow.setAnimationStyle(R.style.popwin_anim_style);
	        floorpopupWindow.setFocusable(true);
	        floorpopupWindow.setOutsideTouchable(true);
	        floorpopupWindow.update();
	        floorpopupWindow
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						
						@Override
						public void onDismiss() {
							// On any dismissal (item pick, "all" row or outside touch), both
							// titles go back to gray and both arrows to the closed image. The
							// window alpha is also set to fully opaque.
							WindowManager.LayoutParams lp = getWindow()
							                .getAttributes();
							lp.alpha = 1f;
							getWindow().setAttributes(lp);
							//标题颜色改变
							floor_id.setTextColor(Color.GRAY);
							floorfl_tx.setTextColor(Color.GRAY);
							//设置箭头
							flima_id.setImageResource(R.drawable.lc_xialashang);
							lcima_id.setImageResource(R.drawable.lc_xialashang);
						}
					});
	       //全部
	        qubu.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// "All floors" is expressed as `id_lc` `"0"`. It is sent with the current
					// `interest_id`, so the category filter is kept.
					id_lc="0";
					new quancq().execute("");
					floor_id.setText("全部楼层");
					floorpopupWindow.dismiss();
				}
			});  
	}
	//分类弹框
			private void flloorpopupWindow(View v) {
			     // This builds the category popup the same way as the floor popup, but uses a
			     // different layout with its own "all categories" row.
			     mPopView = LayoutInflater.from(this).inflate(R.layout.flfloor_pp,
			                null);
			     louc_quanbuxiala=(ListView) mPopView.findViewById(R.id.fl_quanbuxiala);
			     RelativeLayout qulc=(RelativeLayout) mPopView.findViewById(R.id.tv_qubufenlei);
			     //点击全部分类
			     qulc.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Resets the category to all categories ("0"). quancqx sends it with the
						// floor last chosen (id_lc).
						interest_id="0";
						floorfl_tx.setText("全部分类");
						new quancqx().execute("");
						floorpopupWindow.dismiss();
						
					}
				});
			    

			     //得到屏幕的宽度和高度
			     @SuppressWarnings("deprecation")
			     int	screenWidth=getWindowManager().getDefaultDisplay().getWidth();
			     @SuppressWarnings("deprecation")
				 int screenHeight=getWindowManager().getDefaultDisplay().getHeight();
			        floorpopupWindow = new PopupWindow(mPopView,screenWidth,screenHeight,true);
			        floorpopupWindow.setBackgroundDrawable(new BitmapDrawable());
			        // Also anchored below `floor_id`, so both popups drop from the same place.
			        floorpopupWindow.showAsDropDown(floor_id, 0, 0);
			        floorpopupWindow.setAnimationStyle(R.style.popwin_anim_style);
			        floorpopupWindow.setFocusable(true);
			        floorpopupWindow.setOutsideTouchable(true);
			        floorpopupWindow.update();
			        floorpopupWindow
							.setOnDismissListener(new PopupWindow.OnDismissListener() {
								
								@Override
								public void onDismiss() {
									WindowManager.LayoutParams lp = getWindow()
									                .getAttributes();
									lp.alpha = 1f;
									getWindow().setAttributes(lp);
									//标题颜色改变
									floor_id.setTextColor(Color.GRAY);
									floorfl_tx.setTextColor(Color.GRAY);
									//设置箭头
									flima_id.setImageResource(R.drawable.lc_xialashang);
									lcima_id.setImageResource(R.drawable.lc_xialashang);
								

								}
							});
			  } 
	@Override
	public void onClick(View arg0) {
		str=etgjc.getText().toString();
		Intent intent=new Intent(EidButtonActivity.this,LouCengSousuoActivity.class);
		intent.putExtra("gjc", str);
		intent.putExtra("e_id", ecshop_id);
    	startActivity(intent);
	}
	//按类型请求商品数据
	private class quanbu extends AsyncTask<String,String,String>{
		@Override
		protected String doInBackground(String... arg0) {
			String quanbu;
			try {
				InputStream is=Dortario_Httppost.leixingHttpPostDatas(Dortario_HttpUtils.leixingchuanzhi,ecshop_id,leixing);
				quanbu=Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
				quanbu="";
			}
			return quanbu;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// This `!=` compares references. It matches the `""` returned from the catch block
			// because equal string literals share one interned instance. An empty string built any
			// other way goes on to parsing.
			if(result!="")
			{
				Log.e("我进去了--------------------->", result+"");
				data=JSON.parseObject(result, Wholedata.class); 
		            // When the list is empty, only the progress bar is hidden. The grid keeps
		            // whatever adapter it had before, unlike the other loaders, which switch to
		            // `NoDataAdapter`.
		            if(data.getData().size()!=0)//检查数据
		            {
		            	strore_dapter adapter=new strore_dapter(data, getApplicationContext());
					    qunbu_ListView.setAdapter(adapter);
					    qunbu_ListView.setOnItemClickListener(new applistviewOnItemClickListener());
					    gps_ProgressBar.setVisibility(View.GONE);
		        	}else {
		        		gps_ProgressBar.setVisibility(View.GONE);
		        	}
			}else{
				gps_ProgressBar.setVisibility(View.GONE);
			}
		}
		
	}
	//商品item监听
    public class applistviewOnItemClickListener implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
				Intent intent=new Intent(getApplicationContext(),NewDpXQActivity.class);
	            intent.putExtra("xxaaaid", data.getData().get(position).getId()+"");
			    startActivity(intent);
		}
    	
    }
  //分类数据请求
  	private class quanbufl extends AsyncTask<String,String,String>{
  		@Override
  		protected String doInBackground(String... arg0) {
  			String quanbu;
  			try {
  				InputStream is=Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.loucfeilei);
  				quanbu=Dortario_Httppost.getData(is);
  			} catch (Exception e) {
  				e.printStackTrace();
  				quanbu="";
  			}
  			return quanbu;
  		}
  		@Override
  		protected void onPostExecute(String result) {
  			super.onPostExecute(result);
  		    if(result!="")
			{
				datafl=JSON.parseObject(result, Fldata.class);
				loucfldaper adapter=new loucfldaper(datafl, getApplicationContext());
				louc_quanbuxiala.setAdapter(adapter);
				louc_quanbuxiala.setOnItemClickListener(new quanbufelOnItemClickListener());
			}else 
			{
				Toast.makeText(getApplicationContext(),"什么都没有~", Toast.LENGTH_SHORT).show();
				floorpopupWindow.dismiss();
			}
  		}
  	
  		
  	}
  	//全部子分类请求数据
  	private class quancqx extends AsyncTask<String,String,String>{

		@Override
		protected String doInBackground(String... arg0) {
			String cq;
			try {
				// Sends the store, the current floor, the category (`"0"` when reached from "all
				// categories") and the current `page`.
				InputStream is=Dortario_Httppost.louccqHttpPostDatas(Dortario_HttpUtils.loucfeileicq,ecshop_id, id_lc, interest_id, page+"");
				cq=Dortario_Httppost.getData(is);
			} catch (Exception e) {
				cq="";
				e.printStackTrace();
			}
			return cq;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A failed request ("") and this exact response text count as empty here. Any other
			// spacing or key order falls through to parsing, where the size check handles an empty
			// list.
			if("".equals(result)||result.equals("{\"data\":[],\"info\":\"\",\"status\":0}")){
				gps_ProgressBar.setVisibility(View.GONE);
			}else{
				Log.e("这里是楼层的------------------->", result+"");
				 data=JSON.parseObject(result, Wholedata.class);
		            if(data.getData().size()!=0)//检查数据
		            {
		            	strore_dapter adapter=new strore_dapter(data, getApplicationContext());
		                qunbu_ListView.setAdapter(adapter);
		                qunbu_ListView.setOnItemClickListener(new applistviewOnItemClickListener());
		                gps_ProgressBar.setVisibility(View.GONE);
		        	}else {
		        		  // An empty list puts the `NoDataAdapter` placeholder in the grid. The
		        		  // progress bar is not touched here.
		        		  NoDataAdapter ad=new NoDataAdapter(getApplicationContext());
		                  qunbu_ListView.setAdapter(ad);
					}
		       
			}
		}
  		
  	}
  	
  	
  //全部子楼层请求数据
    private class quancq extends AsyncTask<String,String,String>{

		@Override
		protected String doInBackground(String... arg0) {
			String cq;
			try {
				InputStream is=Dortario_Httppost.louccqHttpPostDatas(Dortario_HttpUtils.loucfeileicq,ecshop_id, id_lc, interest_id, page+"");
				cq=Dortario_Httppost.getData(is);
			} catch (Exception e) {
				cq="";
				e.printStackTrace();
			}
			return cq;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Logs the raw result before the empty check, so failures show up in the log as an
			// empty message.
			Log.e("为什么报错", result);
			if("".equals(result)||result.equals("{\"data\":[],\"info\":\"\",\"status\":0}")){
				gps_ProgressBar.setVisibility(View.GONE);
			}else{
				Log.e("这里是楼层的------------------->", result+"");
				 data=JSON.parseObject(result, Wholedata.class);
		            if(data.getData().size()!=0)//检查数据
		            {
		            	strore_dapter adapter=new strore_dapter(data, getApplicationContext());
		                qunbu_ListView.setAdapter(adapter);
		                qunbu_ListView.setOnItemClickListener(new applistviewOnItemClickListener());
		                gps_ProgressBar.setVisibility(View.GONE);
		        	}else {
		        		  NoDataAdapter ad=new NoDataAdapter(getApplicationContext());
		                  qunbu_ListView.setAdapter(ad);
					}
			}
			
		}
  		
  	}
  	
 
    //全部楼层
  	private class quanbulc extends AsyncTask<String,String,String>{
		@Override
		protected String doInBackground(String... arg0) {
			String louceng;
			try {
				InputStream is=Dortario_Httppost.ecshopHttpPostDatas(Dortario_HttpUtils.loucshu,ecshop_id);
				louceng=Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
				louceng="";
			}
			return louceng;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		    if(result!="")
		    {
		    	datas=JSON.parseObject(result, loucdata.class); 
				loufloor_dapter adapter=new loufloor_dapter(datas, getApplicationContext());
				louc_quanbuxiala.setAdapter(adapter);
				louc_quanbuxiala.setOnItemClickListener(new quanbuloucOnItemClickListener());
		    }else{
		    	Toast.makeText(getApplicationContext(),"什么都没有~", Toast.LENGTH_SHORT).show();
		    	floorpopupWindow.dismiss();
		    	}
		}
    }
  	public class quanbuloucOnItemClickListener implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			 // `id_lc` becomes the picked floor's id, and the title shows its name. The reload
			 // keeps the current `interest_id`, so choosing a floor does not reset the category.
			 id_lc=datas.getData().get(position).getId();
			 floor_id.setText(datas.getData().get(position).getName());
			 new quancq().execute("");
			 floorpopupWindow.dismiss();
		}
    	
    }
    //全部分类
	public class quanbufelOnItemClickListener implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long ids) {
			 // `interest_id` becomes the picked category's id. `fenlquan` then reloads with the
			 // current floor `id_lc`.
			 interest_id=datafl.getData().get(position).getId();
			 floorfl_tx.setText(datafl.getData().get(position).getName());
			 new fenlquan().execute("");
			 floorpopupWindow.dismiss();
		}
    	
    }
	private class fenlquan extends AsyncTask<String,String,String>{
		@Override
		protected String doInBackground(String... arg0) {
			String fenlqua;
			try {
				// Resets the shared `page` to 1 before a category change. `quancq` and `quancqx`
				// send whatever value `page` holds.
				page=1;
				InputStream is=Dortario_Httppost.louccqHttpPostDatas(Dortario_HttpUtils.loucfeileicq, ecshop_id, id_lc, interest_id,page+"");
				fenlqua=Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
				fenlqua="";
			}
			return 	fenlqua;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result!="")
			{
				data=JSON.parseObject(result, Wholedata.class); 
		            if(data.getData().size()!=0)
		            {
		            	strore_dapter adapter=new strore_dapter(data, getApplicationContext());
					    qunbu_ListView.setAdapter(adapter);
					    qunbu_ListView.setOnItemClickListener(new applistviewOnItemClickListener());
					    gps_ProgressBar.setVisibility(View.GONE);
		            }else{
		            	NoDataAdapter ad=new NoDataAdapter(getApplicationContext());
		                qunbu_ListView.setAdapter(ad);
		            		
		            }
			}else {
				// On failure the progress bar is hidden and the popup is closed. The item listener
				// has usually closed it already.
				gps_ProgressBar.setVisibility(View.GONE);
				floorpopupWindow.dismiss();
			}
			
		}		
	}
	/**
	 * `data` is the grid's current list, overwritten by each loader that parses a response.
	 * `datafl` holds categories and `datas` holds floors for the popups, and `sclouc` holds the
	 * floors from `FloorDataTask`.
	 */
	Wholedata data;
	Fldata datafl;
    loucdata datas,sclouc;
	PopupWindow floorpopupWindow;
    TextView floor_id,floorfl_tx,tv_fhx,tv_yss,qubu;
    /**
     * Sent with every filtered request. In this class only `fenlquan` changes it, by setting it
     * back to 1.
     */
    int page = 1;
    private boolean isLastRow = false;
    int loucid,id;
    GridView qunbu_ListView;
    ListView louc_quanbuxiala;
    LinearLayout ll_lc_ff;//楼层分类
    ImageView lcima_id,flima_id;
	//获取当前商场的楼层数据
    private class FloorDataTask extends AsyncTask<String,String,String>{
    	
    	@Override
    	protected String doInBackground(String... arg0) {
    		String scfloor;
    		try {
    			InputStream is=Dortario_Httppost.ecshopHttpPostDatas(Dortario_HttpUtils.loucshu,ecshop_id);
    			scfloor=Dortario_Httppost.getData(is);
    		} catch (Exception e) {
    			e.printStackTrace();
    			scfloor="";
    		}
    		return scfloor;
    	}
    	 
    	@Override
    	protected void onPostExecute(String result) {
    		super.onPostExecute(result);
    	    if(result!="")
    	    {
    	    	sclouc=JSON.parseObject(result, loucdata.class);  
    	    }else{
    	    	Toast.makeText(getApplicationContext(),"什么都没有~", Toast.LENGTH_SHORT).show();
    	    	//弹框可能尚未创建
    	    	if(floorpopupWindow!=null)
    	    	{
    	    		floorpopupWindow.dismiss();
    	    	}
    	    	}
    	}
        }
  //热门商品标签
    private class remenTask extends AsyncTask<String,String,String>{
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    	}
    	@Override
    	protected String doInBackground(String... arg0) {
    		String remen;
    		try {
    			InputStream is=Dortario_Httppost.ecshopHttpPostDatas(Dortario_HttpUtils.remen,ecshop_id);
    			remen=Dortario_Httppost.getData(is);
    		} catch (Exception e) {
    			e.printStackTrace();
    			remen="";
    		}
    		return remen;
    	}

    	@Override
    	protected void onPostExecute(String result) {
    		// This is the same reference check against the catch block's `""`. An empty list puts
    		// `NoDataAdapter` in the grid and leaves the progress bar as it is.
    		if(result!="")
    		{
    			Log.e("热门--------------------->", result+"");
    			data=JSON.parseObject(result, Wholedata.class); 
    		    if(data.getData().size()!=0)
    		    {
    		    	strore_dapter adapter=new strore_dapter(data, getApplicationContext());
    		        qunbu_ListView.setAdapter(adapter);
    		        qunbu_ListView.setOnItemClickListener(new applistviewOnItemClickListener());
    		        gps_ProgressBar.setVisibility(View.GONE);
    		    }else 
    		    {
    		    	 NoDataAdapter ad=new NoDataAdapter(getApplicationContext());
                     qunbu_ListView.setAdapter(ad);
				}
    		}else{
    			gps_ProgressBar.setVisibility(View.GONE);
    		}
    	
    	}
    	
    	
    }
  @Override
  public void onResume() {
		super.onResume();
		// Umeng analytics session tracking needs `onResume` and `onPause` to be called in pairs.
		// `onPause` below is the other half.
		MobclickAgent.onResume(this);
		
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}	
	
}
