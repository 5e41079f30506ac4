/*
 * Lists the entries of loveData.getData(), one freshly inflated row per entry, showing a brand
 * logo, a name, a shop name and a house number. When the name is empty, ename is shown in its
 * place. Tapping the delete icon starts a dianpuqxTask with the entry's id, then removes the entry
 * from the local list and refreshes the rows. The task reads a user id from look.db and posts it
 * with the item id to the dellike address.
 */
package com.dortario.dapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import com.dortario.myloveentity.LoveData;

import java.io.InputStream;

public class YHXYAdapter extends BaseAdapter{
   Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	
	LoveData loveData;
   /**
    * getCount, getItem and the delete handler all go through loveData.getData(). A removal only
    * shrinks the count if that call returns the same list object each time.
    */
   public YHXYAdapter(Context context,LoveData loveData){
	   this.context=context;
	   this.loveData=loveData;
	   
   }
	@Override
	public int getCount() {
		
		return loveData.getData().size();
	}

	@Override
	public Object getItem(int position) {
		
		return loveData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new row, and nothing from a previous
		// row carries over.
		View view=LayoutInflater.from(context).inflate(R.layout.listviewgz_item, parent, false);
		 options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
		.cacheOnDisc().build();
		  // The holder is only a local grouping of this row's views. It is not stored as a tag,
		  // and the field is overwritten on each call.
		  viewHolder=new ViewHolder();
		  viewHolder.brand_logo=(ImageView) view.findViewById(R.id.iv_gz_brand_logo);
		  viewHolder.ecshop_name=(TextView) view.findViewById(R.id.textView2gz);
		  viewHolder.house_number=(TextView)view.findViewById(R.id.textView4gz);
		  viewHolder.del=(ImageView)  view.findViewById(R.id.iv_gz_sc);
		  viewHolder.name=(TextView)  view.findViewById(R.id.textView1gz);
		
		imageLoader.displayImage(loveData.getData().get(position).getBrand_logo(), viewHolder.brand_logo, options, null);
		// For an entry whose name is "", the ename value is shown instead.
		if(loveData.getData().get(position).getName().equals("")){
			viewHolder.name.setText(loveData.getData().get(position).getEname());
		}else {
			viewHolder.name.setText(loveData.getData().get(position).getName());
		}
		
		if(loveData.getData().get(position).getEcshop_name().equals("")){
			viewHolder.ecshop_name.setText(loveData.getData().get(position).getEcshop_name());
		}else{
			viewHolder.ecshop_name.setText(loveData.getData().get(position).getEcshop_name());
		}
		
		viewHolder.house_number.setText(loveData.getData().get(position).getHouse_number());
		viewHolder.del.setTag(position);
		viewHolder.del.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The item id is passed to execute, so the task posts this row's id whatever a
				// later tap sets. The entry is then removed locally without waiting for the server.
				// notifyDataSetChanged rebinds the tags, so later rows shift down by one.
				int  position=Integer.parseInt(v.getTag().toString());
				// itemId is a field overwritten by every tap. The value that matters is the one
				// passed to execute on the next lines.
				itemId=loveData.getData().get(position).getId();
				  dianpuqxTask xy=new dianpuqxTask();
					xy.execute(itemId);
				  Toast.makeText(context, "已取消收藏", Toast.LENGTH_LONG).show();
				  
				// remove(position) shifts every later entry down one index, so the list and the
				// rows stay aligned only after the refresh that follows.
				loveData.getData().remove(position);
				notifyDataSetChanged();
				
			}
		});
		
		return view;
	}
   
	
	
	
	class ViewHolder{
		public TextView address;
		public ImageView brand_logo;
		public TextView ecshop_name;
		public TextView house_number;
		public ImageView del;
		public TextView name;
	}
	
	private ViewHolder viewHolder;
	String itemId;
	String sn;
	
	/**
	 * The user id sent is the name column of the first row of the look table in look.db, read on
	 * the background thread. The request is posted with the item id given to execute, and the
	 * response or "" is returned. The result is only logged.
	 */
	private class dianpuqxTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				// openOrCreateDatabase creates look.db if it does not exist. Opening it once and
				// closing it ensures the file is there before the real open.
				SQLiteDatabase.openOrCreateDatabase(context.getFilesDir()
						.toString() + "/" + "look.db", null).close();
				SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(context.getFilesDir()
						.toString() + "/" + "look.db", null);
				String selectSQln = "select * from look";
				Cursor cn = dn.rawQuery(selectSQln, new String[] {});
				// If the look table is empty, the getString call below throws. The catch then
				// makes the task return "".
				cn.moveToFirst();
				String user_id = cn.getString(cn.getColumnIndex("name"));
				cn.close();
				dn.close();
				// The user id and the item id are posted to the dellike address, and the response
				// stream is read to a string.
				InputStream inputStream = Dortario_Httppost.loveHttpPostDatas(
						Dortario_HttpUtils.dellike, user_id, params[0]);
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
			Log.e("bbbbbbb", result);
			
		}

	}
}
