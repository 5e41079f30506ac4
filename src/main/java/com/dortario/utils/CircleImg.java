package com.dortario.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.dortario.dapter.RoundImageView;

/**
 * 圆形头像控件，画法同 RoundImageView
 */
public class CircleImg extends RoundImageView {

	public CircleImg(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
