/*
 * Shows one mall by the idya extra. scTask posts that id and, on success, fills the background
 * image, text fields and comment list from ShangChangData, then reveals the content scroll view.
 * The content stays hidden while loading, and the progress bar runs until the task finishes. On
 * failure a reload label appears. Tapping it hides the label, shows the progress bar and starts a
 * fresh scTask.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dapter.ShangChPLAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.shangchangentity.ShangChangData;

import java.io.InputStream;

//商场详情
public class ShangChangActivity extends Activity {
	private String idya;
	private TextView tv_fh, tv_js, tv_addr, tv_times, tv_tr, tv_p, tv_cqjiazai;
	private ImageView iv_bg;
	private ListView lv_pl;
	private ProgressBar scjj_ProgressBar;
	private ScrollView scjj_ProgressBarscro;
	ShangChangData shangChangData;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shangchang_z);
		// 商场id
		idya = getIntent().getStringExtra("idya");
		// Shows the launcher icon while loading and on failure, and kongbai for an empty address.
		// Images are cached in memory and on disk. These options are used for the background
		// image.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai)
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc().build();
		tv_fh = (TextView) findViewById(R.id.tv_shangchang_fh);
		tv_fh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iv_bg = (ImageView) findViewById(R.id.iv_shangchang_bg);
		tv_js = (TextView) findViewById(R.id.tv_shangchang_js);
		tv_addr = (TextView) findViewById(R.id.tv_shangchang_addr);
		tv_times = (TextView) findViewById(R.id.tv_shangchang_times);
		tv_tr = (TextView) findViewById(R.id.tv_shangchang_tr);
		tv_p = (TextView) findViewById(R.id.tv_shangchang_p);
		lv_pl = (ListView) findViewById(R.id.lv_sc_pl);
		// 搜索本商场的店铺
		Button bt_ss = (Button) findViewById(R.id.bt_shangchang_ss);
		bt_ss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The search screen is started with no extras, so it does not receive idya.
				startActivity(new Intent(ShangChangActivity.this, ZhaoDianSSActivity.class));
			}
		});
		// 进度条
		scjj_ProgressBar = (ProgressBar) findViewById(R.id.scjj_ProgressBar);
		scjj_ProgressBarscro = (ScrollView) findViewById(R.id.scjj_ProgressBarscro);
		// The content stays hidden until a load succeeds, so partly filled fields are never
		// visible.
		scjj_ProgressBarscro.setVisibility(View.GONE);
		tv_cqjiazai = (TextView) findViewById(R.id.scjj_cqjiazai);
		// The retry label starts hidden and appears only after a failed load.
		tv_cqjiazai.setVisibility(View.GONE);
		tv_cqjiazai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tv_cqjiazai.setVisibility(View.GONE);
				scjj_ProgressBar.setVisibility(View.VISIBLE);
				// A new task is created for each retry, because an AsyncTask instance can execute
				// only once.
				new scTask().execute("");
			}
		});
		new scTask().execute("");
	}

	// 商场详情
	private class scTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			String result = "";
			try {
				InputStream is = Dortario_Httppost.ecshopHttpPostDatas(
						Dortario_HttpUtils.shangchangx, idya);
				result = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
				result = "";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The progress bar is hidden on both outcomes. Only a retry tap shows it again.
			scjj_ProgressBar.setVisibility(View.GONE);
			if (result != "") {
				// The parsed object is kept in shangChangData and passed whole to ShangChPLAdapter
				// for the comment list.
				shangChangData = JSON.parseObject(result, ShangChangData.class);
				imageLoader.displayImage(shangChangData.getData().getBg(), iv_bg, options, null);
				tv_js.setText(shangChangData.getData().getInfo());
				tv_addr.setText(shangChangData.getData().getAddress());
				tv_times.setText(shangChangData.getData().getTime());
				tv_tr.setText(shangChangData.getData().getTraffic());
				tv_p.setText(shangChangData.getData().getTelephone());
				lv_pl.setAdapter(new ShangChPLAdapter(ShangChangActivity.this, shangChangData));
				// The content view is revealed only after every field and the adapter have been
				// set.
				scjj_ProgressBarscro.setVisibility(View.VISIBLE);
			} else {
				// After a failure the content view stays hidden and only the retry label is
				// offered.
				tv_cqjiazai.setVisibility(View.VISIBLE);
			}
		}
	}
}
