/*
 * Defines a four-frame clip with one child shape, which it shows only on the last frame, offset by
 * 143 and 51. Each logic step runs this clip's own frame logic and then drives the child to the
 * frame this clip reached. Painting sets up the canvas and draws the child with the combined
 * alpha.
 */
package cn.zg.setting;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class mc1 extends zMovieClip {
	shape0 shape_0_0;
	/**
	 * Read once at construction, so it captures whatever root._root holds when this clip is
	 * created.
	 */
	public root _root = root._root;

	public mc1() {
		// Total Frames
		_totalframes = 4;

		// BundleID
		CID = 98602;

		// Initialize the Data Element
		initShapes();

		// Initialize
		init();
	}

	public void initShapes() {
		{
			// Display flags per frame: only index 3, the last of the four, is set. The single
			// matrix holds 143 and 51 where Android's row-major Matrix layout keeps the x and y
			// translation.
			int[] shape_0_0_d = new int[4];
			shape_0_0_d[3] = 1;
			float[][] shape_0_0_m = { { 1.0f, 0.0f, 143.0f, 0.0f, 1.0f, 51.0f, 0.0f, 0.0f, 1.0f } };
			int[] shape_0_0_a = { 255 };
			shape_0_0 = new shape0();
			shape_0_0.FormatFrame(shape_0_0_d, shape_0_0_m, shape_0_0_a);
			shape_0_0._parent = this;
		}
	}

	@Override
	public void init() {
		// Attribute settings
		shape_0_0.defFlag = 3;

		// init
		shape_0_0.init();

		super.init();
	}

	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
	}

	@Override
	public void script() {
		int frame = _currentframe;
	}

	@Override
	public int logic(int tFrame) {
		script();
		int re = super.logic(tFrame);
		// The child follows the frame this clip reached in super.logic, not the tFrame passed in.
		shape_0_0.logic(_currentframe);
		return re;
	}

	@Override
	public int logicG(int tFrame) {
		int re = super.logicG(tFrame);
		shape_0_0.logic(_currentframe);
		return re;
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			Can.save();
			// Alpha combines multiplicatively: this clip at 128 under a parent passing 255 draws
			// the child at 128, and 128 under 128 gives 64.
			shape_0_0.paint(Can, (alpha * al / 255));
		}

		super.paint(Can, al);
	}

	@Override
	public void initPaint(Canvas Can) {

		super.initPaint(Can);
	}

	@Override
	public void maskPaint(Canvas Can, Matrix m) {

		super.maskPaint(Can, m);
		if (visible) {
			shape_0_0.maskPaint(Can, maskMx);
		}

	}

	@Override
	public void onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);
	}

}
