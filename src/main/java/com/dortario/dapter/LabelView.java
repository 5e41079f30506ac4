/*
 * A TextView subclass whose constructors pass straight to TextView, plus an onDraw variant that
 * takes a Context.
 */
package com.dortario.dapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelView extends TextView {

	public LabelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public LabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LabelView(Context context) {
		super(context);
	}


	/**
	 * The extra Context parameter makes this an overload of onDraw(Canvas), not an override. It
	 * loads a typeface from assets and then runs the superclass drawing.
	 */
	protected void onDraw(Canvas canvas,Context context) {
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/NotoSansHans-Light.otf");

		super.onDraw(canvas);

	}

}
