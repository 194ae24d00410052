/*
 * Defines one closed, filled outline: a 286.05 by 102 rectangle with pivot 0,0, filled with the
 * single opaque color 0xFFF43666. Every outline array is passed to FormatSharp once, in the
 * constructor. The overridden methods only delegate to zContour, and init does nothing.
 */
package cn.zg.setting;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape0 extends zContour {

	public shape0() {

		// There are five vertices so the outline closes: the last point (286.05, 0) repeats the
		// first.
		float[][] _vx = { { 286.05f, 0, 0, 286.05f, 286.05f } };
		float[][] _vy = { { 0, 0, 102, 102, 0 } };
		boolean[][] _li = { { true, true, true, true, true } };
		// Each triple holds the two ends of a side and its midpoint. For example, x runs 0,
		// 143.025, 286.05 along the y=0 side.
		float[][][] _cx = { { { 286.05f, 286.05f, 286.05f },
				{ 0f, 143.025f, 286.05f }, { 0f, 0f, 0f },
				{ 286.05f, 143.025f, 0f }, { 286.05f, 286.05f, 286.05f } } };
		float[][][] _cy = { { { 0, 51, 102 }, { 0, 0, 0 }, { 102, 51, 0 },
				{ 102, 102, 102 }, { 0, 51, 102 } } };
		// The leading FF byte makes the fill fully opaque.
		int[] _co = { 0xFFF43666, };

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
