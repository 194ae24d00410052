/*
 * Holds process-wide state and string constants in public static fields of one class with no
 * methods. No field is final, so any class can reassign a value, and every reader in the same
 * process sees the new one.
 */
package jp.alvelia.wedget;

import android.content.Context;

public class Utils {

    /**
     * Stays null until some other code assigns a Context here.
     */
    public static Context context;

    /**
     * These sizes start at zero and hold no real measurement until code stores one.
     */
    public static int swidth = 0;
    public static int Awidth = 0;
    public static int sHeight = 0;

    public static String SeekBar0_flag = "SeekBar0_flag";
    public static String SeekBar1_flag = "SeekBar1_flag";

    public static int SeekBar01H = 2;
    public static int SeekBar02H = 23;

    /**
     * The int is in ARGB layout: alpha byte FF makes it fully opaque and zero RGB bytes give
     * black.
     */
    public static int defaut_color = 0xFF000000;


    /**
     * A float literal makes ratios taken against it use floating-point division, so 360 / 720f
     * gives 0.5 rather than 0.
     */
    public static float AbsScreenWidth = 720f;

    public static boolean isSec = true;
    public static int fps = 55;

    public static String NosWidget = "zerogrs.nos.batterywidget";

    /**
     * Each of these strings equals its own field name.
     */
    public static String bg_color_x = "bg_color_x";
    public static String bg_color_y = "bg_color_y";

    public static String bg_color_button = "bg_color_button";
    public static String text_color_button = "text_color_button";

    public static String text_color_x = "text_color_x";
    public static String text_color_y = "text_color_y";

    public static String bg_select_flag = "bg_select_flag";
    public static String text_select_flag = "text_select_flag";

    public static String nWidgetID = "nWidgetID";

    public static String mWidgetId = "mWidgetId";

    public static String onDeleted = "onDeleted";

    public static String SeekBar0 = "SeekBar0";
    public static String SeekBar1 = "SeekBar1";
    public static String SeekBar0_x = "SeekBar0_x";
    public static String SeekBar1_x = "SeekBar1_x";
    public static String animal_food = "animal_food";

    public static String colorActivity = "colorActivity";
    public static String AnimalManage = "AnimalManage";

    public static String color = "color";

    public static String bg_colour = "bg_colour";
    public static String bg_colour2 = "bg_colour2";
    public static String text_colour = "text_colour";
    public static String text_colour2 = "text_colour2";
    public static String bg_colour_10 = "bg_colour_10";
    public static String text_colour_10 = "text_colour_10";

    public static String icon_on_off = "icon_on_off";
    public static String icon_select = "icon_select";
    public static String icon = "icon";

    public static String animal = "animal";


    /**
     * Unlike the short strings above, this value is prefixed with the package name.
     */
    public static String ACTION_ACTIVITY_CHANGED="jp.alvelia.wedget.ACTION_ACTIVITY_CHANGED";
}
