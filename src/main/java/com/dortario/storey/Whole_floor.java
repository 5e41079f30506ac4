/*
 * Shows a grid of shops for one mall that can be narrowed by floor and by category, with two
 * dropdown popups to pick from. onCreate reads the intent extras and starts one grid task
 * (remenTask or quanbu) plus FloorCountTask. Opening a dropdown builds the popup first and then
 * starts a task (quanbulc or quanbufl) that fills its list. Picking an entry stores the choice in
 * id_lc or interest_id and starts quancq or fenlquan. Those tasks post ecshop_id, id_lc,
 * interest_id and page, then replace data and the grid's adapter. Every AsyncTask changes views
 * only in onPostExecute, so the fields they share are touched on the main thread.
 */
package com.dortario.storey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dortario.activities.NewDpXQActivity;
import com.dortario.activities.ZhaoDianSSActivity;
import com.dortario.dapter.Shangchangfl;
import com.dortario.dapter.NoDataAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.loucfl.Fldata;
import com.dortario.loucfl.loucfldaper;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.qblouceng.loucdata;
import com.dortario.qblouceng.loufloor_dapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

/**
 * 楼层Activity
 */
public class Whole_floor extends Activity implements OnClickListener {
	/**
	 * Grid of shops. Every grid task replaces its adapter, so the last task to finish decides what
	 * is shown.
	 */
	GridView qunbu_ListView;
	TextView etgjc; // 编辑框
	LinearLayout etgjcs;
	/**
	 * List inside whichever popup was built most recently. quanbulc and quanbufl fill it, so it
	 * must point at the open popup when their results arrive.
	 */
	ListView louc_quanbuxiala;
	TextView floor_id, floorfl_tx;
	TextView qubu;
	TextView tv_fhx;
	private View mPopView;
	/**
	 * Both dropdowns share this field and each build overwrites it, so dismiss() in the tasks acts
	 * on the latest popup.
	 */
	PopupWindow floorpopupWindow; // 下拉弹窗
	ImageView flima_id, lcima_id; // 三角形
	LinearLayout flima_idLayout, floorlcima_idLayout, ll_lc_ff;
	/**
	 * Floor id from the extras. onCreate copies it into id_lc as text.
	 */
	int id; // floor的ID
	/**
	 * page is sent as text with every grid request. fenlquan sets it back to 1 before each of its
	 * requests.
	 */
	int loucid, page = 1;
	/**
	 * Last parsed grid answer. applistviewOnItemClickListener indexes into it by position, so it
	 * has to match the adapter on screen.
	 */
	Wholedata data; // Wholedata :数据类集合
	/**
	 * datas backs the floor dropdown and is read by quanbuloucOnItemClickListener. sclouc is
	 * filled by FloorCountTask.
	 */
	loucdata datas,sclouc;
	Fldata datafl;
	/**
	 * id_lc and interest_id are the floor and category filters sent by the grid tasks. The "all"
	 * entries set them to "0".
	 */
	String id_lc, ecshop_id, interest_id, leixing, mingcheng, str, strs;
	ProgressBar wgole_ProgressBar;
	private boolean isLastRow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		this.setContentView(R.layout.whole_floor);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The intent must carry floor_id, ecshop_id, leixing and str. leixing and str are compared
		// with equals, so both have to be present.
		id = bundle.getInt("floor_id");
		// 获取的楼层的ID
		ecshop_id = bundle.getString("ecshop_id");// 获取的商城id
		leixing = bundle.getString("leixing");
		floorfl_tx = (TextView) findViewById(R.id.floorfl_id);
		// A leixing of "0" means no category is chosen, so the label reads as all categories.
		if (leixing.equals("0")) {
			floorfl_tx.setText("全部分类");
			Log.e("进这里了没有", "进这里了没有");
		}
		strs = bundle.getString("str");
		// A str of "1" loads the list from the remen address using ecshop_id alone. Any other
		// value uses quanbu, which also sends leixing.
		if (strs.equals("1")) {
			new remenTask().execute("");
		} else {
			new quanbu().execute("");
		}
		id_lc = id + "";
		// Sends the same request as quanbulc but only stores the answer in sclouc. It shows a
		// toast when the answer is empty.
		new FloorCountTask().execute("");
		// The view fields are looked up after the tasks start. This is still in time, because
		// onPostExecute runs on the main thread only after onCreate has returned.
		wgole_ProgressBar = (ProgressBar) findViewById(R.id.wgole_ProgressBar);
		etgjc = (TextView) findViewById(R.id.et_f_gjc);
		etgjcs = (LinearLayout) findViewById(R.id.edit_datasssss); // 转到搜索界面
		// 点击搜索,跳转到ZhaoDianSSActivity
		etgjcs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(Whole_floor.this,
						ZhaoDianSSActivity.class);
				startActivity(intent);
			}
		});
		// 编辑框字体
		etgjc.setTypeface(MyApplication.tf);
		floor_id = (TextView) findViewById(R.id.floorlc_id);
		qunbu_ListView = (GridView) findViewById(R.id.qunbu_ListView);
		tv_fhx = (TextView) findViewById(R.id.tv_wh_l_fh); // 头部楼层中的返回箭头
		flima_idLayout = (LinearLayout) findViewById(R.id.flima_idLayout); // 分类中的LineLayout
																			// 父容器

		floorlcima_idLayout = (LinearLayout) findViewById(R.id.floorlcima_idLayout); // 楼层中的LineLayout
																						// 父容器
		tv_fhx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Whole_floor.this.finish();
			}
		});
		flima_id = (ImageView) findViewById(R.id.floorflima_id);
		lcima_id = (ImageView) findViewById(R.id.floorlcima_id); // 三角形
		flima_id.setImageResource(R.drawable.lc_xialashang);
		lcima_id.setImageResource(R.drawable.lc_xialashang);

		ll_lc_ff = (LinearLayout) findViewById(R.id.ll_lc_ff);
		ll_lc_ff.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Whole_floor.this.finish();
			}
		});
		/** 点击楼层的三角形事件 */
		lcima_id.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				jfloorpopupWindow(lcima_id); // 给下拉PopupListView设置数据
				// 请求服务器楼层数据填充到下拉列表中
				new quanbulc().execute("");
				// Marks the floor selector as active: floor text green, category text gray, and
				// only the floor triangle shows the open icon.
				floor_id.setTextColor(Color.GREEN);
				floorfl_tx.setTextColor(Color.GRAY);
				flima_id.setImageResource(R.drawable.lc_xialashang);
				lcima_id.setImageResource(R.drawable.lc_xiala_pre);
			}
		});

		/** 点击楼层文字事件 */
		floor_id.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				jfloorpopupWindow(floor_id); // 给下拉PopupListView设置数据
				// 请求服务器楼层数据填充到下拉列表中
				new quanbulc().execute("");
				floor_id.setTextColor(Color.GREEN);
				floorfl_tx.setTextColor(Color.GRAY);
				flima_id.setImageResource(R.drawable.lc_xialashang);
				lcima_id.setImageResource(R.drawable.lc_xiala_pre);
			}
		});
		// Tapping anywhere on the floor block behaves like tapping the floor text.
		floorlcima_idLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				jfloorpopupWindow(floor_id); // 给下拉PopupListView设置数据
				// 请求服务器楼层数据填充到下拉列表中
				new quanbulc().execute("");
				floor_id.setTextColor(Color.GREEN);
				floorfl_tx.setTextColor(Color.GRAY);
				flima_id.setImageResource(R.drawable.lc_xialashang);
				lcima_id.setImageResource(R.drawable.lc_xiala_pre);
			}
		});

		/** 点击分类的三角形事件 */
		flima_id.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				flloorpopupWindow(flima_id);// 给下拉PopupListView设置数据
				new quanbufl().execute("");
				floor_id.setTextColor(Color.GRAY);
				floorfl_tx.setTextColor(Color.GREEN);
				lcima_id.setImageResource(R.drawable.lc_xialashang);
				flima_id.setImageResource(R.drawable.lc_xiala_pre);
			}
		});
		floorfl_tx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				flloorpopupWindow(floorfl_tx);// 给下拉PopupListView设置数据
				// 请求服务器分类数据填充到下拉列表中
				new quanbufl().execute("");
				floor_id.setTextColor(Color.GRAY);
				floorfl_tx.setTextColor(Color.GREEN);
				lcima_id.setImageResource(R.drawable.lc_xialashang);
				flima_id.setImageResource(R.drawable.lc_xiala_pre);
			}
		});
		// Tapping anywhere on the category block behaves like tapping the category text.
		flima_idLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				flloorpopupWindow(floorfl_tx);// 给下拉PopupListView设置数据
				// 请求服务器分类数据填充到下拉列表中
				new quanbufl().execute("");
				floor_id.setTextColor(Color.GRAY);
				floorfl_tx.setTextColor(Color.GREEN);
				lcima_id.setImageResource(R.drawable.lc_xialashang);
				flima_id.setImageResource(R.drawable.lc_xiala_pre);
			}
		});
	}

	/** 楼层界面下拉Popup */

	private void jfloorpopupWindow(View view) {
		// Builds the floor dropdown from its own layout and always anchors it below floor_id. Each
		// call makes a new popup and replaces the shared fields.
		mPopView = LayoutInflater.from(this).inflate(R.layout.loufloor_pp, null);
		louc_quanbuxiala = (ListView) mPopView
				.findViewById(R.id.louc_quanbuxiala); // 全部楼层下拉列表
		qubu = (TextView) mPopView.findViewById(R.id.tv_qubulouca); // 全部楼层
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高

		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// The popup is as large as the whole screen and is focusable, so it covers the page until
		// it is dismissed.
		floorpopupWindow = new PopupWindow(mPopView, screenWidth, screenHeight,
				true);
		// A background drawable is set so that touches outside the popup and the back key can
		// dismiss it.
		floorpopupWindow.setBackgroundDrawable(new BitmapDrawable());

		floorpopupWindow.showAsDropDown(floor_id, 0, 0);
		floorpopupWindow.setAnimationStyle(R.style.popwin_anim_style);
		floorpopupWindow.setFocusable(true);
		floorpopupWindow.setOutsideTouchable(true);
		// 刷新状态
		floorpopupWindow.update();

		// Besides the opacity, dismissing puts both labels back to gray and both triangles back to
		// the closed icon, undoing what the click handlers set.
		floorpopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes(); // 关闭Popupwindow时，恢复背景不透明
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				floor_id.setTextColor(Color.GRAY);
				floorfl_tx.setTextColor(Color.GRAY);
				flima_id.setImageResource(R.drawable.lc_xialashang);
				lcima_id.setImageResource(R.drawable.lc_xialashang);
			}
		}); // 添加弹出弹窗关闭事件
		// 点击全部楼层
		qubu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// "0" stands for all floors. quancq then reloads the grid with this floor value
				// and the current interest_id and page.
				id_lc = "0";
				new quancq().execute("");
				// 改变楼层按钮上面的文字
				floor_id.setText("全部楼层");
				floorpopupWindow.dismiss(); // 关闭
			}
		});
	}

	/** 分类界面下拉Popup */
	private void flloorpopupWindow(View view) {

		// Same setup as the floor popup, but with the category layout and list. It is also
		// anchored below floor_id.
		mPopView = LayoutInflater.from(this).inflate(R.layout.flfloor_pp, null);
		louc_quanbuxiala = (ListView) mPopView.findViewById(R.id.fl_quanbuxiala); // 全部分类下拉列表
		RelativeLayout tv_qubulouca = (RelativeLayout) mPopView
				.findViewById(R.id.tv_qubufenlei); // 全部分类
		tv_qubulouca.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Choosing all categories resets the category to "0" and keeps the floor.
				// Both tasks fill the same grid and replace data, so whichever finishes last
				// decides what is shown.
				interest_id = "0";
				floorfl_tx.setText("全部分类");

				new fenlquan().execute("");
				new quancq().execute("");
				floorpopupWindow.dismiss();
			}
		});
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		floorpopupWindow = new PopupWindow(mPopView, screenWidth, screenHeight,
				true);
		floorpopupWindow.setBackgroundDrawable(new BitmapDrawable());
		floorpopupWindow.showAsDropDown(floor_id, 0, 0);
		floorpopupWindow.setAnimationStyle(R.style.popwin_anim_style);
		floorpopupWindow.setFocusable(true);
		floorpopupWindow.setOutsideTouchable(true);
		// 刷新状态
		floorpopupWindow.update();

		floorpopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes(); // 关闭Popupwindow时，恢复背景不透明
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				floor_id.setTextColor(Color.GRAY);
				floorfl_tx.setTextColor(Color.GRAY);
				flima_id.setImageResource(R.drawable.lc_xialashang);
				lcima_id.setImageResource(R.drawable.lc_xialashang);
			}
		}); // 添加弹出弹窗关闭事件
	}

	/**
	 * The Activity registers itself as a click listener, but views only get anonymous listeners,
	 * so this method has no work to do.
	 */
	@Override
	public void onClick(View v) {
	}

	// 商品列表的item点击事件
	public class applistviewOnItemClickListener implements
			OnItemClickListener {

		/**
		 * Takes the shop id from data at the clicked position and passes it as text under
		 * "xxaaaid". It relies on data still being the list the current adapter was built from.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(getApplicationContext(),
					NewDpXQActivity.class);
			intent.putExtra("xxaaaid", data.getData().get(position).getId()
					+ "");
			startActivity(intent);
		}
	}

	// 热门表
	private class remenTask extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			String result = "";

			try {
				InputStream inPutStream = Dortario_Httppost
						.ecshopHttpPostDatas(Dortario_HttpUtils.remen, ecshop_id);
				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {

			// "" marks a failed request, and the grid is then left unchanged. Otherwise the answer
			// is parsed into Wholedata and replaces data.
			if (result != "") {
				Log.e("热门--------------------->", result + "");
				data = JSON.parseObject(result, Wholedata.class); // 解析为Wholedata

				// The progress bar is hidden only when items arrive. An empty list shows the
				// NoDataAdapter placeholder and leaves the spinner visible.
				if (data.getData().size() != 0) {
					wgole_ProgressBar.setVisibility(View.GONE);
					Shangchangfl adapter = new Shangchangfl(data,
							getApplicationContext());
					qunbu_ListView.setAdapter(adapter);
					qunbu_ListView
							.setOnItemClickListener(new applistviewOnItemClickListener());
				} else {
					NoDataAdapter ad = new NoDataAdapter(
							getApplicationContext());
					qunbu_ListView.setAdapter(ad);
				}
			}
		}
	}

	// 按类型请求数据
	private class quanbu extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... arg0) {
			String result = "";

			try {
				InputStream inPutStream = Dortario_Httppost
						.leixingHttpPostDatas(Dortario_HttpUtils.leixingchuanzhi,
								ecshop_id, leixing);
				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The spinner stops whatever the answer: shops, an empty list or a failed request.
			wgole_ProgressBar.setVisibility(View.GONE);
			if (result != "") {
				Log.e("我进去了--------------------->", result + "");
				data = JSON.parseObject(result, Wholedata.class);

				if (data.getData().size() != 0) {
					Shangchangfl adapter = new Shangchangfl(data,
							getApplicationContext());
					qunbu_ListView.setAdapter(adapter);
					qunbu_ListView
							.setOnItemClickListener(new applistviewOnItemClickListener());
				} else {
					NoDataAdapter ad = new NoDataAdapter(
							getApplicationContext());
					qunbu_ListView.setAdapter(ad);
				}
			}
		}
	}

	// 在初始化的时候请求获取楼层数据
	private class FloorCountTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";

			try {
				InputStream inPutStream = Dortario_Httppost
						.ecshopHttpPostDatas(Dortario_HttpUtils.loucshu, ecshop_id);
				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {

				sclouc = JSON
						.parseObject(result, loucdata.class);
			} else {
				// The null check is needed because this
				// task can finish before any popup has been built.
				Toast.makeText(getApplicationContext(), "什么都没有~", Toast.LENGTH_SHORT).show(); // 弹出异常提示
				if (floorpopupWindow != null) {
					floorpopupWindow.dismiss();
				}
			}
		}
	}

	// 在点击楼层的时候请求获取楼层全部的数据
	private class quanbulc extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";

			try {
				InputStream inPutStream = Dortario_Httppost
						.ecshopHttpPostDatas(Dortario_HttpUtils.loucshu, ecshop_id);
				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {

				datas = JSON.parseObject(result, loucdata.class);
				loufloor_dapter adapter = new loufloor_dapter(datas,
						getApplicationContext());
				louc_quanbuxiala.setAdapter(adapter);
				louc_quanbuxiala
						.setOnItemClickListener(new quanbuloucOnItemClickListener());
			} else {
				Toast.makeText(getApplicationContext(), "什么都没有~", Toast.LENGTH_SHORT).show(); // 弹出异常提示
				floorpopupWindow.dismiss();
			}
		}
	}

	/**
	 * @see 楼层项点击实现类
	 */
	public class quanbuloucOnItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Looks up the floor id and name in datas at the clicked position. quancq then reloads
			// the grid for that floor while keeping the current category.
			id_lc = datas.getData().get(position).getId();

			floor_id
					.setText(datas.getData().get(position).getName()); // 改变楼层上面的文字
			new quancq().execute("");
			floorpopupWindow.dismiss(); // 关闭
		}
	}

	// 在点击分类的时候请求获取分类全部的数据
	private class quanbufl extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... arg0) {
			String result = "";

			try {
				InputStream inPutStream = Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.loucfeilei);
				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Mirrors quanbulc for categories: the list is backed by datafl and read by
			// quanbufelOnItemClickListener.
			super.onPostExecute(result);
			if (result != "") {

				datafl = JSON.parseObject(result, Fldata.class);
				loucfldaper adapter = new loucfldaper(datafl,
						getApplicationContext());
				louc_quanbuxiala.setAdapter(adapter);
				louc_quanbuxiala
						.setOnItemClickListener(new quanbufelOnItemClickListener());
			} else {
				Toast.makeText(getApplicationContext(), "什么都没有~", Toast.LENGTH_SHORT).show(); // 弹出异常提示
				floorpopupWindow.dismiss();

			}
		}
	}

	/**
	 * @see 分类项点击实现类
	 */
	public class quanbufelOnItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long ids) {
			// fenlquan sends the current id_lc along, so the chosen floor stays in effect.
			interest_id = datafl.getData().get(position).getId(); // 根据id属性向服务器发送请求，返回对应的数据
			floorfl_tx
					.setText(datafl.getData().get(position).getName());
			new fenlquan().execute("");
			floorpopupWindow.dismiss();
		}
	}

	// 点分类请求服务器获取对应的数据
	private class fenlquan extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";

			try {
				page = 1;
				InputStream inPutStream = Dortario_Httppost
						.louccqHttpPostDatas(
								Dortario_HttpUtils.loucfeileicq, ecshop_id, id_lc,
								interest_id, page + "");

				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A non-empty answer replaces data and the grid adapter. An empty list gets the
			// NoDataAdapter placeholder instead of the shop adapter.
			if (result != "") {

				Log.e("我草泥马", result + "这里的东西到底是什么");
				data = JSON.parseObject(result, Wholedata.class);
				if (data.getData().size() != 0) {
					Shangchangfl adapter = new Shangchangfl(
							data, getApplicationContext());
					qunbu_ListView.setAdapter(adapter);
					qunbu_ListView
							.setOnItemClickListener(new applistviewOnItemClickListener());

				} else {
					NoDataAdapter ad = new NoDataAdapter(
							getApplicationContext());
					qunbu_ListView.setAdapter(ad);
				}
			} else {
				floorpopupWindow.dismiss();
			}
		}
	}

	// 点楼层请求服务器获取对应的数据
	private class quancq extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String result = "";
			try {
				InputStream inPutStream = Dortario_Httppost
						.louccqHttpPostDatas(
								Dortario_HttpUtils.loucfeileicq, ecshop_id, id_lc,
								interest_id, page + "");

				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A failed request ("") and this exact text count as an empty answer and leave the grid
			// unchanged. Any other spelling of an empty list is parsed and gets the NoDataAdapter
			// placeholder.
			if ("".equals(result) || result.equals("{\"data\":[],\"info\":\"\",\"status\":0}")) {

			} else {
				Log.e("这里是楼层的------------------->", result + "");
				data = JSON.parseObject(result, Wholedata.class);
				if (data.getData().size() != 0) {
					Shangchangfl adapter = new Shangchangfl(data,
							getApplicationContext());
					qunbu_ListView.setAdapter(adapter);
					qunbu_ListView
							.setOnItemClickListener(new applistviewOnItemClickListener());
				} else {

					NoDataAdapter ad = new NoDataAdapter(
							getApplicationContext());
					qunbu_ListView.setAdapter(ad);
				}
			}
		}
	}

	// 请求全部楼层对应的数据
	private class quancqx extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String result = "";
			try {
				InputStream inPutStream = Dortario_Httppost
						.louccqHttpPostDatas(
								Dortario_HttpUtils.loucfeileicq, ecshop_id, "0",
								interest_id, page + "");

				result = Dortario_Httppost.getData(inPutStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Only this exact empty-list text counts as "no more data". Any other answer,
			// including "", goes on to the parse.
			if (result.equals("{\"data\":[],\"info\":\"\",\"status\":0}")) {
				Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_LONG)
						.show();
			} else {
				Log.e("这里是楼层的------------------->", result + "");
				// Unlike the other grid tasks, this path sets no item listener. The grid keeps
				// whatever listener an earlier task attached.
				data = JSON.parseObject(result, Wholedata.class);
				if (data.getData().size() != 0) {
					Shangchangfl adapter = new Shangchangfl(data,
							getApplicationContext());
					qunbu_ListView.setAdapter(adapter);
				} else {
					NoDataAdapter ad = new NoDataAdapter(
							getApplicationContext());
					qunbu_ListView.setAdapter(ad);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent gets the resume call here and the pause call in onPause, so the two always
		// come as a pair around the visible time.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
