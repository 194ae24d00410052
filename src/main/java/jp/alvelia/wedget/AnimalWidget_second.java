/*
 * Forwards widget lifecycle events to ClockService. Each updated id starts it with
 * INTENT_WIDGET_ID and each deleted id with Utils.onDeleted. Disabling stops the service, and
 * every other broadcast starts it again. On enable, if no registration id is stored in slot 1, it
 * gets a GCM registration id. It then sends the id to the server in a background task,
 * unregistering a previous id that differs.
 */
package jp.alvelia.wedget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.net.HttpURLConnection;

import com.google.android.gcm.GCMRegistrar;
import com.sytanor.gcm.entity.SNParam;
import com.sytanor.gcm.entity.SNServerResult;
import com.sytanor.gcm.util.PrefrerencesUtil;
import com.sytanor.gcm.util.SNApiUtil;
import com.sytanor.gcm.util.StringUtil;

public class AnimalWidget_second extends AppWidgetProvider {
	public static final String RQ = "rq";
	/**
	 * This field is shared across calls and keeps only the last id handled by a loop.
	 */
	int Id;

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		int n = appWidgetIds.length;
		for (int i = 0; i < n; i++) {
			Id = appWidgetIds[i];
			Intent intent = new Intent(context, ClockService.class);
			// Each deleted id gets its own start, so the service sees one request per widget.
			intent.putExtra(Utils.onDeleted, Id);
			context.startService(intent);
		}
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		Intent intent1 = new Intent(context, ClockService.class);
		context.stopService(intent1);
	}

	@Override
	public void onEnabled(Context context) {
		Log.v(RQ, "rq----------------------------------------onEnabled");
		Log.d("SN_GCM", "WidgetMain.Engine::onEnabled");
		String regId = PrefrerencesUtil.getStringForAppWidget(context,
				1, "regist_id",
				"");
		// Registration runs only while no id is stored. A stored id skips the whole GCM step.
		if (StringUtil.isEmpty(regId)) {
			sendDeviceIDtoServer(context);
		}

		Utils.isSec = true;
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// This return comes after super.onReceive has dispatched onDisabled, so the service it
		// stopped is not started again.
		if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) return;
		Intent intent3 = new Intent(context, ClockService.class);
		// Every broadcast but the last widget's removal restarts ClockService, so the service
		// must tolerate repeated starts.
		context.startService(intent3);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		int n = appWidgetIds.length;
		for (int i = 0; i < n; i++) {
			Id = appWidgetIds[i];
			Intent intent0 = new Intent(context, ClockService.class);
			intent0.putExtra(ClockService.INTENT_WIDGET_ID, Id);
			context.startService(intent0);
		}
	}

	private void sendDeviceIDtoServer(Context context) {
		Log.d("SN_GCM", "sendDeviceIDtoServer");
		GCMRegistrar.checkDevice(context.getApplicationContext());

		Log.d("SN_GCM", "registId");
		final String regId = GCMRegistrar.getRegistrationId(context
				.getApplicationContext());
		// An empty id means the device is not registered yet. register() completes asynchronously,
		// and this path sends nothing to the server.
		if (regId.equals("")) {
			// GCM登録
			GCMRegistrar.register(context.getApplicationContext(),
					"YOUR_GCM_SENDER_ID");
		} else {
			String strPrevRegistId = PrefrerencesUtil
					.getStringForAppWidget(
							context,
							1,
							"regist_id",
							"");
			// The first id is stored before the server call, and onPostExecute clears it if the
			// call fails.
			if (StringUtil.isEmpty(strPrevRegistId)) {
				// 初回
				PrefrerencesUtil
						.setStringForAppWidget(
								context.getApplicationContext(),
								1,
								"regist_id", regId);
			} else if (!strPrevRegistId.equals(regId)) {
				// 更新
				SNUnregisterServerTask task = new SNUnregisterServerTask();
				// Only the previous id goes to the unregister task. The new id is still sent by
				// the register task below.
				task.execute(strPrevRegistId);
			}
			// This runs whether the id is new, changed or unchanged.
			SNRegisterServerTask task = new SNRegisterServerTask();
			// context must be set before execute, because onPostExecute writes preferences with
			// it.
			task.context = context.getApplicationContext();
			task.execute(regId);
		}

	}

	public class SNRegisterServerTask extends
			AsyncTask<String, Void, SNServerResult> {
		Context context;

		@Override
		protected SNServerResult doInBackground(final String... params) {
			// This runs off the main thread and sends the token with the current locale as the
			// language.
			SNParam snParam = SNApiUtil.generateSNPraram();
			snParam.setDeviceToken(params[0]);
			snParam.setLang(StringUtil.getLocale());

			return SNApiUtil.devices(snParam);
		}

		// A failed call leaves no id stored, so the next onEnabled registers again.
		@Override
		protected void onPostExecute(SNServerResult result) {
			// Any status other than 200 clears the stored id, including SNServerResult's default
			// of -1.
			if (result.mHttpStatus != HttpURLConnection.HTTP_OK) {
				PrefrerencesUtil.setStringForAppWidget(context, 1, "regist_id", "");
			}
		}
	}

	public class SNUnregisterServerTask extends
			AsyncTask<String, Void, SNServerResult> {
		@Override
		protected SNServerResult doInBackground(final String... params) {
			// The result is discarded, because this task defines no onPostExecute.
			return SNApiUtil.unregister(params[0]);
		}
	}
}
