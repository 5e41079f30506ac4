/*
 * Shared helpers for the account tests. signinForm() builds the local state of a finished first
 * run and opens the sign-in form, type() fills a field by id, and signIn() fills both fields, taps
 * the sign-in button and returns the next started Intent. The tests call these after starting the
 * stub server.
 */
package com.dortario.logo;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.DiYiSql;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;

/** Steps of the account screens, as a user takes them. */
public final class AccountSteps {

	private AccountSteps() {
	}

	/**
	 * The local state a finished first run leaves (the splash's qidong.db, the app's own DiYiSql
	 * seeding, Guide's "12345"), then the sign-in form, with a location fix.
	 */
	public static Activity signinForm() {
		SQLiteDatabase qidong = Seed.db("qidong.db");
		// The login table is created here, so this runs once per fresh qidong.db; a second call on
		// the same database would fail on create table.
		qidong.execSQL("create table login(_id primary key,name varchar(50))");
		qidong.execSQL("insert into login values(null,?)", new String[] { "12345" });
		Activity seeding = Host.launch(DiYiSql.class);
		// DiYiSql's seeding counts as done once the activity is finishing. The wait's result is
		// not asserted.
		Host.runUntil(seeding::isFinishing, 5000);
		Activity form = Host.launch(Dortario_Signin.class);
		// Waits for a fix because sign-in without one is refused, as the before-fix tests show.
		Host.runUntil(() -> MyApplication.location != null, 5000);
		return form;
	}

	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Types the account and password, taps 登录, returns the screen the app asks for next. */
	public static Intent signIn(Activity form, String account, String password) {
		type(form, R.id.et_signin_haoma, account);
		type(form, R.id.et_signin_mima, password);
		form.findViewById(R.id.mydenglu).performClick();
		// Returns null when no screen is asked for within ten seconds, which is what the refused
		// sign-in tests expect.
		return Host.waitForStarted(10000);
	}
}
