/*
 * Drives the settings scene. It builds one root clip, steps it once per frame, turns screen scroll
 * offsets into frames or screen-move events, and paints it through a matrix that rotates the scene
 * in landscape. The constructor loads shared bitmaps, registers battery and signal listeners, then
 * calls reload, which recreates root and applies the current scroll offset. Each logic call
 * advances the shared timer and root, re-applies the offset for the chosen sliding mode, and
 * rebuilds both the draw matrix and its inverse touch matrix. Battery and GSM signal readings are
 * copied into zMovieClip.Phone.
 */
package cn.zg.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import cn.zg.graph.libs.RMovieClip;
import cn.zg.graph.libs.zContour;
import cn.zg.graph.libs.zMovieClip;
import cn.zg.graph.libs.zTimer;

/**
 * The root movie clip that drives the scene.
 */
public class RootMovieClip extends RMovieClip {

	/**
	 * Set on the canvas in paint; adds anti-aliasing and bitmap filtering to every draw without
	 * clearing any flags.
	 */
	public static final PaintFlagsDrawFilter PaintFlags1 = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	public static final PaintFlagsDrawFilter PaintFlags2 = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);

	public static final int SLIDING_MODE_NONE = 0;// Not processed

	public static final int SLIDING_MODE_MOVE = 1;// Frame follows the scroll offset
	public static final int SLIDING_MODE_MOVE_BUFFER = 4;// Frame follows the scroll offset - buffered

	public static final int SLIDING_MODE_SWITCH = 2;// One frame per screen
	public static final int SLIDING_MODE_SWITCH_1 = 3;// Screen switch with transition step

	public Matrix matrix = new Matrix();

	private float touchX;
	root root;
	public int MoveFrame = 0;// Moving Frame
	/**
	 * Chooses which offsetChanged variant onOffsetsChanged runs; with NONE only the screen move
	 * events are checked.
	 */
	private int SlidingScreenMode = SLIDING_MODE_NONE;
	private int screen_num;// The screen count
	/**
	 * Stays -1 until onOffsetsChanged first stores an index, so that first call records the screen
	 * without firing move events.
	 */
	private int screen_index = -1;// Current screen number
	private int screen_center;// Current screen center
	private int frameindex;// The frame to show
	private IntentFilter filter = new IntentFilter();
	private TelephonyManager tm = null;
	private boolean isReceiverOn = false;

	private Matrix RootMatrix;

	public RootMovieClip() {
		// Bitmaps load before reload so the scene built there can use them; each is loaded once,
		// scaled by Utils.ratio as it stands now.
		StaticBitmap.initBitmap();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		RootMatrix = new Matrix();
		// Needs Utils.Context already set, since it looks up the telephony service and registers
		// the battery receiver.
		onVisibilityChanged(true);
		// One screen-sized bitmap is shared through a static field and created only when none
		// exists yet.
		if (zContour.bitmap == null) {
			zContour.bitmap = Bitmap.createBitmap(Utils.screenWidth, Utils.screenHeight,
					Bitmap.Config.ARGB_8888);
		}
		debug = false;
		reload();
	}

	@Override
	public void reload() {
		curFrame = 1;
		maxFrame = 1;
		zMovieClip.Context = Utils.Context;
		zMovieClip.defSetupDate();
		root = new root();
		int[] _display = { 1 };
		// A single identity 3x3 matrix, with display flag 1 and full alpha, gives root one plain
		// frame.
		float[][] _matrix = { { 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f } };
		int[] _alpha = { 255 };
		root.FormatFrame(_display, _matrix, _alpha);
		onOffsetsChanged();
		super.reload();
	}

	@Override
	public int logic() {
		// The timer steps before root, and the scroll offset is re-applied every frame from the
		// shared Utils values.
		zTimer.logic();
		root.logic(1);
		int addy = (int) ((Utils.screenHeight - (Utils.ratio * Utils.FLA_Height)) * 0);
		onOffsetsChanged();
		if (!Utils.isWidth) {
			RootMatrix.setRotate(0, 0, 0);
			RootMatrix.postTranslate(0, addy);
			root.touchManager.matrix.setRotate(0, 0, 0);
			root.touchManager.matrix.postTranslate(0, -addy);
		} else {
			// In landscape the scene turns -90 degrees and shifts by screenWidth, which here is
			// the surface height. The touch matrix rotates +90 and shifts by the same amounts, the
			// exact inverse, so a touch at (u, v) maps back to scene point (screenWidth - v, u -
			// addy).
			RootMatrix.setRotate(-90, 0, 0);
			RootMatrix.postTranslate(addy, Utils.screenWidth);
			root.touchManager.matrix.setRotate(90, 0, 0);
			root.touchManager.matrix.postTranslate(Utils.screenWidth, -addy);
		}
		return super.logic();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		root.onTouchEvent(event);
		try {
			// root.onTouchEvent already saw the event; only the x distance between down and up
			// counts here. A drag longer than an eighth of the width is a swipe, e.g. 90 px on a
			// 720 px screen: rightward drags call touchLeft, leftward drags call touchRight.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = event.getX();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getX() - touchX > (double) Utils.screenWidth / 8) {
					root.touchLeft();
				} else if (event.getX() - touchX < (double) -Utils.screenWidth / 8) {
					root.touchRight();
				}
			}
		} catch (Exception e) {
		}
		super.onTouchEvent(event);
	}

	public void offsetChanged() {// Shows the frame for the current screen
		// One screen per frame around center_index: with xOffsetStep 0.25 there are 4 screens and
		// center 2, so xOffset 0.5 gives screen 2 and frame 15 + 2 - 2 = 15, and xOffset 0 gives
		// frame 13.
		screen_num = Math.round(1 / Utils.xOffsetStep);
		screen_index = Math.round(Utils.xOffset * Math.round((1 / Utils.xOffsetStep)));
		screen_center = Math.round(screen_num / 2);
		frameindex = center_index + screen_index - screen_center;
		root.gotoAndStop(frameindex);
	}

	/**
	 * Eases root toward MoveFrame. While at least 6 frames away it moves a sixth of the gap per
	 * call, e.g. from 1 toward 31 it jumps to 6. Closer in, the divisor drops by one per call down
	 * to 1, and the int cast truncates, so a gap of 4 with divisor 5 stays put until the divisor
	 * reaches 4.
	 */
	public void moveFrameLogic() {
		int c = root._currentframe;
		if (Math.abs(MoveFrame - c) >= 6) {
			step_frame = 6;
			c += (int) ((MoveFrame - c) / step_frame);
		} else {
			step_frame--;
			if (step_frame < 1)
				step_frame = 1;
			c += (int) ((MoveFrame - c) / step_frame);
		}
		root.gotoAndStop(c);
	}

	private int center_index = 15;
	float step_frame = 6;// Divisor for stepping toward MoveFrame

	public void offsetChanged2() {
		// Clips with fewer than 30 frames are left alone.
		if (root._totalframes < 30)
			return;
		// Spreads the whole offset range over all frames: with 30 frames, xOffset 0.5 gives
		// round(14.5) + 1 = 16, xOffset 0 gives 1 and xOffset 1 gives 30.
		root.gotoAndStop(Math.round(Utils.xOffset * (root._totalframes - 1)) + 1);
	}

	public static float cstep;

	public void offsetChanged3() {
		// cstep is one minus the fraction already scrolled into the current screen: step 0.25 and
		// xOffset 0.3 give 0.05 / 0.25 = 0.2, so cstep is 0.8. This mode floors the screen index,
		// here to 1, and does not move root.
		cstep = 1 - Utils.xOffset % Utils.xOffsetStep / Utils.xOffsetStep;
		screen_num = Math.round(1 / Utils.xOffsetStep);
		screen_index = (int) Math.floor(Utils.xOffset * Math.round(1 / Utils.xOffsetStep));
		screen_center = Math.round(screen_num / 2);
		frameindex = center_index + screen_index - screen_center;
	}

	public void offsetChanged4() {
		if (root._totalframes < 30)
			return;
		// Same mapping as offsetChanged2, but it only sets the target; moveFrameLogic does the
		// stepping.
		MoveFrame = Math.round(Utils.xOffset * (root._totalframes - 1)) + 1;
	}

	public void onOffsetsChanged() {
		switch (SlidingScreenMode) {
			case SLIDING_MODE_MOVE:
				offsetChanged2();
				break;
			case SLIDING_MODE_SWITCH:
				offsetChanged();
				break;
			case SLIDING_MODE_SWITCH_1:
				offsetChanged3();
				break;
			case SLIDING_MODE_MOVE_BUFFER:
				offsetChanged4();
				break;
			case SLIDING_MODE_NONE:
				break;
		}
		// Rounded screen index for the current offset; with xOffsetStep still 0, 1 / 0 is infinity
		// and Math.round turns it into Integer.MAX_VALUE.
		float tmp = Math.round(Utils.xOffset * Math.round((1 / Utils.xOffsetStep)));
		// Events compare the stored index with the new one, and the new one is saved afterwards,
		// so each change fires once.
		if (screen_index != -1) {
			if (screen_index > tmp) {// Left Sliding
				root.moveScreenLeft();// Left Sliding Event
			}
			if (screen_index < tmp) {// Right Sliding
				root.moveScreenRight();// Right Sliding Event
			}
			if (screen_index != tmp) {
				root.moveScreen();// Moving Event
			}
		}
		screen_index = (int) tmp;
	}

	public void onVisibilityChanged(boolean visible) {
		tm = (TelephonyManager) Utils.Context.getSystemService(Context.TELEPHONY_SERVICE);
		// The battery broadcast is sticky, so registering delivers the current state at once.
		if (visible) {
			try {
				tm.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Utils.Context.registerReceiver(receiver, filter, null, null);
			isReceiverOn = true;
		} else {
			try {
				// The flag keeps unregisterReceiver from running without a matching registration,
				// which would throw IllegalArgumentException.
				if (isReceiverOn) {
					tm.listen(listener, PhoneStateListener.LISTEN_NONE);
					Utils.Context.unregisterReceiver(receiver);
					isReceiverOn = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {// battery state receiver
				@Override
				public void onReceive(Context context, Intent intent) {
					// Missing extras read as 0, or as null for technology.
					zMovieClip.Phone.battery_level = intent.getIntExtra("level", 0);
					zMovieClip.Phone.battery_max = intent.getIntExtra("scale", 0);
					zMovieClip.Phone.battert_status = intent.getIntExtra("status", 0);
					zMovieClip.Phone.battery_technology = intent.getStringExtra("technology");
					zMovieClip.Phone.battery_temperature = intent.getIntExtra("temperature", 0);
					zMovieClip.Phone.battery_voltage = intent.getIntExtra("voltage", 0);
				}
			};

	private PhoneStateListener listener = new PhoneStateListener() {
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			zMovieClip.Phone.gsm_signal_strength = signalStrength.getGsmSignalStrength();
			super.onSignalStrengthsChanged(signalStrength);
		}
	};

	@Override
	public void paint(Canvas Can) {
		Can.setDrawFilter(PaintFlags1);
		// Clears to transparent first so earlier frames do not show through; SettingView sets a
		// transparent surface format.
		Can.drawColor(0, PorterDuff.Mode.CLEAR);
		Can.save();
		// RootMatrix is applied inside whatever transform the caller already set, so SettingView's
		// scroll translation still holds under the rotation.
		Can.concat(RootMatrix);
		Can.save();
		root.paint(Can, 255);
		Can.restore();
		super.paint(Can);
	}

}
