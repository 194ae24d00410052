/*
 * Hosts the scene on a SurfaceView and runs its frame loop through a Handler bound to the thread
 * that built the view. surfaceChanged records the surface size and orientation in Utils, sets the
 * shared scale ratio, creates or reloads the RootMovieClip and starts the loop. Each handled
 * message runs logic, paints, and schedules the next message. Touches go straight to the clip, and
 * vertical scrolling shifts the drawing matrix and repaints at once.
 */
package cn.zg.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.zg.model.BitmapManager;
import cn.zg.graph.libs.PathSenior;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zTextBox;

/**
 * The main view
 */
@SuppressLint("HandlerLeak")
public class SettingView extends SurfaceView implements SurfaceHolder.Callback {

	Resources res;

	private SurfaceHolder msurfaceHolder;
	private Canvas canvas;

	RootMovieClip RootMovieClip = null;

	private Matrix matrix = new Matrix();

	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Waits only what is left of the frame time: at 12 fps that is about 83 ms, so a 30 ms
			// frame waits about 53 ms; a longer frame gives a negative delay, which Handler treats
			// as zero. Errors in logic or paint are swallowed so the chain keeps going.
			long times = System.currentTimeMillis();
			try {
				logic();
				paint();
			} catch (Exception e) {
			}
			long nextfps = (long) (Utils.fps - (System.currentTimeMillis() - times));
			sendMessageDelayed(obtainMessage(0), nextfps);
			super.handleMessage(msg);
		}
	};

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		msurfaceHolder = holder;
		res = getResources();
		BitmapManager.init(res);
		int lockwidth = width;
		int lockheight = height;
		// In landscape the short side becomes screenWidth, since RootMovieClip rotates the scene
		// to draw along it.
		if (width > height) {
			Utils.Width = lockheight;
			Utils.screenWidth = lockheight;
			Utils.screenHeight = lockwidth;
			Utils.isWidth = true;
			if (width == 1280 && height == 720 && lockwidth == 800 && lockheight == 480) {
				Utils.screenWidth = 480;
				Utils.screenHeight = 854;
			}
		} else {
			Utils.Width = lockwidth;
			Utils.screenWidth = lockwidth;
			Utils.screenHeight = lockheight;
			Utils.isWidth = false;
			if (width == 720 && height == 1280 && lockwidth == 480 && lockheight == 800) {
				Utils.screenWidth = 480;
				Utils.screenHeight = 854;
			}
		}

		// calculate of ratio
		Utils.ratio = Utils.screenWidth / Utils.FLA_Width;
		// The ratio, screenWidth over 720, e.g. 1.5 on a 1080 px wide portrait surface, is copied
		// to the text, bitmap and path helpers.
		zTextBox.RATIO = Utils.ratio;
		zBitmap.RATIO = Utils.ratio;
		PathSenior.RATIO = Utils.ratio;

		// From here Utils.Width and Height hold the raw surface size, unswapped.
		Utils.Width = lockwidth;
		Utils.Height = lockheight;
		// Ratio and BitmapManager are ready before the clip is built, because its constructor
		// loads bitmaps at Utils.ratio; those bitmaps are cached statically, so a reload after a
		// later size change keeps their first scale.
		if (RootMovieClip == null) {
			RootMovieClip = new RootMovieClip();
		} else {
			RootMovieClip.reload();
		}
		// Every surfaceChanged restarts the one message chain; surfaceDestroyed removes pending
		// ones.
		handler.removeMessages(0);
		handler.sendEmptyMessage(0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		msurfaceHolder = holder;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the loop before dropping the clip, so no queued frame runs after the surface is
		// gone.
		handler.removeMessages(0);
		if (RootMovieClip != null)
			RootMovieClip = null;
		System.gc();
	}

	public void paint() {
		try {
			// lockCanvas can return null when the surface is not ready; then nothing is drawn or
			// posted.
			canvas = msurfaceHolder.lockCanvas();
			if (canvas != null && RootMovieClip != null) {
				canvas.concat(matrix);
				RootMovieClip.paint(canvas);
			}
		} catch (Exception e) {
		} finally {
			// A canvas that was obtained is posted, even when painting it failed.
			if (canvas != null)
				msurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void logic() {
		if (RootMovieClip != null) {
			RootMovieClip.logic();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (RootMovieClip != null) {
			RootMovieClip.onTouchEvent(event);
		}
		// Returns true so the view keeps receiving the rest of each gesture after the down event.
		return true;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Only vertical scroll matters: the canvas shifts up by t and the frame is painted at once
		// instead of waiting for the next loop tick.
		if (t != oldt) {
			matrix.setTranslate(0, -t);
			paint();
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
