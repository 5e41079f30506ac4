package com.dortario.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.FindNewActivity;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareTest {

	@Before
	public void server() {
		StubServer.start();
	}

	/** 小明 likes and comments 阿强's post in the square; 阿强's own posts page shows both. */
	@Test
	public void likeAndCommentAPostInTheSquare() throws Exception {
		Seed.signedIn("1", "1");
		// As after the splash screen: the first location fix has arrived.
		assertTrue(Host.runUntil(() -> MyApplication.location != null, 5000));
		Activity square = Host.launch(MainActivitys.class);
		square.findViewById(R.id.btn_address_list).performClick();
		ListView posts = (ListView) square.findViewById(R.id.lv_fg_xy);
		View row = row(posts, "周末跑了十公里", R.id.tv_xuanyao_title);
		Host.screenshot(square, "MainActivitys_posts");

		row.findViewById(R.id.iv_imgx).performClick();
		Host.run(1500);
		row.findViewById(R.id.tv_xuanyao_dp).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(XyPl.class.getName(), next.getComponent().getClassName());
		Activity comment = Host.launch(next);
		((EditText) comment.findViewById(R.id.xypl_titleed)).setText("配速不错");
		comment.findViewById(R.id.xy_plok).performClick();
		assertTrue(Host.runUntil(comment::isFinishing, 10000));

		Intent mine = new Intent(RuntimeEnvironment.getApplication(), FindNewActivity.class);
		mine.putExtra("nameid", "3");
		ListView own = (ListView) Host.launch(mine).findViewById(R.id.lv_faxian_xs);
		View shown = row(own, "周末跑了十公里", R.id.tv_xuanyao_title);
		assertEquals("(1)", ((TextView) shown.findViewById(R.id.tv_xuanyao_dianz)).getText().toString());
		assertEquals("(1)", ((TextView) shown.findViewById(R.id.tv_xuanyao_dp)).getText().toString());
	}

	/** 小明 pulls the square's posts down to refresh them: while they reload the list shows no old row, then the posts again. */
	@Test
	public void pullToRefreshReloadsThePosts() {
		Seed.signedIn("1", "1");
		Activity square = Host.launch(MainActivitys.class);
		square.findViewById(R.id.btn_address_list).performClick();
		ListView posts = (ListView) square.findViewById(R.id.lv_fg_xy);
		row(posts, "周末跑了十公里", R.id.tv_xuanyao_title);
		CountDownLatch hold = Host.holdTasks();
		posts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		posts.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
		Host.run(1200);
		assertNull(find(posts, "周末跑了十公里", R.id.tv_xuanyao_title));
		hold.countDown();
		row(posts, "周末跑了十公里", R.id.tv_xuanyao_title);
	}

	/** A volume key pressed while writing a comment leaves the comment being written. */
	@Test
	public void aVolumeKeyKeepsTheCommentBeingWritten() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XyPl.class);
		intent.putExtra("useid", "1");
		Activity comment = Host.launch(intent);
		((EditText) comment.findViewById(R.id.xypl_titleed)).setText("配速不错");
		comment.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(comment.isFinishing());
	}

	/** 阿强 deletes one of his posts on his own posts page; it is gone when the page opens again. */
	@Test
	public void deleteMyOwnPost() throws Exception {
		Seed.signedIn("3", "2");
		Intent mine = new Intent(RuntimeEnvironment.getApplication(), FindNewActivity.class);
		mine.putExtra("nameid", "3");
		Activity page = Host.launch(mine);
		ListView own = (ListView) page.findViewById(R.id.lv_faxian_xs);
		View row = row(own, "新跑鞋到了", R.id.tv_xuanyao_title);
		Host.screenshot(page, "FindNewActivity");
		row.findViewById(R.id.tv_xuanyao_delete).performClick();
		Host.run(1500);
		assertEquals(null, find(own, "新跑鞋到了", R.id.tv_xuanyao_title));

		ListView again = (ListView) Host.launch(mine).findViewById(R.id.lv_faxian_xs);
		row(again, "周末跑了十公里", R.id.tv_xuanyao_title);
		assertEquals(null, find(again, "新跑鞋到了", R.id.tv_xuanyao_title));
	}

	/** Waits for the row of the list whose text view shows that text. */
	static View row(ListView list, String text, int id) {
		View[] found = new View[1];
		assertTrue(text, Host.runUntil(() -> (found[0] = find(list, text, id)) != null, 10000));
		return found[0];
	}

	static View find(ListView list, String text, int id) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
			View child = list.getChildAt(i);
			View t = child.findViewById(id);
			if (t instanceof TextView && text.equals(((TextView) t).getText().toString())) {
				return child;
			}
		}
		return null;
	}
}
