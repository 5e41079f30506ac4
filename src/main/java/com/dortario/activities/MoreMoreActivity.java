/*
 * Shows a two-page grid of shopping categories and turns a tap on any category into a launch of
 * EidButtonActivity. onCreate reads the shop id from the incoming intent and builds the pages.
 * initUI inflates two page layouts, hands them to a BasePagerAdapter, and registers this activity
 * as click listener on every category image and on the back row. onClick picks the category by
 * view id and sends the shop id, a numeric type code, a title and a fixed "0" flag. onResume and
 * onPause report the session to Umeng analytics.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortario.dapter.BasePagerAdapter;
import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
 * 更多是更多的跳转页面
 * 
 */
public class MoreMoreActivity extends Activity implements View.OnClickListener {

	private ViewPager vp;
	private List<View> pageViews;
	private BasePagerAdapter baseAdapter;
	private LinearLayout tv_fh;
	/**
	 * Seventeen category images: twelve are found in the first page and five (dianying, geren,
	 * xiebao, meishi, jiajushenh) in the second.
	 */
	private ImageView iv_nanzhuang, iv_nvzhuang, iv_dianying, iv_geren,
			iv_xiebao, iv_meishi, iv_shishang, iv_yule, iv_et, iv_zhubao,
			iv_yundong, iv_baojian, iv_liping, iv_shuma, iv_shiping,
			iv_chaoshi, jiajushenh;
	/**
	 * id holds the ecshop_id extra and is forwarded with every category launch; it is null when
	 * the launching intent did not include that extra.
	 */
	private String id, leixing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_moreitem);
		id = getIntent().getStringExtra("ecshop_id");
		initUI();
	}

	/**
	 * The two pages must be inflated and given to the adapter before their images can be looked
	 * up, because every image lookup goes through the page view that holds it.
	 */
	private void initUI() {
		vp = (ViewPager) findViewById(R.id.more_more_vp);
		LayoutInflater saninflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		// Inflated with no parent; the pager adds them to its own hierarchy when the adapter
		// instantiates each page.
		View pageView1 = saninflater.inflate(R.layout.more_more_item01, null);
		View pageView2 = saninflater.inflate(R.layout.more_more_item02, null);
		pageViews.add(pageView1);
		pageViews.add(pageView2);
		baseAdapter = new BasePagerAdapter(pageViews);
		vp.setAdapter(baseAdapter);
		tv_fh = (LinearLayout) findViewById(R.id.tv_mm_fh);
		// The lookups go through pageView1 and pageView2 rather than the activity, because the
		// page views are not yet attached to the window when this runs.
		iv_shishang = (ImageView) pageView1.findViewById(R.id.iv_mm_shishang);
		iv_yule = (ImageView) pageView1.findViewById(R.id.iv_mm_yule);
		iv_et = (ImageView) pageView1.findViewById(R.id.iv_mm_et);
		iv_zhubao = (ImageView) pageView1.findViewById(R.id.iv_mm_zhubao);
		iv_yundong = (ImageView) pageView1.findViewById(R.id.iv_mm_yundong);
		iv_baojian = (ImageView) pageView1.findViewById(R.id.iv_mm_baojian);

		iv_liping = (ImageView) pageView1.findViewById(R.id.iv_mm_liping);
		iv_shuma = (ImageView) pageView1.findViewById(R.id.iv_mm_shuma);
		iv_shiping = (ImageView) pageView1.findViewById(R.id.iv_mm_shiping);
		iv_chaoshi = (ImageView) pageView1.findViewById(R.id.iv_mm_chaoshi);
		iv_nanzhuang = (ImageView) pageView1.findViewById(R.id.iv_mm_nanzhuang);
		iv_nvzhuang = (ImageView) pageView1.findViewById(R.id.iv_mm_nvzhuang);

		iv_dianying = (ImageView) pageView2.findViewById(R.id.iv_mm_dianying);
		iv_geren = (ImageView) pageView2.findViewById(R.id.iv_mm_geren);
		// The field name iv_xiebao differs from the id iv_mm_xiangbao; onClick matches on the id,
		// so only the id has to match the layout.
		iv_xiebao = (ImageView) pageView2.findViewById(R.id.iv_mm_xiangbao);
		iv_meishi = (ImageView) pageView2.findViewById(R.id.iv_mm_meishi);
		jiajushenh = (ImageView) pageView2.findViewById(R.id.jiajushenh);

		// The seventeen images and the back row all share this activity as their listener, and
		// onClick tells them apart by view id.
		iv_nanzhuang.setOnClickListener(this);
		iv_nvzhuang.setOnClickListener(this);
		iv_dianying.setOnClickListener(this);
		iv_geren.setOnClickListener(this);
		iv_xiebao.setOnClickListener(this);
		iv_meishi.setOnClickListener(this);
		jiajushenh.setOnClickListener(this);
		iv_shishang.setOnClickListener(this);
		iv_yule.setOnClickListener(this);
		iv_et.setOnClickListener(this);
		iv_zhubao.setOnClickListener(this);
		iv_yundong.setOnClickListener(this);
		iv_baojian.setOnClickListener(this);
		iv_liping.setOnClickListener(this);
		iv_shuma.setOnClickListener(this);
		iv_shiping.setOnClickListener(this);
		iv_chaoshi.setOnClickListener(this);
		tv_fh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every category case builds the same four extras: ecshop_id, leixing as a numeric string,
		// mingcheng as the display title, and str always "0". For example, a tap on iv_mm_zhubao
		// sends leixing "10" with title 珠宝钟表. Across the cases each code from 2 to 17 is used
		// once, plus 22 for jiajushenh. So a new category needs a new id case with its own unused
		// code.
		switch (v.getId()) {
		case R.id.iv_mm_shishang:
			Intent intent5 = new Intent(this, EidButtonActivity.class);
			intent5.putExtra("ecshop_id", id);
			intent5.putExtra("leixing", "5");
			intent5.putExtra("mingcheng", "时尚综合");
			intent5.putExtra("str", "0");
			startActivity(intent5);
			break;
		case R.id.iv_mm_yule:
			Intent intent6 = new Intent(this, EidButtonActivity.class);
			intent6.putExtra("ecshop_id", id);
			intent6.putExtra("leixing", "2");
			intent6.putExtra("mingcheng", "娱乐");
			intent6.putExtra("str", "0");
			startActivity(intent6);
			break;
		case R.id.iv_mm_et:
			Intent intent7 = new Intent(this, EidButtonActivity.class);
			intent7.putExtra("ecshop_id", id);
			intent7.putExtra("leixing", "7");
			intent7.putExtra("mingcheng", "儿童教育");
			intent7.putExtra("str", "0");
			startActivity(intent7);
			break;
		case R.id.iv_mm_zhubao:
			Intent intent8 = new Intent(this, EidButtonActivity.class);
			intent8.putExtra("ecshop_id", id);
			intent8.putExtra("leixing", "10");
			intent8.putExtra("mingcheng", "珠宝钟表");
			intent8.putExtra("str", "0");
			startActivity(intent8);
			break;
		case R.id.iv_mm_yundong:
			Intent intent9 = new Intent(this, EidButtonActivity.class);
			intent9.putExtra("ecshop_id", id);
			intent9.putExtra("leixing", "11");
			intent9.putExtra("mingcheng", "运动户外");
			intent9.putExtra("str", "0");
			startActivity(intent9);
			break;
		case R.id.iv_mm_baojian:
			Intent intent10 = new Intent(this, EidButtonActivity.class);
			intent10.putExtra("ecshop_id", id);
			intent10.putExtra("leixing", "12");
			intent10.putExtra("mingcheng", "保健品");
			intent10.putExtra("str", "0");
			startActivity(intent10);
			break;
		case R.id.iv_mm_liping:
			Intent intent11 = new Intent(this, EidButtonActivity.class);
			intent11.putExtra("ecshop_id", id);
			intent11.putExtra("leixing", "13");
			intent11.putExtra("mingcheng", "礼品");
			intent11.putExtra("str", "0");
			startActivity(intent11);
			break;
		case R.id.iv_mm_shuma:
			Intent intent12 = new Intent(this, EidButtonActivity.class);
			intent12.putExtra("ecshop_id", id);
			intent12.putExtra("leixing", "14");
			intent12.putExtra("mingcheng", "数码家电");
			intent12.putExtra("str", "0");
			startActivity(intent12);
			break;
		case R.id.iv_mm_shiping:
			Intent intent13 = new Intent(this, EidButtonActivity.class);
			intent13.putExtra("ecshop_id", id);
			intent13.putExtra("leixing", "16");
			intent13.putExtra("mingcheng", "饰品眼镜");
			intent13.putExtra("str", "0");
			startActivity(intent13);
			break;
		case R.id.iv_mm_chaoshi:
			Intent intent14 = new Intent(this, EidButtonActivity.class);
			intent14.putExtra("ecshop_id", id);
			intent14.putExtra("leixing", "17");
			intent14.putExtra("mingcheng", "超市综合");
			intent14.putExtra("str", "0");
			startActivity(intent14);
			break;
		case R.id.iv_mm_nanzhuang:
			Intent intent = new Intent(this, EidButtonActivity.class);
			intent.putExtra("ecshop_id", id);
			intent.putExtra("leixing", "3");
			intent.putExtra("mingcheng", "男装");
			intent.putExtra("str", "0");
			startActivity(intent);
			break;
		case R.id.iv_mm_nvzhuang:
			Intent intent1 = new Intent(this, EidButtonActivity.class);
			intent1.putExtra("ecshop_id", id);
			intent1.putExtra("leixing", "4");
			intent1.putExtra("mingcheng", "女装");
			intent1.putExtra("str", "0");
			startActivity(intent1);
			break;
		// The back row only finishes this screen, returning to whatever launched it.
		case R.id.tv_mm_fh:
			finish();
			break;
		case R.id.iv_mm_meishi:
			Intent intent2 = new Intent(this, EidButtonActivity.class);
			intent2.putExtra("ecshop_id", id);
			intent2.putExtra("leixing", "8");
			intent2.putExtra("mingcheng", "美食");
			intent2.putExtra("str", "0");
			startActivity(intent2);
			break;
		case R.id.iv_mm_dianying:
			Intent intent3 = new Intent(this, EidButtonActivity.class);
			intent3.putExtra("ecshop_id", id);
			intent3.putExtra("leixing", "6");
			intent3.putExtra("mingcheng", "电影");
			intent3.putExtra("str", "0");
			startActivity(intent3);
			break;
		case R.id.iv_mm_geren:
			Intent intent4 = new Intent(this, EidButtonActivity.class);
			intent4.putExtra("ecshop_id", id);
			intent4.putExtra("leixing", "15");
			intent4.putExtra("mingcheng", "个人护理");
			intent4.putExtra("str", "0");
			startActivity(intent4);
			break;
		case R.id.iv_mm_xiangbao:
			Intent intent15 = new Intent(this, EidButtonActivity.class);
			intent15.putExtra("ecshop_id", id);
			intent15.putExtra("leixing", "9");
			intent15.putExtra("mingcheng", "箱包鞋履");
			intent15.putExtra("str", "0");
			startActivity(intent15);
			break;
		case R.id.jiajushenh:
			Intent intent16 = new Intent(this, EidButtonActivity.class);
			intent16.putExtra("ecshop_id", id);
			intent16.putExtra("leixing", "22");
			intent16.putExtra("mingcheng", "家居生活");
			intent16.putExtra("str", "0");
			startActivity(intent16);
			break;
		// Clicks from views with ids not listed above are ignored.
		default:
			break;
		}
	}
	/**
	 * Umeng's per-activity session tracking relies on onResume and onPause being reported as a
	 * pair, so both overrides must stay together.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
