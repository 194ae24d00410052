/*
 * Stand-in for GCMRegistrar of Google's GCM client library (com.google.android.gcm), which no
 * registry serves; written from the app's calls, with only the members the app uses. GCM's own
 * servers are not rebuilt: the reply to register() is the REGISTRATION broadcast that a test or a
 * try delivers.
 */
package com.google.android.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public final class GCMRegistrar {

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	/** GCM needs API level 8 or later. */
	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of " + Build.VERSION.SDK_INT + ")");
		}
	}

	/** The id the library stored from GCM's last reply, "" when none. */
	public static String getRegistrationId(Context context) {
		// Unlike the GCM library, the stored id is not cleared when the app version changes.
		return getPreferences(context).getString(PROPERTY_REG_ID, "");
	}

	/** Asks GCM to register this app for the given senders; GCM answers with a REGISTRATION broadcast. */
	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage("com.google.android.gsf");
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		intent.putExtra("sender", TextUtils.join(",", senderIds));
		context.startService(intent);
	}

	static void setRegistrationId(Context context, String regId) {
		getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
