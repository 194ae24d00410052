package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Queues the screen's touches and hands them, mapped by matrix, to the registered clips on each
 * Step.
 */
public class zTouchManager {
	public zMovieClip root;
	public Matrix matrix = new Matrix();
	private ArrayList<zMovieClip> clips = new ArrayList<zMovieClip>();
	private ArrayList<MotionEvent> touches = new ArrayList<MotionEvent>();

	/** Every registered clip takes every touch; time, max, tmode and range are not used. */
	public void RegisterTouch(zMovieClip mc, int time, int max, int tmode, float range, float ratio) {
		if (!clips.contains(mc))
			clips.add(mc);
	}

	public void addTouchToScreen(MotionEvent event) {
		// A copy is kept, because the system may recycle the original after dispatch. Step
		// recycles the copy.
		touches.add(MotionEvent.obtain(event));
	}

	public void Step(Canvas Can, int al) {
		for (MotionEvent event : touches) {
			// The copy is changed in place into the clips' coordinates before any clip sees it.
			event.transform(matrix);
			for (zMovieClip mc : clips)
				mc.onTouchEvent(event);
			event.recycle();
		}
		// Every queued event has been recycled by now, so none may stay in the list.
		touches.clear();
	}
}
