/*
 * Tests the item detail screen, opened by danp_id, through a comment round trip. The item first
 * shows no comments, a comment is published through PublishPlinLunActivity, and reopening the item
 * lists that comment with its author. open() treats the screen as loaded once the item name
 * TextView has any text.
 */
package com.dortario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.AppRunner;
import com.dortario.Host;
import com.dortario.Seed;
import com.dortario.mian.R;
import com.dortario.stubserver.StubServer;
import com.nui.multiphotopicker.view.PublishPlinLunActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewDanPingXQActivityTest {

	@Before
	public void server() {
		StubServer.start();
	}

	static Activity open(String skuId) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NewDanPingXQActivity.class);
		i.putExtra("danp_id", skuId);
		Activity a = Host.launch(i);
		TextView name = (TextView) a.findViewById(R.id.tv_danping_dpname);
		assertTrue(Host.runUntil(() -> name.getText().length() > 0, 10000));
		return a;
	}

	@Test
	public void showsTheItemAndListsACommentWrittenOnIt() throws Exception {
		Seed.signedIn("2", "1");
		Activity item = open("2");
		assertTrue(Host.texts(item).contains("轻薄透气，多色可选。"));
		assertTrue(Host.texts(item).contains("暂无评论"));

		item.findViewById(R.id.ib_pen).performClick();
		// Host.nextStarted gives the Intent the pen button asked for; the publish screen is then
		// launched by hand.
		Intent next = Host.nextStarted();
		assertEquals(PublishPlinLunActivity.class.getName(), next.getComponent().getClassName());
		Activity publish = Host.launch(next);
		((EditText) publish.findViewById(R.id.titleed)).setText("颜色很好看");
		publish.findViewById(R.id.finish_btn).performClick();
		// Waiting until the publish screen is finishing keeps the reopen below from racing the
		// publish request.
		assertTrue(Host.runUntil(publish::isFinishing, 10000));

		Activity again = open("2");
		// open() only waits for the item name, so the extra run of 500 gives the comment list time
		// to load too.
		Host.run(500);
		Host.screenshot(again, "NewDanPingXQActivity");
		String texts = Host.texts(again);
		// Passing texts as the assertion message shows the whole screen text if the check fails.
		assertTrue(texts, texts.contains("颜色很好看"));
		assertTrue(texts, texts.contains("小红"));
	}
}
