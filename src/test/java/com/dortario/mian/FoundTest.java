/*
 * Tests the square screen for a signed-in user with mall 1. It covers the post list, and the 群聊
 * button that opens ChatActivity with the server's group id. It also covers the cases where the
 * server gives no group or the network is off, and nothing opens. groupChat is shared: it switches
 * to the 广场 tab, taps 群聊 and waits for the request to end. Another test takes the screen through
 * pause, resume and teardown, then expects no location receiver and a banner that no longer turns.
 */
package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoundTest {

	@Before
	public void server() {
		StubServer.start();
		// 小明 signed in, mall 1 chosen.
		Seed.signedIn("1", "1");
	}

	/** The square lists the posts from the server. */
	@Test
	public void listsThePosts() throws Exception {
		Activity found = Host.launch(Found.class);
		// SquareTest.row finds this post text in a row's title view.
		SquareTest.row((ListView) found.findViewById(R.id.lv_fg_xy), "今天的虾饺太好吃了", R.id.tv_xuanyao_title);
		Host.screenshot(found, "Found");
	}

	/** 群聊 opens the chat of the chosen mall's group, with the id the server gives. */
	@Test
	public void groupChatOpensWithTheServersGroupId() throws Exception {
		Activity found = Host.launch(Found.class);
		found.findViewById(R.id.bt_gc).performClick();
		Host.run(500);
		Host.screenshot(found, "Found_gc");
		found.findViewById(R.id.qunliao_gc).performClick();
		Intent chat = Host.waitForStarted(5000);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// chatType must be 2 and the group id must be the one the server gives for mall 1; 0 is
		// only the default if the extra is missing.
		assertEquals(2, chat.getIntExtra("chatType", 0));
		assertEquals("group_mall1", chat.getStringExtra("groupId"));
	}

	/** With no mall chosen the server gives no group, and 群聊 opens no chat. */
	@Test
	public void groupChatWithoutAMallOpensNoChat() {
		// Overwrites the chosen mall in every row of login in one.db, so the server answers with
		// no group.
		Seed.db("one.db").execSQL("update login set ecshop_id=?", new String[] { "xxxxxxxx" });
		groupChat();
		assertNull(Host.nextStarted());
	}

	/** The square, where 群聊 on its 广场 tab has been tapped and its request has ended. */
	private static Activity groupChat() {
		Activity found = Host.launch(Found.class);
		found.findViewById(R.id.bt_gc).performClick();
		Host.run(500);
		found.findViewById(R.id.qunliao_gc).performClick();
		Host.run(1500);
		return found;
	}

	/**
	 * Covered by a dialog-style screen and shown again, then closed: no location receiver of it is
	 * left registered, and its banner stops turning.
	 */
	@Test
	public void closedAfterBeingCoveredItLeavesNothingRunning() {
		ActivityController<Found> found = Robolectric.buildActivity(Found.class).setup();
		// Pause then resume is what a dialog-style screen shown on top and closed does to it.
		found.pause().resume();
		ViewPager banner = (ViewPager) found.get().findViewById(R.id.vp_zhungui);
		found.pause().stop().destroy();
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
				new Intent(MyApplication.ACTION_CITY_FOUND)).size());
		// Were the banner's timer still running after destroy, advancing the clock would move it
		// off page 0.
		Host.run(4500);
		assertEquals(0, banner.getCurrentItem());
	}

	/** Without the network the square opens with no posts, and 群聊 opens no chat. */
	@Test
	public void withoutTheNetworkItOpensEmpty() {
		Host.offline(() -> {
			Activity found = groupChat();
			assertNull(Host.nextStarted());
			// With no posts loaded, the list has no adapter at all.
			assertNull(((ListView) found.findViewById(R.id.lv_fg_xy)).getAdapter());
		}, "foundxuanyao", "qunliao");
	}
}
