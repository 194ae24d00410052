package com.sytanor.gcm.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.net.HttpURLConnection;

import com.google.android.gcm.GCMBaseIntentService;
import com.sytanor.gcm.entity.SNParam;
import com.sytanor.gcm.util.PrefrerencesUtil;
import com.sytanor.gcm.util.SNApiUtil;
import com.sytanor.gcm.util.StringUtil;

import jp.alvelia.wedget.OpenActivity;
import jp.alvelia.wedget.R;

/**
 * Handles GCM's replies and messages: keeps the registration id (widget 1's "regist_id") in step
 * with the push server, and shows each message as a notification that opens OpenActivity.
 */
public class GCMIntentService extends GCMBaseIntentService {

	/** ClockService's notifications use the widget ids, which start at 1. */
	private static final int NOTIFY_ID = 0;

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.d("SN_GCM", "onRegistered:" + registrationId);
		// Widget 1's preference file holds the one id for the whole app.
		String prevId = PrefrerencesUtil.getStringForAppWidget(context, 1, "regist_id", "");
		// A changed id replaces the old one on the server.
		if (!StringUtil.isEmpty(prevId) && !prevId.equals(registrationId)) {
			// The server drops the old id before the new one is stored.
			SNApiUtil.unregister(prevId);
		}
		// Stored before the server call, so a failure below can reset it.
		PrefrerencesUtil.setStringForAppWidget(context, 1, "regist_id", registrationId);
		SNParam snParam = SNApiUtil.generateSNPraram();
		snParam.setDeviceToken(registrationId);
		snParam.setLang(StringUtil.getLocale());
		// A failed call leaves no id stored, so the next widget's onEnabled registers again.
		if (SNApiUtil.devices(snParam).mHttpStatus != HttpURLConnection.HTTP_OK) {
			PrefrerencesUtil.setStringForAppWidget(context, 1, "regist_id", "");
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.d("SN_GCM", "onUnregistered:" + registrationId);
		// Only the server is told; the stored regist_id stays as it is.
		SNApiUtil.unregister(registrationId);
	}

	@Override
	protected void onError(Context context, String errorId) {
		// Only logged: no stored id changes on an error.
		Log.d("SN_GCM", "onError:" + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Intent open = new Intent(context, OpenActivity.class);
		open.putExtra("mid", intent.getStringExtra("mid"));
		open.putExtra("sn_userdata", intent.getStringExtra("sn_userdata"));
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras become
		// the latest message's.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
		// NOTIFY_ID is fixed, so each message replaces the previous notification.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getText(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFY_ID, notification);
	}
}
