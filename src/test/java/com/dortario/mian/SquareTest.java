/*
 * Robolectric tests of the square's posts tab in MainActivitys, which a click on btn_address_list
 * opens. They also cover the XyPl comment screen and a user's own posts page, FindNewActivity,
 * launched with the extra nameid. Rows are located through row, which polls find; find forces a
 * measure and layout so that the ListView creates its child views. Like counts are read back from
 * the owners' pages by likes and compared before and after. Tests that need clicks to overlap swap
 * the AsyncTask executor through ShadowPausedAsyncTask.overrideExecutor, so queued request bodies
 * run only when the test chooses; they always reset it to null afterwards.
 */
package com.dortario.mian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.activities.FindNewActivity;
import com.dortario.myapplication.MyApplication;
import com.dortario.stubserver.StubServer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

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
		// The tab holding the posts list is only shown after the click on btn_address_list, so
		// lv_fg_xy is looked up after that click.
		Activity square = Host.launch(MainActivitys.class);
		square.findViewById(R.id.btn_address_list).performClick();
		ListView posts = (ListView) square.findViewById(R.id.lv_fg_xy);
		View row = row(posts, "周末跑了十公里", R.id.tv_xuanyao_title);
		Host.screenshot(square, "MainActivitys_posts");

		row.findViewById(R.id.iv_imgx).performClick();
		// Gives the like request time to settle before the comment is started from the same row.
		Host.run(1500);
		row.findViewById(R.id.tv_xuanyao_dp).performClick();
		Intent next = Host.waitForStarted(5000);
		assertEquals(XyPl.class.getName(), next.getComponent().getClassName());
		Activity comment = Host.launch(next);
		((EditText) comment.findViewById(R.id.xypl_titleed)).setText("配速不错");
		comment.findViewById(R.id.xy_plok).performClick();
		assertTrue(Host.runUntil(comment::isFinishing, 10000));

		// Opens the posts page of user 3, the post's owner, to check that both actions reached the
		// server rather than only the square's row.
		Intent mine = new Intent(RuntimeEnvironment.getApplication(), FindNewActivity.class);
		mine.putExtra("nameid", "3");
		ListView own = (ListView) Host.launch(mine).findViewById(R.id.lv_faxian_xs);
		View shown = row(own, "周末跑了十公里", R.id.tv_xuanyao_title);
		// Counters show their count in parentheses, so (1) means exactly one like; the same format
		// is what likes strips before parsing.
		assertEquals("(1)", ((TextView) shown.findViewById(R.id.tv_xuanyao_dianz)).getText().toString());
		assertEquals("(1)", ((TextView) shown.findViewById(R.id.tv_xuanyao_dp)).getText().toString());
	}

	/** 小美 likes two posts at once, before either request goes out: both are liked. */
	@Test
	public void likingTwoPostsAtOnceLikesBoth() {
		ListView posts = square("4");
		// The counts are read from the owners' pages before the clicks, so the expected values are
		// relative and do not depend on likes left by other cases.
		int[] before = likes();
		View ears = row(posts, "新买的耳机音质很棒", R.id.tv_xuanyao_title);
		View dumplings = row(posts, "今天的虾饺太好吃了", R.id.tv_xuanyao_title);
		List<Runnable> requests = new ArrayList<Runnable>();
		// Every AsyncTask body is collected instead of run, so both clicks happen before either
		// request goes out.
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		ears.findViewById(R.id.iv_imgx).performClick();
		dumplings.findViewById(R.id.iv_imgx).performClick();
		// The default executor is restored before the queued bodies run, so any task they start
		// runs normally. The bodies then run in click order.
		ShadowPausedAsyncTask.overrideExecutor(null);
		requests.forEach(Runnable::run);
		assertArrayEquals(new int[] { before[0] + 1, before[1] + 1 }, likes());
	}

	/** A user likes one post with its like counter, then another: both are liked. */
	@Test
	public void theLikeCounterOfASecondPostLikesIt() {
		ListView posts = square("30");
		int[] before = likes();
		// The click goes on the counter text itself, not on the icon, which is what this case
		// checks.
		row(posts, "新买的耳机音质很棒", R.id.tv_xuanyao_title).findViewById(R.id.tv_xuanyao_dianz).performClick();
		Host.run(1500);
		row(posts, "今天的虾饺太好吃了", R.id.tv_xuanyao_title).findViewById(R.id.tv_xuanyao_dianz).performClick();
		Host.run(1500);
		assertArrayEquals(new int[] { before[0] + 1, before[1] + 1 }, likes());
	}

	/** A like and an unlike with one post's counter leave the liked icon of the post bound last alone. */
	@Test
	public void theLikeCounterChangesOnlyItsOwnRowsIcon() {
		ListView posts = square("1");
		// Passing null makes the adapter inflate a fresh row, so the two rows are separate views
		// even though both posts are on screen.
		View counted = bind(posts, "新买的耳机音质很棒", null);
		View last = bind(posts, "今天的虾饺太好吃了", null);
		last.findViewById(R.id.iv_imgx).performClick();
		// Two clicks on the same counter are a like and then an unlike; the icon of the other row
		// must keep the liked drawable, xuanyao_pre, set by the icon click.
		counted.findViewById(R.id.tv_xuanyao_dianz).performClick();
		counted.findViewById(R.id.tv_xuanyao_dianz).performClick();
		assertEquals(R.drawable.xuanyao_pre, shadowOf(((ImageView) last.findViewById(R.id.iv_imgx)).getDrawable()).getCreatedFromResId());
	}

	/**
	 * 小明 likes a post with its like counter: its icon shows the like. The row bound again to
	 * a post he has not liked shows that post's icon. The request is held back.
	 */
	@Test
	public void aRowsLikeIconShowsItsOwnPostsLike() {
		ListView posts = square("1");
		View row = bind(posts, "新买的耳机音质很棒", null);
		// A no-op executor drops the request, so the icon reflects only the row's local change and
		// never a server answer.
		ShadowPausedAsyncTask.overrideExecutor(request -> { });
		row.findViewById(R.id.tv_xuanyao_dianz).performClick();
		ShadowPausedAsyncTask.overrideExecutor(null);
		assertEquals(R.drawable.xuanyao_pre, icon(row));
		// The same row view, passed as the convertView, is bound to a post user 1 has not liked
		// and must show xuanyao_like, not the icon left from the previous post.
		assertEquals(R.drawable.xuanyao_like, icon(bind(posts, "今天的虾饺太好吃了", row)));
	}

	/**
	 * Returns the resource id the row's icon drawable was created from, so icons are compared by
	 * resource rather than by bitmap.
	 */
	private static int icon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.iv_imgx)).getDrawable()).getCreatedFromResId();
	}

	/** A row that showed 小红's post and its comment, bound again to a post without comments, shows none. */
	@Test
	public void aRowBoundAgainShowsNoCommentsOfItsLastPost() {
		ListView posts = square("1");
		// The inner bind builds a new row for 今天的虾饺太好吃了, whose post has a comment; the outer bind
		// reuses that row for a post without comments.
		View row = bind(posts, "新买的耳机音质很棒", bind(posts, "今天的虾饺太好吃了", null));
		ListAdapter comments = ((ListView) row.findViewById(R.id.lv_xuanyao_pll)).getAdapter();
		// A null adapter and an empty one both count as showing no comments.
		assertEquals(0, comments == null ? 0 : comments.getCount());
	}

	/** The square of the signed-in user, on its posts tab. */
	private static ListView square(String user) {
		Seed.signedIn(user, "1");
		// Waits for the first location fix, as the first test does, before the square is launched.
		assertTrue(Host.runUntil(() -> MyApplication.location != null, 5000));
		Activity square = Host.launch(MainActivitys.class);
		square.findViewById(R.id.btn_address_list).performClick();
		return (ListView) square.findViewById(R.id.lv_fg_xy);
	}

	/** The square's adapter binds that post into the given row, or a new one. */
	private static View bind(ListView posts, String title, View row) {
		// The row found on screen gives the post's adapter position; getPositionForView maps it
		// back.
		int position = posts.getPositionForView(row(posts, title, R.id.tv_xuanyao_title));
		// The given row is passed as getView's convertView, so a non-null row is rebound in place
		// and null yields a new view.
		return posts.getAdapter().getView(position, row, posts);
	}

	/** The like counts that 小明's and 小红's own posts pages show for 新买的耳机音质很棒 and 今天的虾饺太好吃了. */
	private static int[] likes() {
		return new int[] { likes("1", "新买的耳机音质很棒"), likes("2", "今天的虾饺太好吃了") };
	}

	private static int likes(String user, String title) {
		Intent mine = new Intent(RuntimeEnvironment.getApplication(), FindNewActivity.class);
		mine.putExtra("nameid", user);
		ListView own = (ListView) Host.launch(mine).findViewById(R.id.lv_faxian_xs);
		String shown = ((TextView) row(own, title, R.id.tv_xuanyao_title).findViewById(R.id.tv_xuanyao_dianz)).getText().toString();
		// The counter text is stripped of its first and last characters, for example (12) gives
		// 12. Any other format throws NumberFormatException.
		return Integer.parseInt(shown.substring(1, shown.length() - 1));
	}

	/** 小明 pulls the square's posts down to refresh them: while they reload the list shows no old row, then the posts again. */
	@Test
	public void pullToRefreshReloadsThePosts() {
		Seed.signedIn("1", "1");
		Activity square = Host.launch(MainActivitys.class);
		square.findViewById(R.id.btn_address_list).performClick();
		ListView posts = (ListView) square.findViewById(R.id.lv_fg_xy);
		row(posts, "周末跑了十公里", R.id.tv_xuanyao_title);
		// Background tasks are held from here until the latch is counted down, so the reload
		// cannot complete while the list is checked.
		CountDownLatch hold = Host.holdTasks();
		// A down at y 10 and an up at y 400, 100 ms later, form a 390 px downward drag that starts
		// at the top of the list.
		posts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		posts.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
		// Runs the main looper for a second so that the refresh gesture is handled while the
		// reload is still held.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(find(posts, "周末跑了十公里", R.id.tv_xuanyao_title));
		hold.countDown();
		// After the latch is released, the same post must come back within row's 10 s wait.
		row(posts, "周末跑了十公里", R.id.tv_xuanyao_title);
	}

	/** A volume key pressed while writing a comment leaves the comment being written. */
	@Test
	public void aVolumeKeyKeepsTheCommentBeingWritten() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XyPl.class);
		intent.putExtra("useid", "1");
		Activity comment = Host.launch(intent);
		((EditText) comment.findViewById(R.id.xypl_titleed)).setText("配速不错");
		// onKeyDown is called directly with a volume-up event, not dispatched, so only the
		// activity's own key handling is exercised.
		comment.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(comment.isFinishing());
	}

	/** A guest's comment, which the server refuses, is not shown as made: the screen stays with it. */
	@Test
	public void aRefusedCommentStaysOnTheScreen() {
		Seed.signedIn("xxxxxx", "1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XyPl.class);
		intent.putExtra("useid", "1");
		Activity comment = Host.launch(intent);
		((EditText) comment.findViewById(R.id.xypl_titleed)).setText("配速不错");
		comment.findViewById(R.id.xy_plok).performClick();
		// A toast is taken as the sign that the server's refusal has been handled, before the test
		// checks that the screen is still open.
		assertTrue(Host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
		assertFalse(comment.isFinishing());
		// Closed with its ✕, so that no screen of it stays open into the next case.
		comment.findViewById(R.id.xy_plno).performClick();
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
		// The row must vanish from the list that is already open, without a reload.
		assertEquals(null, find(own, "新跑鞋到了", R.id.tv_xuanyao_title));

		ListView again = (ListView) Host.launch(mine).findViewById(R.id.lv_faxian_xs);
		// Waiting for another post first ensures the reopened list has loaded; otherwise the
		// absence check below would pass on an empty list.
		row(again, "周末跑了十公里", R.id.tv_xuanyao_title);
		assertEquals(null, find(again, "新跑鞋到了", R.id.tv_xuanyao_title));
	}

	/** Waits for the row of the list whose text view shows that text. */
	static View row(ListView list, String text, int id) {
		// A one-slot array lets the polling lambda hand back the row, since locals captured by a
		// lambda must be effectively final.
		View[] found = new View[1];
		// The searched text is the assertion message, so a timeout names the row that never
		// appeared.
		assertTrue(text, Host.runUntil(() -> (found[0] = find(list, text, id)) != null, 10000));
		return found[0];
	}

	static View find(ListView list, String text, int id) {
		// A ListView lays out children only once measured and laid out. A fixed 480 by 4000 px
		// pass creates rows for every post that fits within 4000 px, and rows beyond that are
		// never searched.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
			View child = list.getChildAt(i);
			View t = child.findViewById(id);
			// Only the first child whose view with that id is a TextView showing exactly the text
			// is returned, so titles are matched whole, not by prefix.
			if (t instanceof TextView && text.equals(((TextView) t).getText().toString())) {
				return child;
			}
		}
		return null;
	}
}
