/*
 * Defines one closed, filled outline: a 640 by 208 rectangle with pivot 0,0, filled with the
 * single opaque color 0xFF211714. The constructor passes every array to FormatSharp. The other
 * methods only delegate to zContour, and init does nothing.
 */
package cn.zg.setting;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape1 extends zContour {

	public shape1() {

		// Five vertices close the outline, because the last point (640, 0) repeats the first.
		float[][] _vx = { { 640f, 0f, 0f, 640f, 640f } };
		float[][] _vy = { { 0f, 0f, 208f, 208f, 0f } };
		boolean[][] _li = { { true, true, true, true, true } };
		// Each triple is the two ends of a side plus its midpoint, for example x 0, 320, 640 on
		// the y=0 side.
		float[][][] _cx = { { { 640f, 640f, 640f }, { 0f, 320f, 640f },
				{ 0f, 0f, 0f }, { 640f, 320f, 0f }, { 640f, 640f, 640f } } };
		float[][][] _cy = { { { 0f, 104f, 208f }, { 0f, 0f, 0f },
				{ 208f, 104f, 0f }, { 208f, 208f, 208f },
				{ 0f, 104f, 208f } } };
		int[] _co = { 0xFF211714, };

		FormatSharp(_vx, _vy, _li, _cx, _cy, 0, 0, _co);
	}

	public void init() {

	}

	public void FormatSharp(float[][] _vx, float[][] _vy, boolean[][] _li,
			float[][][] _cx, float[][][] _cy, float Piv_X, float Piv_Y,
			int[] _co) {
		super.FormatSharp(_vx, _vy, _li, _cx, _cy, Piv_X, Piv_Y, _co);
	}

	public void setFlag(int mask) {
		super.setFlag(mask);

	}

	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
	}

	public void initPaint(Canvas Can) {
		super.initPaint(Can);
	}

	public int logic(int tFrame) {
		return super.logic(tFrame);
	}

	public void paint(Canvas Can, int al) {
		super.paint(Can, al);
	}

}
