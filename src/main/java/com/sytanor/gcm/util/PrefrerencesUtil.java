package com.sytanor.gcm.util;

import android.content.Context;

/**
 * Strings kept per widget, in the widget's own preference file "nos" plus its id.
 */
public class PrefrerencesUtil {

	public static String getStringForAppWidget(Context context, int appWidgetId, String key, String defValue) {
		return context.getSharedPreferences("nos" + appWidgetId, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void setStringForAppWidget(Context context, int appWidgetId, String key, String value) {
		// commit writes to disk before it returns.
		context.getSharedPreferences("nos" + appWidgetId, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
