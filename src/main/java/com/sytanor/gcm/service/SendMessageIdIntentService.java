package com.sytanor.gcm.service;

import android.app.IntentService;
import android.content.Intent;

import com.sytanor.gcm.util.PrefrerencesUtil;
import com.sytanor.gcm.util.SNApiUtil;

/**
 * Reports to the push server that the message "mid" was opened, with the stored registration id.
 */
public class SendMessageIdIntentService extends IntentService {

	public SendMessageIdIntentService() {
		super("SendMessageIdIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// onHandleIntent runs on a worker thread, so the blocking post is allowed here.
		String registrationId = PrefrerencesUtil.getStringForAppWidget(getApplicationContext(), 1, "regist_id", "");
		// With no stored id an empty token is sent; a null mid is left out of the form.
		SNApiUtil.sendMessageId(registrationId, intent.getStringExtra("mid"));
	}
}
