/*
 * Launched from a notification, the activity reads its intent extras and checks for a registration
 * ID stored under "regist_id" and a "mid" extra. When both are non-empty, it starts
 * SendMessageIdIntentService with that mid and opens the "sn_userdata" extra in a browser through
 * ACTION_VIEW. It then finishes in every case.
 */
package jp.alvelia.wedget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.sytanor.gcm.service.SendMessageIdIntentService;
import com.sytanor.gcm.util.PrefrerencesUtil;
import com.sytanor.gcm.util.StringUtil;

/**
 * 通知から起動され、ユーザーデータのURLがあればブラウザで表示する.
 *
 */
public class OpenActivity extends Activity {

	/** リクエストコード */
	private int REQUEST_CODE = 1;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Log.d("SN_GCM", "OpenActivity::onCreate");
		// With no link to open, the activity closes at once as well.
		String extra_url = init(getIntent());
		if (!StringUtil.isEmpty(extra_url)) {
			// ウェブページをブラウザで表示する
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(extra_url));
			startActivity(i);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == REQUEST_CODE) {
			// リクエストコード
			Log.v("REQUEST_CODE", "" + REQUEST_CODE);
		}
		finish();
	}

	/**
	 * 登録IDとメッセージIDがあれば、メッセージIDを送信するサービスを起動し、ユーザーデータを返す.
	 *
	 * @param   intent 起動時のインテント
	 * @return  ユーザーデータ文字列、条件を満たさない場合は空文字列
	 */
	private String init(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// The stored ID defaults to "" when absent, and an empty ID blocks both the service
			// start and the returned user data.
			String registrationId = PrefrerencesUtil.getStringForAppWidget(getApplicationContext(), 1, "regist_id", "");
			Log.d("SN_GCM", "registrationId:" + registrationId);
			String mid = extras.getString("mid");
			if (!StringUtil.isEmpty(registrationId) && !StringUtil.isEmpty(mid)) {
				Log.d("SN_GCM", "mid:" + mid);
				Intent serviceintent = new Intent(getApplicationContext(), SendMessageIdIntentService.class);
				serviceintent.putExtra("mid", mid);
				startService(serviceintent);
			}
			String userData = extras.getString("sn_userdata");
			// This repeats the check above, so a link is returned only when the message ID was
			// also sent.
			if (!StringUtil.isEmpty(registrationId) && !StringUtil.isEmpty(mid)) {
				return userData;
			}
		}
		return "";
	}
}
