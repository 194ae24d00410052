package cn.zg.graph.libs;

import android.graphics.Path;

/**
 * One closed outline of a contour, scaled by RATIO. Edge i runs from vertex i-1 to vertex i; it
 * is straight where li[i] is set, else a curve through the middle of its three points cx[i],
 * cy[i].
 */
public class PathSenior extends Path {
	public static float RATIO = 1;

	public PathSenior(float[] vx, float[] vy, boolean[] li, float[][] cx, float[][] cy) {
		float x0 = vx[0] * RATIO, y0 = vy[0] * RATIO;
		moveTo(x0, y0);
		// Index 0 is only the start point; li[0], cx[0] and cy[0] are never read.
		for (int i = 1; i < vx.length; i++) {
			float x = vx[i] * RATIO, y = vy[i] * RATIO;
			if (li[i]) {
				lineTo(x, y);
			} else {
				// the quadratic's control point that puts its midpoint on the middle point
				float mx = cx[i][1] * RATIO, my = cy[i][1] * RATIO;
				// The curve's point at t = 0.5 is (start + 2 control + end) / 4; start 0, end 4
				// and middle 3 give control 2·3 − 2 = 4.
				quadTo(2 * mx - (x0 + x) / 2, 2 * my - (y0 + y) / 2, x, y);
			}
			x0 = x;
			y0 = y;
		}
		close();
	}
}
