package cn.zg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.alvelia.wedget.MainActivity;
import jp.alvelia.wedget.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/** Screen 360 wide: the 720 by 4024 page at ratio 0.5, all of it on the surface. */
	static final int W = 360, H = 2012;
	/**
	 * A new ARGB_8888 bitmap is all zero, so 0 from getPixel means nothing was drawn there.
	 */
	final Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

	/** The surface's canvas, and the canvases locked and posted so far. */
	Canvas canvas = new Canvas(screen);
	int locked, posted;
	/**
	 * A dynamic proxy serves as the holder. Only lockCanvas returns something: the current canvas,
	 * so a test can swap it.
	 */
	SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { SurfaceHolder.class }, (p, m, a) -> {
				if (m.getName().equals("unlockCanvasAndPost"))
					posted++;
				if (!m.getName().equals("lockCanvas"))
					return null;
				locked++;
				return canvas;
			});

	/** The host's part: a surface of W by H whose canvas draws into screen; one frame runs. */
	SettingView run(SettingActivity page) {
		SettingView view = page.findViewById(R.id.show_view);
		// Created before changed, in the order the system calls them.
		view.surfaceCreated(holder);
		view.surfaceChanged(holder, PixelFormat.TRANSPARENT, W, H);
		// Runs what the main looper has queued, which draws the frame.
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}

	void touch(SettingView view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// metaState 0; the down time and the event time are both now.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(SettingView view, float downX, float downY, float upX, float upY) {
		touch(view, MotionEvent.ACTION_DOWN, downX, downY);
		touch(view, MotionEvent.ACTION_UP, upX, upY);
	}

	/** The how-to button of the widget settings starts the page; the page is built from that intent. */
	SettingActivity open() {
		Intent widgetTap = new Intent().setData(Uri.parse("7"));
		MainActivity settings = Robolectric.buildActivity(MainActivity.class, widgetTap).setup().get();
		settings.findViewById(R.id.method_off).performClick();
		Intent started = shadowOf(settings).getNextStartedActivity();
		// The click must have started this page and no other activity.
		assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(SettingActivity.class, started).setup().get();
	}

	@Test
	public void howToButtonOpensThePageAndBackClosesIt() {
		SettingActivity page = open();
		page.findViewById(R.id.back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void pageShowsTextAndBitmapsWhereRootPlacesThem() {
		run(open());
		// page (58.4, 48.8): set_bi11 at ratio 0.5 from (29.2, 24.4), nothing left of it
		assertEquals(StaticBitmap.bi11.getPixel(11, 6), screen.getPixel(40, 30));
		assertEquals(0, screen.getPixel(20, 30));
		// under the site button, whose hit shape is not drawn: set_bi0 from (0, 1576.2)
		assertEquals(StaticBitmap.bi0.getPixel(20, 24), screen.getPixel(20, 1600));
		// set_bi13 turned half round about page (720, 4023): it ends at the page's foot
		assertEquals(StaticBitmap.bi13.getPixel(340, 11), screen.getPixel(20, 2000));
		// the mail button's hit shape, inside its rectangle and beside set_bi8, is not drawn
		assertEquals(0, screen.getPixel(110, 1805));
		// textBox0, black text 13 px high at (35.5, 310.2); nothing drawn above it
		assertTrue(darkPixels(35, 310, 100, 324) > 20);
		// Rows 290..307 end just above the text's top at 310.
		assertEquals(0, darkPixels(35, 290, 100, 308));
	}

	@Test
	public void oneFrameLoopRunsAndEveryLockedCanvasIsPosted() {
		SettingView view = run(open());
		// the surface changes size twice: the next frame paints once
		int frames = locked;
		view.surfaceChanged(holder, PixelFormat.TRANSPARENT, W, H);
		view.surfaceChanged(holder, PixelFormat.TRANSPARENT, W, H);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(frames + 1, locked);
		// a paint that fails still posts the canvas it locked
		canvas = new Canvas(screen) {
			@Override
			public void concat(Matrix matrix) {
				throw new IllegalStateException("surface lost");
			}
		};
		// Called directly, outside the looper, so the failure comes straight from paint.
		view.paint();
		assertEquals(locked, posted);
	}

	int darkPixels(int left, int top, int right, int bottom) {
		int n = 0;
		for (int x = left; x < right; x++)
			for (int y = top; y < bottom; y++) {
				int c = screen.getPixel(x, y);
				// Dark means near opaque and an RGB sum under 200, so faint anti-aliased edges
				// don't count.
				if (Color.alpha(c) > 200 && Color.red(c) + Color.green(c) + Color.blue(c) < 200)
					n++;
			}
		return n;
	}

	@Test
	public void tapInsideAButtonOpensItsAddressAndNoneElse() {
		SettingActivity page = open();
		SettingView view = run(page);
		// mail button: page (216, 3607) to (502, 3709); collection button, scaled to 720 wide:
		// (0, 2912) to (720, 3092); at ratio 0.5 on screen
		tap(view, 180, 1830, 180, 1830);
		assertEquals(Uri.parse("mailto:info@vendor-site.example"), opened(page));
		// Screen (350, 1500) is page (700, 3000), inside the collection button.
		tap(view, 350, 1500, 350, 1500);
		assertEquals(Uri.parse("http://wallpaper-gallery.example/"), opened(page));
		// beside the mail button, a press that leaves it, and a release on it without a press
		tap(view, 60, 1830, 60, 1830);
		tap(view, 180, 1830, 60, 1830);
		tap(view, 60, 1830, 180, 1830);
		// None of the three taps may start an activity.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	Uri opened(Activity page) {
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData();
	}
}
