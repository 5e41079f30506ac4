/*
 * Binds the comment list of a DianPuXQData payload to rows showing author name, time, content and
 * head image, and makes each head image open that author's page. getView stores the row position
 * as the image's tag, and the click listener reads it back to find the comment. Before navigating,
 * the listener reads the current user name from a local SQLite database into the currentUserId
 * field. A fixed marker value there sends the user to sign-in instead of the author's page.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.BieRenZhuYe;
import com.dortario.dianpuxqentity.DianPuXQData;
import com.dortario.dianpuxqentity.comment;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.R;

public class DianPuPLAdapter extends BaseAdapter {
	protected  ImageLoader imageLoader = ImageLoader.getInstance();
	Context context;
	ViewHolder viewHolder;
	DianPuXQData  dianPuXQData;
	protected DisplayImageOptions options;
	public DianPuPLAdapter(Context context,DianPuXQData  dianPuXQData) {
		this.context=context;
		this.dianPuXQData=dianPuXQData;
	}
 
	@Override
	public int getCount() {
		return dianPuXQData.getData().getComment().size();
	}

	@Override
	public Object getItem(int position) {
		return dianPuXQData.getData().getComment().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call, and the incoming convertView is ignored.
		convertView=LayoutInflater.from(context).inflate(R.layout.activityxqlistview, parent, false);
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory()
		.cacheOnDisc().build();
		viewHolder=new ViewHolder();
		viewHolder.tx_name=(TextView) convertView.findViewById(R.id.tv_xq_name);
		viewHolder.tx_time=(TextView) convertView.findViewById(R.id.tv_xq_time);
		viewHolder.tx_content=(TextView) convertView.findViewById(R.id.tv_xq_content);
		viewHolder.iv_img = (ImageView) convertView.
				findViewById(R.id.iv_activityxq_lv);
		viewHolder.tx_name.setText(dianPuXQData.getData().getComment().get(position).getUsername()); 
		viewHolder.tx_time.setText(dianPuXQData.getData().getComment().get(position).getCreate_time()); 
		viewHolder.tx_content.setText(dianPuXQData.getData().getComment().get(position).getContent()); 
		imageLoader.displayImage(dianPuXQData.getData().getComment().
				get(position).getHead_img(), viewHolder.iv_img, options, null);
		// The position is kept as the tag so Onclick can recover the tapped comment; it is parsed
		// back with Integer.parseInt.
		viewHolder.iv_img.setTag(position);
		// Each bind attaches a new listener instance, and all of them share the adapter's
		// currentUserId field.
		viewHolder.iv_img.setOnClickListener(new Onclick());
		return convertView;
	}
	class ViewHolder{
		private TextView tx_name;
		private TextView tx_time;
		private TextView tx_content;
		private ImageView iv_img;
		
	}
	/**
	 * Handles taps on a head image: it checks the locally stored login, then either redirects to
	 * sign-in or opens the author's page.
	 */
	class Onclick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The database file sits under the app's files directory. openOrCreateDatabase creates
			// an empty file if it is missing, but the query below still needs the loginss table to
			// exist.
			SQLiteDatabase dataBase = SQLiteDatabase//获取本地数据库
			.openOrCreateDatabase(context.getFilesDir()
							.toString() + "/" + "onee.db",
					null);
			String selectSQl = "select * from loginss";
			Cursor cursor = dataBase.rawQuery(selectSQl,
					new String[] {});
			// Only the first row is read. On an empty table moveToFirst returns false and
			// getString would fail, so the table is expected to hold a row.
			cursor.moveToFirst();
			currentUserId = cursor.getString(cursor
					.getColumnIndex("name"));
			cursor.close();
			dataBase.close();
			// This fixed name counts as not logged in. The branch shows a toast, overwrites the
			// name in the login table of a second database, and opens the sign-in screen.
			if (currentUserId.equals("xxxxxx")) {
				Toast.makeText(context, "请先登录",
						Toast.LENGTH_SHORT).show();
				String logoname = "12345";//清除名字
				SQLiteDatabase datanewa = SQLiteDatabase
						.openOrCreateDatabase(context
								.getFilesDir().toString()
								+ "/" + "qidong.db", null);
				String sqla = "UPDATE login set name="
						+ logoname + " WHERE 1=1";
				datanewa.execSQL(sqla);
				datanewa.close();
				Intent intent;
				intent = new Intent(
						context,
						Dortario_Signin.class);
				// The flag is needed because the adapter's context need not be an Activity, and
				// starting an activity from a non-Activity context requires NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context
				.startActivity(intent);
			}else{
			int positions=Integer.parseInt(v.getTag().toString());
			Intent intent=new Intent(context,BieRenZhuYe.class);
			// The target id is the comment id prefixed with the literal user; for example, id 42
			// gives user42.
			intent.putExtra("userId", "user"+dianPuXQData.getData().getComment().get(positions).getId());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The raw comment id, without the prefix, is compared with currentUserId, so tapping
			// one's own comment starts nothing.
			if(!currentUserId.equals(dianPuXQData.getData().getComment().get(positions).getId())){
				context.startActivity(intent);
			}
			}
		}
	}
	/**
	 * Each click fills this from the database and reads it right afterwards. Between clicks it
	 * keeps the last value read.
	 */
	String currentUserId;
}
