/*
 * Draws the bitmap at the clip's origin through the clip's matrix, with the clip's alpha scaled by
 * the caller's al, then restores the canvas through the base paint.
 */
package cn.zg.graph.libs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bitmap, loaded already scaled to the screen.
 */
public class zBitmap extends zMovieClip {
	private Bitmap bitmap;
	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public zBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			paint.setAlpha(alpha * al / 255);
			Can.drawBitmap(bitmap, 0, 0, paint);
		}
		super.paint(Can, al);
	}
}
