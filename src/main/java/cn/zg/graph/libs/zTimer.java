package cn.zg.graph.libs;

import android.os.SystemClock;

/**
 * The engine's clock: the ticks run and the time of the last one.
 */
public class zTimer {
	public static int frame;
	public static long time;

	public static void logic() {
		frame++;
		// Uptime does not advance in deep sleep.
		time = SystemClock.uptimeMillis();
	}
}
