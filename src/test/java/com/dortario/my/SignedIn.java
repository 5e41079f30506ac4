package com.dortario.my;

import android.database.sqlite.SQLiteDatabase;

import com.dortario.Seed;

/** The local state the app leaves after this user signed in (tables as DiYiSql makes them). */
public final class SignedIn {

	private SignedIn() {
	}

	public static void as(String userId) {
		Seed.storedCredentials("13800000000", "x");
		SQLiteDatabase onee = Seed.db("onee.db");
		onee.execSQL("update loginss set name=?", new String[] { userId });
		table("look.db", "look", userId);
		table("chen.db", "look", "0");
		table("qidong.db", "login", "1234");
		SQLiteDatabase one = Seed.db("one.db");
		one.execSQL("create table login(_id primary key,ecshop_id varchar(50))");
		one.execSQL("insert into login values(null,?)", new String[] { "1" });
	}

	private static void table(String db, String table, String name) {
		SQLiteDatabase d = Seed.db(db);
		d.execSQL("create table " + table + "(_id primary key,name varchar(50))");
		d.execSQL("insert into " + table + " values(null,?)", new String[] { name });
	}
}
