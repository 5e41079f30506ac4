/*
 * Binds a list of post entries to feed rows. Each row shows the poster's name, title and time, an
 * avatar, an optional picture, a nested comment list and a like icon with its counter. getView
 * reads the logged-in name from the loginss table in onee.db into loginName, which zanTask later
 * sends along with the post id and a like action. Like state lives in isChecked, keyed by row
 * position. Both imgx and txLike flip that state and start a zanTask. Taps on the avatar, the
 * comment counter and the picture open other screens with the post's user id, id or image URL.
 */
package com.dortario.dapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.BieRenZhuYe;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.mian.XyPl;
import com.dortario.myview.MyListViews;
import com.dortario.myview.PircDialog;
import com.dortario.utils.Utility;
import com.dortario.xuanyaoentity.XuanYaoData;
import com.dortario.xuanyaoentity.comment;
import com.dortario.xuanyaoentity.data;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class XYAdapter extends BaseAdapter {
	private Context context;
	private int resource;
	private String sn;
	private LayoutInflater infla;
	/**
	 * The caller's list object itself is kept, so getCount and getItem see later changes to it
	 * once notifyDataSetChanged is called.
	 */
	List<data> list;
	comment comment;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	private Animation animation;

	/**
	 * init reads list.size(), so list must be assigned, and non-null, before it runs.
	 */
	public XYAdapter(Context context,String sn, List<data> list) {
		this.context = context;
		this.sn=sn;
		this.list = list;
		init();

	}

	/**
	 * isChecked holds one like flag per position, all false at first. Its keys run from 0 to
	 * list.size() - 1 as the list stood when the adapter was built; getView adds the key of a row
	 * appended later. The imgx and like-counter handlers look the flag up by the row's position.
	 */
	private void init() {
		
		isChecked = new HashMap<Integer, Boolean>();
		for (int i = 0; i < list.size(); i++) {
			isChecked.put(i, false);
			}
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
	    // A row is inflated and its ViewHolder built only when no recycled view is offered. The
	    // holder travels as the view's tag, so a reused row skips the findViewById calls. The
	    // viewHolder field always holds the holder of the row bound last.
	    if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.dortario_activitieszuixinlistvievw, parent, false);
			viewHolder = new ViewHolder();

			viewHolder.tx = (TextView) convertView
					.findViewById(R.id.tv_one);
			viewHolder.tx_dp = (TextView) convertView
					.findViewById(R.id.tv_xuanyao_dp);
			viewHolder.imgIcon = (RoundImageView) convertView
					.findViewById(R.id.iv_xuanyao_txs);
			viewHolder.txUserName = (TextView) convertView
					.findViewById(R.id.tv_xuanyao_name);
			viewHolder.txShortTitle = (TextView) convertView
					.findViewById(R.id.tv_xuanyao_title);
			viewHolder.imgx = (ImageView) convertView.findViewById(R.id.iv_imgx);
			viewHolder.imgfb = (ImageView) convertView
					.findViewById(R.id.iv_xuanyao_fb);

			viewHolder.txLike = (TextView) convertView
					.findViewById(R.id.tv_xuanyao_dianz);
			
			viewHolder.lv_pl = (MyListViews) convertView
					.findViewById(R.id.lv_xuanyao_pll);
			viewHolder.tx_time = (TextView) convertView.findViewById(R.id.tv_xuyaoyao_time);

			convertView.setTag(viewHolder);
	    }else {
		  viewHolder = (ViewHolder) convertView.getTag();
	   }
		// Without this key, the unboxing of isChecked.get(position) further down would throw a
		// NullPointerException for a row added after construction.
		if (!isChecked.containsKey(position)) {
			isChecked.put(position, false);
		}
		// 读取登录用户名
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(context.getFilesDir()
				.toString() + "/" + "onee.db", null);
		// Only the first row's name column is read, and the read runs on every bind. The table
		// must hold at least one row, or getString fails after moveToFirst finds nothing.
		String selectSQl="select * from loginss";
		
		Cursor c=d.rawQuery(selectSQl, new String[]{});
		c.moveToFirst();
		 loginName=c.getString(c.getColumnIndex("name"));
		// Cursor and database are closed before binding; loginName stays in the field for zanTask
		// to read later.
		c.close();
		d.close();
		
		// While loading, ic_launcher is shown as a stub. kongbai is shown for an empty URI and
		// ic_launcher on failure, and images are cached in memory and on disc.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
				.cacheOnDisc().build();
		// The picture is made visible again in the else branch because a recycled row may have
		// been hidden for a post without a picture.
		if(list.get(position).getImg1().equals("")){
			viewHolder.imgfb.setVisibility(View.GONE);
		}else{
		viewHolder.imgfb.setVisibility(View.VISIBLE);
		imageLoader.displayImage(list.get(position).getImg1(), viewHolder.imgfb, options, null);
		}
		
		Log.e("wangzhi", list.get(position).getImg1()+"___________"+list.get(position).getHead_img());
		viewHolder.txUserName.setText(list.get(position).getUsername());
		viewHolder.txShortTitle.setText(list.get(position).getTitle());
		viewHolder.tx_time.setText(list.get(position).getCreate_time());
		imageLoader.displayImage(list.get(position).getHead_img(), viewHolder.imgIcon, options, null);
		viewHolder.imgIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,BieRenZhuYe.class);
				intent.putExtra("userId", list.get(position).getUser_id());
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				
			}
		});
		
	    // The comment list gets an adapter when the post has comments, and none otherwise. The
	    // height call comes after setAdapter so it sees that post's rows.
	    if(list.get(position).getComment().size()!=0){
	    	// HuiFuAdapter is given the whole list and this row's position rather than just the
	    	// comments.
	    	HuiFuAdapter adapter =new HuiFuAdapter(context, position, list);
	    	viewHolder.lv_pl.setAdapter(adapter);
	    	
	    	Utility   utility=new Utility();
	    	
	    	utility.setListViewHeightBasedOnChildren(viewHolder.lv_pl);
	    	 
	    }else{
	    	// Clearing the adapter stops a recycled row from showing another post's comments.
	    	viewHolder.lv_pl.setAdapter(null);
	    }
		// Each clickable view carries its current position as a tag. Handlers parse it back, for
		// example tag 3 becomes "3" and then 3, so a tap acts on the post last bound to that view.
		viewHolder.txLike.setTag(position);
		final ImageView imgx = viewHolder.imgx;
		// A reused row shows the like icon of its own post's flag.
		imgx.setImageResource(isChecked.get(position) ? R.drawable.xuanyao_pre : R.drawable.xuanyao_like);
		viewHolder.txLike.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int	positions=Integer.parseInt(v.getTag().toString());
				
				Log.e("xxxxxxxxx", positions+"");
				 Log.e("xxxxxxxx0000", isChecked.get(positions)+"");
					 
					// The row's own flag in isChecked, as the imgx handler keeps it. While it is
					// unset, a tap sends likeAction "0"; while set, it sends "1". The flag flips
					// after each tap.
					if(!isChecked.get(positions)){
					Toast.makeText(context, "您点了赞", Toast.LENGTH_LONG).show();
					likeAction = "0";
					selectedItemId=list.get(positions).getId();
					// A new task is created for each tap because an AsyncTask instance can be
					// executed only once. The id and action go in as parameters, so the task keeps
					// the values from this tap.
					zanTask  at =new zanTask();
	    			at.execute(selectedItemId, likeAction);
	    			imgx.setImageResource(R.drawable.xuanyao_pre);
					}else{
						Toast.makeText(context, "您取消了赞", Toast.LENGTH_LONG).show();
						selectedItemId=list.get(positions).getId();
						likeAction = "1";
						zanTask  at =new zanTask();
		    			at.execute(selectedItemId, likeAction);
		    			imgx.setImageResource(R.drawable.xuanyao_like);
						
					}
					isChecked.put(positions, !isChecked.get(positions));

			}
		});
		viewHolder.imgx.setTag(position);

		viewHolder.imgx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int	positions=Integer.parseInt(v.getTag().toString());
					// The flag is set before the request starts, so a second tap toggles back even
					// if the first request has not finished.
					if (!isChecked.get(positions)) {
						
						isChecked.put(positions, true);
						
						Toast.makeText(context, "您点了赞", Toast.LENGTH_LONG).show();
						likeAction = "0";
						selectedItemId=list.get(positions).getId();
						zanTask  at =new zanTask();
		    			at.execute(selectedItemId, likeAction);
		    			((ImageView) v).setImageResource(R.drawable.xuanyao_pre);
					
		    			
					}else if (isChecked.get(positions)) {
						
						isChecked.put(positions, false);
					
						Toast.makeText(context, "您取消了赞", Toast.LENGTH_LONG).show();
						selectedItemId=list.get(positions).getId();
						likeAction = "1";
						zanTask  at =new zanTask();
		    			at.execute(selectedItemId, likeAction);
		    			((ImageView) v).setImageResource(R.drawable.xuanyao_like);
					}

				// notifyDataSetChanged rebinds the visible rows, so each like icon is redrawn from
				// its row's flag.
				notifyDataSetChanged();
			}

		});

		viewHolder.tx_dp.setTag(position);
		viewHolder.tx_dp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This local position shadows the parameter and comes from the tag, so it follows
				// the row's current binding.
				int position=Integer.parseInt(v.getTag().toString());
				 Intent intent=new Intent(context,XyPl.class);
				 // The post id is sent under the key "useid".
				 intent.putExtra("useid", list.get(position).getId());
				 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 context.startActivity(intent);
				
				 notifyDataSetChanged();
			}
		});
		viewHolder.imgfb.setTag(position);
		// This handler can only be reached when the picture is visible, that is, when img1 is
		// non-empty.
		viewHolder.imgfb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("x", "diandaol ");
				int position=Integer.parseInt(v.getTag().toString());
				Intent intent=new Intent(context,PircDialog.class);
				intent.putExtra("url", list.get(position).getImg1());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			
			
			
		});
		return convertView;
	}


	HashMap<Integer, Boolean> isChecked;
	private ViewHolder viewHolder;
	/**
	 * selectedItemId and likeAction are overwritten by each tap before a task starts. The request
	 * itself uses the values passed to execute.
	 */
	private String selectedItemId;
	private String likeAction;
	private String loginName;
	XuanYaoData  xuanYaoData;
	
	/**
	 * execute() passes the row's item id and likeAction, as they stood at the tap. The task reads
	 * loginName from the adapter's field when it runs. On any exception it returns "", and the
	 * result is only logged.
	 */
	private class zanTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// This log reads the fields as they stand when the task runs, which may already
				// reflect a later tap. The request uses params.
				Log.e("xxxxxxx", sn+"x"+likeAction+"x"+selectedItemId);
				// The request carries the item id, the loginName read during binding, and the like
				// action, in that order.
				InputStream inputStream = Dortario_Httppost.xuanyaozanHttpPostDatas(
						Dortario_HttpUtils.xuanyaoz, params[0],loginName,params[1]);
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
		public LinearLayout ll;
		public ImageView imgfb;
		public TextView tx;
		public ImageView  imgqp;
		public TextView  tx_dp;
		public TextView  tx_time;
		public ImageView  imgx;
		public TextView  txLike;
		public RoundImageView imgIcon;
		public TextView txUserName;
		public TextView txShortTitle;
		
		
		public TextView txMarketPrice;
		public TextView txSaleCount;
		public MyListViews lv_hf;
		public MyListViews lv_pl;
	}
}
