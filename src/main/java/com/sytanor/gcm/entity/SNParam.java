package com.sytanor.gcm.entity;

/**
 * Parameters of a device registration sent to the push server.
 */
public class SNParam {
	/**
	 * A null field is left out of the form that post sends.
	 */
	private String mDeviceToken;
	private String mLang;

	public String getDeviceToken() {
		return mDeviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		mDeviceToken = deviceToken;
	}

	public String getLang() {
		return mLang;
	}

	public void setLang(String lang) {
		mLang = lang;
	}
}
