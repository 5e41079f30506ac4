package com.dortario.utils;

import android.view.View;

import com.dortario.dapter.BasePagerAdapter;

import java.util.List;

/**
 * ViewPager 适配器：每一页就是列表里的一个 View，同 BasePagerAdapter
 */
public class ViewPagerAdapter extends BasePagerAdapter {

	public ViewPagerAdapter(List<View> views) {
		super(views);
	}
}
