package cn.zg.graph.libs;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * A clip's touch area. It is given in scaled page units; RectF holds it mapped to the screen.
 */
public class TouchRect {
	/**
	 * Callers may map this rectangle in place; resetRect puts the page rectangle back.
	 */
	public RectF RectF = new RectF();
	private final float left, right, top, bottom;
	private boolean pressed;

	public TouchRect(float left, float right, float top, float bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		resetRect();
	}

	/** Back to the unmapped rectangle. */
	public void resetRect() {
		RectF.set(left, top, right, bottom);
	}

	/**
	 * Tests against RectF as it is now, so a mapping must be applied before events arrive.
	 */
	private boolean contains(MotionEvent event) {
		return RectF.contains(event.getX(), event.getY());
	}

	/** True for a DOWN inside. */
	public boolean onPress(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN)
			return false;
		// A DOWN outside also clears a press left from an earlier event.
		pressed = contains(event);
		return pressed;
	}

	/** True for an UP inside after a press inside; an UP or CANCEL ends the press. */
	public boolean onRelease(MotionEvent event) {
		int action = event.getActionMasked();
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
			return false;
		// Only where the UP lands matters, so a press that leaves and comes back still counts.
		boolean released = pressed && action == MotionEvent.ACTION_UP && contains(event);
		pressed = false;
		return released;
	}

	/** Hands an event inside on to the clip. */
	public void onAction(MotionEvent event, zMovieClip mc) {
		if (contains(event))
			mc.onTouchEvent(event);
	}
}
