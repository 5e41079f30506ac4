package com.dortario;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

/** Puts the app's local sign-in state in the shape its own code leaves it. */
public final class Seed {

	private Seed() {
	}

	public static SQLiteDatabase db(String name) {
		return SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/" + name, null);
	}

	/** A returning user: seeded tables (as DiYiSql leaves them) holding this account and password. */
	public static void storedCredentials(String account, String password) {
		db("shifu.db").execSQL("create table login(_id primary key,name varchar(50))");
		SQLiteDatabase onee = db("onee.db");
		onee.execSQL("create table thdrid(_id primary key,name varchar(50))");
		onee.execSQL("insert into thdrid values(null,?)", new String[] { "0000" });
		onee.execSQL("create table loginss(_id primary key,name varchar(50))");
		onee.execSQL("insert into loginss values(null,?)", new String[] { "xxxxxx" });
		onee.execSQL("create table userinfo(_id INTEGER primary key AUTOINCREMENT, username varchar(50) NOT NULL, password varchar(32) NOT NULL)");
		onee.execSQL("insert into userinfo (username,password) values(?,?)", new String[] { account, password });
	}
}
