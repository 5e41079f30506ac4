package com.dortario.mian;

import android.database.sqlite.SQLiteDatabase;

import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.myapplication.MyApplication;

/**
 * The local state the app's own code leaves (DiYiSql's tables, then a sign-in as user; "xxxxxx" a
 * guest), once the first location fix has come, as the splash screen waits for it.
 */
public final class SignedIn {

	private SignedIn() {
	}

	public static void as(String user) {
		table("shifu.db", "login", "xxx");
		table("look.db", "look", user);
		table("look.db", "sname", user);
		table("qidong.db", "login", "1234");
		table("onee.db", "thdrid", "0000");
		table("onee.db", "loginss", user);
		SQLiteDatabase one = Seed.db("one.db");
		one.execSQL("create table login(_id primary key,ecshop_id varchar(50))");
		one.execSQL("insert into login values(null,?)", new String[] { "1" });
		one.close();
		Host.runUntil(() -> MyApplication.location != null, 5000);
	}

	private static void table(String file, String table, String name) {
		SQLiteDatabase db = Seed.db(file);
		db.execSQL("create table " + table + "(_id primary key,name varchar(50))");
		db.execSQL("insert into " + table + " values(null,?)", new String[] { name });
		db.close();
	}
}
