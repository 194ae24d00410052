/*
 * Holds the static state the settings classes share: the fixed design size and frame rate, the
 * scale ratio and orientation written by SettingView.surfaceChanged, the Context set by
 * SettingActivity, the scroll offsets RootMovieClip reads, and banks of generic boolean, int and
 * float values.
 */
package cn.zg.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Common Data
 */
public class Utils {
	/**
	 * Set in SettingActivity.onCreate and read by RootMovieClip for system services and receiver
	 * registration; it must be set before the first RootMovieClip is built.
	 */
	static Context Context;
	public static SettingView settingView;

	/**
	 * Design canvas size; the scale ratio is screenWidth divided by FLA_Width.
	 */
	public static float FLA_Width = 720;
	public static float FLA_Height = 4024;
	public static int FLA_Color = 0xFFFFFFFF;
	/**
	 * fps below is derived from this once at class load: 1000 / 12 gives about 83.33 ms, so
	 * changing FLA_FPS later does not change the frame time.
	 */
	public static float FLA_FPS = 12;

	/** Frame time in milliseconds */
	public static float fps = 1000 / FLA_FPS;

	/** Ratio */
	public static float ratio;// The design width converted to the actual resolution

	/** Is widescreen mode */
	public static boolean isWidth = false;

	/** Color of debug touch points */
	public static int DEBUG_TOUCH_COLOR = 0x6600FFCC;

	/** Bitmap Config */
	public static final Bitmap.Config BC8 = Bitmap.Config.ARGB_8888;
	/**
	 * Each constant fixes a bitmap pixel format; ARGB_4444 and RGB_565 use two bytes per pixel
	 * against four for ARGB_8888, and RGB_565 has no alpha.
	 */
	public static final Bitmap.Config BC8_ = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BC4 = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BC4_ = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BC5 = Bitmap.Config.RGB_565;
	public static final Bitmap.Config BC5_ = Bitmap.Config.RGB_565;

	/** Screen scroll */
	public static float xOffset;// Screen scrolling value between 0- 1 (first to last)
	/**
	 * Left at 0 until written; the screen-count formulas divide by it, and 1 / 0 becomes infinity,
	 * which Math.round turns into Integer.MAX_VALUE.
	 */
	public static float xOffsetStep;// Scroll step value
	public static float yOffset;// Screen scrolling value between 0- 1 (first to last)
	public static float yOffsetStep;// Scroll step value
	public static int xPixelOffset;// Screen Sliding offset Pixel
	public static int yPixelOffset;// Screen Sliding offset Pixel

	/** Screen margins */
	public static float top, bottom;
	/** Screen size */
	public static int screenWidth, screenHeight;// Display screen actual size
	/**
	 * SettingView sets these to the raw surface size, while screenWidth and screenHeight are
	 * swapped in landscape.
	 */
	public static int Width, Height;// Display size

	/**
	 * Get the current screen number
	 */
	public static float getScreenIndex() {
		// Maps the offset to a frame around 15. screen_num here is a float, so its half is rounded
		// up: step 0.2 gives 5 screens and center round(2.5) = 3, and xOffset 0.4 then gives 15 +
		// 2 - 3 = 14. With step 0.25 and xOffset 0.75 it gives 15 + 3 - 2 = 16.
		float screen_num = Math.round(1 / xOffsetStep);
		float screen_index = Math.round(xOffset * Math.round(1 / xOffsetStep));
		float screen_center = Math.round(screen_num / 2);
		return 15 + screen_index - screen_center;
	}

	/**
	 * Get the phone model
	 */
	public static String getModle() {
		return Build.MODEL;
	}

	/**
	 * Generic slots, all starting at true; the int and float banks below all start at 1.
	 */
	public static boolean bo_vaule_001 = true;
	public static boolean bo_vaule_002 = true;
	public static boolean bo_vaule_003 = true;
	public static boolean bo_vaule_004 = true;
	public static boolean bo_vaule_005 = true;
	public static boolean bo_vaule_006 = true;
	public static boolean bo_vaule_007 = true;
	public static boolean bo_vaule_008 = true;
	public static boolean bo_vaule_009 = true;
	public static boolean bo_vaule_010 = true;
	public static boolean bo_vaule_011 = true;
	public static boolean bo_vaule_012 = true;
	public static boolean bo_vaule_013 = true;
	public static boolean bo_vaule_014 = true;
	public static boolean bo_vaule_015 = true;
	public static boolean bo_vaule_016 = true;
	public static boolean bo_vaule_017 = true;
	public static boolean bo_vaule_018 = true;
	public static boolean bo_vaule_019 = true;
	public static boolean bo_vaule_020 = true;
	public static int in_vaule_001 = 1;
	public static int in_vaule_002 = 1;
	public static int in_vaule_003 = 1;
	public static int in_vaule_004 = 1;
	public static int in_vaule_005 = 1;
	public static int in_vaule_006 = 1;
	public static int in_vaule_007 = 1;
	public static int in_vaule_008 = 1;
	public static int in_vaule_009 = 1;
	public static int in_vaule_010 = 1;
	public static int in_vaule_011 = 1;
	public static int in_vaule_012 = 1;
	public static int in_vaule_013 = 1;
	public static int in_vaule_014 = 1;
	public static int in_vaule_015 = 1;
	public static int in_vaule_016 = 1;
	public static int in_vaule_017 = 1;
	public static int in_vaule_018 = 1;
	public static int in_vaule_019 = 1;
	public static int in_vaule_020 = 1;
	public static float fl_vaule_001 = 1;
	public static float fl_vaule_002 = 1;
	public static float fl_vaule_003 = 1;
	public static float fl_vaule_004 = 1;
	public static float fl_vaule_005 = 1;
	public static float fl_vaule_006 = 1;
	public static float fl_vaule_007 = 1;
	public static float fl_vaule_008 = 1;
	public static float fl_vaule_009 = 1;
	public static float fl_vaule_010 = 1;
	public static float fl_vaule_011 = 1;
	public static float fl_vaule_012 = 1;
	public static float fl_vaule_013 = 1;
	public static float fl_vaule_014 = 1;
	public static float fl_vaule_015 = 1;
	public static float fl_vaule_016 = 1;
	public static float fl_vaule_017 = 1;
	public static float fl_vaule_018 = 1;
	public static float fl_vaule_019 = 1;
	public static float fl_vaule_020 = 1;
	public static int index = 0;

}
