/*
 * Robolectric tests of the nearby-people list and the chat screen it leads to, run with native
 * graphics so screenshots render. Setup starts the stub server, signs in through Seed and waits
 * for MyApplication.location to get a first fix. Rows are found by building each adapter view and
 * matching its nickname TextView, not by fixed positions.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.ChatActivity;
import com.dortario.mian.MainActivitys;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuJinDeRenTest {

	@Before
	public void server() {
		StubServer.start();
		Seed.signedIn("1", "1");
		// As after the splash screen: the first location fix has arrived.
		assertTrue(Host.runUntil(() -> MyApplication.location != null, 5000));
	}

	/** 小明 sees the other users nearest first, with their distance. */
	@Test
	public void nearbyPeopleNearestFirst() throws Exception {
		ListView list = nearby();
		Host.screenshot((Activity) list.getContext(), "FuJinDeRen");
		int xiaohong = row(list, "小红");
		int aqiang = row(list, "阿强");
		// xiaohong >= 0 rules out a missing row, and the comparison then checks the order. If
		// aqiang is -1, the comparison fails as well (0 < -1 is false).
		assertTrue(xiaohong >= 0 && xiaohong < aqiang);
		// getView with a null convertView inflates a fresh row, so the distance text comes from
		// the adapter's own binding rather than a recycled view.
		assertTrue(((TextView) list.getAdapter().getView(aqiang, null, list).findViewById(R.id.fujinjuli)).getText().toString().endsWith("km"));
	}

	/** From the nearby list 小明 chats with 小红: the message shows in the chat and in his conversations. */
	@Test
	public void chatMessageSentAndShown() throws Exception {
		ListView list = nearby();
		TextView chatButton = (TextView) list.getAdapter().getView(row(list, "小红"), null, list).findViewById(R.id.fujinbut);
		assertEquals("聊天", chatButton.getText().toString());
		chatButton.performClick();
		// The click only records a request for ChatActivity. Robolectric does not start it, so the
		// test launches the recorded Intent itself.
		Intent next = Host.waitForStarted(5000);
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		Activity chat = Host.launch(next);
		assertEquals("小红", ((TextView) chat.findViewById(R.id.title)).getText().toString());
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周末一起去喝早茶吗");
		chat.findViewById(R.id.btn_send).performClick();
		// Lets the app run for a short while (200) so the sent message is on screen before all
		// texts are read.
		Host.run(200);
		assertTrue(Host.texts(chat).contains("周末一起去喝早茶吗"));
		Host.screenshot(chat, "ChatActivity");

		Activity messages = Host.launch(MainActivitys.class);
		Host.run(200);
		// The conversation row puts user2 and a full-width colon in front of the last message.
		assertTrue(Host.texts(messages).contains("user2：周末一起去喝早茶吗"));
	}

	/**
	 * Waits for at least two laid-out child rows, because the ordering test compares two users.
	 * getChildCount counts views that are laid out, not the adapter's items.
	 */
	private static ListView nearby() {
		Activity page = Host.launch(FuJinDeRen.class);
		ListView list = (ListView) page.findViewById(R.id.fujinderenlist);
		assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getChildCount() >= 2, 10000));
		return list;
	}

	/** The row of this user, or -1 (other tests may add users near the same place). */
	private static int row(ListView list, String name) {
		// Scans adapter positions from 0 to count-1 and returns the first match, so a name listed
		// twice gives the lower index.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (name.equals(((TextView) row.findViewById(R.id.fujngnic)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}
}
