/*
 * Receiver that makes the GCM library route received intents to GCMIntentService by returning that
 * class's name.
 */
package com.sytanor.gcm.service;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class SNGCMBroadcastReceiver extends GCMBroadcastReceiver
{
	@Override
	protected String getGCMIntentServiceClassName(Context context)
	{
		return GCMIntentService.class.getName();
	}
}
