/*
 * Keeps the home-screen widgets of two providers repainted and mirrors each one in an ongoing
 * status-bar notification. Widget ids come from the AppWidgetManager into the static mWidgets
 * list, and mWidgetMap pairs each id with a layout mode. One receiver hears screen, battery and
 * ACTION_ACTIVITY_CHANGED broadcasts. Battery broadcasts refresh the shared level, temperature and
 * charging fields, and then either the named widget or each listed widget is painted and notified.
 * paint loads that widget's preferences into instance fields first, so getAnimalText and
 * startNotify must follow it for the same id. The handler clears delayed flags and rebroadcasts to
 * trigger a repaint.
 */
package jp.alvelia.wedget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import cn.zg.model.BitmapManager;
import cn.zg.model.StaticBitmap;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({ "UseValueOf", "UseSparseArrays" })
@TargetApi(Build.VERSION_CODES.ECLAIR)
public class ClockService extends Service {

	public static final String TAG = "ClockService";

	// Points at the preferences of the widget loaded last, by getinitData or by the handler; each
	// widget has its own file, named "nos" plus its id.
	private SharedPreferences sh;
	private AppWidgetManager appWidgetManager;
	private PaintText paintText = new PaintText();
	private Bitmap bitmap, bitmap2_1;
	// Set on both canvases so drawn shapes are anti-aliased and scaled bitmaps are filtered.
	private PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	private Canvas canvas, canvas2_1;
	private Paint paint = new Paint();

	private PendingIntent mPendingIntent;
	private Intent mIntent;

	private NotificationManager mNotificationManager;
	private Notification mNotification;
	private RemoteViews contentView;
	private SharedPreferences.Editor edit;

	// Static, so it is shared across service instances; putWidget adds only ids not already
	// present, which keeps the entries unique.
	public static ArrayList<Integer> mWidgets = new ArrayList<Integer>();
	// Maps a widget id to WIDGTH_MODE_1 for ClockWidget ids or WIDGTH_MODE_2 for
	// AnimalWidget_second ids, set by the provider that reported the id.
	public static HashMap<Integer, Integer> mWidgetMap = new HashMap<Integer, Integer>();

	// Value text drawn on the icon, battery percent or temperature; paint sets it.
	String Change;
	int bg_color;
	int text_color;
	// True while the last battery broadcast reported a charging status.
	boolean battery_flag;

	public static String INTENT_WIDGET_ID = "nWidgetID";
	public static int WIDGTH_MODE_1 = 1;
	public static int WIDGTH_MODE_2 = 2;

	/**
	 * ウィンドウウィジットの更新処理を更新する
	 */

