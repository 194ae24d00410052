package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;

import cn.zg.setting.Utils;

/**
 * Base of the root clip: its frame counter, and the touch points it draws in debug mode.
 */
public class RMovieClip {
	public int curFrame = 1, maxFrame = 1;
	public boolean debug;
	private ArrayList<PointF> points = new ArrayList<PointF>();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void reload() {
		points.clear();
	}

	/** Moves to the next frame, after maxFrame back to 1. */
	public int logic() {
		// Keeps curFrame in 1..maxFrame: with maxFrame 3, 3 % 3 + 1 is 1 and 1 % 3 + 1 is 2.
		// maxFrame 0 throws ArithmeticException.
		curFrame = curFrame % maxFrame + 1;
		return curFrame;
	}

	/** Keeps the points that are down. */
	public void onTouchEvent(MotionEvent event) {
		// Cleared on every event, so after an UP or CANCEL no point is drawn.
		points.clear();
		int action = event.getActionMasked();
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
			for (int i = 0; i < event.getPointerCount(); i++)
				points.add(new PointF(event.getX(i), event.getY(i)));
	}

	public void paint(Canvas Can) {
		if (!debug)
			return;
		paint.setColor(Utils.DEBUG_TOUCH_COLOR);
		// The circle radius follows the page scale, so it keeps its size relative to the page.
		for (PointF p : points)
			Can.drawCircle(p.x, p.y, 40 * zMovieClip.RATIO, paint);
	}
}
