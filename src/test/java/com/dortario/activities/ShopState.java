package com.dortario.activities;

import android.database.sqlite.SQLiteDatabase;

import com.dortario.Seed;

/** The local state the app's own code leaves: who is signed in, which mall is chosen. */
final class ShopState {

	private ShopState() {
	}

	/** userId "xxxxxx" is a guest; mallId "xxxxxxxx" is no mall. */
	static void seed(String userId, String mallId) {
		SQLiteDatabase onee = Seed.db("onee.db");
		onee.execSQL("create table loginss(_id primary key,name varchar(50))");
		onee.execSQL("insert into loginss values(null,?)", new String[] { userId });
		SQLiteDatabase one = Seed.db("one.db");
		one.execSQL("create table login(_id primary key,ecshop_id varchar(50))");
		one.execSQL("insert into login values(null,?)", new String[] { mallId });
		SQLiteDatabase qidong = Seed.db("qidong.db");
		qidong.execSQL("create table login(_id primary key,name varchar(50))");
		qidong.execSQL("insert into login values(null,?)", new String[] { "1234" });
	}

	static String qidong() {
		android.database.Cursor c = Seed.db("qidong.db").rawQuery("select name from login", new String[] {});
		c.moveToFirst();
		return c.getString(0);
	}
}
