/*
 * Shows a two-page screen whose first page is a pull-to-refresh list of nearby posts and whose
 * second page holds buttons that open other screens or fetch a group chat id. onCreate reads saved
 * user values from four SQLite files in the app's files directory, builds both pages and starts
 * the first list request. Each list request runs as an AsyncTask that reads MyApplication.location
 * and the shared page counter in the background, then replaces lv_xy's adapter on the UI thread. A
 * small ViewPager (vp) advances every four seconds through a Handler loop that starts in onCreate
 * and is removed in onDestroy. A receiver registered in onResume and unregistered in onPause
 * copies location updates into lat and lng.
 */
package com.dortario.mian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.dortario.activities.FuJinDeRen;
import com.dortario.dapter.BasePagerAdapter;
import com.dortario.dapter.JMAdapter;
import com.dortario.dapter.JMXAdapter;
import com.dortario.dapter.XYAdapter;
import com.dortario.dengruentity.DengRuData;
import com.dortario.gzhydata.gzhydata;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.myapplication.MyApplication;
import com.dortario.myview.HorizontalListView;
import com.dortario.putongjmentity.PuTongJmData;
import com.dortario.utils.CustomProgressDialog;
import com.dortario.utils.ViewPagerAdapter;
import com.dortario.xuanyaoentity.XuanYaoData;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class Found extends Activity implements OnClickListener,
        OnScrollListener, IXListViewListener {
    /**
     * Picks which request the popup's toggle sends next: true sends xyxTask (type "1"), false
     * sends xyTask (type "0"). Each tap flips it.
     */
    private boolean isnerb = true;
    int screenWidth;
    LayoutInflater inflater;
    PuTongJmData puTongJmData;
    CustomProgressDialog dialog;
    LinearLayout found;
    JMXAdapter adapter2;
    private ImageView xy_id;
    private ImageView gc_id;
    PopupWindow xypopupWindow;
    PopupWindow gcpopupWindow;
    PopupWindow jmpopupWindow;
    PopupWindow pw;
    private gzhydata guanzhuhy;
    public List<Map<String, String>> username_list;
    private Button bt_xy;
    private Button bt_gc;
    private ImageView iv_xy;
    private ImageView iv_gc;
    private PopupWindow mPopupWindow;
    private View mPopView;
    /**
     * Page number sent with every list request. It starts at 1; onLoadMore adds one and onRefresh
     * subtracts one only while above 1, so it never drops below 1.
     */
    int page = 1;
    XuanYaoData xuanYaoData;
    XListView lv_xy;
    private ViewPager vp;
    private List<View> pageViews;
    View view1;
    View view2;
    private BasePagerAdapter baseAdapter;
    private ViewPager basePager;
    private BasePagerAdapter vpsb;
    private List<View> vps;
    View viewz1, viewz2, viewz3, viewz4, viewz5, viewz6;
    View xyview;
    View gcview;
    View jmview;
    private ViewGroup viewPoints;
    /**
     * Posts the delayed refresh and load-more work, 2000 ms after the list asks for it.
     */
    private Handler mHandler;
    String ecshop_id;
    String login;
    /**
     * Device id from TelephonyManager, handed to every XYAdapter the list tasks create.
     */
    String sn;
    HorizontalListView lv_jmx;
    ImageView lv_jm;
    private RelativeLayout mCanversLayout;
    public String lngx;
    public String laty;
    /**
     * Delay in milliseconds between automatic page advances of vp.
     */
    private static final int TIME = 4000;
    /**
     * Static, so it is shared by every instance of this activity; onCreate replaces it, and the
     * runnable re-posts itself onto whichever Handler the field holds at that moment.
     */
    private static Handler handler;
    private Runnable viewpagerRunnable;
    /**
     * This first instance is replaced in initReceiver before each registration.
     */
    private MyReceiver mReceiver = new MyReceiver();
    private BDLocation location;
    private double lat;
    private double lng;
    private boolean isGetLocation;
    private MyApplication app;
    String nicheng;
    String groupId;
    String currentUsername;
    private LinearLayout.LayoutParams linearParams1;
    private LinearLayout.LayoutParams linearParams2;
    private LinearLayout.LayoutParams linearParams3;
    private LinearLayout.LayoutParams linearParams4;
    private LinearLayout.LayoutParams linearParams5;
    private LinearLayout.LayoutParams linearParams6;
    private List<String> list;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int count = 0;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.found);
        app = MyApplication.getApp();
        // Location updates start here, before the list request further down reads
        // MyApplication.location.
        MyApplication.getApp().LocationStart();
        isGetLocation = false;
        mHandler = new Handler();

        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);


        // getDeviceId requires the READ_PHONE_STATE permission.
        sn = tm.getDeviceId();
        SQLiteDatabase.openOrCreateDatabase(this.getFilesDir().toString()
                + "/" + "chen.db", null);

        // Needs at least one row in table look of chen.db; only the first row's name column is
        // used, and it becomes login for the group-chat request.
        SQLiteDatabase dbn = SQLiteDatabase.openOrCreateDatabase(this
                .getFilesDir().toString() + "/" + "chen.db", null);

        String chenselectSQln = "select * from look";

        Cursor chencn = dbn.rawQuery(chenselectSQln, new String[] {});

        chencn.moveToFirst();
        login = chencn.getString(chencn.getColumnIndex("name"));

        SQLiteDatabase.openOrCreateDatabase(this.getFilesDir().toString()
                + "/" + "one.db", null);

        // The first row of table login in one.db supplies ecshop_id, also sent with the group-chat
        // request.
        SQLiteDatabase di = SQLiteDatabase.openOrCreateDatabase(this
                .getFilesDir().toString() + "/" + "one.db", null);

        String selectSQli = "select * from login";

        Cursor ci = di.rawQuery(selectSQli, new String[] {});

        ci.moveToFirst();
        ecshop_id = ci.getString(ci.getColumnIndex("ecshop_id"));

        SQLiteDatabase.openOrCreateDatabase(this.getFilesDir().toString()
                + "/" + "lookname.db", null);

        // The first row's lookname column gives the initial groupId; a successful qlTask
        // overwrites it with the server's group id.
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(this
                .getFilesDir().toString() + "/" + "lookname.db", null);

        String selectSQl = "select * from login";

        Cursor c = d.rawQuery(selectSQl, new String[] {});

        c.moveToFirst();

        groupId = c.getString(c.getColumnIndex("lookname"));
        SQLiteDatabase.openOrCreateDatabase(this.getFilesDir().toString()
                + "/" + "look.db", null);

        // currentUsername comes from the first row of table look in look.db and is the third user
        // value sent by qlTask.
        SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(this
                .getFilesDir().toString() + "/" + "look.db", null);

        String selectSQln = "select * from look";

        Cursor cn = dn.rawQuery(selectSQln, new String[] {});

        cn.moveToFirst();
        currentUsername = cn.getString(cn.getColumnIndex("name"));


        handler = new Handler();
        this.mContext = this;
        // initUI assigns vp, so it has to run before vp.setAdapter below.
        initUI();
        inflater = this.getLayoutInflater();
        pageViews = new ArrayList<View>();
        vps = new ArrayList<View>();
        view1 = inflater.inflate(R.layout.fragment_xy, null);
        view2 = inflater.inflate(R.layout.fragment_gc, null);
        viewz1 = inflater.inflate(R.layout.view_z1, null);
        viewz2 = inflater.inflate(R.layout.view_z2, null);
        viewz3 = inflater.inflate(R.layout.view_z3, null);
        viewz4 = inflater.inflate(R.layout.view_z4, null);
        viewz5 = inflater.inflate(R.layout.view_z5, null);
        viewz6 = inflater.inflate(R.layout.view_z6, null);
        // The list calls back this activity's onRefresh and onLoadMore on pull down and pull up.
        lv_xy = (XListView) view1.findViewById(R.id.lv_fg_xy);
        lv_xy.setPullLoadEnable(true);
        lv_xy.setXListViewListener(this);
        // Tracks whether the last row is visible. For example, firstVisibleItem 10 plus 5 visible
        // items equals a total of 15, so isLastRow becomes true; it is cleared once scrolling
        // stops.
        lv_xy.setOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isLastRow) {
                        isLastRow = false;
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount == totalItemCount
                        && totalItemCount > 0) {
                    isLastRow = true;

                }

            }
        });
        Button xiaoxilieb = (Button) view2.findViewById(R.id.xiaoxilieb);
        xiaoxilieb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(Found.this, MainActivitys.class);
                startActivity(intent);
            }
        });
        Button chakanfujdr = (Button) view2.findViewById(R.id.chakanfujdr);
        chakanfujdr.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(Found.this, FuJinDeRen.class);
                startActivity(intent);
            }
        });
        Button qunliao_gc = (Button) view2.findViewById(R.id.qunliao_gc);
        qunliao_gc.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Asks the server for a group id; the chat screen opens only if that request
                // succeeds.
                new qlTask().execute("");
            }
        });

        // Order decides the page indexes: the list is page 0 and the button page is page 1,
        // matching MyOnClickListener(0) and (1).
        pageViews.add(view1);
        pageViews.add(view2);
        vps.add(viewz1);
        vps.add(viewz2);
        vps.add(viewz3);
        vps.add(viewz4);
        vps.add(viewz5);
        vps.add(viewz6);
        // vp holds six views and stays hidden, since initUI and both page-change cases set it to
        // GONE.
        vp.setAdapter(new ViewPagerAdapter(vps));
        basePager = (ViewPager) this.findViewById(R.id.foundPager);
        baseAdapter = new BasePagerAdapter(pageViews);
        basePager.setAdapter(baseAdapter);
        basePager.setOnPageChangeListener(new MyOnPageChangeListener());
        // First list request, with type "0" and page 1. onResume runs right after onCreate and
        // starts a second identical request.
        new xyTask().execute("");
        initListener();
        initRunnable();

    }

    @SuppressLint("ResourceAsColor")
    private void initUI() {
        // Finds the header views and sets them to the page-0 state, the same state
        // MyOnPageChangeListener applies when page 0 is selected.
        vp = (ViewPager) findViewById(R.id.vp_zhungui);
        found = (LinearLayout) this.findViewById(R.id.found);
        bt_xy = (Button) this.findViewById(R.id.bt_xy);
        bt_gc = (Button) this.findViewById(R.id.bt_gc);
        iv_xy = (ImageView) this.findViewById(R.id.iv_xy);
        iv_gc = (ImageView) this.findViewById(R.id.iv_gc);
        xyview = getLayoutInflater().inflate(R.layout.xy_pp, null);
        gcview = getLayoutInflater().inflate(R.layout.gc_pp, null);
        jmview = getLayoutInflater().inflate(R.layout.jm_pp, null);
        xy_id = (ImageView) this.findViewById(R.id.xy_id);
        gc_id = (ImageView) this.findViewById(R.id.gc_id);
        iv_xy.setVisibility(View.VISIBLE);
        iv_gc.setVisibility(View.GONE);
        vp.setVisibility(View.GONE);
        bt_xy.setTextColor(
                this.getResources()
                        .getColor(R.color.zhuyance));
        bt_xy.setOnClickListener(new MyOnClickListener(0));
        bt_gc.setOnClickListener(new MyOnClickListener(1));
        xy_id.setOnClickListener(this);
        gc_id.setOnClickListener(this);
        xy_id.setClickable(true);
        // Only xy_id reacts to clicks while page 0 is showing; page 1 makes both headers
        // unclickable.
        gc_id.setClickable(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xy_id:
                xy_id.setImageResource(R.drawable.lc_xiala_pre);
                xyPopupWindow(v);
                break;

            case R.id.gc_id:
                gc_id.setImageResource(R.drawable.lc_xiala_pre);
            default:
                break;
        }

    }

    private void xyPopupWindow(View view) {

        // A new popup view is inflated on every open, so the toggle's checked state is not kept
        // between openings.
        mPopView = LayoutInflater.from(this)
                .inflate(R.layout.xy_pp, null);
        TextView button_ok1 = (TextView) mPopView.findViewById(R.id.button_ok1);

        ToggleButton bt = (ToggleButton) mPopView
                .findViewById(R.id.toggleButton1);
        bt.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Page resets to 1 so the new list type starts from its first page.
                page = 1;
                if (isnerb) {
                    new xyxTask().execute("");
                } else {
                    new xyTask().execute("");
                }

                // Flips the choice, so taps alternate between the two types. For example, the
                // first tap sends type "1", the second sends type "0", and the third sends type
                // "1" again.
                isnerb = isnerb ? false : true;
            }

        });

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int screenHeight = getWindowManager().getDefaultDisplay()
                .getHeight();
        // The popup takes the full display size and is focusable, so it receives key events while
        // shown.
        mPopupWindow = new PopupWindow(mPopView, screenWidth, screenHeight,
                true);


        xy_id = (ImageView) this.findViewById(R.id.xy_id);
        // A background drawable is set because on older Android versions a PopupWindow without one
        // ignores outside touches and the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(xy_id, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Applies the flags that were changed after showAsDropDown to the window already on
        // screen.
        mPopupWindow.update();
        mPopupWindow.setOnDismissListener(new OnDismissListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {

                // On dismiss the window's alpha returns to fully opaque and the arrow image is
                // restored.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                xy_id.setImageResource(R.drawable.lc_xialashang);

            }

        });

    }

    /**
     * Builds the same full-screen drop-down as xyPopupWindow from layout gc_pp, anchored under
     * gc_id, and resets gc_id's image on dismiss.
     */
    private void gcPopupWindow(View view) {

        mPopView = LayoutInflater.from(this)
                .inflate(R.layout.gc_pp, null);
        Button main_wenzi = (Button) mPopView.findViewById(R.id.main_wenzi);
        Button main_xiangce = (Button) mPopView.findViewById(R.id.main_xiangce);

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int screenHeight = getWindowManager().getDefaultDisplay()
                .getHeight();
        mPopupWindow = new PopupWindow(mPopView, screenWidth, screenHeight,
                true);
        gc_id = (ImageView) this.findViewById(R.id.gc_id);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(gc_id, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        mPopupWindow.setOnDismissListener(new OnDismissListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                gc_id.setImageResource(R.drawable.lc_xialashang);

            }

        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }

        return super.onTouchEvent(event);
    }

    private Context mContext;
    private boolean ima_xy = true;
    private boolean ima_gc = true;
    private boolean ima_jm = true;

    /**
     * Returns a new list holding "0" to "9"; the list field is not touched.
     */
    public List<String> getList() {

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            list.add(String.valueOf(i));
        }

        return list;
    }

    private void initListener() {
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Whether the last drag led to a settle animation. An idle state without settling
            // means the drag did not change pages, which at either end triggers the wrap below.
            boolean isScrolled = false;

            @Override
            public void onPageSelected(int index) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1,
                    int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(
                    int status) {
                switch (status) {

                    // Example with six views: dragging past the last view (index 5) without
                    // settling jumps to index 0, and dragging back from index 0 jumps to index 5.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Wrap around when the user swipes past either end
                        if (vp.getCurrentItem() == vp.getAdapter()
                                .getCount() - 1 && !isScrolled) {
                            vp.setCurrentItem(0);

                        } else if (vp.getCurrentItem() == 0
                                && !isScrolled) {
                            vp.setCurrentItem(vp.getAdapter().getCount() - 1);
                        }
                        break;

                }
            }
        });
    }

    /**
     * Advances vp one view every TIME ms and wraps to the start. With six views it goes from index
     * 5 to index 0, and from index 2 to index 3.
     */
    protected void initRunnable() {
        viewpagerRunnable = new Runnable() {
            @Override
            public void run() {
                int nowIndex = vp.getCurrentItem();
                int count = vp.getAdapter().getCount();

                if (nowIndex + 1 >= count) {

                    vp.setCurrentItem(0);
                } else {
                    vp.setCurrentItem(nowIndex + 1);

                }
                // Re-posting keeps the loop running until onDestroy removes the pending callback.
                handler.postDelayed(viewpagerRunnable, TIME);
            }
        };
        handler.postDelayed(viewpagerRunnable, TIME);

    }

    boolean isn = true;

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    private void startProgressDialog() {
        if (dialog == null) {
            dialog = CustomProgressDialog
                    .createDialog(this);
            dialog.setMessage("");
        }

        dialog.show();

    }

    /**
     * Converts a GPS coordinate into the coordinate system used by the Baidu map SDK. from sets
     * the source type, coord gives the point, and convert returns the result.
     */
    public LatLng convertGPSToBaidu(LatLng sourceLatLng) {

        CoordinateConverter converter = new CoordinateConverter();

        converter.from(CoordType.GPS);


        converter.coord(sourceLatLng);

        return converter.convert();

    }

    @Override
    public void onResume() {
        // Registration here is paired with unregisterReceiver in onPause. That call removes
        // whichever instance mReceiver holds last, so mReceiver is replaced before registering.
        initReceiver();
        // Location updates resume here after onStop stopped them.
        app.LocationStart();
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads the current page with type "0", whatever the popup toggle last chose.
        new xyTask().execute("");
    }

    @Override
    public void onStop() {
        // Stops location updates while the screen is hidden, which saves battery; onResume
        // restarts them.
        app.LocationStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending auto-advance so the loop stops with the activity.
        handler.removeCallbacks(viewpagerRunnable);
        super.onDestroy();
    }

    /**
     * Listens for both the city-found and city-not-found broadcasts from MyApplication.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MyApplication.ACTION_CITY_FOUND);
        filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);

        mReceiver = new MyReceiver();
        registerReceiver(mReceiver, filter);

    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // On found, copies the application's location into lat and lng. On not found, only the
            // flag is set and the coordinates keep their last values.
            if (intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {

                location = MyApplication.location;
                lat = location.getLatitude();
                lng = location.getLongitude();
                isGetLocation = true;
            }
            else if (intent.getAction().equals(
                    MyApplication.ACTION_CITY_NOT_FOUND)) {
                isGetLocation = true;
            }
        }
    }

    @Override
    public void onPause() {
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (page > 1) {
                    page--;
                    new xyTask().execute("");
                    onLoad();
                } else {
                    onLoad();
                }

            }

        }, 2000);

    }

    private boolean isLastRow = false;

    @Override
    public void onLoadMore() {
        // Each load-more moves to the next page and xyTask replaces the adapter, so the list shows
        // only that page rather than adding it to the earlier rows.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                new xyTask().execute("");
                onLoad();
            }

        }, 2000);

    }

    private void onLoad() {
        // Ends both the pull-down and pull-up animations and sets the header's refresh-time label.
        lv_xy.stopRefresh();
        lv_xy.stopLoadMore();
        lv_xy.setRefreshTime("刚刚");

    }

    /**
     * Switches basePager to a fixed page. bt_xy uses 0 and bt_gc uses 1, and the header state is
     * then updated by MyOnPageChangeListener.
     */
    public class MyOnClickListener implements OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            basePager.setCurrentItem(index);
        }

    }

    public class MyOnPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageSelected(int arg0) {
            // Page 0 highlights bt_xy, makes xy_id clickable and reloads the list. Page 1
            // highlights bt_gc and leaves both header images unclickable.
            switch (arg0) {

                case 0:
                    bt_xy.setTextColor(
                            Found.this.getResources()
                                    .getColor(R.color.zhuyance));
                    bt_gc.setTextColor(Color.GRAY);
                    iv_xy.setVisibility(View.VISIBLE);
                    iv_gc.setVisibility(View.GONE);
                    vp.setVisibility(View.GONE);
                    xy_id.setClickable(true);
                    gc_id.setClickable(false);

                    new xyTask().execute("");
                    break;

                case 1:

                    bt_xy.setTextColor(Color.GRAY);
                    bt_gc.setTextColor(
                            Found.this.getResources()
                                    .getColor(R.color.zhuyance));
                    iv_xy.setVisibility(View.GONE);
                    iv_gc.setVisibility(View.VISIBLE);
                    vp.setVisibility(View.GONE);
                    gc_id.setClickable(false);
                    xy_id.setClickable(false);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1,
                int arg2) {

        }

    }

    private class gbTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... arg0) {
            InputStream putongjm;

            String dat = "";
            try {
                putongjm = Dortario_Httppost
                        .HttpPostDatas(
                                Dortario_HttpUtils.putongjm);
                dat = Dortario_Httppost.getData(putongjm);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dat;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parses the body into puTongJmData and builds a JMAdapter from it.
            puTongJmData = JSON.parseObject(result,
                    PuTongJmData.class);
            JMAdapter mbt = new JMAdapter(
                    Found.this.getApplicationContext(),
                    puTongJmData);

        }

    }

    private class qlTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... arg0) {
            // Sends ecshop_id, login and currentUsername read in onCreate; a thrown exception
            // leaves the result as "".
            InputStream qunliao;

            String dat = "";
            try {
                qunliao = Dortario_Httppost.looknameHttpPostDatas(
                        Dortario_HttpUtils.qunliao, ecshop_id,
                        login, currentUsername);

                dat = Dortario_Httppost.getData(qunliao);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dat;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A failed request (no network) gives "" and opens no chat.
            if ("".equals(result)) {
                return;
            }
            DengRuData qun = JSON.parseObject(result, DengRuData.class);
            // A refusal (no mall chosen) gives no group: its info shows and no chat opens.
            if (qun.getStatus() != 0) {
                Toast.makeText(Found.this, qun.getInfo(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The server's data becomes the group id, replacing the value read from lookname.db.
            groupId = qun.getData();
            // The chat SDK's group and conversation lists are loaded before the chat screen opens
            // with this groupId.
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();

            Intent intent = new Intent(Found.this, ChatActivity.class);

            intent.putExtra("chatType",
                    ChatActivity.CHATTYPE_GROUP);
            intent.putExtra("groupId",
                    groupId);
            intent.putExtra("nicheng",
                    nicheng);
            // Starts the chat screen as a group chat with request code 0.
            startActivityForResult(intent, 0);
        }

    }

    private class xyTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Reads MyApplication.location on the worker thread and needs it to be set; lat and
            // lng are overwritten with its values on every request.
            location = MyApplication.location;

            lat = location.getLatitude();
            lng = location.getLongitude();
            InputStream foundxuanyao;
            String dat = "";
            try {
                // Arguments in order: address, "", type "0", longitude, latitude, page. For
                // example, lng 116.4, lat 39.9 and page 2 are sent as "116.4", "39.9" and "2".
                foundxuanyao = Dortario_Httppost
                        .zhuyexuanyaoHttpPostDatas(
                                Dortario_HttpUtils.foundxuanyao,
                                "", "0", lng + "", lat + "",
                                page + "");

                dat = Dortario_Httppost.getData(foundxuanyao);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dat;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A failed request (no network) gives "" and leaves the list as it was.
            if ("".equals(result)) {
                return;
            }
            xuanYaoData = JSON.parseObject(result,
                    XuanYaoData.class);
            // A new adapter replaces the list contents each time instead of appending to them.
            lv_xy.setAdapter(new XYAdapter(Found.this, sn, xuanYaoData.getData()));
        }

    }

    /**
     * Same request as xyTask but with type "1". Its result is parsed into xuanYaoData and listed
     * in lv_xy the same way.
     */
    private class xyxTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Like xyTask, it reads the application's location here and overwrites lat and lng.
            location = MyApplication.location;

            lat = location.getLatitude();
            lng = location.getLongitude();

            InputStream foundxuanyao;
            String dat = "";
            try {
                foundxuanyao = Dortario_Httppost
                        .zhuyexuanyaoHttpPostDatas(
                                Dortario_HttpUtils.foundxuanyao,
                                "", "1", lng + "",
                                lat + "", page + "");

                dat = Dortario_Httppost.getData(foundxuanyao);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dat;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A failed request (no network) gives "" and leaves the list as it was.
            if ("".equals(result)) {
                return;
            }
            xuanYaoData = JSON.parseObject(result,
                    XuanYaoData.class);
            lv_xy.setAdapter(new XYAdapter(Found.this, sn, xuanYaoData.getData()));
        }

    }

    /**
     * These listener methods of the activity stay empty; lv_xy uses the anonymous listener set in
     * onCreate instead.
     */
    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2,
            int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }


    private android.app.AlertDialog.Builder conflictBuilder;
    private android.app.AlertDialog.Builder accountRemovedBuilder;
    private boolean isConflictDialogShow;
    private boolean isAccountRemovedDialogShow;
    public boolean isConflict = false;
    private boolean isCurrentAccountRemoved = false;
    private ChatAllHistoryFragment chatHistoryFragment;

    // A second back press within two seconds leaves to the home screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Dortario_HttpUtils.exitTime holds the time of the last back press. For example,
            // presses at t and t + 1500 ms exit the app, while t + 2500 ms only shows the toast
            // again.
            if ((System.currentTimeMillis() - Dortario_HttpUtils.exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出",
                        Toast.LENGTH_SHORT).show();
                Dortario_HttpUtils.exitTime = System.currentTimeMillis();
            } else {
                // System.exit(0) ends the whole process after the home screen is requested, not
                // only this activity.
                finish();
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                System.exit(0);
            }
            // The back press is consumed in both branches, so the first press shows the toast
            // without closing the screen.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
