/*
 * Widget provider that hands all drawing to ClockService. Updates start the service once per
 * widget id, deletions pass each removed id under Utils.onDeleted, and disabling the last widget
 * stops the service. When enabled with no stored registration id for key 1, it registers the
 * device through GCMRegistrar and posts the id to the server in an AsyncTask, first unregistering
 * a stored id that differs.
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

public class ClockWidget extends AppWidgetProvider {

	public final static String RQ = "rq";
	/**
	 * Holds the id being forwarded inside the loops.
	 */
	int Id;


	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);

		// One start per removed id, so the service drops each entry and cancels its notification.
		for(int i=0 ; i<appWidgetIds.length ; i++){
			Id = appWidgetIds[i];
			Intent intent2 = new Intent(context, ClockService.class);
			intent2.putExtra(Utils.onDeleted, Id);
			context.startService(intent2);
		}
	}


	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		Intent service_i = new Intent(context, ClockService.class);
		context.stopService(service_i);
	}

	@Override
	public void onEnabled(Context context) {
		Log.d("SN_GCM", "WidgetMain.Engine::onEnabled");
	    String registrationId = PrefrerencesUtil.getStringForAppWidget(context, 1, "regist_id", "");
	     if(StringUtil.isEmpty(registrationId)){

	    	 sendDeviceIDtoServer(context);
	     }

	     Utils.isSec = true;
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Every broadcast reaching the provider also starts the service, so it restarts and
		// repaints, except the last widget's removal, which stops it.
		super.onReceive(context, intent);

		if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) return;
		Intent service_i = new Intent(context, ClockService.class);
		context.startService(service_i);
	}


	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// Passes each id so the service's receiver repaints only that widget.
		for(int i=0 ; i<appWidgetIds.length ; i++){
			Id = appWidgetIds[i];
			Intent intent0 = new Intent(context, ClockService.class);
			intent0.putExtra(ClockService.INTENT_WIDGET_ID,Id);
			context.startService(intent0);
		}
	}

	private void sendDeviceIDtoServer(Context context) {
		Log.d("SN_GCM", "sendDeviceIDtoServer");

		//レジストレーションIDの存在チェック & デバイスチェック
		GCMRegistrar.checkDevice(context.getApplicationContext());

		Log.d("SN_GCM", "registId");
		String registId = GCMRegistrar.getRegistrationId(context.getApplicationContext());

		// An empty id means the device is not registered yet; register only starts the
		// registration, and this method then returns without contacting the server.
		if (registId.equals("")) {
			//レジストレーション処理を行う
			GCMRegistrar.register(context.getApplicationContext(), "YOUR_GCM_SENDER_ID");   //登録するProjectNumber
		} else {
			String registrationId = PrefrerencesUtil.getStringForAppWidget(context, 1, "regist_id", "");
			if(StringUtil.isEmpty(registrationId)){
				PrefrerencesUtil.setStringForAppWidget(context.getApplicationContext(), 1, "regist_id", registId);
			}else{
				// A stored id that no longer matches is unregistered in the background before the
				// current one is sent.
				if(!registrationId.equals(registId)){
					SNUnregisterServerTask task_unregist = new SNUnregisterServerTask();
					task_unregist.execute(registrationId);
				}
			}
			// Runs even when the stored id already matches, so the server gets the current id
			// again.
			SNRegisterServerTask task = new SNRegisterServerTask();
			task.context = context.getApplicationContext();
			task.execute(registId);
		}
	}

	public class SNRegisterServerTask extends AsyncTask<String, Void, SNServerResult> {
		Context context;

		 @Override
         protected SNServerResult doInBackground(String... params) {
             // Runs off the main thread, sending the device token together with the current
             // locale.
             SNParam snParam = SNApiUtil.generateSNPraram();
             snParam.setDeviceToken(params[0]);
             snParam.setLang(StringUtil.getLocale());
             return SNApiUtil.devices(snParam);
         }

		// A failed call leaves no id stored, so the next onEnabled registers again.
		@Override
		protected void onPostExecute(SNServerResult result) {
			if (result.mHttpStatus != HttpURLConnection.HTTP_OK) {
				PrefrerencesUtil.setStringForAppWidget(context, 1, "regist_id", "");
			}
		}
	}

	public class SNUnregisterServerTask extends AsyncTask<String, Void, SNServerResult> {
	        @Override
	        protected SNServerResult doInBackground(String... params) {
	            // The result is ignored; no onPostExecute is defined for unregistering.
	            return SNApiUtil.unregister(params[0]);
	        }
	}

}
