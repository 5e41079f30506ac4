/*
 * Shows a paged feed in an XListView. xyTask fetches each page in the background from the
 * foundxuanyao endpoint, using the app's stored location and the current page number. It parses
 * the JSON with fastjson into XuanYaoData and appends the items to the shared list.
 * Pull-to-refresh resets page to 1 and clears the list, while load-more increments page. A load
 * into an empty list creates a new XYAdapter over that list, and later loads append to it and
 * notify.
 */
package com.dortario.mian;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.easemob.chatuidemo.adapter.ContactAdapter;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.widget.Sidebar;
import com.dortario.dapter.XYAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.myapplication.MyApplication;
import com.dortario.xuanyaoentity.XuanYaoData;
import com.dortario.xuanyaoentity.data;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ContactlistFragment extends Fragment implements XListView.IXListViewListener {
	private ContactAdapter adapter;
	private List<User> contactList;
	private XListView listView;
	private boolean hidden;
	private Sidebar sidebar;
	private InputMethodManager inputMethodManager;
	private List<String> blackList;
	String sn;
	/**
	 * One-based page index sent to the server. It is reset by refresh and advanced by load-more.
	 */
	int page=1;
	XuanYaoData xuanYaoData;
	XYAdapter adapters;
	private BDLocation location;
	private double lng;
	private double lat;
	 /**
	  * The same list instance is passed to XYAdapter, so appending here and calling
	  * notifyDataSetChanged updates the rows.
	  */
	 List<data> list=new ArrayList<data>();
	private Handler mHandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_xy, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		sn = "123456";
		listView=(XListView)getView().findViewById(R.id.lv_fg_xy);
		// Enables the load-more footer, which calls onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		mHandler=new Handler();
		new xyTask().execute("");
	}

	@Override
	public void onRefresh() {
		// The refresh runs after 1 s on the main thread. onLoad is called right after execute, so
		// the indicator stops before the fetch completes.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				page=1;
				// Emptying the list makes onPostExecute take its first-page branch and build a new
				// adapter.
				list.clear();
				if (adapters != null) {
					adapters.notifyDataSetChanged();
				}
               new xyTask().execute("");
				
				
				onLoad();
			}
		},1000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Advances to the next page before fetching. For example, page 1 becomes 2 and the
				// task requests page "2".
				page++;
				new xyTask().execute("");
				onLoad();
			}
		}, 2000);
	}
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	
	@Override
	public void onResume() {
		list.size();
		super.onResume();
	}

	private class xyTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... arg0) {
			// The location is read on the background thread outside the try block, so a null
			// MyApplication.location throws here uncaught.
			location = MyApplication.location;
			lat = location.getLatitude();
			lng = location.getLongitude();
			String result="";
			try {
				// Arguments are passed as strings: an empty value, "0", longitude, latitude and
				// the page number.
				InputStream is=Dortario_Httppost.zhuyexuanyaoHttpPostDatas(Dortario_HttpUtils.foundxuanyao, "", 0+"", lng+"", lat+"", page+"");
				result=Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
        
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (!"".equals(result)) {
				Log.e("炫耀 test",result);
				xuanYaoData=JSON.parseObject(result, XuanYaoData.class);
				// An empty list means this is the first page, or a page loaded after a refresh.
				if (list.size()==0) {
					
				list.addAll(xuanYaoData.getData());
				adapters=new XYAdapter(getActivity(), sn, list);
				// An empty first page shows a toast and no adapter is set. The adapter object
				// still exists, so a later append can notify it.
				if (xuanYaoData.getData().size()!=0) {
				listView.setAdapter(adapters);
				} else {
					Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_LONG).show();
				}
				} else {
					
					// Later pages append to the existing list and refresh the adapter built on the
					// first load.
					list.addAll(xuanYaoData.getData());
					adapters.notifyDataSetChanged();
				}
				
			}
		}
	}

}
