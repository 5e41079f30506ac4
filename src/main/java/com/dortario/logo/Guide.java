/*
 * Shows a three-page swipe introduction with dot indicators, and also launches DiYiSql when
 * created. onCreate builds one vertical page per entry of the parallel tus and zis arrays and
 * makes only the last page clickable. It then adds one dot per page and keeps the dots in step
 * with the pager through a page-change listener. Clicking the last page runs jinru, which updates
 * the qidong.db login table, opens Dortario_Signin and closes this screen.
 */
package com.dortario.logo;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortario.dapter.BasePagerAdapter;
import com.dortario.mian.DiYiSql;
import com.dortario.mian.R;

import java.util.ArrayList;

/**
 * 引导页：第一次进入时显示，同时建立数据库，最后一页点击进入登录
 */
public class Guide extends Activity {

	private ViewPager guidePages;
	private ViewGroup viewGroup;
	private ArrayList<View> pageViews;
	private ImageView[] imageViews;
	/**
	 * tus and zis are read with the same index, so they must be the same length; tus.length sets
	 * the page count.
	 */
	private int[] tus = { R.drawable.yindaoye_1_tu, R.drawable.yindaoye_2_tu, R.drawable.yindaoye_3_tu };
	private int[] zis = { R.drawable.yindaoye_1_zi, R.drawable.yindaoye_2_zi, R.drawable.yindaoye_3_zi };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		// 建立数据库
		startActivity(new Intent(Guide.this, DiYiSql.class));

		pageViews = new ArrayList<View>();
		for (int i = 0; i < tus.length; i++) {
			LinearLayout page = new LinearLayout(this);
			page.setOrientation(LinearLayout.VERTICAL);
			ImageView tu = new ImageView(this);
			tu.setImageResource(tus[i]);
			// Height 0 with weight 1 gives the picture whatever height the caption image below it
			// leaves free.
			page.addView(tu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			ImageView zi = new ImageView(this);
			zi.setImageResource(zis[i]);
			page.addView(zi);
			pageViews.add(page);
		}
		// 最后一页点击进入
		pageViews.get(pageViews.size() - 1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jinru();
			}
		});

		guidePages = (ViewPager) findViewById(R.id.guidePages);
		viewGroup = (ViewGroup) findViewById(R.id.viewGroup);
		imageViews = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			imageViews[i] = new ImageView(this);
			imageViews[i].setPadding(10, 0, 10, 0);
			// Dot index equals page position, and the first dot starts highlighted because the
			// pager opens at position 0.
			imageViews[i].setImageResource(i == 0 ? R.drawable.white_point : R.drawable.gray_point);
			viewGroup.addView(imageViews[i]);
		}
		guidePages.setAdapter(new BasePagerAdapter(pageViews));
		guidePages.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < imageViews.length; i++) {
					imageViews[i].setImageResource(i == position ? R.drawable.white_point : R.drawable.gray_point);
				}
			}
		});
	}

	// 以后启动直接显示登录
	private void jinru() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "qidong.db", null);
		// WHERE 1=1 applies the update to every row of login.
		db.execSQL("UPDATE login set name=? WHERE 1=1", new Object[] { "12345" });
		startActivity(new Intent(Guide.this, Dortario_Signin.class));
		finish();
	}
}
