/*
 * Lists one shop's items of a given type in a grid. The shop id, type and title arrive as intent
 * extras, and quanbu posts the shop id and type and fills the grid through the Shangchangfl
 * adapter. Tapping a cell opens NewDpXQActivity with that item's id. When the request returns "",
 * a worker thread advances the progress bar through myMessageHandler and after about five seconds
 * shows the sp_jiazai retry text. Tapping that text runs quanbu again. The worker writes
 * intCounter and the handler reads it on the UI thread.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dortario.activities.NewDpXQActivity;
import com.dortario.dapter.Shangchangfl;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.storey.Wholedata;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;

public class ShangPingxq extends Activity  {
	int id;
	int loucid;
	String ecshop_id;
	String leixing;
	String mingcheng;
	
	
	GridView qunbu_ListView;
	TextView wushuju,mingchenga,qubu;
	TextView floor_id;
	LinearLayout feileifanh;
	Wholedata data;
	ProgressBar sp_ProgressBar;
	TextView sp_jiazai;
	public int intCounter = 0;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shang_pingxq);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();  
		id = bundle.getInt("floor_id");
		ecshop_id = bundle.getString("ecshop_id");
		leixing = bundle.getString("leixing");
		mingcheng = bundle.getString("mingcheng");
		mingchenga = (TextView)findViewById(R.id.mingcheng);
		mingchenga.setText(mingcheng);
		wushuju = (TextView) findViewById(R.id.wushuju);
		sp_jiazai = (TextView) findViewById(R.id.sp_jiazai);
		// Retry: starts a new request and swaps the retry text for the progress bar.
		sp_jiazai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new quanbu().execute("");
				sp_ProgressBar.setVisibility(View.VISIBLE);
				sp_jiazai.setVisibility(View.GONE);				
			}
		});
		qunbu_ListView = (GridView) findViewById(R.id.gview);
		feileifanh = (LinearLayout) findViewById(R.id.feileifanh);
		sp_ProgressBar = (ProgressBar) findViewById(R.id.sp_ProgressBar);
		feileifanh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Grid, no-data text and retry text start hidden. The progress bar keeps its layout
		// visibility while the first request runs.
		wushuju.setVisibility(View.GONE);
		qunbu_ListView.setVisibility(View.GONE);
		sp_jiazai.setVisibility(View.GONE);
		new quanbu().execute("");
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public class applistviewOnItemClickListener implements AdapterView.OnItemClickListener{  
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
	        Intent intent = new Intent(getApplicationContext(), NewDpXQActivity.class);
	        // position indexes data.getData(), the same list the adapter was built from, so the
	        // tapped cell and the id sent match.
	        intent.putExtra("xxaaaid", String.valueOf(data.getData().get(position).getId()));
			startActivity(intent);  
        }  
	} 
	private class quanbu extends AsyncTask<String, String, String> {
		protected String doInBackground(String... arg0) {
			String data1 = "";
			try {
				InputStream is = Dortario_Httppost.leixingHttpPostDatas(Dortario_HttpUtils.leixingchuanzhi,
						ecshop_id,leixing);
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
				
				Log.e("我进去了--------------------->", result);
				//将获取的json数据解析成Wholedata对象
				data = JSON.parseObject(result, Wholedata.class);
				// A non-empty list shows the grid and hides the other views, while an empty list
				// only adds the no-data text.
				if (data.getData().size() != 0) {
					//设置adapter
					Shangchangfl adapter = new Shangchangfl(data, getApplicationContext());
					qunbu_ListView.setAdapter(adapter);
					qunbu_ListView.setOnItemClickListener(new applistviewOnItemClickListener());
					wushuju.setVisibility(View.GONE);
					sp_ProgressBar.setVisibility(View.GONE);
					sp_jiazai.setVisibility(View.GONE);
					qunbu_ListView.setVisibility(View.VISIBLE);
				} else {
					wushuju.setVisibility(View.VISIBLE);
				}
			} else {
				// Reached when the request threw or the body equals "".
				qunbu_ListView.setVisibility(View.GONE);
				sp_ProgressBar.setVisibility(View.VISIBLE);
				wushuju.setVisibility(View.GONE);
				sp_ProgressBar.setVisibility(View.VISIBLE);
		 		// 调整进度条最大值
		 		sp_ProgressBar.setMax(100);
		 		//设置进度条初始位置
		 		sp_ProgressBar.setProgress(0);
		 		// 更新进度条计数
		 		new Thread(new Runnable() {
		 			public void run() {
		 				// Trace: i from 0 to 3 sets intCounter to 20, 40, 60 and 80, sleeps 1 s
		 				// and sends 265 each time. At i = 4 it sets 100, sleeps and sends 264,
		 				// then returns, so iterations 5 to 9 never run.
		 				for (int i = 0; i < 10; i++) {
		 					try {
		 						
		 						// 设置计数
		 						intCounter = (i+1) *20;
		 						// 当前线程休息1秒，从而模拟进度计数延迟
		 						Thread.sleep(1000);
		 						if(i == 4){
		 							//发送信息
		 							Message m =new Message();
		 							//设置msg的what值为264
		 					        m.what = 264;
		 					        //发送消息
		 							myMessageHandler.sendMessage(m);
		 							//取消进度条线程的运行
		 							return;
		 						}
		 						// 通过Handler发送信息
		 						Message m =new Message();
		 				        m.what = 265;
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
	/**
	 * Created as a field while the activity is built on the UI thread, so handleMessage runs on
	 * the main thread and can change views.
	 */
	Handler myMessageHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 264:				
				//取消进度条显示
				sp_ProgressBar.setVisibility(View.GONE);
				sp_jiazai.setVisibility(View.VISIBLE);
				//取消Handler运行
				Thread.currentThread().interrupt();
				break;
			case 265:
				// 若当前线程没有停止则更新进度条内容
				if (!Thread.currentThread().isInterrupted()){
					// The bar's maximum is 100, so the values 20 to 80 fill it a fifth at a time.
					sp_ProgressBar.setProgress(intCounter);
				}
				break;
			}
		}
	};	
}
