/*
 * Lists the comments of a ShangChangData as activityxqlistview rows that show the username,
 * creation time, content and avatar. Each avatar can be tapped: the handler reads the stored login
 * name from the loginss table of onee.db in the app files directory. It sends logged-out users to
 * the sign-in screen, and otherwise opens BieRenZhuYe for the commenter. The row position reaches
 * the handler through the avatar's tag.
 */
package com.dortario.dapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.BieRenZhuYe;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.R;
import com.dortario.shangchangentity.ShangChangData;
import com.dortario.shangchangentity.comment;

public class ShangChPLAdapter extends BaseAdapter {

	ViewHolder viewHolder;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	Context context;
	ShangChangData shangChangData;
	public ShangChPLAdapter(Context context, ShangChangData shangChangData) {
		this.context = context;
		this.shangChangData = shangChangData;

	}

	@Override
	public int getCount() {
		return shangChangData.getData().getComment().size();
	}

	@Override
	public Object getItem(int position) {
		return shangChangData.getData().getComment().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	
	
	
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated on every call, so no listener or tag is left over from another
		// comment.
		convertView = LayoutInflater.from(context).inflate(R.layout.activityxqlistview,parent, false);
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.kongbai)
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory().cacheOnDisc().build();
		viewHolder=new ViewHolder();
		viewHolder.tx_name=(TextView) convertView.findViewById(R.id.tv_xq_name);
		viewHolder.tx_time=(TextView) convertView.findViewById(R.id.tv_xq_time);
		viewHolder.tx_content=(TextView) convertView.findViewById(R.id.tv_xq_content);
		// The cast means the view with this id in the layout must be a RoundImageView.
		viewHolder.iv_img=(RoundImageView) convertView.findViewById(R.id.iv_activityxq_lv);
		viewHolder.tx_name.setText(shangChangData.getData().getComment().get(position).getUsername());
		viewHolder.tx_time.setText(shangChangData.getData().getComment().get(position).getCreate_time());
		viewHolder.tx_content.setText(shangChangData.getData().getComment().get(position).getContent());
		imageLoader.displayImage(shangChangData.getData().getComment().get(position).getHead_img(),viewHolder.iv_img,options,null);
		
		// The tag carries the row position, and the handler turns it back into a number with
		// Integer.parseInt on its string form.
		viewHolder.iv_img.setTag(position);
		viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Each tap opens the database on the calling thread and closes it again before
				 // any screen is started.
				 SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(context
							.getFilesDir().toString()
							+ "/"
							+ "onee.db", null);
					String selectSQl = "select * from loginss";

					Cursor c = d.rawQuery(selectSQl, new String[] {});
					// The result of moveToFirst is not checked, so loginss needs at least one row
					// with a name column for the read to succeed; only the first row is used.
					c.moveToFirst();
					// loginName is one field shared by every row and is overwritten on each tap.
					loginName=c.getString(c.getColumnIndex("name"));
					c.close();
					d.close();
					// A stored name of "xxxxxx" counts as not logged in. It shows a "请先登录" toast,
					// sets login.name in qidong.db to 12345, and then opens Dortario_Signin.
					if(loginName.equals("xxxxxx")){
						Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
						String logoname="12345";
						SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context
								.getFilesDir().toString()
								+ "/"
								+ "qidong.db", null);
						// WHERE 1=1 makes the update apply to every row of login.
						String updataSQl = "UPDATE login set name="+logoname+" WHERE 1=1";
						
						db.execSQL(updataSQl);
						db.close();
						
						Intent intent = new Intent(context,
								Dortario_Signin.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    			context.startActivity(intent);
					}else{
					int positions = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(context,
							BieRenZhuYe.class);
					// userId is "user" followed by the comment id, so an id of 42 gives user42.
					intent.putExtra("userId",  "user"+shangChangData.getData().getComment().get(positions).getId());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The profile opens only when the stored name differs from the commenter id;
					// when they match, the tap does nothing.
					if (!loginName.equals(shangChangData.getData().getComment().get(positions).getId())) {
						context.startActivity(intent);
					}
				}
			}
		});
		return convertView;
	}
	/**
	 * Stays null until the first avatar tap reads it.
	 */
	String loginName;
	class ViewHolder{
		private TextView tx_name;
		private TextView tx_time;
		private TextView tx_content;
		private RoundImageView iv_img;
	}

}
