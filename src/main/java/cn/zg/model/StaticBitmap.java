/*
 * Caches bitmaps in static fields for the rest of the program, loading them through BitmapManager,
 * so BitmapManager.init must run first. Every load here passes 0 as the byte count, so no resource
 * bytes are inverted before decoding. initBitmap fills two arrays from runs of consecutive
 * resource ids. initBitmapActivity loads each single bitmap only while its field is null, but
 * refills the red digit array on every call.
 */
package cn.zg.model;

import android.graphics.Bitmap;

import jp.alvelia.wedget.R;
import jp.alvelia.wedget.Utils;

public class StaticBitmap {

    /**
     * Filled by offset from the first resource id, so each array's length must match the number of
     * consecutive ids available.
     */
    public static Bitmap[] notfy_number = new Bitmap[13];
    public static Bitmap[] icon_animal = new Bitmap[21];
    public static Bitmap setting_title_animal;
    public static Bitmap wedget;

    public static Bitmap method_button0, method_button1;
    public static Bitmap red_bg;
    /**
     * Digits 0 to 9. The neighbouring red_number10 and red_number11 resources go into red_percent
     * and red_centigrade instead.
     */
    public static Bitmap[] red_number = new Bitmap[10];
    public static Bitmap red_percent;
    public static Bitmap percent;
    public static Bitmap centigrade;
    public static Bitmap red_centigrade;
    public static Bitmap red_animal;
    public static Bitmap blue_animal;

    /**
     * Reloads every time it is called. It relies on notfy_number000..+12 and icon000..+20 being
     * consecutive resource ids.
     */
    public static void initBitmap() {
        // Uses the three-argument loader, so these keep their resource size without scaling.
        for (int i = 0; i < notfy_number.length; i++)
            notfy_number[i] = BitmapManager
                    .loadBitmapById(R.drawable.notfy_number000 + i, 0,
                            Bitmap.Config.ARGB_8888);
        for (int i = 0; i < icon_animal.length; i++) {
            icon_animal[i] = BitmapManager.loadBitmapById(
                    R.drawable.icon000 + i, 0, Bitmap.Config.ARGB_8888);
        }
    }

    public static void initBitmapActivity() {
        if (setting_title_animal == null)
            setting_title_animal = BitmapManager.getScaleBitmap(
                    R.drawable.setting_title_animal, 0, Bitmap.Config.ARGB_8888);

        // Uses the three-argument loader, so the button bitmaps keep their resource size.
        if (method_button0 == null)
            method_button0 = BitmapManager.loadBitmapById(
                    R.drawable.method_button0, 0, Bitmap.Config.ARGB_8888);
        if (method_button1 == null)
            method_button1 = BitmapManager.loadBitmapById(
                    R.drawable.method_button1, 0, Bitmap.Config.ARGB_8888);

        if (red_bg == null)
            red_bg = BitmapManager.getScaleBitmap(R.drawable.frame_red, 0,
                    Bitmap.Config.ARGB_8888);
        if (red_percent == null)
            red_percent = BitmapManager.loadBitmapById(R.drawable.red_number10,
                    Utils.swidth / Utils.AbsScreenWidth, 0,
                    Bitmap.Config.ARGB_8888);
        if (red_centigrade == null)
            red_centigrade = BitmapManager.loadBitmapById(
                    R.drawable.red_number11, Utils.swidth
                            / Utils.AbsScreenWidth, 0, Bitmap.Config.ARGB_8888);
        if (blue_animal == null)
            blue_animal = BitmapManager.loadBitmapById(R.drawable.blue_animal,
                    Utils.swidth / Utils.AbsScreenWidth, 0,
                    Bitmap.Config.ARGB_8888);
        if (red_animal == null)
            red_animal = BitmapManager.loadBitmapById(R.drawable.red_animal,
                    Utils.swidth / Utils.AbsScreenWidth, 0,
                    Bitmap.Config.ARGB_8888);
        // Unlike the null-guarded fields above, this loop replaces all ten digits each time the
        // method runs.
        for (int i = 0; i < red_number.length; i++) {
            red_number[i] = BitmapManager.loadBitmapById(
                    R.drawable.red_number00 + i, Utils.swidth
                            / Utils.AbsScreenWidth, 0, Bitmap.Config.ARGB_8888);
        }

    }
}
