/*
 * Clips the normal ImageView drawing to a circle by rebuilding a path on every onDraw and letting
 * the parent draw inside it.
 */
package com.dortario.dapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片只画在控件内切的圆里
 */
public class RoundImageView extends ImageView {

	/**
	 * Reused across draws and reset each time, so no path is allocated per frame.
	 */
	private Path path = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Before layout the size is zero; returning here skips a zero-radius clip, and nothing at
		// all is drawn.
		if (width == 0 || height == 0) {
			return;
		}
		// 以控件中心为圆心，短边的一半为半径裁剪
		path.reset();
		// Example: a 100 by 60 view gives a centre at (50, 30) and a radius of 30.
		path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
		// save and restore bracket the clip so it does not carry into later drawing on the same
		// canvas.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
