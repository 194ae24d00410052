/*
 * Builds a clip of 4 frames that owns one shape1 rectangle and forwards its own work to it. Each
 * logic or logicG call runs the clip's logic first and then hands the resulting _currentframe to
 * the shape. Painting and mask painting draw the shape only while the clip is visible.
 */
package cn.zg.setting;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class SettingMovieClip extends zMovieClip {
	shape1 shape;

	public root _root;

	public SettingMovieClip() {
		this._root = root._root;
		_totalframes = 4;
		CID = 98603;
		initShapes();
		init();
	}

	public void initShapes() {
		// frame flags, transform matrix and alpha of the single shape
		int[] f = new int[4];
		f[3] = 1;
		// The offsets 320 and 104 are exactly half of shape1's 640 by 208 extent.
		float[][] m = { { 1f, 0f, 320f, 0f, 1f, 104f, 0, 0, 1 } };
		int[] a = { 255 };

		shape = new shape1();
		shape.FormatFrame(f, m, a);
		shape._parent = this;

	}

	public void init() {
		shape.defFlag = 3;
		shape.init();
		super.init();
	}

	public void setFlag(int mask) {
		super.setFlag(mask);
	}

	public void script() {

		int i = _currentframe;
	}

	public int logic(int tFrame) {
		script();
		int re = super.logic(tFrame);

		// This runs after super.logic, so the shape gets the _currentframe value that super.logic
		// leaves behind.
		shape.logic(_currentframe);
		return re;
	}

	public int logicG(int tFrame) {
		int re = super.logicG(tFrame);

		shape.logic(_currentframe);
		return re;
	}

	public void paint(Canvas Can, int al) {
		if (this.visible) {
			this.initPaint(Can);
			Can.save();
			// The shape's alpha is this clip's alpha scaled by the caller's: 255 and al 128 give
			// 255*128/255 = 128.
			shape.paint(Can, this.alpha * al / 255);
		}
		super.paint(Can, al);
	}

	public void initPaint(Canvas Can) {
		super.initPaint(Can);
	}

	public void maskPaint(Canvas Can, Matrix m) {
		super.maskPaint(Can, m);
		if (!this.visible)
			return;
		// The shape is masked with this clip's maskMx field, not with the m argument.
		shape.maskPaint(Can, this.maskMx);
	}

	public void onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);
	}
}
