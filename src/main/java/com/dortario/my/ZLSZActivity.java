/*
 * Profile settings screen that reads the logged-in user's name from a local SQLite table, fetches
 * that user's profile from the server with activityTask, and fills in the name, signature, sex and
 * avatar views. The fetch runs again on every onResume, so edits made in other screens appear when
 * the user comes back. All taps go through the single onClick: the sex buttons post the change
 * with activityxqTask, the name and signature rows open NiChengXg, and the avatar opens a bottom
 * dialog for camera or gallery. A chosen image goes through a 1:1 crop activity, then setPicToView
 * saves it and uploadImageRunnable posts it on a worker thread, refetches the profile and signals
 * handler to read the reply. Logout overwrites rows in several local databases, removes
 * share-platform accounts and returns to the sign-in screen.
 */
package com.dortario.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dapter.RoundImageView;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.My;
import com.dortario.mian.NiChengXg;
import com.dortario.mian.R;
import com.dortario.myzlentity.MyData;
import com.dortario.utils.CircleImg;
import com.dortario.utils.FileUtil;
import com.dortario.utils.NetUtil;
import com.umeng.message.PushAgent;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZLSZActivity extends Activity implements OnClickListener{

	private CircleImg avatarImg;
	
	RoundImageView iv_tx;
	private LinearLayout iv_fhl,llmc,llqm;
	/**
	 * id is copied from the fetched profile; sex holds "0" or "1", set by the sex taps just before
	 * activityxqTask sends it.
	 */
	String id,sex;
	ImageView my_guanzima;
	private TextView tv_name,tv_nan,tv_nv,tv_gq;
	private Button bt_tc;
	/**
	 * Response body of the last avatar upload. The upload thread writes it and handler parses it
	 * afterwards.
	 */
	private String resultStr = "";
	/**
	 * Parsed server profile. It stays null until the first activityTask finishes, so click cases
	 * that read it depend on that load.
	 */
	MyData myData;
	View view;
	/**
	 * Path that FileUtil.saveFile returned for the cropped avatar; the upload thread opens the
	 * file at this path.
	 */
	private String urlpath;
	/* 请求识别码 */
	private static final int REQUESTCODE_PICK = 0;
	/**
	 * onActivityResult dispatches on these codes: PICK and TAKE both feed the crop step, whose
	 * result comes back as CUTTING.
	 */
	private static final int REQUESTCODE_TAKE = 1;
	private static final int REQUESTCODE_CUTTING = 2;
	/* 头像名称 */
	private static final String IMAGE_FILE_NAME = "avatarImage.jpg";
	/**
	 * nicheng is the profile username and enicheng the mobile; the name row opens the editor only
	 * when one of them is set.
	 */
	String nicheng,enicheng;
	/** 显示照相查看相册 */
	TextView tvtake, tvphpto, tvfh;
	/** 照相查看相册选择对象框 */
	AlertDialog dialog;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	// 登录用户名
	String loginName;
	/**
	 * Value written into loginss.name on logout, so the next onCreate reads it as the login name.
	 */
	String defaultName;
	String serialNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zlsz);
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.kongbai)// 在ImageView加载过程中显示图片
				.showImageForEmptyUri(R.drawable.kongbai)// image连接地址为空时
				.showImageOnFail(R.drawable.kongbai) // image加载失败
				.cacheInMemory() // 加载图片时会在内存中加载缓存
				.cacheOnDisc() // 加载图片时会在磁盘中加载缓存
				.build();
		
		 
		// loginss in onee.db holds the logged-in user's name. moveToFirst assumes at least one
		// row; reading a column from an empty cursor throws.
		String dbPath = getFilesDir().toString() + "/"
				+ "onee.db";
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
		ShareSDK.initSDK(this);
		//取用户名
		String selectSQl = "select * from loginss";
		Cursor c = d.rawQuery(selectSQl, new String[] {});
		c.moveToFirst();
		loginName = c.getString(c.getColumnIndex("name"));
		defaultName="xxxxxx";
		// initUI must run before the fetch so the views exist when onPostExecute fills them.
		// onResume also runs right after onCreate, so a first launch sends two profile requests;
		// the later reply overwrites the same fields.
		initUI();
		new activityTask().execute("");
	}

	/**
	 * Binds the views and sends every tap, including sex and avatar, to this activity's onClick.
	 */
	private void initUI() {
		tv_gq = (TextView) findViewById(R.id.tv_zlsz_gxqm);//个性签名
		tv_name = (TextView) findViewById(R.id.tv_zlsz_name);//名字
		tv_nan = (TextView) findViewById(R.id.tv_my_zl_xbn);//性别男
		tv_nv = (TextView) findViewById(R.id.tv_my_zl_xbv);//性别女
		bt_tc = (Button) findViewById(R.id.bt_zlsz_tuichu); //退出
		iv_tx = (RoundImageView) findViewById(R.id.iv_zlsz_tx);//头像
		iv_fhl = (LinearLayout) findViewById(R.id.iv_gysm_finshl);//返回
		llmc = (LinearLayout) findViewById(R.id.llx_mc);//修改昵称
		llqm = (LinearLayout) findViewById(R.id.llx_qm);//修改签名
		llmc.setOnClickListener(this);
		llqm.setOnClickListener(this);
		iv_fhl.setOnClickListener(this);
		bt_tc.setOnClickListener(this);
		tv_nv.setOnClickListener(this);
		tv_nan.setOnClickListener(this);
		tv_name.setOnClickListener(this);
		tv_gq.setOnClickListener(this);
		iv_tx.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		
		// The avatar dialog's own option views also come back through this switch, as its last
		// three cases.
		switch (v.getId()) {
			case R.id.iv_gysm_finshl:
				//返回
				finish();
				break;
			// Builds a bottom-anchored dialog from chooseims and keeps it in a field, so the
			// camera, gallery and cancel cases can dismiss it.
			case R.id.iv_zlsz_tx:
				LayoutInflater inflater = LayoutInflater.from(this);
				View view = inflater.inflate(R.layout.chooseims, null);
				dialog = new AlertDialog.Builder(this).create();
				dialog.show();
				dialog.getWindow().setContentView(view);
				Window window = dialog.getWindow();
				// 设置显示位置和动画
				window.setGravity(Gravity.BOTTOM);
				window.setWindowAnimations(R.style.mystyle);
				tvtake = (TextView) view.findViewById(R.id.tv_takephoto);
				tvphpto = (TextView) view.findViewById(R.id.tv_photoss);
				tvfh = (TextView) view.findViewById(R.id.tv_chfinsh);
				tvtake.setOnClickListener(this);
				tvphpto.setOnClickListener(this);
				tvfh.setOnClickListener(this);
				break;
			// The nickname editor opens with x="username" and the profile id. The username is
			// preferred and the mobile is the fallback shown in tv_name; if both are null the tap
			// does nothing.
			case R.id.llx_mc:
				if(nicheng!=null){
					if(nicheng!=null){
						tv_name.setText(nicheng);
						Intent intent = new Intent(this,NiChengXg.class);
						intent.putExtra("x", "username");
						intent.putExtra("id", myData.getData().getId());
						startActivity(intent);
					}
				}else if(enicheng!=null){
					tv_name.setText(enicheng);
					Intent intent = new Intent(this,NiChengXg.class);
					intent.putExtra("x", "username");
					intent.putExtra("id", myData.getData().getId());
					startActivity(intent);
				}
				break;
				//昵称
			case R.id.tv_zlsz_name:
				if(nicheng!=null){
					if(nicheng!=null){
						tv_name.setText(nicheng);
						Intent intent = new Intent(this,NiChengXg.class);
						intent.putExtra("x", "username");
						intent.putExtra("id", myData.getData().getId());
						startActivity(intent);
					}
				}else if(enicheng!=null){
					tv_name.setText(enicheng);
					Intent intent = new Intent(this,NiChengXg.class);
					intent.putExtra("x", "username");
					intent.putExtra("id", myData.getData().getId());
					startActivity(intent);
				}
				break;
				//性别男
			case R.id.tv_my_zl_xbn:
				if (myData == null) break;// 资料未加载，无法保存
				tv_nan.setBackgroundResource(R.drawable.zl_xbbg2);
				tv_nv.setBackgroundResource(R.drawable.zl_xbbg1);
				tv_nv.setTextColor(getResources().getColor(R.color.liujiu));
				tv_nan.setTextColor(getResources().getColor(R.color.black));
				sex="0";
				new activityxqTask().execute("");
				break;
				//性别女
			case R.id.tv_my_zl_xbv:
				if (myData == null) break;// 资料未加载，无法保存
				tv_nv.setBackgroundResource(R.drawable.zl_xbbg2);
				tv_nan.setBackgroundResource(R.drawable.zl_xbbg1);
				tv_nan.setTextColor(getResources().getColor(R.color.liujiu));
				tv_nv.setTextColor(getResources().getColor(R.color.black));
				sex="1";
				new activityxqTask().execute("");
				break;
			// The signature editor opens only after a profile load has set id.
			case R.id.llx_qm:
				if(id!=null){
					Intent intent = new Intent(this,NiChengXg.class);
					intent.putExtra("x", "signature");
					intent.putExtra("id", id);
					startActivity(intent);
				}
				break;
				//跳转个性签名
			case R.id.tv_zlsz_gxqm:
				if(id!=null){
					Intent intent = new Intent(this,NiChengXg.class);
					intent.putExtra("x", "signature");
					intent.putExtra("id", myData.getData().getId());
					startActivity(intent);
				}
				break;
				//注销
			case R.id.bt_zlsz_tuichu:
				
				String defaultLook = "0";
				String aupdataSQl = "UPDATE look set name='" + defaultLook
						+ "' WHERE 1=1";
				String adbPatha = getFilesDir().toString() + "/"
						+ "chen.db";
				SQLiteDatabase ad = SQLiteDatabase.openOrCreateDatabase(adbPatha,
						null);
				ad.execSQL(aupdataSQl);
				/**
				 * 还原昵称初始值
				 */
				String updataSQl = "UPDATE loginss set name='" + defaultName + "' WHERE 1=1";
				String dbPath = getFilesDir().toString() + "/"
						+ "onee.db";
				SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
				d.execSQL(updataSQl);
				String defaultLogin = "xxx";
				String updataSQl_1 = "UPDATE login set name='" + defaultLogin + "' WHERE 1=1";
				String defaultThdrid = "0000";
				String updataSQl_2 = "UPDATE thdrid set name='" + defaultThdrid + "' WHERE 1=1";
				d.execSQL(updataSQl_2);
				String updatasql = "UPDATE userinfo SET username = "+"'123'"+" WHERE 1=1 ";
				
				d.execSQL(updatasql);
				String logoname = "12345";
				String adbPath_logo = getFilesDir().toString() + "/"
						+ "qidong.db";
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(adbPath_logo, null);
				String updataSQl_logo = "UPDATE login set name=" + logoname + " WHERE 1=1";
				db.execSQL(updataSQl_logo);
				
				//分享部分清空
				Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
				Platform qq = ShareSDK.getPlatform(this, QZone.NAME);
				Platform wx = ShareSDK.getPlatform(this, Wechat.NAME);
				if (weibo.isValid()) {
					weibo.removeAccount(true);
					ShareSDK.removeCookieOnAuthorize(true);
				}
				if (qq.isValid()) {
					qq.removeAccount(true);
					ShareSDK.removeCookieOnAuthorize(true);
				}
				if (wx.isValid()) {
					wx.removeAccount(true);
					ShareSDK.removeCookieOnAuthorize(true);
				}
				Toast.makeText(ZLSZActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(this, Dortario_Signin.class);
				startActivity(intent);
				finish();
				My.activityc.finish();
				finish();
				break;  
				//拍照获取图片  
			case R.id.tv_takephoto:
				// 激活相机
				Intent takeIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				takeIntent.putExtra(
						MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(),
								IMAGE_FILE_NAME)));
				startActivityForResult(takeIntent,
						REQUESTCODE_TAKE);

				dialog.dismiss();
				break;
				//从图库获取图片
			case R.id.tv_photoss:
				Intent pickIntent = new Intent(
						Intent.ACTION_PICK, null);
				pickIntent
						.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
				startActivityForResult(pickIntent,
						REQUESTCODE_PICK);
				dialog.dismiss();
				break;
			case R.id.tv_chfinsh:
				dialog.dismiss();
				break;
		}
	}
	/**
	 * Posts loginName to Dortario_HttpUtils.wode and returns the body. On any exception it returns
	 * an empty string, and onPostExecute then leaves the views unchanged.
	 */
	private class activityTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			String data = "";
			try {
				InputStream inputStream = Dortario_Httppost.myHttpPostDatas(
						Dortario_HttpUtils.wode, loginName);
				data = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
				data = "";
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result != "") {
				Log.e("2", result);
				// Display rules: a null username shows the mobile, a null signature shows "未填写",
				// sex "0" highlights male, and any other value highlights female.
				myData = JSON.parseObject(result, MyData.class);
				id = myData.getData().getId();
				nicheng = myData.getData().getUsername();
				enicheng = myData.getData().getMobile();
				imageLoader.displayImage(
						myData.getData().getHead_img(), iv_tx, options,
						null);
				if(myData.getData().getUsername() ==null) {
					tv_name.setText(myData.getData().getMobile());
				}else {
					tv_name.setText(myData.getData().getUsername());
				}
				
				if(myData.getData().getSignature()==null) {
					tv_gq.setText("未填写");
				}else {
					tv_gq.setText(myData.getData().getSignature());
				}
				if (myData.getData().getSex().equals("0")) {
					tv_nan.setBackgroundResource(R.drawable.zl_xbbg2);
					tv_nv.setBackgroundResource(R.drawable.zl_xbbg1);
					tv_nv.setTextColor(getResources().getColor(R.color.liujiu));
					tv_nan.setTextColor(getResources().getColor(R.color.black));
				}else{
					tv_nv.setBackgroundResource(R.drawable.zl_xbbg2);
					tv_nan.setBackgroundResource(R.drawable.zl_xbbg1);
					tv_nan.setTextColor(getResources().getColor(R.color.liujiu));
					tv_nv.setTextColor(getResources().getColor(R.color.black));
				}
			}
		}
	}
	/**
	 * Sends only the field "sex" with the current value and the profile id. The reply is ignored,
	 * so the highlight already set in onClick stays even if the request fails.
	 */
	private class activityxqTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
					InputStream inputStream = Dortario_Httppost.gerenzlHttpPostDatas(
							Dortario_HttpUtils.zhiliaoxiugaia, myData.getData().getId(),"sex", sex);
					String result = Dortario_Httppost.getData(inputStream);
					if (result!="") {
						return result;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		new activityTask().execute("");
	}
	
	@Override
	protected void onDestroy() {

		// Pairs with ShareSDK.initSDK in onCreate.
		ShareSDK.stopSDK(this);
		super.onDestroy();
		
	}
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For PICK, data is null when the user backs out; the caught NullPointerException makes a
		// cancel do nothing. TAKE proceeds only on RESULT_OK, and CUTTING only when a result
		// Intent arrived.
		switch (requestCode) {
		case REQUESTCODE_PICK:// 直接从相册获取
			try {
				startPhotoZoom(data.getData());
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;
		 case REQUESTCODE_TAKE:// 调用相机拍照
		 File temp = new File(Environment.getExternalStorageDirectory()
		 + "/" + IMAGE_FILE_NAME);
		 if (resultCode == RESULT_OK) {
		 startPhotoZoom(Uri.fromFile(temp));
		 }
		 break;
		 case REQUESTCODE_CUTTING:// 取得裁剪后的图片
		 if (data != null) {
		 setPicToView(data);
		 }
		 break;
		 default:
		 break;
		}
		 super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 剪切图片
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		// Asks a crop activity for a square 300x300 image. return-data=true makes the cropped
		// bitmap come back as the "data" extra of the result Intent rather than as a file.
		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*");
		// 下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例，这里设置正方形
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);

		startActivityForResult(intent, REQUESTCODE_CUTTING);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		// The bitmap is saved as temphead.jpg so the upload can stream it from a file. The upload
		// runs on a new Thread because Android forbids network access on the main thread.
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			new BitmapDrawable(null, photo);
			urlpath = FileUtil.saveFile(ZLSZActivity.this, "temphead.jpg", photo);

			// 新线程后台上传服务端
			new Thread(uploadImageRunnable).start();
		}
	}
	
	/**
	 * The server base comes from the system property dortario.server, with a fallback; loginName
	 * is appended as user_id when the URL is built.
	 */
	private String imgUrl = System.getProperty("dortario.server", "http://api.example") + "/live/index.php/Api/Reg/editMyInfo?user_id=";
	/**
	 * 上传更改头像方法
	 */
	Runnable uploadImageRunnable = new Runnable() {

		@Override
		public void run() {
			// 上一次上传的结果不算这一次的
			resultStr = "";
			if (TextUtils.isEmpty(imgUrl+loginName)) {
				Toast.makeText(ZLSZActivity.this, "还没有设置上传服务器的路径！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// textParams stays empty, so the body carries only the head_img file part. It is
			// written as string parts, then file parts, then the closing marker, and that order
			// forms the multipart body.
			Map<String, String> textParams = new HashMap<String, String>();
			Map<String, File> fileparams = new HashMap<String, File>();
			try {
				// 创建一个URL对象
				URL url = new URL(imgUrl+loginName);
				textParams = new HashMap<String, String>();
				fileparams = new HashMap<String, File>();

				// 上传的图片的文件的地址
				File file = new File(urlpath);
				fileparams.put("head_img", file);
					
				// 创建一个URL连接对象
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// 5000 ms limits only the connect phase; reading the reply has no timeout set
				// here.
				conn.setConnectTimeout(5000);
				conn.setDoOutput(true);// 使用 URL 连接进行输出
				conn.setRequestMethod("POST");// 使用POST方法
				conn.setUseCaches(false);// 忽略缓存
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setRequestProperty("ser-Agent", "Fiddler");
				conn.setRequestProperty("Content-Type",
						"multipart/form-data; boundary=--my_boundary--"); // 定义数据分隔线
				// 获得输出流
				OutputStream os = conn.getOutputStream();
				DataOutputStream ds = new DataOutputStream(os);

				// 写入请求的字符串信息
				NetUtil.writeStringParams(textParams, ds);

				// 写入请求的文件参数
				NetUtil.writeFileParams(fileparams, ds);

				// 参数结束
				NetUtil.paramsEnd(ds);

				// 关闭流
				os.close();

				// 连接成功
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					resultStr = NetUtil.readString(is);
					
					new activityTask().execute("");

				} else {
					Toast.makeText(ZLSZActivity.this, "请求URL失败！", Toast.LENGTH_SHORT)
							.show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The signal is sent on every outcome. After a failure resultStr is still empty, the
			// JSONObject parse throws a JSONException that is caught, and nothing is shown.
			handler.sendEmptyMessage(0);
		}

		

	};
	/**
	 * Created during field initialization on the main thread, so handleMessage runs there and can
	 * update the UI for the upload thread.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:

				try {
					JSONObject jsonObject = new JSONObject(resultStr);
					String status = jsonObject.optString("status");
					// Only status "1" counts as success; any other status, or a missing one, ends
					// without a message.
					if (status.equals("1")) {

						BitmapFactory.Options options = new BitmapFactory.Options();

						options.inSampleSize = 1;

						String imgurl = jsonObject.optString("imageUrl");

						Toast.makeText(ZLSZActivity.this, "保存成功",
								Toast.LENGTH_SHORT).show();

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			default:
				break;
			}

			return false;
		}
	});


}
