package com.dortario.mian;

import android.database.sqlite.SQLiteDatabase;

import com.dortario.Seed;

/** The local state the app's own code leaves (DiYiSql's tables): a guest, with a chosen mall or none ("xxxxxxxx"). */
final class MallState {

	private MallState() {
	}

	static void seed(String ecshopId, String mallName) {
		SQLiteDatabase one = Seed.db("one.db");
		one.execSQL("create table login(_id primary key,ecshop_id varchar(50))");
		one.execSQL("insert into login values(null,?)", new String[] { ecshopId });
		SQLiteDatabase look = Seed.db("look.db");
		look.execSQL("create table look(_id primary key,name varchar(50))");
		look.execSQL("insert into look values(null,?)", new String[] { "xxxxxx" });
		look.execSQL("create table sname(_id primary key, name varchar(50))");
		look.execSQL("insert into sname values(null,?)", new String[] { mallName });
		SQLiteDatabase onee = Seed.db("onee.db");
		onee.execSQL("create table loginss(_id primary key,name varchar(50))");
		onee.execSQL("insert into loginss values(null,?)", new String[] { "xxxxxx" });
	}
}
