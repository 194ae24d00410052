/*
 * Stand-in for GCMBroadcastReceiver of Google's GCM client library (com.google.android.gcm), which
 * no registry serves; written from the app's calls, with only the members the app uses. It hands
 * each GCM broadcast on to the app's intent service.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		Intent service = new Intent(intent);
		// Unlike the GCM library, no wake lock is held here.
		service.setClassName(context, getGCMIntentServiceClassName(context));
		context.startService(service);
	}

	/** Class name of the GCMBaseIntentService that handles the broadcasts. */
	protected abstract String getGCMIntentServiceClassName(Context context);
}
