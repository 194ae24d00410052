package cn.zg.graph.libs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A shape: closed outlines, each filled in its colour. The middle of their bounds, moved by the
 * pivot, sits at the clip's origin, so a 286 by 102 box placed at (143, 51) spans (0, 0) to
 * (286, 102).
 */
public class zContour extends zMovieClip {
	/** Screen-sized buffer that the root clip makes once. */
	public static Bitmap bitmap;
	private PathSenior[] paths;
	private int[] colors;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void FormatSharp(float[][] _vx, float[][] _vy, boolean[][] _li, float[][][] _cx,
			float[][][] _cy, float Piv_X, float Piv_Y, int[] _co) {
		paths = new PathSenior[_vx.length];
		RectF bounds = new RectF(), r = new RectF();
		for (int k = 0; k < paths.length; k++) {
			paths[k] = new PathSenior(_vx[k], _vy[k], _li[k], _cx[k], _cy[k]);
			paths[k].computeBounds(r, true);
			// The first outline's bounds start the union that the later ones grow.
			if (k == 0)
				bounds.set(r);
			else
				bounds.union(r);
		}
		// The offset comes after all bounds are known, so the whole shape is centred, not each
		// outline. Piv is in page units and is scaled like the vertices.
		for (PathSenior path : paths)
			path.offset(-bounds.centerX() - Piv_X * PathSenior.RATIO,
					-bounds.centerY() - Piv_Y * PathSenior.RATIO);
		colors = _co;
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			for (int k = 0; k < paths.length; k++) {
				// setColor also sets the alpha, so setAlpha must come after it.
				paint.setColor(colors[k]);
				// Colour, clip and parent alpha multiply, truncating at each division: 255, 128
				// and 255 give 128.
				paint.setAlpha(Color.alpha(colors[k]) * alpha / 255 * al / 255);
				Can.drawPath(paths[k], paint);
			}
		}
		super.paint(Can, al);
	}
}
