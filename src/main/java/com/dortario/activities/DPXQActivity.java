/*
 * Shows one shop's detail screen. onCreate reads the login name from the first row of the local
 * loginss table, then init looks up views and builds a two-page ViewPager, then dianpuxqTask posts
 * the shop id from the "xxaaaid" extra and fills every view from the parsed DianPuXQData. Follow
 * taps start dianpuscTask or dianpuqxTask, and phone taps open a confirm dialog that dials
 * phoneText. Share, comment and phone actions return early while dianPuXQData is still null.
 * ShareSDK platform callbacks post message codes through UIHandler to handleMessage, which shows
 * toasts.
 */
package com.dortario.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.dapter.DianPuDPAdapter;
import com.dortario.dapter.DianPuHDAdapter;
import com.dortario.dapter.DianPuPLAdapter;
import com.dortario.dianpuxqentity.DianPuXQData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.utils.CustomDialog;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺详情
 *
 */
public class DPXQActivity extends Activity implements View.OnClickListener, Handler.Callback, PlatformActionListener,
        AdapterView.OnItemClickListener {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final int MSG_USERID_FOUND = 1;
    /**
     * Message codes passed through UIHandler to handleMessage; each selects one toast.
     */
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    /**
     * Written on a background thread by each task, from the intent extra "xxaaaid", just before
     * its request is sent.
     */
    private String shopId = "";
    private ListView lv_hd;
    private ListView lv_dp;
    /**
     * Stays null until the detail task parses a response in onPostExecute, so click handlers must
     * check it before dereferencing.
     */
    private DianPuXQData dianPuXQData;
    /**
     * Read once in onCreate and sent with the detail, follow and unfollow requests.
     */
    String loginName;
    private ImageView image;
    private ImageView iv_dabiao;// 触脑门
    // 触脑门弹出的页面
    private ImageView iv_cnm;
    /**
     * ImageLoader.getInstance returns a singleton, so after initImageLoader this and mImageLoader
     * refer to the same loader.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    TextView text;
    public ImageLoader mImageLoader;
    private ImageView iv_pen;
    private Button bt_shuo;
    LinearLayout iv_share;
    LinearLayout tv_finsh;
    private TextView tv_yx;
    private TextView tv_js;
    private ListView lv_pl;
    TextView bt_gz;
    private TextView tv_name;
    ImageView iv_logos;
    private TextView tv_xx_js;
    private ImageView iv_xx_bg;
    /**
     * Message of the phone dialog and the number dialed. The detail task replaces it with the shop
     * telephone, or with a no-phone message when the telephone is empty.
     */
    private String phoneText = "01234567890";
    private boolean weiguanzhu = true;
    /**
     * Created on the first startProgressDialog call and reused after that.
     */
    CustomProgressDialog dialog;
    private ImageView iv_wo;
    private TextView tv_mlch;
    private LinearLayout yonghuwu;
    private LinearLayout dongxiwu;
    private LinearLayout huodongwu;
    private LinearLayout zanwudianh;
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        // 去掉上面window的提示Bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, because features requested after
        // the content is set throw.
        setContentView(R.layout.activity_dianpuxq);

        // 开始友盟统计
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.onAppStart();
        // Replaces any existing global image loader configuration with one whose disc cache
        // directory is "test".
        mImageLoader = initImageLoader(this, mImageLoader, "test");
        //获取登录名
        SQLiteDatabase myDatabase = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db",
                null);
        // onee.db is opened in the app files directory and created if absent. Only the name column
        // of the first loginss row is used.
        String selectSQl = "select * from loginss";
        Cursor myCursor = myDatabase.rawQuery(selectSQl, new String[]{});
        myCursor.moveToFirst();
        loginName = myCursor.getString(myCursor.getColumnIndex("name"));
        myCursor.close();
        myDatabase.close();
        /**
         * 启动详情线程
         */
        init();
        // Started after init so that every view onPostExecute writes to has already been looked
        // up. doInBackground runs off the UI thread and onPostExecute runs back on it.
        new dianpuxqTask().execute("");
    }

    private BasePagerAdapter baseAdapter;
    /**
     * Pager pages in order: view1 holds the header, labels and short intro, and view2 holds the
     * detail intro.
     */
    private List<View> pageViews;
    private LinearLayout ll_xx;
    private LinearLayout ll_ss;
    ViewPager vp;
    LayoutInflater inflater;
    View view1;
    View view2;
    View view3;
    private Button bt_1;
    private Button bt_2;
    private Button bt_3;
    private Button bt_4;
    private Button bt_5;
    private Button bt_6;
    private LinearLayout bt_phone;

    /**
     * Views inside the pager pages are found through view1 or view2, not through the activity,
     * because those pages sit outside the activity hierarchy until the pager attaches them.
     */
    private void init() {
        // ==============ViewPager=================================
        vp = (ViewPager) findViewById(R.id.vp_dp_xq_huadong);
        tv_mlch = (TextView) findViewById(R.id.tv_mlgblch);

        inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        // Inflated with no parent so that the pager adapter can add each page itself.
        view1 = inflater.inflate(R.layout.vp_dp_xq_h1, null);
        view2 = inflater.inflate(R.layout.vp_dp_xq_h2, null);
        pageViews.add(view1);
        pageViews.add(view2);

        // Page position 0 is view1 and position 1 is view2, following the order they were added.
        baseAdapter = new BasePagerAdapter(pageViews);
        vp.setAdapter(baseAdapter);

        // 触脑门
        iv_dabiao = (ImageView) view1.findViewById(R.id.iv_dp_dabiao);
        iv_cnm = (ImageView) view1.findViewById(R.id.iv_cnmb);
        // Hidden from the start; nothing in this class makes it visible again.
        iv_dabiao.setVisibility(View.GONE);
        tv_yx = (TextView) view1.findViewById(R.id.tv_dp_yx);
        iv_pen = (ImageView) findViewById(R.id.iv_dianpu_pen);// 签字笔
        bt_shuo = (Button) findViewById(R.id.bt_dianpu_shuo);// 说点什么
        ll_xx = (LinearLayout) findViewById(R.id.ll_dianpu_xxx);// 信息选项
        ll_ss = (LinearLayout) findViewById(R.id.ll_dianpu_ss);
        iv_share = (LinearLayout) findViewById(R.id.dp_iv_activityxq_share);// 分享
        tv_finsh = (LinearLayout) findViewById(R.id.dp_tv_xq_fh);// 返回键
        bt_gz = (TextView) findViewById(R.id.bt_dianpu_gz);// 关注按钮
        bt_phone = (LinearLayout) findViewById(R.id.bt_dianpu_phone);// 电话
        tv_name = (TextView) findViewById(R.id.tv_dianpu_mingchen);// 店铺名称
        lv_hd = (ListView) findViewById(R.id.lv_dp_hd);// 活动列表
        lv_dp = (ListView) findViewById(R.id.lv_dp_dp);// 单品列表
        lv_pl = (ListView) findViewById(R.id.lv_dp_pl);// 评论列表

        // 第一个页面
        image = (ImageView) view1.findViewById(R.id.picture);// 头背景
        iv_logos = (ImageView) view1.findViewById(R.id.dpiv_dianpu_logos);// 图标
        tv_js = (TextView) view1.findViewById(R.id.tv_dianpu_js);// 介绍
        bt_1 = (Button) view1.findViewById(R.id.dp_button1);// 按钮1
        bt_2 = (Button) view1.findViewById(R.id.dp_button2);// 按钮2
        bt_3 = (Button) view1.findViewById(R.id.dp_button3);// 按钮3
        bt_4 = (Button) view1.findViewById(R.id.dp_button4);// 按钮4
        bt_5 = (Button) view1.findViewById(R.id.dp_button5);// 按钮5
        text = (TextView) view1.findViewById(R.id.text_menpai);// 门牌号
        iv_wo = (ImageView) findViewById(R.id.iv_dianpu_xq_wo);// 我的按钮
        ImageView bt_dianpu_phone1 = (ImageView) findViewById(R.id.bt_dianpu_phone1);// 联系电话图片
        TextView bt_dianpu_phone2 = (TextView) findViewById(R.id.bt_dianpu_phone2);// 联系电话文字

        // 第二个页面
        tv_xx_js = (TextView) view2.findViewById(R.id.tv_dianpu_xx_js);// 详细介绍
        iv_xx_bg = (ImageView) view2.findViewById(R.id.iv_dianpu_xx_bg);// 头背景

        huodongwu = (LinearLayout) findViewById(R.id.huodongpao);
        dongxiwu = (LinearLayout) findViewById(R.id.dongxipao);
        yonghuwu = (LinearLayout) findViewById(R.id.plpao);
        zanwudianh = (LinearLayout) findViewById(R.id.zanwudianh);// 暂无电话

        // The follow, phone, share, back and comment controls all route to onClick below. The
        // activity and item lists route to onItemClick.
        iv_pen.setOnClickListener(this);
        bt_shuo.setOnClickListener(this);
        ll_xx.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        ll_ss.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_finsh.setOnClickListener(this);
        bt_phone.setOnClickListener(this);
        lv_hd.setOnItemClickListener(this);
        lv_dp.setOnItemClickListener(this);
        bt_dianpu_phone1.setOnClickListener(this);
        bt_dianpu_phone2.setOnClickListener(this);
        // 触脑门的监听
        iv_cnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; ids with no case fall through to default and do
        // nothing.
        switch (v.getId()) {
            // 信息选项
            case R.id.ll_dianpu_xxx:
                // weiguanzhu true means the next tap follows the shop; false means it unfollows. The
                // icon and label change at once, without waiting for the request result.
                if (weiguanzhu) {
                    new dianpuscTask().execute("");
                    iv_wo.setImageResource(R.drawable.dianpu_wo_pre);
                    bt_gz.setText("已关注");
                } else {
                    new dianpuqxTask().execute("");
                    iv_wo.setImageResource(R.drawable.dianpu_wo);
                    bt_gz.setText("关注");
                }
                // Flipped after the task is chosen, so taps alternate between follow and unfollow.
                // weiguanzhu starts true; the is_collected check in the detail task sets it false.
                weiguanzhu = !weiguanzhu;
                break;
            // 关注
            case R.id.bt_dianpu_gz:
                if (weiguanzhu) {
                    new dianpuscTask().execute("");
                    iv_wo.setImageResource(R.drawable.dianpu_wo_pre);
                    bt_gz.setText("已关注");
                } else {
                    new dianpuqxTask().execute("");
                    iv_wo.setImageResource(R.drawable.dianpu_wo);
                    bt_gz.setText("关注");
                }
                weiguanzhu = !weiguanzhu;
                break;
            // 电话
            case R.id.bt_dianpu_phone:
                showAlertDialog(v);
                break;
            case R.id.bt_dianpu_phone1:
                showAlertDialog(v);
                break;
            case R.id.bt_dianpu_phone2:
                showAlertDialog(v);
                break;
            // 返回
            case R.id.dp_tv_xq_fh:
                // Closes this screen only. The follow tasks already started keep running in the
                // background.
                finish();
                break;
            // 分享
            case R.id.dp_iv_activityxq_share:
                // showShare reads dianPuXQData without checking it, so this guard must stay in
                // front of it.
                if (dianPuXQData == null) break;
                showShare();
                break;
            // 说什么
            case R.id.ll_dianpu_ss:
                // Needs dianPuXQData, which is set only after the detail task has parsed a
                // non-empty response; until then the tap does nothing. "leix" "2" is passed
                // together with the shop id.
                if (dianPuXQData == null) break;
                Intent intent = new Intent(DPXQActivity.this, ZhiLiaoSZActivity.class);
                intent.putExtra("id", dianPuXQData.getData().getId());
                intent.putExtra("leix", "2");
                startActivity(intent);
                break;
            // Same behaviour as the comment option above, reached from the pen icon.
            case R.id.iv_dianpu_pen:
                if (dianPuXQData == null) break;
                Intent intent1 = new Intent(DPXQActivity.this, ZhiLiaoSZActivity.class);
                intent1.putExtra("id", dianPuXQData.getData().getId());
                intent1.putExtra("leix", "2");
                startActivity(intent1);
                break;
            case R.id.bt_dianpu_shuo:
                if (dianPuXQData == null) break;
                Intent intent2 = new Intent(DPXQActivity.this, ZhiLiaoSZActivity.class);
                intent2.putExtra("id", dianPuXQData.getData().getId());
                intent2.putExtra("leix", "2");
                startActivity(intent2);
                break;
            default:
                break;
        }

    }

    protected DisplayImageOptions options;

    /**
     * The imageLoader argument is overwritten at once with the singleton, so its value has no
     * effect. The loader is destroyed first because the library ignores init on an already
     * configured loader, which would keep the old settings.
     */
    public ImageLoader initImageLoader(Context context, ImageLoader imageLoader, String dirName) {
        imageLoader = ImageLoader.getInstance();
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
        ImageLoaderConfiguration configuration = initImageLoaderConfig(context, dirName);
        imageLoader.init(configuration);
        return imageLoader;
    }

    /**
     * Three loader threads at priority 3 (NORM_PRIORITY 5 minus 2), a memory cache sized by
     * getMemoryCacheSize, and one decoded size per image in memory. The disc cache has no size
     * limit and uses MD5 file names. LIFO order loads the most recently requested image first.
     */
    public ImageLoaderConfiguration initImageLoaderConfig(Context context, String dirName) {
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(3)
                .memoryCacheSize(getMemoryCacheSize(context))
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCache(new UnlimitedDiscCache(new File(dirName)))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        return configuration;
    }

    /**
     * @param context
     * @return application memory cache size
     */
    public int getMemoryCacheSize(Context context) {
        int memoryCacheSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memClass = am.getMemoryClass();
            memoryCacheSize = 1024 * 1024 * (memClass / 8);
        } else {
            memoryCacheSize = 2 * 1024 * 1024;
        }
        return memoryCacheSize;
    }

    public void showAlertDialog(View view) {
        // Until the detail has loaded there is no number to call.
        if (dianPuXQData == null) return;
        // Shows phoneText as the message, so once the telephone is empty the dialog shows the
        // no-phone text.
        CustomDialog.Builder builder = new CustomDialog.Builder(DPXQActivity.this);
        builder.setMessage(phoneText);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL places the call directly without the dialer step, so it needs the
                // CALL_PHONE permission. phoneText is replaced by the detail task.
                Uri uri = Uri.parse("tel:" + phoneText);
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                startActivity(intent);
            }
        });
        // Cancel only closes the dialog; no call is made.
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 关注
     *
     */
    private class dianpuscTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String data1 = "";
            try {
                Intent intent = DPXQActivity.this.getIntent();
                shopId = intent.getStringExtra("xxaaaid");
                InputStream inputStream = Dortario_Httppost.loveHttpPostDatas(Dortario_HttpUtils.loves, loginName, shopId);
                // Any exception is printed and the empty data1 is returned instead.
                data1 = Dortario_Httppost.getData(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data1;
        }

        @Override
        protected void onPostExecute(String result) {
        super.onPostExecute(result);
        }
    }

    /**
     * 取消关注
     *
     */
    private class dianpuqxTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String data1 = "";
            try {
                Intent intent = DPXQActivity.this.getIntent();
                shopId = intent.getStringExtra("xxaaaid");
                InputStream inputStream = Dortario_Httppost.loveHttpPostDatas(Dortario_HttpUtils.dellike, loginName, shopId);
                data1 = Dortario_Httppost.getData(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data1;
        }

        @Override
        protected void onPostExecute(String result) {
        super.onPostExecute(result);
        }
    }

    /**
     * Loads the shop detail and fills the whole screen from it. It runs once, from onCreate.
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
                Intent intent = DPXQActivity.this.getIntent();
                // shopId is shared with the follow tasks. Each task rewrites it from the same intent
                // extra before using it.
                shopId = intent.getStringExtra("xxaaaid");
                Log.e("lili", shopId);
                // Argument order here is shopId then loginName, the reverse of the follow tasks'
                // loginName then shopId.
                InputStream inputStream = Dortario_Httppost.dianpuxqHttpPostDatas(Dortario_HttpUtils.dianpuxq, shopId,
                        loginName);
                // getData turns the response stream into the JSON text parsed in onPostExecute.
                data1 = Dortario_Httppost.getData(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data1;
        }

        @Override
        protected void onPostExecute(String result) {
        Log.e("aaaa", result);
        // When the request threw, doInBackground returns the same "" literal it started with. This
        // test then skips every view update, and dianPuXQData stays null.
        if (result != "") {

            // 图片加载配置
            options = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
                    .showImageForEmptyUri(R.drawable.kongbai).showImageOnFail(R.drawable.ic_launcher)
                    .cacheInMemory().cacheOnDisc().build();

            // fastjson maps the JSON into DianPuXQData; getData() holds the shop fields read
            // below.
            dianPuXQData = JSON.parseObject(result, DianPuXQData.class);
            // The bg URL fills both the page-one header and the page-two background.
            imageLoader.displayImage(dianPuXQData.getData().getBg(), image);
            // mImageLoader is the same singleton as imageLoader, so the logo uses the same cache
            // settings.
            mImageLoader.displayImage(dianPuXQData.getData().getLogo(), iv_logos);
            imageLoader.displayImage(dianPuXQData.getData().getBg(), iv_xx_bg);
            tv_js.setText(dianPuXQData.getData().getInfo());// 店铺介绍
            tv_xx_js.setText(dianPuXQData.getData().getInfo_detail());// 店铺详细介绍

            // 名字
            if (dianPuXQData.getData().getName().equals("")) {
                // With an empty name, the ename is shown instead, with the house number appended
                // and no separator. For example, ename "Abc" and house number "B12" show as
                // "AbcB12".
                tv_name.setText(dianPuXQData.getData().getEname() + dianPuXQData.getData().getHouse_number());// 被编号
            } else {
                tv_name.setText(dianPuXQData.getData().getName() + dianPuXQData.getData().getHouse_number());// 被编号
            }

            // This view shows the house number on its own.
            tv_mlch.setText(dianPuXQData.getData().getHouse_number());
            // Up to five labels are shown. A missing label or one with an empty name hides its
            // button. tv_yx is hidden only when the list is empty.
            if (dianPuXQData.getData().getShop_label().size() != 0) {
                // Index 0 needs no size check because the enclosing test already ensures the list
                // is non-empty.
                if (dianPuXQData.getData().getShop_label().get(0).getName().equals("")) {
                    bt_1.setVisibility(View.GONE);
                } else {
                    bt_1.setText(dianPuXQData.getData().getShop_label().get(0).getName());
                }
                // Each later button checks the size before indexing. For example, three labels
                // named "a", "" and "c" give bt_1 "a", hide bt_2, give bt_3 "c", and hide bt_4 and
                // bt_5.
                if (dianPuXQData.getData().getShop_label().size() < 2
                        || dianPuXQData.getData().getShop_label().get(1).getName().equals("")) {
                    bt_2.setVisibility(View.GONE);
                } else {
                    bt_2.setText(dianPuXQData.getData().getShop_label().get(1).getName());
                }
                if (dianPuXQData.getData().getShop_label().size() < 3
                        || dianPuXQData.getData().getShop_label().get(2).getName().equals("")) {
                    bt_3.setVisibility(View.GONE);
                } else {
                    bt_3.setText(dianPuXQData.getData().getShop_label().get(2).getName());
                }
                if (dianPuXQData.getData().getShop_label().size() < 4
                        || dianPuXQData.getData().getShop_label().get(3).getName().equals("")) {
                    bt_4.setVisibility(View.GONE);
                } else {
                    bt_4.setText(dianPuXQData.getData().getShop_label().get(3).getName());
                }
                if (dianPuXQData.getData().getShop_label().size() < 5
                        || dianPuXQData.getData().getShop_label().get(4).getName().equals("")) {
                    bt_5.setVisibility(View.GONE);
                } else {
                    bt_5.setText(dianPuXQData.getData().getShop_label().get(4).getName());
                }
            } else {
                bt_1.setVisibility(View.GONE);
                bt_2.setVisibility(View.GONE);
                bt_3.setVisibility(View.GONE);
                bt_4.setVisibility(View.GONE);
                bt_5.setVisibility(View.GONE);
                tv_yx.setVisibility(View.GONE);
            }
            // Fills the three lists before the phone and follow state are set; see initdata below.
            initdata(dianPuXQData);

            // 店铺电话
            if (dianPuXQData.getData().getTelephone().equals("")) {
                // With no telephone, the call container is swapped for the no-phone placeholder.
                phoneText = "暂无电话信息";
                bt_phone.setVisibility(View.GONE);
                zanwudianh.setVisibility(View.VISIBLE);
            } else {
                phoneText = dianPuXQData.getData().getTelephone();// 电话从这里加载
                zanwudianh.setVisibility(View.GONE);
                bt_phone.setVisibility(View.VISIBLE);
            }
            // Only the label changes here; iv_wo keeps its layout image until the user taps.
            if (dianPuXQData.getData().getIs_collected().equals("1")) {
                bt_gz.setText("已关注");
                weiguanzhu = false;
            }

        }
        }

        /**
         * Each list gets an adapter only when its part of the data is non-empty. The adapters
         * receive the application context and the whole data object.
         */
        private void initdata(DianPuXQData dianPuXQData) {
            // Only the activity list also shows its placeholder when empty. For sku and comment,
            // an empty list leaves the placeholder as the layout set it.
            if (dianPuXQData.getData().getActivity().size() != 0) {// 活动列表
                lv_hd.setAdapter(new DianPuHDAdapter(getApplicationContext(), dianPuXQData));
                huodongwu.setVisibility(View.GONE);
            } else {
                huodongwu.setVisibility(View.VISIBLE);
            }
            if (dianPuXQData.getData().getSku().size() != 0) {// 单品列表

                DianPuDPAdapter dianPuDPAdapter = new DianPuDPAdapter(getApplicationContext(), dianPuXQData);
                lv_dp.setAdapter(dianPuDPAdapter);
                dongxiwu.setVisibility(View.GONE);
            }
            // Comments get an adapter but no item click listener, so taps on them do nothing.
            if (dianPuXQData.getData().getComment().size() != 0) {
                DianPuPLAdapter dianPuPLAdapter = new DianPuPLAdapter(getApplicationContext(), dianPuXQData);
                lv_pl.setAdapter(dianPuPLAdapter);

                yonghuwu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 分享
     *
     */
    private void showShare() {
        // Builds the share from the loaded shop: the title, URL and site links all end with the
        // shop id. The text is the name, or the ename when the name is empty, followed directly by
        // the link. disableSSOWhenAuthorize turns off client SSO authorization for this share.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, getString(R.string.fenxiang));
        // title标题
        oks.setTitle("逛街去哪儿");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://www.shop.example/app_live/index.php/Weixin/Index/shopDetail?shop_id="
                + dianPuXQData.getData().getId());
        // text是分享文本
        if (dianPuXQData.getData().getName().equals("")) {
            oks.setText(dianPuXQData.getData().getEname()
                    + "http://www.shop.example/app_live/index.php/Weixin/Index/shopDetail?shop_id="
                    + dianPuXQData.getData().getId());
        } else {
            oks.setText(dianPuXQData.getData().getName()
                    + "http://www.shop.example/app_live/index.php/Weixin/Index/shopDetail?shop_id="
                    + dianPuXQData.getData().getId());
        }
        // imageUrl是图片的网络路径
        oks.setImageUrl(dianPuXQData.getData().getLogo());
        // url是分享的链接
        oks.setUrl("http://www.shop.example/app_live/index.php/Weixin/Index/shopDetail?shop_id="
                + dianPuXQData.getData().getId());
        // comment是我对这条分享的评论
        oks.setComment("逛街去哪儿");
        // site是分享此内容的网站名称
        oks.setSite("逛街去哪儿");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.shop.example/app_live/index.php/Weixin/Index/shopDetail?shop_id="
                + dianPuXQData.getData().getId());
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the initSDK call in onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    /**
     * If the platform is already valid with a stored user id, it posts MSG_USERID_FOUND and logs
     * in at once. Otherwise it registers this activity as listener, enables SSO and requests the
     * user's own info. That result arrives in onComplete, onError or onCancel.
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

    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only a user info action posts the toast and logs in, but res and the user name and id
        // are printed for any action.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            login(platform.getName(), platform.getDb().getUserId(), res);
        }
        System.out.println(res);
        System.out.println("------User Name ---------" + platform.getDb().getUserName());
        System.out.println("------User ID ---------" + platform.getDb().getUserId());

    }

    public void onError(Platform platform, int action, Throwable t) {
        // Errors from other action types are only printed, with no toast.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    public void onCancel(Platform platform, int action) {
        // Cancels of other action types are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        // Only the platform name travels, as msg.obj; handleMessage formats it into the logining
        // string.
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    public boolean handleMessage(Message msg) {
        // Each case only shows a toast, and some also print a marker line. Returning false tells a
        // Handler that the message was not fully handled, so its own handleMessage may run as
        // well.
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                // msg.obj is the platform name posted by login, used as the format argument.
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                System.out.println("---------------");

            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same lists the adapters were built from, because both come from
        // one dianPuXQData. The id is appended to "" so it is sent as a string extra.
        if (parent == lv_hd) {
            Intent intent = new Intent(getApplicationContext(), DortarioXQNewActivity.class);
            intent.putExtra("xx-id", dianPuXQData.getData().getActivity().get(position).getId() + "");
            startActivity(intent);
        } else if (parent == lv_dp) {
            // Sku rows open the single-item screen with "danp_id"; activity rows above use
            // "xx-id".
            Intent intent = new Intent(getApplicationContext(), NewDanPingXQActivity.class);
            intent.putExtra("danp_id", dianPuXQData.getData().getSku().get(position).getId() + "");
            startActivity(intent);
        }
    }

    private void startProgressDialog() {
        // Created once with an empty message; later calls only show it again.
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(this);
            dialog.setMessage("");
        }
        dialog.show();
    }

    public void onResume() {
        super.onResume();
        // Umeng session statistics need onResume and onPause paired in each activity.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        // Matches the onResume call above, so the session ends when the screen leaves the
        // foreground.
        MobclickAgent.onPause(this);
    }
}