	@Override
	public int onStartCommand(Intent Service_i, int flags, int startId) {
		// -1 means no particular widget, so the receiver later repaints all of them.
		int WidgetID = -1;
		try {
			WidgetID = Service_i.getIntExtra(INTENT_WIDGET_ID, -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Sent by ClockWidget.onDeleted. Boxing with new Integer makes ArrayList.remove drop
			// the element by value instead of treating the id as an index, and the notification is
			// cancelled because startNotify posts it under the widget id.
			int deleted = Service_i.getIntExtra(Utils.onDeleted, -1);
			if (deleted != -1) {
				if (mWidgets != null){
					mWidgets.remove(new Integer(deleted));
					mWidgetMap.remove(new Integer(deleted));
				}
				if(mNotificationManager != null)mNotificationManager.cancel(deleted);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Picks up widgets added since the last start before any repaint.
		CheckWindowsWidgets();
		// onCreate already registers the receiver and sets the flag, so a start normally takes the
		// else branch and asks the receiver to repaint, naming one widget when an id was passed.
		if (!receiverFlag) {
			registerReceiver(boroadcastReceiver, mIntentFilter);
			receiverFlag = true;
		} else {
			Intent i = new Intent();
			if (WidgetID != -1)
				i.putExtra(INTENT_WIDGET_ID, WidgetID);
			i.setAction(Utils.ACTION_ACTIVITY_CHANGED);

			sendBroadcast(i);
		}
		return super.onStartCommand(Service_i, flags, startId);
	}

	/**
	 * sharedpreferences中のデータを抽出する
	 */
	int SeekBar0,SeekBar1,SeekBar0_flag,SeekBar1_flag,Temperature_text;
	String Temperature;
	// Copies one widget's settings into the instance fields that paint, getAnimalText and
	// startNotify read; edit stays bound to this widget, and the receiver writes the SeekBar flags
	// through it.
	public void getinitData(int mID) {
		sh = getSharedPreferences("nos" + mID, Context.MODE_PRIVATE);
		edit = sh.edit();

		bg_color = sh.getInt(Utils.bg_colour, 0);
		text_color = sh.getInt(Utils.text_colour, Color.WHITE);
		icon_Id = sh.getInt(Utils.icon_select, 0);
		select_flag = sh.getBoolean(Utils.icon_on_off, true);
		animal_icon = sh.getInt(Utils.animal, 0);
		animal_flag = sh.getInt(Utils.AnimalManage, 0);

		SeekBar0 = sh.getInt(Utils.SeekBar0, 20);
		SeekBar1 = sh.getInt(Utils.SeekBar1, 50);
		animal_food = sh.getInt(Utils.animal_food, -1);

		SeekBar0_flag = sh.getInt(Utils.SeekBar0_flag, -1);
		SeekBar1_flag = sh.getInt(Utils.SeekBar1_flag, -1);

		// A pending food choice is cleared ten seconds later. Example: food 2 on widget 7 queues
		// arg1 7 and arg2 2. Because paint runs this on every repaint, several such messages can
		// be queued.
		if(animal_food != -1){
			Message msg = new Message();
			msg.arg1 = mID;
			msg.arg2 = animal_food;
			msg.what = 0;
			handler.sendMessageDelayed(msg, 10000);
		}
	}

	// Runs on the thread that created the service. Case 0 clears food, and cases 1 and 2 reset
	// SeekBar0_flag or SeekBar1_flag. Each then broadcasts ACTION_ACTIVITY_CHANGED with the id
	// under Utils.nWidgetID.
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:

				sh = getSharedPreferences("nos" + msg.arg1, Context.MODE_PRIVATE);
				// Clears only if the stored food still equals the one scheduled, so a newer choice
				// made within the ten seconds is kept.
				if(msg.arg2 == sh.getInt(Utils.animal_food, -1))
				{
					edit = sh.edit();
					edit.putInt(Utils.animal_food, -1).commit();

					Intent i = new Intent();
					i.setAction(Utils.ACTION_ACTIVITY_CHANGED);
					i.putExtra(Utils.nWidgetID, msg.arg1);
					sendBroadcast(i);
				}
				break;
			case 1:

				sh = getSharedPreferences("nos" + msg.arg1, Context.MODE_PRIVATE);
				edit = sh.edit();
				edit.putInt(Utils.SeekBar0_flag, -1).commit();

				Intent i1 = new Intent();
				i1.setAction(Utils.ACTION_ACTIVITY_CHANGED);
				i1.putExtra(Utils.nWidgetID, msg.arg1);
				sendBroadcast(i1);

				break;
			case 2:
				sh = getSharedPreferences("nos" + msg.arg1,
						Context.MODE_PRIVATE);
				edit = sh.edit();
				edit.putInt(Utils.SeekBar1_flag, -1).commit();

				Intent i = new Intent();
				i.setAction(Utils.ACTION_ACTIVITY_CHANGED);
				i.putExtra(Utils.nWidgetID, msg.arg1);
				sendBroadcast(i);
				break;
			default:
				break;
			}
		};
	};


	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before any paint, which draws from the StaticBitmap arrays.
		BitmapManager.init(getResources());
		StaticBitmap.initBitmap();
		// Has to be set before CheckWindowsWidgets, which queries it.
		appWidgetManager = AppWidgetManager
				.getInstance(getApplicationContext());
		CheckWindowsWidgets();
		mIntent = new Intent(this, MainActivity.class);

		// Screen on and off broadcasts reach only receivers registered in code, which is why this
		// filter is registered at runtime rather than in a manifest.
		mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
		mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		mIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		mIntentFilter.addAction(Utils.ACTION_ACTIVITY_CHANGED);

