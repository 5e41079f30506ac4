/*
 * Runs as a timer task that, on each run, posts an empty message to a handler whose handleMessage
 * does nothing. The constructor also sets a ListAdapter over the banner strings on the given
 * horizontal list.
 */
package com.dortario.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dortario.myview.HorizontalListView;

import java.util.List;
import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask
{

	private HorizontalListView listView;
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
		};
	};

	public TimeTaskScroll(Context context, HorizontalListView lv_jmx,List<String> banner)
	{
		this.listView = lv_jmx;
		listView.setAdapter(new ListAdapter(context, banner));
	}

	@Override
	public void run()
	{
		// 创建消息Message实例.
		Message message = handler.obtainMessage();
		// 把消息message发给 消息队列 handler.
		handler.sendMessage(message);
	}

}
