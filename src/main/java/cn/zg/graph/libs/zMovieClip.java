package cn.zg.graph.libs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.MotionEvent;

/**
 * A clip on its parent's timeline. FormatFrame gives, for each frame of the parent, the 1-based
 * row of the matrix and alpha tables in force there; 0 hides the clip on that frame.
 */
public class zMovieClip {
	/** Page units to screen pixels, set once the surface size is known. */
	public static float RATIO = 1;
	/** The context getURL starts its activities from. */
	public static Context Context;

	/** Battery and signal values, written by the root clip's receiver and listener. */
	public static class Phone {
		public static int battery_level, battery_max, battert_status, battery_temperature,
				battery_voltage, gsm_signal_strength;
		public static String battery_technology;
	}

	public zMovieClip _parent;
	public TouchRect touchRect;
	public int _totalframes = 1, _currentframe = 1, CID, defFlag, flag;
	/** 0-based row of the matrix and alpha tables in force; set by logic. */
	public int display;
	public boolean visible;
	public int alpha = 255;
	public Matrix maskMx = new Matrix();
	private Matrix mx = new Matrix();
	private int[] _d;
	private float[][] _m;
	protected int[] _a;

	/** Starting values of Phone until the first broadcast: unknown status, 99 is an unknown signal. */
	public static void defSetupDate() {
		Phone.battery_level = 0;
		Phone.battery_max = 100;
		Phone.battert_status = BatteryManager.BATTERY_STATUS_UNKNOWN;
		Phone.battery_technology = "";
		Phone.battery_temperature = 0;
		Phone.battery_voltage = 0;
		Phone.gsm_signal_strength = 99;
	}

	/**
	 * A matrix row is {scaleX, skewX, transX, skewY, scaleY, transY, 0, 0, 1} in page units; the
	 * third table holds an alpha (an ARGB colour for text boxes).
	 */
	public void FormatFrame(int[] d, float[][] m, int[] a) {
		_d = d;
		_m = m;
		_a = a;
	}

	public void init() {
		// Puts flag back to its starting value.
		setFlag(defFlag);
	}

	public void setFlag(int f) {
		flag = f;
	}

	public void script() {
	}

	public int logic(int tFrame) {
		return place(tFrame);
	}

	/** As logic, without the clip's script. */
	public int logicG(int tFrame) {
		return place(tFrame);
	}

	private int place(int tFrame) {
		// tFrame is 1-based, so frame 1 reads _d[0]. A tFrame beyond _d's length throws.
		int d = _d[tFrame - 1];
		visible = d > 0;
		if (visible) {
			display = d - 1;
			// The same 0-based row indexes _a and _m, so both need a row for every value in _d. On
			// hidden frames, alpha and display keep their last values.
			alpha = _a[display];
		}
		return _currentframe;
	}

	public void gotoAndStop(int frame) {
		// Clamped to 1.._totalframes: 0 gives 1, and 9 with 5 frames gives 5.
		_currentframe = Math.max(1, Math.min(frame, _totalframes));
	}

	private Matrix matrix() {
		float[] r = _m[display];
		// Only the two translation entries are page units; scale and skew are ratios and stay as
		// they are. transX 100 at RATIO 0.5 gives 50 px.
		mx.setValues(new float[] { r[0], r[1], r[2] * RATIO, r[3], r[4], r[5] * RATIO, r[6], r[7], r[8] });
		// mx is shared, so the next call overwrites what this returned.
		return mx;
	}

	/** Applies the clip's matrix; the translation is in page units, so it is scaled by RATIO. */
	public void initPaint(Canvas Can) {
		Can.concat(matrix());
	}

	/** The caller saved the canvas before; a subclass draws itself, then this restores it. */
	public void paint(Canvas Can, int al) {
		// Restores even for a hidden clip, so every paint needs exactly one save from the caller.
		Can.restore();
	}

	/** maskMx becomes the parent's mask matrix m followed by this clip's own. */
	public void maskPaint(Canvas Can, Matrix m) {
		maskMx.set(m);
		// preConcat maps a point by this clip's matrix first, then by m.
		maskMx.preConcat(matrix());
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void getURL(String url) {
		// Context must be set first. A url no activity can take makes startActivity throw
		// ActivityNotFoundException.
		Context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
