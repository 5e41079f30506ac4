/*
 * Binds a list of post entries to rows showing name, title, time, an optional picture, and comment
 * and like counts in parentheses. Every call inflates a fresh row. Tapping the delete text reads
 * the post's id, starts a delxuanyaoTask with it, removes the entry from the list and refreshes.
 * The task posts the id to the delxuanyao address and only logs the reply.
 */
package com.dortario.dapter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.myview.MyListViews;
import com.dortario.xuanyaoentity.data;

import java.io.InputStream;
import java.util.List;

public class ZhuYeXuanYaoAdapter extends BaseAdapter {
	private Context context;
	private int resource;
	private LayoutInflater infla;
	List<data> list;
	

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;

	/**
	 * The caller's list itself is kept, so the removal in the delete handler also shrinks the
	 * caller's list.
	 */
	public ZhuYeXuanYaoAdapter(Context context,List<data> list) {

		this.context = context;

		this.list = list;
		
	}

	

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    // Because a new view is inflated each time, the picture's GONE state never leaks into
	    // another row, and no visibility reset is needed.
	    View view=LayoutInflater.from(context).inflate(R.layout.activity_zhuyexuanyao,    parent	, false);
	    options = new DisplayImageOptions.Builder()
	    .showStubImage(R.drawable.ic_launcher)
	    .showImageForEmptyUri(R.drawable.kongbai)
	    .showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
	    .cacheOnDisc().build();
	    
	    viewHolder = new ViewHolder();
		viewHolder.tx_dp = (TextView) view
				.findViewById(R.id.tv_xuanyao_dp);
		viewHolder.tv_del = (TextView) view
				.findViewById(R.id.tv_xuanyao_delete);
		viewHolder.txUserName = (TextView) view
				.findViewById(R.id.tv_xuanyao_name);
		viewHolder.txShortTitle = (TextView) view
				.findViewById(R.id.tv_xuanyao_title);
		viewHolder.imgfb = (ImageView) view
				.findViewById(R.id.iv_xuanyao_fb);
		viewHolder.txLike = (TextView) view
				.findViewById(R.id.tv_xuanyao_dianz);
		viewHolder.lv_pl = (MyListViews) view
				.findViewById(R.id.lv_xuanyao_pl);
		viewHolder.lv_hf = (MyListViews) view
				.findViewById(R.id.lv_xuanyao_hf);
		viewHolder.tx_time = (TextView) view
				.findViewById(R.id.tv_xuyaoyao_time);
	    Log.e("wangzhi", list.get(position).getImg1()+"___________"+list.get(position).getHead_img());
		// An empty img1 hides the picture. Any other value is handed to the image loader.
		if(list.get(position).getImg1().equals("")){
			viewHolder.imgfb.setVisibility(View.GONE);
		}else{
		imageLoader.displayImage(list.get(position).getImg1(), viewHolder.imgfb, options, null);
		}
		viewHolder.txUserName.setText(list.get(position).getUsername());
		viewHolder.txShortTitle.setText(list.get(position).getTitle());
		// Both counters are wrapped in parentheses, for example a comment_num of 3 is shown as
		// "(3)".
		viewHolder.tx_dp.setText("("+list.get(position).getComment_num()+")");
		viewHolder.txLike.setText("("+list.get(position).getLike_num()+")");
		viewHolder.tx_time.setText(list.get(position).getCreate_time());
		list.get(position).getComment().size();
		// The position is stored as the tag and parsed back on tap, so after a removal and refresh
		// each delete button carries its row's new index.
		viewHolder.tv_del.setTag(position);
		viewHolder.tv_del.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The id is read before the entry is removed and passed to execute, so the task
				// posts this row's id whatever a later tap sets. After list.remove, later entries
				// shift down one place. notifyDataSetChanged rebinds their tags to the new positions.
				int	position=Integer.parseInt(v.getTag().toString());
				itemId=list.get(position).getId();
				delxuanyaoTask  at =new delxuanyaoTask();
    			at.execute(itemId);
				Toast.makeText(context, "已经删除", Toast.LENGTH_LONG).show();
				
				
				// The entry leaves the list immediately, without waiting for the task's reply.
				list.remove(position);
				notifyDataSetChanged();
				
			}
		});
		
		
		viewHolder.txLike.setTag(position);
		viewHolder.txLike.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	

		
		
		viewHolder.tx_dp.setTag(position);
		viewHolder.tx_dp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		
		return view;
	}

	

	private String itemId;
	
	private ViewHolder viewHolder;
	
	/**
	 * The task posts the id given to execute to delxuanyao and returns the response text. If any
	 * exception occurs, it returns "", and the result is only logged.
	 */
	private class delxuanyaoTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// Only the post id given to execute is sent. The response stream is read to a
				// string and returned.
				InputStream inputStream = Dortario_Httppost.delxuanyaoHttpPostDatas(
						Dortario_HttpUtils.delxuanyao, params[0]);
				String result = Dortario_Httppost.getData(inputStream);

				if (result != "") {
					return result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("ll", result);
		}

	}
	
	class ViewHolder{
		public TextView  tx_time;
		public ImageView imgfb;
		public TextView  tx_dp;
		public TextView  tv_del;
		public TextView  txLike;
		public ImageView imgIcon;
		public TextView txUserName;
		public TextView txShortTitle;
		public TextView txMarketPrice;
		public TextView txSaleCount;
		public MyListViews lv_hf;
		public MyListViews lv_pl;
	}

}
