/*
 * Prepares the SQLite files in the app's files directory that the app reads for its sign-in state.
 * Each file gets one table with one text column and one row, so tests can start past sign-in. Each
 * table is created without IF NOT EXISTS, so signedIn must run once per test, before the first
 * launch; a second call fails on create table.
 */
package com.dortario;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortario.myapplication.MyApplication;

import org.robolectric.RuntimeEnvironment;

/** Puts the app's local sign-in state in the shape its own code leaves it. */
public final class Seed {

	private Seed() {
	}

	public static SQLiteDatabase db(String name) {
		// name is a file in the app's files directory, the same place PublishPlinLunActivity opens
		// onee.db.
		return SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/" + name, null);
	}

	/**
	 * The state after the app's own seeding (DiYiSql's tables) and a sign-in as user ("xxxxxx" a
	 * guest) with mall chosen ("xxxxxxxx" none), once the first location fix has come, as the
	 * splash screen waits for it.
	 */
	public static void signedIn(String user, String mall) {
		table("shifu.db", "login", "name", "xxx");
		table("look.db", "look", "name", user);
		table("look.db", "sname", "name", "xxxxxx");
		table("cnm.db", "look", "name", "xxxxxx");
		table("chen.db", "look", "name", "0");
		table("lookname.db", "login", "lookname", "24343434343");
		table("one.db", "login", "ecshop_id", mall);
		table("onee.db", "thdrid", "name", "0000");
		// loginss.name is what PublishPlinLunActivity sends as the commenter, so the user id given
		// here is the one posted.
		table("onee.db", "loginss", "name", user);
		// userinfo has its own schema, an autoincrement key and two NOT NULL columns, so it cannot
		// go through table; storedCredentials later rewrites this row.
		db("onee.db").execSQL("create table userinfo(_id INTEGER primary key AUTOINCREMENT, username varchar(50) NOT NULL, password varchar(32) NOT NULL)");
		db("onee.db").execSQL("insert into userinfo (username,password) values(?,?)", new String[] { "123", "123" });
		table("qidong.db", "login", "name", "1234");
		// Waits up to 5 s for MyApplication.location; the result is not checked, so a test goes on
		// without a fix.
		Host.runUntil(() -> MyApplication.location != null, 5000);
	}

	private static void table(String file, String table, String column, String value) {
		SQLiteDatabase db = db(file);
		// Each call creates a table, so calling twice with the same file and table fails.
		db.execSQL("create table " + table + "(_id primary key," + column + " varchar(50))");
		// Only the value column is bound; _id gets null.
		db.execSQL("insert into " + table + " values(null,?)", new String[] { value });
	}

	/** Row 1 of a table, as the app reads it. */
	public static String row1(String file, String table, String column) {
		// column and table are pasted into the SQL, so they must be plain identifiers.
		Cursor c = db(file).rawQuery("select " + column + " from " + table, new String[] {});
		// With no rows moveToFirst returns false and getString throws.
		c.moveToFirst();
		return c.getString(0);
	}

	/** A returning guest whose account and password are stored, as sign-in leaves them. */
	public static void storedCredentials(String account, String password) {
		signedIn("xxxxxx", "xxxxxxxx");
		// With no where clause every row changes, here the single one signedIn inserted.
		db("onee.db").execSQL("update userinfo set username=?, password=?", new String[] { account, password });
	}
}
