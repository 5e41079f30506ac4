package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 联系人列表旁的索引条。ContactlistFragment 只把它当作字段类型，没有创建也没有调用它。
 */
public class Sidebar extends View {

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