		DefaultNotify();
		if(!receiverFlag)
		{
			registerReceiver(boroadcastReceiver, mIntentFilter);
			receiverFlag = true;
		}
	}

	/**
	 * 現在図形のwidetsを取得する
	 */
	public void CheckWindowsWidgets() {
		ComponentName provider = new ComponentName(getApplicationContext(),
				ClockWidget.class);
		// Each provider's ids are tagged with that provider's mode.
		int[] WidgetId1s = appWidgetManager.getAppWidgetIds(provider);
		putWidget(WidgetId1s, WIDGTH_MODE_1);

		ComponentName provider2 = new ComponentName(getApplicationContext(),
				AnimalWidget_second.class);
		int[] WidgetId2s = appWidgetManager.getAppWidgetIds(provider2);
		putWidget(WidgetId2s, WIDGTH_MODE_2);
	}

	/**
	 * WidgetIDをListに保存する
	 */
	public void putWidget(int[] mWidgetIds, int mode) {
		// Linear scan per id; an id already listed keeps its first mode. Example: input {3,5} with
		// 3 already present adds only 5.
		for (int i = 0; i < mWidgetIds.length; i++) {
			boolean lock = true;
			for (int j = 0; j < mWidgets.size(); j++) {
				if (mWidgets.get(j).intValue() == mWidgetIds[i]) {
					lock = false;
					break;
				}
			}
			if (lock) {
				mWidgets.add(mWidgetIds[i]);
				mWidgetMap.put(mWidgetIds[i], mode);
			}
		}
	}


	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guarded because unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		if(receiverFlag)
		unregisterReceiver(boroadcastReceiver);
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Started service only; returning null refuses binding.
		return null;
	}

	private IntentFilter mIntentFilter;

	private boolean receiverFlag = false;
	private BroadcastReceiver boroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context acontext, Intent intent) {
			String action = intent.getAction();

			// The temperature extra is in tenths of a degree, so 312 gives Temperature "31.2" and
			// Temperature_text 31.
			if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
				battery_surplus = intent.getIntExtra("level", 0);
				Temperature = String.valueOf(intent.getIntExtra(
						"temperature", 0) / 10f);

				Temperature_text = intent.getIntExtra("temperature",0) / 10;

				if (intent.getIntExtra("status",0) == BatteryManager.BATTERY_STATUS_CHARGING)
					battery_flag = true;
				else
					battery_flag = false;
			}

			int mWidgetIDs = -1;
			try {
				mWidgetIDs = intent.getIntExtra(INTENT_WIDGET_ID, -1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A named id repaints only that widget; otherwise the loop covers the whole list.
			if (mWidgetIDs != -1) {
				try {
					paint(mWidgetIDs, mWidgetMap.get(mWidgetIDs));
					startNotify(mWidgetIDs);

					// Stores the current thresholds under the flag keys, using the editor of the
					// widget just painted.
					if(action.equals(Intent.ACTION_BATTERY_CHANGED)){
						edit.putInt(Utils.SeekBar0_flag, SeekBar0).commit();
						edit.putInt(Utils.SeekBar1_flag, SeekBar1).commit();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				for (int i = 0; i < mWidgets.size(); i++) {
					try {
						int mId = mWidgets.get(i);
						int mMode = mWidgetMap.get(mId);
						// getAppWidgetInfo returns null for ids that are no longer bound, so those
						// widgets are skipped.
						if (appWidgetManager.getAppWidgetInfo(mId) != null) {
							paint(mId, mMode);
							startNotify(mWidgets.get(i));
							if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
								edit.putInt(Utils.SeekBar0_flag, SeekBar0)
										.commit();
								edit.putInt(Utils.SeekBar1_flag, SeekBar1)
										.commit();
							}
						}
					} catch (Exception e) {
						// Caught per widget, so one failure does not stop the remaining widgets.
						e.printStackTrace();
					}
				}
			}
		}
	};

	/**
	 * リアルタイムにデータを更新する
	 */
	RemoteViews views = null;


	int animal_icon = 0,animal_flag = 0,animal_food = -1;
	int icon_Id = 0;
	boolean select_flag = false;

	// Indexed by animal_icon; each string array holds the speech lines that getAnimalText picks by
	// position.
	int[] animal_array = {R.array.icon00, R.array.icon01, R.array.icon02,
			R.array.icon03, R.array.icon04, R.array.icon05, R.array.icon06,
			R.array.icon07, R.array.icon08, R.array.icon09, R.array.icon010,
			R.array.icon011, R.array.icon012, R.array.icon013, R.array.icon014,
			R.array.icon015, R.array.icon016, R.array.icon017, R.array.icon018,
			R.array.icon019, R.array.icon020 };

	// Rebuilds both bitmaps on every call, 144x144 for the icon and 288x162 for the mode-2
	// background. The background rectangle goes on the bitmap that matches the mode, while the
	// animal and value text always go on the 144 bitmap.
	public void paint(int WidgetID, int mMode) {
		getinitData(WidgetID);
		speakText = getAnimalText();
		bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
		bitmap2_1 = Bitmap.createBitmap(288, 162, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		canvas2_1 = new Canvas(bitmap2_1);
		canvas.setDrawFilter(filter);
		canvas2_1.setDrawFilter(filter);
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		canvas2_1.drawColor(0, PorterDuff.Mode.CLEAR);
		paint.setColor(MathUtil.ColorToAlpha(bg_color));
		if (mMode == WIDGTH_MODE_1) {
			paintText.paintRectR(canvas, paint);
		} else {
			paintText.paintRectR(canvas2_1, paint);
		}
		// Any other animal_flag leaves Change as set by the previous paint.
		if (animal_flag == 0) {
			Change = battery_surplus + "%";
		} else if (animal_flag == 1) {
			Change = Temperature + "c";
		}

		canvas.drawBitmap(StaticBitmap.icon_animal[animal_icon], 0, 0, null);


		// Bottom-aligns the digits: y is the canvas height minus the height of one digit bitmap.
		paintText.paintVertical(canvas, Change, 0, canvas.getHeight()-StaticBitmap.notfy_number[0].getHeight(), StaticBitmap.notfy_number);

		// The id as data makes each widget's intent distinct, so PendingIntent.getActivity returns
		// a separate pending intent per widget.
		Uri data = Uri.parse(String.valueOf(WidgetID));
		mIntent.setData(data);
		mPendingIntent = PendingIntent.getActivity(this, 0, mIntent, 0);

		if (mMode == WIDGTH_MODE_1) {
			views = new RemoteViews(getPackageName(), R.layout.widget_main);
			views.setOnClickPendingIntent(R.id.widget_bg, mPendingIntent);
		} else {

			// Compares with the literal text "null" from the string array and, on a match, picks
			// the layout without a speech text.
			if(speakText.equals("null")){
			views = new RemoteViews(getPackageName(), R.layout.widget_main_2_1);
			views.setOnClickPendingIntent(R.id.lin_widget_2_1, mPendingIntent);
			}else{
			views = new RemoteViews(getPackageName(), R.layout.widget_main_2);
			views.setOnClickPendingIntent(R.id.lin_widget_2, mPendingIntent);
			views.setTextViewText(R.id.dialog, speakText);
			}
			views.setImageViewBitmap(R.id.animal_2_bg, bitmap2_1);
		}
		views.setImageViewBitmap(R.id.widget_bg, bitmap);
		appWidgetManager.updateAppWidget(WidgetID, views);
	}

	/**
	 * notifycationの設定を初期化する
	 */
	int battery_surplus;
	// Builds one Notification that is shared by all widgets; startNotify overwrites its view, icon
	// and level before each post.
	public void DefaultNotify(){
		mNotification = new Notification();
		mNotification.icon = R.drawable.status_level_list01;
		mNotification.tickerText = getResources().getText(R.string.app_name);
		mNotification.when = System.currentTimeMillis(); // 発生時刻
		mNotification.flags = Notification.FLAG_ONGOING_EVENT;
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}
	/**
	 * notifycationのスタート
	 */
	public void startNotify(int WidgetID){
		// With the icon option off, this widget's notification is removed instead.
		if(!select_flag) mNotificationManager.cancel(WidgetID);
		else{
		try{
		contentView = new RemoteViews(getPackageName(),
				R.layout.notify);
		contentView.setTextViewText(R.id.notice_board_text, getResources()
				.getText(R.string.app_name));
		// Picks the drawable by adding animal_icon to animal00, so it assumes that those resource
		// ids are consecutive.
		contentView.setImageViewResource(R.id.Notice_Board,
				R.drawable.animal00 + animal_icon);

		mNotification.contentView = contentView;

		if (animal_flag == 0) {
			// iconLevel selects a state in the level-list icon, either battery percent or whole
			// degrees; icon_Id offsets to a different level list.
			mNotification.iconLevel = battery_surplus;
			mNotification.icon = R.drawable.status_level_list01 + icon_Id;
		} else if (animal_flag == 1) {
			mNotification.iconLevel = Temperature_text;
			mNotification.icon = R.drawable.t_status_level_list01 + icon_Id;
		}

		contentView.setTextColor(R.id.notice_board_info, text_color);
		contentView.setTextColor(R.id.notice_board_text, text_color);


		if (animal_flag == 0) {
			contentView.setTextViewText(R.id.notice_board_text, getResources()
					.getText(R.string.app_name) + " " + battery_surplus + "%");
		} else if (animal_flag == 1) {
			contentView.setTextViewText(R.id.notice_board_text, getResources()
					.getText(R.string.app_name) + " " + Temperature + "℃");
		}

		if(!speakText.equals("null"))
		contentView.setTextViewText(R.id.notice_board_info, speakText);
		else contentView.setTextViewText(R.id.notice_board_info, "");
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				mIntent, 0);
		mNotification.contentIntent = contentIntent;
		mNotificationManager.notify(WidgetID, mNotification);
		}catch(Exception e){
			e.printStackTrace();
		}
		}
	}

	private String speakText = "";

	// A food choice wins first, with texts[food+16]. Battery mode gives 24 at or below SeekBar0,
	// else 0 while charging, exact 100 down to 10 give 1 to 10, 5 gives 11, otherwise 26. Example:
	// level 45, not charging, gives texts[26].
	public String getAnimalText() {
		String[] texts = getResources().getStringArray(animal_array[animal_icon]);

		if(!(animal_food == -1)){
			return texts[animal_food+16];
		}else if(animal_flag == 0){
			// The threshold check comes first, so with SeekBar0 at 20 the levels 20 and 10 return
			// texts[24], never texts[9] or texts[10].
			if(battery_surplus <= SeekBar0){
				return texts[24];
			}else if(battery_flag){
				return texts[0];
			}else if(battery_surplus == 100){
				return texts[1];
			}else if(battery_surplus == 90){
				return texts[2];
			}else if(battery_surplus == 80){
				return texts[3];
			}else if(battery_surplus == 70){
				return texts[4];
			}else if(battery_surplus == 60){
				return texts[5];
			}else if(battery_surplus == 50){
				return texts[6];
			}else if(battery_surplus == 40){
				return texts[7];
			}else if(battery_surplus == 30){
				return texts[8];
			}else if(battery_surplus == 20){
				return texts[9];
			}else if(battery_surplus == 10){
				return texts[10];
			}else if(battery_surplus == 5){
				return texts[11];
			}else{
				return texts[26];
			}
		}else if(animal_flag == 1){
			// With SeekBar1 at 50, a reading of 50 returns texts[25] before the exact-50 case;
			// temperatures 40, 30 and 20 give texts[13] to texts[15].
			if(Temperature_text >= SeekBar1){
				return texts[25];
			}else if(Temperature_text == 50){
				return texts[12];
			}else if(Temperature_text == 40){
				return texts[13];
			}else if(Temperature_text == 30){
				return texts[14];
			}else if(Temperature_text == 20){
				return texts[15];
			}else{
				return texts[26];
			}

		}else{
		return texts[26];
		}
	}
}
