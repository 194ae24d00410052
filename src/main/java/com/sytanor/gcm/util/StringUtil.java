package com.sytanor.gcm.util;

import java.util.Locale;

/**
 * String helpers for the push code.
 */
public class StringUtil {

	/** True for null or "". */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** The device's language code, e.g. "ja". */
	public static String getLocale() {
		// The country is dropped: Locale.JAPAN gives "ja".
		return Locale.getDefault().getLanguage();
	}
}
