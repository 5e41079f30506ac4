/*
 * Helpers that play Android's part in Robolectric tests. runUntil steps the paused main looper in
 * 25 ms slices while real time passes for background threads. launch drives an activity through
 * its lifecycle, nextStarted and waitForStarted read the intents the app fired, and texts and
 * screenshot capture a screen. quiesce, called by AppRunner after every test, waits until the
 * AsyncTask pool is idle and no other thread runs app code. holdTasks and offline shape timing and
 * network failure for a test.
 */
package com.dortario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortario.http.Dortario_HttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

/** The host's part, as Android would do it: starts the activities the app asks for and runs its main looper. */
public final class Host {

	/** A frame of the app's code, of the backend stand-in's or of an image load. */
	private static final Pattern APP_CODE = Pattern.compile("\\b(com\\.dortario|com\\.nui|com\\.nostra13)\\.");

	private Host() {
	}

	/** Lets time pass on the main looper and on the app's own threads (AsyncTask, Timer). */
	public static boolean runUntil(BooleanSupplier done, long millis) {
		// Wall-clock deadline; the looper's own clock moves separately, 25 ms per round.
		long end = System.currentTimeMillis() + millis;
		while (true) {
			// Each round advances the paused main looper's clock by 25 ms and runs what falls due,
			// such as callbacks posted by finished tasks.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			// done is checked only after a slice, so even a condition already true lets one 25 ms
			// slice run, and false comes back only once the deadline has passed.
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				// The real sleep gives background threads time between slices; e.g. millis 1500
				// gives about 60 rounds, moving the looper clock about 1.5 s too.
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Lets the app's background work end within the test (AppRunner, after each test): its
	 * AsyncTasks, image loads, timers and threads. Then stops image loading and runs the main looper
	 * no more, so that no load starts after it; Robolectric drops what is left on the looper.
	 */
	public static void quiesce() {
		// AsyncTask's shared pool, which the platform builds as a ThreadPoolExecutor, so its
		// counts can be read.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// All three must hold at one check: no running task, none queued, and no other thread busy
		// with app code; otherwise the test fails after 20 s.
		if (!runUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && !threadsAtWork(), 20000)) {
			throw new IllegalStateException("The app's background work did not end within the test");
		}
		// Called only after the wait, so loads already running could end first.
		ImageLoader.getInstance().stop();
	}

	/**
	 * Whether a thread runs the app's code (or the backend stand-in's, for it) or an image load, or a
	 * timer of the app's (java.util.Timer's thread) has a task due. An idle pool thread waits in
	 * getTask, whatever queue it takes from. A thread of the app's asleep is woken, as time passes:
	 * the send-code countdowns tick once a second for a minute.
	 */
	private static boolean threadsAtWork() {
		boolean atWork = false;
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			Thread thread = entry.getKey();
			StackTraceElement[] stack = entry.getValue();
			// The whole stack as one string, so one pattern search finds an app frame at any
			// depth.
			String frames = Arrays.toString(stack);
			// The current thread is skipped, since it is the one running this check from test
			// code.
			boolean app = thread != Thread.currentThread() && !frames.contains("ThreadPoolExecutor.getTask")
					&& APP_CODE.matcher(frames).find();
			// Only a thread whose top frame is Thread.sleep is interrupted, so a loop that sleeps
			// between ticks is cut short instead of holding the test for its full run.
			if (app && stack[0].getClassName().equals("java.lang.Thread") && stack[0].getMethodName().startsWith("sleep")) {
				thread.interrupt();
			}
			// && binds tighter than ||, so a thread is busy if it runs app code, or if it is a
			// Timer thread in TIMED_WAITING, as java.util.Timer's thread is while a task is
			// scheduled; a Timer with no task waits in WAITING and does not count.
			atWork |= app || thread.getName().startsWith("Timer-") && thread.getState() == Thread.State.TIMED_WAITING;
		}
		return atWork;
	}

	/**
	 * Holds back the app's AsyncTasks, which run one after another, until the latch is counted
	 * down (at most 10 s), as while an earlier request is still under way.
	 */
	public static CountDownLatch holdTasks() {
		// One count: a single countDown releases the blocker.
		CountDownLatch hold = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time, so this blocker, queued first, delays every
		// AsyncTask started with execute() after it until countDown or the 10 s timeout.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				hold.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the pool thread still sees it.
				Thread.currentThread().interrupt();
			}
		});
		return hold;
	}

	/**
	 * Takes the step with the named Dortario_HttpUtils addresses pointing where nothing answers, as
	 * with the network down, then puts them back.
	 */
	public static void offline(Runnable step, String... urls) {
		// Keeps each field's old value so the finally block can restore it even if the step
		// throws.
		Map<String, String> kept = new HashMap<String, String>();
		for (String url : urls) {
			// Each url is the name of a static String field of Dortario_HttpUtils; e.g.
			// offline(step, "skupl") redirects only that field.
			kept.put(url, ReflectionHelpers.getStaticField(Dortario_HttpUtils.class, url));
			ReflectionHelpers.setStaticField(Dortario_HttpUtils.class, url, "http://127.0.0.1:1/");
		}
		try {
			step.run();
		} finally {
			kept.forEach((url, value) -> ReflectionHelpers.setStaticField(Dortario_HttpUtils.class, url, value));
		}
	}

	public static void run(long millis) {
		// A condition that is never true turns runUntil into a plain wait of millis while the
		// looper keeps running.
		runUntil(() -> false, millis);
	}

	/** The next activity that the app asked the host for, or null. */
	public static Intent nextStarted() {
		// Each call removes the intent it returns from Robolectric's record of started activities,
		// so each start is seen once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the app to ask for an activity. */
	public static Intent waitForStarted(long millis) {
		Intent[] next = new Intent[1];
		// The array lets the lambda hand out the intent it took; on timeout next[0] stays null.
		runUntil(() -> (next[0] = nextStarted()) != null, millis);
		return next[0];
	}

	public static Activity launch(Intent intent) {
		try {
			// Only explicit intents work: an intent without a component throws here.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
			// As Android does, an activity that finishes in onCreate is neither started nor resumed.
			if (!controller.get().isFinishing()) {
				controller.start().postCreate(null).resume();
			}
			// Attaches the window, so that a screenshot can be taken; no app code runs here.
			controller.visible();
			Activity activity = controller.get();
			// Runs what the lifecycle posted to the main looper and is due now, before the
			// activity is handed back.
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Activity launch(Class<? extends Activity> type) {
		return launch(new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** The texts that the screen shows, in view order. */
	public static String texts(Activity activity) {
		StringBuilder out = new StringBuilder();
		// Starting at the decor view takes in the window's own views as well as the content
		// layout.
		collect(activity.getWindow().getDecorView(), out);
		// trim drops only the trailing space, so texts A and B give "A | B |".
		return out.toString().trim();
	}

	private static void collect(View view, StringBuilder out) {
		// A hidden or gone view hides its whole subtree, so none of its texts are collected, even
		// those of visible children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and EditTexts are TextViews too, so their labels and typed text appear; empty
		// texts add nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Writes a PNG of the screen under target/screens. */
	public static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Before the window is laid out its size is 0, and the shot falls back to 480 by 800.
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		if (root.getWidth() == 0) {
			// Lays the tree out at the fallback size so draw has bounds to paint into.
			root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, w, h);
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// Opaque white base, so areas no view paints come out white, not transparent.
		bitmap.eraseColor(0xFFFFFFFF);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory of the test run.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
