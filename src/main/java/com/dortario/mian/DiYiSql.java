/*
 * Seeds several SQLite database files in the app's private files directory, then closes itself.
 * onCreate shows a layout and schedules one TimerTask that runs off the main thread. The task goes
 * through the databases in a fixed order and finishes the activity at the end. Each block creates
 * a table and then inserts a starter row. On later launches the create statement throws
 * SQLException because the table already exists, so the catch also skips the insert and no
 * duplicate rows are written.
 */
package com.dortario.mian;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dortario.http.Dortario_HttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开启时间，建立数据库
 * 
 */
public class DiYiSql extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_yi_sql);
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				SQLiteDatabase fdb = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "shifu.db", null);
				// If login already exists in shifu.db, the create throws and the insert below it
				// is skipped, so the row is written only once.
				try {
					String createTable = "create table login(_id primary key,name varchar(50))";
					fdb.execSQL(createTable);
					String insertSQl = "insert into login values(null,?)";
					fdb.execSQL(insertSQl, new String[] { "xxx" });
				} catch (SQLException e) {
				}
				SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "shifu.db", null);
				String selectSQl = "select * from login";
				// Queries shifu.db through a second handle and reads the name of the first login
				// row; the string is not stored anywhere.
				Cursor c = d.rawQuery(selectSQl, new String[] {});
				c.moveToFirst();
				c.getString(c.getColumnIndex("name"));
				SQLiteDatabase qdb = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "look.db", null);
				// look.db gets two tables, look and sname, each with one row; sname is created
				// after look, so an existing look table makes the block skip sname too.
				try {
					String createTable = "create table look(_id primary key,name varchar(50))";
					qdb.execSQL(createTable);
					String lookinsertSQl = "insert into look values(null,?)";
					qdb.execSQL(lookinsertSQl, new String[] { "xxxxxx" });
					String createTablex = "create table sname(_id primary key, name varchar(50))";
					qdb.execSQL(createTablex);
					String lookinsertSQlx = "insert into sname values(null,?)";
					qdb.execSQL(lookinsertSQlx, new String[] { "xxxxxx" });
				} catch (SQLException e) {
				}
				SQLiteDatabase cnm = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "cnm.db", null);
				// This block catches any Exception, not just SQLException, so every failure here
				// is passed over without a trace.
				try {
					String lookcreateTable = "create table look(_id primary key,name varchar(50))";
					cnm.execSQL(lookcreateTable);
					String lookinsertSQl = "insert into look values(null,?)";
					cnm.execSQL(lookinsertSQl, new String[] { "xxxxxx" });
				} catch (Exception e) {
				}
				// look.db is opened again, and on a first launch the look table already exists
				// from the earlier block, so this create throws and no second row is inserted.
				SQLiteDatabase lookdb = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "look.db", null);
				try {
					String lookcreateTable = "create table look(_id primary key,name varchar(50))";
					lookdb.execSQL(lookcreateTable);
					String lookinsertSQl = "insert into look values(null,?)";
					lookdb.execSQL(lookinsertSQl, new String[] { "xxxxxx" });
				} catch (SQLException e) {
				}
				SQLiteDatabase chendb = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "chen.db", null);
				try {
					String chencreateTable = "create table look(_id primary key,name varchar(50))";
					chendb.execSQL(chencreateTable);
					String cheninsertSQl = "insert into look values(null,?)";
					// chen.db seeds its look table with the string 0 rather than the placeholder
					// text used by the other databases.
					chendb.execSQL(cheninsertSQl, new String[] { "0" });
				} catch (SQLException e) {
				}
				SQLiteDatabase dbn = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "lookname.db", null);
				try {
					String createTablen = "create table login(_id primary key,lookname varchar(50))";
					dbn.execSQL(createTablen);
					String insertSQln = "insert into login values(null,?)";
					dbn.execSQL(insertSQln, new String[] { "24343434343" });
				} catch (SQLException e) {
				}
				
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "one.db", null);
				try {
					String createTable = "create table login(_id primary key,ecshop_id varchar(50))";
					db.execSQL(createTable);
					String insertSQl = "insert into login values(null,?)";
					db.execSQL(insertSQl, new String[] { "xxxxxxxx" });
				} catch (SQLException e) {
				}
				SQLiteDatabase dbs = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/" + "onee.db", null);
				// Order matters here: thdrid is created first, so once it exists the block stops
				// at its first statement and loginss and userinfo are not touched; a failure at
				// any step skips every later step.
				try {
					String createTables = "create table loginss(_id primary key,name varchar(50))";
					String createTa = "create table thdrid(_id primary key,name varchar(50))";
					dbs.execSQL(createTa);
					String inserid = "insert into thdrid values(null,?)";
					dbs.execSQL(inserid, new String[] { "0000" });
					dbs.execSQL(createTables);
					String insertSQl = "insert into loginss values(null,?)";
					dbs.execSQL(insertSQl, new String[] { "xxxxxx"});
					
					String creatab="create table userinfo(_id INTEGER　primary key　AUTOINCREMENT, username varchar(50) NOT NULL, password varchar(32) NOT NULL)";
					dbs.execSQL(creatab);
					String hao="123";
					String ma="123";
					// The values of hao and ma are concatenated into the SQL text, so userinfo
					// starts with username 123 and password 123.
					String sql="insert into userinfo (_id,username,password)VALUES(null,'"+hao+"','"+ma+"')";
					dbs.execSQL(sql);

				} catch (SQLException e) {
				}

				// Runs on the timer thread after every block has been tried; this finish is what
				// closes the screen, because Back is swallowed in onKeyDown.
				DiYiSql.this.finish();// 关闭该页面
			}
		};
		// Runs the task once, 100 ms after onCreate.
		timer.schedule(task, 100);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in both branches by returning true, so the user cannot leave while
		// setup runs. Example: with exitTime 0 and a press at time T, the gap exceeds 2000 ms, the
		// toast shows and exitTime becomes T; a second press 1 s later takes the else branch,
		// shows the same toast and leaves exitTime at T.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - Dortario_HttpUtils.exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "正在配置文件", Toast.LENGTH_SHORT)
						.show();
				Dortario_HttpUtils.exitTime = System.currentTimeMillis();
			} else {
				Toast.makeText(getApplicationContext(),  "正在配置文件", Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reports resume to the Umeng analytics agent; onPause below reports the matching pause.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
