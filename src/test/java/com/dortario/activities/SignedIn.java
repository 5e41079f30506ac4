package com.dortario.activities;

import android.database.sqlite.SQLiteDatabase;

import com.dortario.Seed;

/** The local state the sign-in leaves for a user: onee.db loginss, look.db look, one.db login. */
public final class SignedIn {

	private SignedIn() {
	}

	public static void as(String userId, String ecshopId) {
		SQLiteDatabase onee = Seed.db("onee.db");
		onee.execSQL("create table loginss(_id primary key,name varchar(50))");
		onee.execSQL("insert into loginss values(null,?)", new String[] { userId });
		SQLiteDatabase look = Seed.db("look.db");
		look.execSQL("create table look(_id primary key,name varchar(50))");
		look.execSQL("insert into look values(null,?)", new String[] { userId });
		SQLiteDatabase one = Seed.db("one.db");
		one.execSQL("create table login(_id primary key,ecshop_id varchar(50))");
		one.execSQL("insert into login values(null,?)", new String[] { ecshopId });
	}
}
