/*
 * Holds the outcome of one server call: the HTTP status (-1 until set), the response text and any
 * exception.
 */
package com.sytanor.gcm.entity;

public class SNServerResult {
	public int mHttpStatus = -1;
	public String mResponseString = null;
	public Exception mCauseException = null;

	@Override
	public String toString() {
		return "SNServerResult [mHttpStatus=" + mHttpStatus + ", mResponseString=" + mResponseString + ", mCauseException=" + mCauseException + "]";
	}
}
