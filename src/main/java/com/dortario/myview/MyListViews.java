package com.dortario.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在列表条目里的 ListView：按全部条目的高度测量，不自己滚动
 */
public class MyListViews extends ListView {

	public MyListViews(Context context) {
		super(context);
	}

	public MyListViews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListViews(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
