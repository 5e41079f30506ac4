/*
 * Shows one shop activity's details fetched from the server, and lets the user like, unlike or
 * share it. onCreate reads the device id and the stored login name, binds the views, then starts
 * activityxqTask. That task reads the "xx-id" extra, posts it with the login name, parses the JSON
 * into xqData and fills the views. Like taps flip weizan and start one of two tasks that post to
 * the same endpoint with flag "" or "1". The share-platform callbacks pass message codes through
 * UIHandler to handleMessage, which shows a toast for each.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activityxqentity.XQData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.HashMap;

public class DortarioXQNewActivity extends Activity implements View.OnClickListener,
		Handler.Callback, PlatformActionListener {

	/**
	 * Codes sent through UIHandler back to handleMessage on the UI thread; each distinct value
	 * selects one toast, so new codes need a new case there.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_COMPLETE = 5;

	/**
	 * Assigned in activityxqTask's background step; the share links read it, and sharing is only
	 * reachable once xqData is set, which happens after this assignment.
	 */
	String activityId;
	private ImageView ib_like;
	protected DisplayImageOptions options;
	private ImageView tv_fh;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public ImageLoader mImageLoader;
	private ImageView iv_logo;
	private TextView tv_name;
	private TextView tv_js;
	private XQData xqData;
	private ImageView iv_share;
	/**
	 * True while the page shows the activity as not liked. onClick reads it to pick which task to
	 * start, then flips it, and onPostExecute sets it false when the server reports is_like "1".
	 */
	private boolean weizan = true;
	private boolean iszan = true;
	private TextView tv_addr;
	private TextView tv_dpname;
	private TextView tv_time;
	private TextView tv_zk;
	String shop_id;
	private String sn;
	/**
	 * Name from the first row of the local loginss table, sent with every request this screen
	 * makes.
	 */
	String loginName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dortario_xq_new);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		sn = tm.getDeviceId();
		// Opens onee.db in the app's private files directory, creating it if absent; the loginss
		// table is expected to exist there already with at least one row.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(this
				.getFilesDir().toString()
				+ "/"
				+ "onee.db", null);
		String selectSQl = "select * from loginss";
		Cursor rawQuery = db.rawQuery(selectSQl, new String[] {});
		rawQuery.moveToFirst();
		// Only the first row's name column is read; the result of moveToFirst is not checked.
		loginName = rawQuery.getString(rawQuery.getColumnIndex("name"));
		rawQuery.close();
		db.close();
		// Views must be bound before the task starts, because its onPostExecute writes straight
		// into them.
		initUI();
		new activityxqTask().execute("");
	}

	private void initUI() {
		tv_addr = (TextView) findViewById(R.id.tv_xqnew_addr);
		tv_dpname = (TextView) findViewById(R.id.tv_xqnew_name);
		iv_logo = (ImageView) findViewById(R.id.iv_xq_logos);
		tv_name = (TextView) findViewById(R.id.tv_xq_dpnames);
		tv_js = (TextView) findViewById(R.id.tv_xq_hdjs);
		ib_like = (ImageView) findViewById(R.id.ib_ac_likes);
		iv_share = (ImageView) findViewById(R.id.iv_activityxq_share);
		tv_fh = (ImageView) findViewById(R.id.tv_xq_fh);
		tv_time = (TextView) findViewById(R.id.tv_xqnew_time);
		tv_zk = (TextView) findViewById(R.id.tv_xqnew_zk);
		ib_like.setOnClickListener(this);
		iv_share.setOnClickListener(this);
		tv_fh.setOnClickListener(this);
		iv_logo.setOnClickListener(this);
	}

	/**
	 * Builds the one-key share dialog from the loaded detail. The title, link and site URL all end
	 * with activityId. The text is the shop name followed by the same link.
	 */
	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setNotification(R.drawable.ic_launcher,
				getString("逛街去哪儿"));
		// 标题的话
		oks.setTitle("逛街去哪儿");
		// 分享的链接的话
		oks.setTitleUrl("http://shop.example/live/index.php/Weixin/Index/activityDetail?activity_id="
				+ activityId);

		// Same fallback as the detail page: with shop_name "" and shop_ename "Abc", the text
		// becomes "Abc" followed immediately by the link, with no separator.
		if ((xqData.getData().getShop_name().equals(""))) {
			oks.setText(xqData.getData().getShop_ename()
					+ "http://shop.example/live/index.php/Weixin/Index/activityDetail?activity_id="
					+ activityId);
		} else {
			oks.setText(xqData.getData().getShop_name()
					+ "http://shop.example/live/index.php/Weixin/Index/activityDetail?activity_id="
					+ activityId);
		}

		oks.setImageUrl(xqData.getData().getLogo());
		oks.setUrl("http://shop.example/live/index.php/Weixin/Index/activityDetail?activity_id="
				+ activityId);
		oks.setComment("逛街去哪儿");
		oks.setSite("逛街去哪儿");
		oks.setSiteUrl("http://shop.example/live/index.php/Weixin/Index/activityDetail?activity_id="
				+ activityId);
		// 启动分享GUI
		oks.show(this);
	}

	private String getString(String string) {
		return null;
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	/**
	 * If the platform already holds a valid session with a non-empty user id, this reports the id
	 * as found and logs in directly. Otherwise it registers this activity as listener, enables SSO
	 * and requests user info, whose result arrives in onComplete, onError or onCancel.
	 */
	private void authorize(Platform plat) {
		if (plat.isValid()) {
			String userId = plat.getDb().getUserId();
			if (!TextUtils.isEmpty(userId)) {
				UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
				login(plat.getName(), userId, null);
				return;
			}
		}
		plat.setPlatformActionListener(this);
		plat.SSOSetting(true);
		plat.showUser(null);
	}

	/**
	 * Only the user-info action toasts and logs in; results of any other action are just printed.
	 */
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
			login(platform.getName(), platform.getDb().getUserId(), res);
		}

		System.out.println(res);
		System.out.println("------User Name ---------"
				+ platform.getDb().getUserName());
		System.out.println("------User ID ---------"
				+ platform.getDb().getUserId());

	}

	public void onError(Platform platform, int action, Throwable t) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
		}
		t.printStackTrace();
	}

	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
		}
	}

	/**
	 * Posts MSG_LOGIN carrying only the platform name, which handleMessage formats into its toast.
	 */
	private void login(String plat, String userId,
			HashMap<String, Object> userInfo) {
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Always returns false after handling.
	 */
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_USERID_FOUND: {
			Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT)
					.show();
		}
			break;
		case MSG_LOGIN: {
			// Uses Activity's formatting overload of getString with an int id, substituting the
			// platform name into the string resource.
			String text = getString(R.string.logining, msg.obj);
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
			System.out.println("---------------");
		}
			break;
		case MSG_AUTH_CANCEL: {
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
					.show();
			System.out.println("-------MSG_AUTH_CANCEL--------");
		}
			break;
		case MSG_AUTH_ERROR: {
			Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT)
					.show();
			System.out.println("-------MSG_AUTH_ERROR--------");
		}
			break;
		case MSG_AUTH_COMPLETE: {
			Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
					.show();
			System.out.println("--------MSG_AUTH_COMPLETE-------");
		}
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// iv_logo is registered in initUI but has no case here, so its taps fall to default and do
		// nothing.
		switch (v.getId()) {
		case R.id.ib_ac_likes:
			// Until the detail has loaded, whether the user likes it is unknown; the tap does nothing.
			if (xqData == null) break;
			// Example: the detail loads with is_like "0", so weizan stays true. The first tap
			// starts activityzanTask (flag "") and shows the filled icon; weizan becomes false, so
			// the next tap starts activityqzanTask (flag "1").
			if (weizan) {
				new activityzanTask().execute("");
				ib_like.setImageResource(R.drawable.huodong_xiangqing_like_pre);
			} else {
				new activityqzanTask().execute("");
				ib_like.setImageResource(R.drawable.huodong_xiangqing_like);
			}
			// The icon and flag change at once, without waiting for the server response.
			weizan = !weizan;

			break;
		case R.id.iv_activityxq_share:
			// Shares the loaded detail; until it has loaded the tap does nothing.
			if (xqData == null) break;
			showShare();
			break;
		case R.id.tv_xq_fh:
			finish();
			break;

		default:
			break;
		}
	}

	private class activityxqTask extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			InputStream data = null;
			String truedata = "";
			try {
				Intent intent = getIntent();
				// activityId is written here on the background thread, before the request that
				// uses it.
				activityId = intent.getStringExtra("xx-id");
				data = Dortario_Httppost.activityxqxHttpPostDatas(
						Dortario_HttpUtils.activityxq, activityId, loginName);
				truedata = Dortario_Httppost.getData(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return truedata;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (!"".equals(result)) {
				xqData = JSON.parseObject(result, XQData.class);
				// Placeholder, empty-URI and failure images are all the launcher icon; the logo is
				// cached in memory and on disk.
				options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.ic_launcher)
						.showImageForEmptyUri(R.drawable.ic_launcher)
						.showImageOnFail(R.drawable.ic_launcher)
						.cacheInMemory().cacheOnDisc().build();
				imageLoader.displayImage(xqData.getData().getLogo(), iv_logo,
						options, null);
				tv_addr.setText(xqData.getData().getHouse_number());
				shop_id = xqData.getData().getShop_id();
				// An empty shop_name falls back to shop_ename, matching the share text.
				if (xqData.getData().getShop_name().equals("")) {
					tv_dpname.setText(xqData.getData().getShop_ename());
				} else {
					tv_dpname.setText(xqData.getData().getShop_name());
				}
				tv_time.setText(xqData.getData().getStart_time() + " 至 "
						+ xqData.getData().getEnd_time());
				tv_zk.setText(xqData.getData().getActivity_privilege());
				tv_name.setText(xqData.getData().getActivity_title());
				tv_js.setText(xqData.getData().getActivity_desc());
				// Only the exact string "1" counts as liked; any other value keeps weizan at its
				// current value.
				if (xqData.getData().getIs_like().equals("1")) {
					ib_like.setImageResource(R.drawable.huodong_xiangqing_like_pre);
					weizan = false;
				} else {
					ib_like.setImageResource(R.drawable.huodong_xiangqing_like);
				}

			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Posts the like request with flag "" for the "xx-id" extra; the response is ignored.
	 */
	private class activityzanTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			InputStream data = null;
			String truedata = "";
			try {
				Intent intent = getIntent();
				String id = intent.getStringExtra("xx-id");
				data = Dortario_Httppost.acdzHttpPostDatas(
						Dortario_HttpUtils.huodzan, id, loginName, "");
				truedata = Dortario_Httppost.getData(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return truedata;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Same endpoint as activityzanTask but with flag "1"; it runs when weizan was false at tap
	 * time, and its response is ignored too.
	 */
	private class activityqzanTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			InputStream data = null;
			String truedata = "";
			try {
				Intent intent = getIntent();
				String id = intent.getStringExtra("xx-id");
				data = Dortario_Httppost.acdzHttpPostDatas(
						Dortario_HttpUtils.huodzan, id, loginName, "1");
				truedata = Dortario_Httppost.getData(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return truedata;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}
	}
}
