/*
 * Configures one home-screen widget instance. onCreate takes the widget id from the launching
 * intent's data and opens the SharedPreferences file named "nos" plus that id. It loads most
 * stored choices twice: once into live fields that the grids and click handlers change, and once
 * into snapshot fields. Five grids (notification icon, food, animal, background colour and text
 * colour) use inner adapters that read the live selection arrays, and clicks write new choices
 * straight to the preferences. Most clicks also broadcast ACTION_ACTIVITY_CHANGED with the widget
 * id. Pressing back calls saveData, which writes the snapshots back, while ok and a food pick
 * finish without it; a battery receiver registered in onCreate and removed in onDestroy fills in
 * the status texts.
 */
package jp.alvelia.wedget;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zg.model.BitmapManager;
import cn.zg.model.MyGridView;
import cn.zg.model.StaticBitmap;
import cn.zg.setting.SettingActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MainActivity extends Activity {
	/**
	 * Image views looked up in onCreate; most only receive a bitmap, and those given the shared
	 * click listener act as buttons.
	 */
	ImageView setting_title_animal, ok, select, wave0, wave1, wave2, wave3,
			wave4, pink_ima, method_off, bg_button, text_button, website00,
			website01, website02, website03, website04, button00, button01, star,
			note, bee, heart, flower, black_copyright, black_ima, wuliao,
			battery_style, setting_titlebg_00, setting_titlebg_01,
			setting_titlebg_02, setting_titlebg_03, setting_titlebg_04;
	/**
	 * battery_surplus, temperature0 and voltage are filled by the battery receiver, memory0 and
	 * memory1 once in onCreate, and the text_* views by the runtime estimates.
	 */
	TextView battery_surplus, temperature0, voltage, memory0, memory1,
			text_standby, text_note, text_bee, text_heart, text_flower;
	SharedPreferences sharedPrefs;
	/**
	 * Request code shared by the ColorActivity and AnimalManager launches; onActivityResult tells
	 * them apart by the colorActivity extra in the returned data: 0 background, 1 text, 2 animal.
	 */
	public static final int REQUESTCODE = 1;
	/**
	 * One editor reused for every write; each chain ends in commit, so a value is stored before
	 * the next line reads it back, as bg_colour_click does with bg_colour.
	 */
	SharedPreferences.Editor edit;
	IntentFilter intentfilter;
	MyGridView myGridView1, myGridView2, myGridView3, myGridView4, myGridView5;
	Paint paint;
	Notifyadapter notifyadapter;
	Foodadapter foodadapter;
	Animaladapter animaladapter;
	BgcolourAdapter bgcolouradapter;
	TextcolourAdapter textcolouradapter;
	MySeekBarOne seekBar01;
	MySeekBarTwo seekBar02;
	LinearLayout setLayout;
	/**
	 * Widget id as the raw text of the launching intent's data; nWidgetID is the same id as an int
	 * and is the extra sent with broadcasts and to ClockService.
	 */
	String mAppWidgetId;
	int nWidgetID;
    /**
     * Multiplier for the runtime estimates; it stays 0 until a broadcast reports one of the three
     * handled health states.
     */
    float my_battery_health;
    /**
     * Snapshot values read in getinitData and written back by saveData; nothing else in this class
     * changes them.
     */
    float bg_color_2_x;
	float bg_color_2_y;
	float text_color_2_x;
	float text_color_2_y;
	int battery_surplus1;
	int battery_surplus2;
	/**
	 * Colour last read from bg_colour or text_colour and passed to drawFilter for the two colour
	 * buttons.
	 */
	int bg_value;
	int text_value;
	/**
	 * Read from the animal and AnimalManage keys at start and written back unchanged by saveData.
	 */
	int AnimalManager_flag;
	int AnimalManager_Id;
	/**
	 * Snapshot colours that saveData restores into bg_colour and text_colour.
	 */
	int bg_value1;
	int text_value1;
	/**
	 * Button mode read at start: 0 draws the button with drawFilter(0) and 1 with the stored
	 * colour; the *2 copies are snapshots for saveData.
	 */
	int bg_color;
	int bg_color2;
	int text_color;
	int text_color2;
    int icon_Id;
    int animal_Id2;
	int icon_Id2;
	int food_Id;
	int food_Id2;
	/**
	 * select_flag is the live notification-icon switch and select_flag2 its snapshot; the same
	 * pattern holds for the two colour flags.
	 */
	boolean select_flag;
	/**
	 * True when the colour came from ColorActivity; the colour adapters then show no swatch
	 * highlighted.
	 */
	boolean bg_color_flag;
	boolean text_color_flag;
	boolean select_flag2;
	boolean bg_color_flag2;
	boolean text_color_flag2;
	/**
	 * One entry per notification grid position; after a click, the clicked entry is the single
	 * true one.
	 */
	boolean[] icon_select_flag = new boolean[5];
	boolean[] icon_select_flag2 = new boolean[5];
	int animal_Id;
    /**
     * Preference keys; index i holds the flag for notification grid position i.
     */
    String[] notify_number = { "notify_0", "notify_1", "notify_2", "notify_3",
			"notify_4", };
	// 点击通知样式图标
	AdapterView.OnItemClickListener itemclick = new AdapterView.OnItemClickListener() {
		// Handles a tap on a notification icon: records it only while the icon switch is on, but
		// redraws the grid and notifies the widget in either case.
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			if (select_flag) {
				icon_select_flag[position] = !(icon_select_flag[position]);

				// After this loop the clicked position is the single true entry, whatever it held
				// before, so tapping the selected icon keeps it selected.
				for (int i = 0; i < 5; i++) {
					if (i == position) {
						icon_select_flag[position] = true;
					} else {
						icon_select_flag[i] = false;
					}
				}
				if (icon_select_flag[position]) {
					icon_Id = position;
				}
				// Stores the chosen index together with all five flags, so the saved flags agree
				// with icon_select.
				edit.putInt(Utils.icon_select, icon_Id)
						.putBoolean(notify_number[0], icon_select_flag[0])
						.putBoolean(notify_number[1], icon_select_flag[1])
						.putBoolean(notify_number[2], icon_select_flag[2])
						.putBoolean(notify_number[3], icon_select_flag[3])
						.putBoolean(notify_number[4], icon_select_flag[4])
						.commit();
			}
			// These lines run even while the switch is off, so the grid redraws and the widget is
			// told even though nothing was stored.
			notifyadapter.notifyDataSetChanged();
			Intent intent = new Intent();
			intent.setAction(Utils.ACTION_ACTIVITY_CHANGED);
			intent.putExtra(Utils.nWidgetID, nWidgetID);
			sendBroadcast(intent);
		}
	};
	/**
	 * Sized for ten, but the food grid shows eight; getinitData does not read these flags, so they
	 * start all false on each creation and no food is highlighted until a tap.
	 */
	boolean[] food_number_flag = new boolean[10];
	boolean[] food_number_flag_2 = new boolean[10];
	String[] food_number = { "food_colour_0", "food_colour_1",
			"food_colour_2", "food_colour_3", "food_colour_4",
			"food_colour_5", "food_colour_6", "food_colour_7",
			"food_colour_8", "food_colour_9" };
	AdapterView.OnItemClickListener foodclick = new AdapterView.OnItemClickListener() {

		// Handles a food pick: marks it, stores its index, tells the widget and closes this
		// screen.
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			// Covers positions 0 to 7, the eight food images, leaving the tapped one as the single
			// true entry.
			for (int i = 0; i < 8; i++) {
				if (i == position) {
					food_number_flag[position] = true;
				} else {
					food_number_flag[i] = false;
				}
			}

			if (food_number_flag[position]) {
				food_Id = position;
			}
			// Only the index is stored, under animal_food; saveData does not write this key, so
			// the pick survives a later back press.
			edit.putInt(Utils.animal_food, food_Id)
					.commit();
			foodadapter.notifyDataSetChanged();
			Intent intent = new Intent();
			intent.setAction(Utils.ACTION_ACTIVITY_CHANGED);
			intent.putExtra(Utils.nWidgetID, nWidgetID);
			sendBroadcast(intent);
			// Closes the screen straight after the pick; the broadcast above is what lets the
			// widget pick up the change.
			finish();
			
		}
	};
	/**
	 * Sized to the 21 animal grid entries, though taps set only the first nine.
	 */
	boolean[] animal_number_flag = new boolean[21];
	boolean[] animal_number_flag2 = new boolean[21];
	/**
	 * Preference keys for the nine selectable animals; index i holds the flag for grid position i.
	 */
	String[] animal_number = { "animal_0", "animal_1", "animal_2", "animal_3",
			"animal_4", "animal_5", "animal_6", "animal_7", "animal_8" };
	AdapterView.OnItemClickListener animalclick = new AdapterView.OnItemClickListener() {

		// Positions 0 to 8 are selectable animals; positions 9 to 20 are the lock entries and open
		// DialogActivity without changing the selection.
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			if (position < 9) {
				animal_number_flag[position] = !(animal_number_flag[position]);
				for (int i = 0; i < 9; i++) {
					if (i == position) {
						animal_number_flag[position] = true;
					} else {
						animal_number_flag[i] = false;
					}
				}
				if (animal_number_flag[position]) {
					animal_Id = position;
				}
				// Stores the chosen index and all nine flags before AnimalManager starts.
				edit.putInt(Utils.animal, animal_Id)
						.putBoolean(animal_number[0], animal_number_flag[0])
						.putBoolean(animal_number[1], animal_number_flag[1])
						.putBoolean(animal_number[2], animal_number_flag[2])
						.putBoolean(animal_number[3], animal_number_flag[3])
						.putBoolean(animal_number[4], animal_number_flag[4])
						.putBoolean(animal_number[5], animal_number_flag[5])
						.putBoolean(animal_number[6], animal_number_flag[6])
						.putBoolean(animal_number[7], animal_number_flag[7])
						.putBoolean(animal_number[8], animal_number_flag[8])
						.commit();
				animaladapter.notifyDataSetChanged();
				// AnimalManager is started for a result with colorActivity 2; when it answers with
				// Id 2, onActivityResult finishes this screen.
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, AnimalManager.class);
				intent.putExtra(Utils.mWidgetId, mAppWidgetId);
				intent.putExtra(Utils.colorActivity, 2);
				startActivityForResult(intent, REQUESTCODE);
			}else{
				
				Intent intent00=new Intent(MainActivity.this,DialogActivity.class);
				startActivity(intent00);
			}
		}

	};
	/**
	 * Index of the picked background swatch; bg_colour_Id2 is the snapshot restored by saveData.
	 */
	int bg_colour_Id;
	int bg_colour_Id2;
	boolean[] bg_colour_number_flag = new boolean[10];
	boolean[] bg_colour_number_flag_2 = new boolean[10];
	String[] bg_colour_number = { "bg_colour_0", "bg_colour_1",
			"bg_colour_2", "bg_colour_3", "bg_colour_4", "bg_colour_5",
			"bg_colour_6", "bg_colour_7", "bg_colour_8", "bg_colour_9" };
	/**
	 * Colour stored under bg_colour for each swatch position, where index i matches grid position
	 * i and position 0 stores 0.
	 */
	int[] bg_color_value = { 0, 0x7FE50012, 0x7FE40069, 0x7FEF8200, 0x7FFFF000, 0x7F7FBE26, 0x7F009844, 0x7F0080CB, 0x7FAE3E91,0x7F000000 };
	// 点击选择背景颜色
	AdapterView.OnItemClickListener bg_colour_click = new AdapterView.OnItemClickListener() {

		// Handles a background swatch tap: clears any custom colour, marks the swatch, stores its
		// colour and index, and tells the widget.
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
            // The reset comes first: bg_colour is set to 0 and read back, the button is redrawn
            // with drawFilter(0), and the button mode goes to 0 so a later onCreate also draws it
            // with 0.
            edit.putInt(Utils.bg_colour, 0).commit();
            bg_value = sharedPrefs.getInt(Utils.bg_colour, 0);
			bg_button.setImageBitmap(drawFilter(bg_value));
			bg_button.setAdjustViewBounds(true);
			edit.putInt(Utils.bg_color_button, 0).commit();			
			bg_colour_number_flag[position] = !(bg_colour_number_flag[position]);
			// Setting the flag false makes the adapter highlight swatches again; because it was
			// just set false, the branch below runs on every tap.
			bg_color_flag = false;
			edit.putBoolean(Utils.bg_select_flag, bg_color_flag).commit();
			if (!(bg_color_flag)) {
				for (int i = 0; i < 10; i++) {
					if (i == position) {
						bg_colour_number_flag[position] = true;
					} else {
						bg_colour_number_flag[i] = false;
					}
				}
				// For example, position 3 stores 0x7FEF8200 under bg_colour, replacing the 0
				// written above, and bg_colour_10 becomes 3 with flag 3 the single true one.
				if (bg_colour_number_flag[position]) {
					bg_colour_Id = position;
					edit.putInt(Utils.bg_colour, bg_color_value[bg_colour_Id])
							.commit();
				}
				edit.putInt(Utils.bg_colour_10, bg_colour_Id)
						.putBoolean(bg_colour_number[0],
								bg_colour_number_flag[0])
						.putBoolean(bg_colour_number[1],
								bg_colour_number_flag[1])
						.putBoolean(bg_colour_number[2],
								bg_colour_number_flag[2])
						.putBoolean(bg_colour_number[3],
								bg_colour_number_flag[3])
						.putBoolean(bg_colour_number[4],
								bg_colour_number_flag[4])
						.putBoolean(bg_colour_number[5],
								bg_colour_number_flag[5])
						.putBoolean(bg_colour_number[6],
								bg_colour_number_flag[6])
						.putBoolean(bg_colour_number[7],
								bg_colour_number_flag[7])
						.putBoolean(bg_colour_number[8],
								bg_colour_number_flag[8])
						.putBoolean(bg_colour_number[9],
								bg_colour_number_flag[9]).commit();
			}
			// The widget is told first, and then the grid is redrawn with the new highlight.
			Intent intent = new Intent();
			intent.setAction(Utils.ACTION_ACTIVITY_CHANGED);
			intent.putExtra(Utils.nWidgetID, nWidgetID);
			sendBroadcast(intent);
			bgcolouradapter.notifyDataSetChanged();
	       
		}

	};
	/**
	 * Index of the picked text swatch; text_colour_Id2 is the snapshot restored by saveData.
	 */
	int text_colour_Id;
	int text_colour_Id2;
	boolean[] text_colour_number_flag = new boolean[10];
	boolean[] text_colour_number_flag_2 = new boolean[10];
	String[] text_colour_number = { "text_colour_0", "text_colour_1",
			"text_colour_2", "text_colour_3", "text_colour_4", "text_colour_5",
			"text_colour_6", "text_colour_7", "text_colour_8", "text_colour_9" };
	/**
	 * Colour stored under text_colour per swatch position; unlike the background table, index 0
	 * here is 0xffffffff rather than 0.
	 */
	int[] text_color_value = { 0xffffffff, 0xffE50012, 0xffE40069,
			0xffEF8200, 0xffFFF000, 0xff7FBE26, 0xff009844, 0xff0080CB,
			0xffAE3E91, 0xff000000 };
	// 点击选择字体颜色
	AdapterView.OnItemClickListener text_colour_click = new AdapterView.OnItemClickListener() {

		// Same sequence as the background handler, applied to the text colour keys, button and
		// grid.
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
            // Resets the stored text colour and redraws the button with drawFilter(0) before the
            // new swatch colour is written below.
            edit.putInt(Utils.text_colour, 0)
            .commit();
            text_value = sharedPrefs.getInt(Utils.text_colour, 0);
            text_button.setImageBitmap(drawFilter(text_value));
			text_button.setAdjustViewBounds(true);
			edit.putInt(Utils.text_color_button, 0).commit();			
			text_color_flag = false;
			edit.putBoolean(Utils.text_select_flag, text_color_flag).commit();
			text_colour_number_flag[position] = !(text_colour_number_flag[position]);
			if (!(text_color_flag)) {
				for (int i = 0; i < 10; i++) {
					if (i == position) {
						text_colour_number_flag[position] = true;
					} else {
						text_colour_number_flag[i] = false;
					}
				}
				if (text_colour_number_flag[position]) {
					text_colour_Id = position;
					// For example, position 9 stores 0xff000000 under text_colour and 9 under
					// text_colour_10.
					edit.putInt(Utils.text_colour, text_color_value[text_colour_Id])
							.commit();
				}
				edit.putInt(Utils.text_colour_10, text_colour_Id)
						.putBoolean(text_colour_number[0],
								text_colour_number_flag[0])
						.putBoolean(text_colour_number[1],
								text_colour_number_flag[1])
						.putBoolean(text_colour_number[2],
								text_colour_number_flag[2])
						.putBoolean(text_colour_number[3],
								text_colour_number_flag[3])
						.putBoolean(text_colour_number[4],
								text_colour_number_flag[4])
						.putBoolean(text_colour_number[5],
								text_colour_number_flag[5])
						.putBoolean(text_colour_number[6],
								text_colour_number_flag[6])
						.putBoolean(text_colour_number[7],
								text_colour_number_flag[7])
						.putBoolean(text_colour_number[8],
								text_colour_number_flag[8])
						.putBoolean(text_colour_number[9],
								text_colour_number_flag[9]).commit();
			}
			Intent intent = new Intent();
			intent.setAction(Utils.ACTION_ACTIVITY_CHANGED);
			intent.putExtra(Utils.nWidgetID, nWidgetID);
			sendBroadcast(intent);
			textcolouradapter.notifyDataSetChanged();

		}

	};
	// 各种的资源文件
	int[] select_sel = { R.drawable.select_sel, R.drawable.select_sel,
			R.drawable.select_sel, R.drawable.select_sel, R.drawable.select_sel, };
	int[] select_nor = { R.drawable.select_nor, R.drawable.select_nor,
			R.drawable.select_nor, R.drawable.select_nor, R.drawable.select_nor, };
	int[] notify_button = { R.drawable.notify_button_00,
			R.drawable.notify_button_01, R.drawable.notify_button_02,
			R.drawable.notify_button_03, R.drawable.notify_button_04, };
	int[] food = { R.drawable.event00, R.drawable.event01, R.drawable.event02,
			R.drawable.event03, R.drawable.event04, R.drawable.event05,
			R.drawable.event06, R.drawable.event07 };
	int[] sel_food = { R.drawable.event10, R.drawable.event11,
			R.drawable.event12, R.drawable.event13, R.drawable.event14,
			R.drawable.event15, R.drawable.event16, R.drawable.event17 };
	int[] animal_nor = { R.drawable.animal00, R.drawable.animal01,
			R.drawable.animal02, R.drawable.animal03, R.drawable.animal04,
			R.drawable.animal05, R.drawable.animal06, R.drawable.animal07,
			R.drawable.animal08, R.drawable.lock_animal00,
			R.drawable.lock_animal01, R.drawable.lock_animal02,
			R.drawable.lock_animal03, R.drawable.lock_animal04,
			R.drawable.lock_animal05, R.drawable.lock_animal06,
			R.drawable.lock_animal07, R.drawable.lock_animal08,
			R.drawable.lock_animal09, R.drawable.lock_animal10,
			R.drawable.lock_animal11, };
	int[] animal_sel = { R.drawable.select_animal000,
			R.drawable.select_animal001, R.drawable.select_animal002,
			R.drawable.select_animal003, R.drawable.select_animal004,
			R.drawable.select_animal005, R.drawable.select_animal006,
			R.drawable.select_animal007, R.drawable.select_animal008,
			R.drawable.select_animal009, R.drawable.select_animal010,
			R.drawable.select_animal011, R.drawable.select_animal012,
			R.drawable.select_animal013, R.drawable.select_animal014,
			R.drawable.select_animal015, R.drawable.select_animal016,
			R.drawable.select_animal017, R.drawable.select_animal018,
			R.drawable.select_animal019, R.drawable.select_animal020, };
	int[] bg_colour = { R.drawable.bg_colour00, R.drawable.bg_colour01,
			R.drawable.bg_colour02, R.drawable.bg_colour03,
			R.drawable.bg_colour04, R.drawable.bg_colour05,
			R.drawable.bg_colour06, R.drawable.bg_colour07,
			R.drawable.bg_colour08, R.drawable.bg_colour09, };
	int[] sel_bg_colour = { R.drawable.sel_bg_colour00,
			R.drawable.sel_bg_colour01, R.drawable.sel_bg_colour02,
			R.drawable.sel_bg_colour03, R.drawable.sel_bg_colour04,
			R.drawable.sel_bg_colour05, R.drawable.sel_bg_colour06,
			R.drawable.sel_bg_colour07, R.drawable.sel_bg_colour08,
			R.drawable.sel_bg_colour09, };
	int[] text_colour = { R.drawable.inform_colour00,
			R.drawable.inform_colour01, R.drawable.inform_colour02,
			R.drawable.inform_colour03, R.drawable.inform_colour04,
			R.drawable.inform_colour05, R.drawable.inform_colour06,
			R.drawable.inform_colour07, R.drawable.inform_colour08,
			R.drawable.inform_colour09, };
	int[] sel_text_colour = { R.drawable.sel_inform_colour00,
			R.drawable.sel_inform_colour01, R.drawable.sel_inform_colour02,
			R.drawable.sel_inform_colour03, R.drawable.sel_inform_colour04,
			R.drawable.sel_inform_colour05, R.drawable.sel_inform_colour06,
			R.drawable.sel_inform_colour07, R.drawable.sel_inform_colour08,
			R.drawable.sel_inform_colour09, };

	// 监听按键触发的图层
	View.OnClickListener click = new View.OnClickListener() {
		// Dispatches on view id; all thirteen clickable views registered in onCreate share this
		// listener.
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.ok:
				// 跳转到台面
				Intent intent = new Intent(Utils.context, ClockService.class);
				intent.putExtra(Utils.nWidgetID, nWidgetID);
				Utils.context.startService(intent);
				finish();
				break;

			case R.id.website00:// 跳转到网站00
				// The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
				// for startActivity; the fixed address opens in whatever app handles ACTION_VIEW.
				Intent intent00 = new Intent(Intent.ACTION_VIEW);
				intent00.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri url00 = Uri.parse("http://shop-one.example/");
				intent00.setData(url00);
				Utils.context.startActivity(intent00);
				break;
			case R.id.website01:// 跳转到网站01
				Intent intent01 = new Intent(Intent.ACTION_VIEW);
				intent01.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri url01 = Uri.parse("http://shop-two.example/");
				intent01.setData(url01);
				Utils.context.startActivity(intent01);
				break;
			case R.id.website02:// 跳转到网站02
				Intent intent02 = new Intent(Intent.ACTION_VIEW);
				intent02.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri url02 = Uri.parse("http://shop-three.example/");
				intent02.setData(url02);
				Utils.context.startActivity(intent02);
				break;
			case R.id.website03:// 跳转到网站03
				Intent intent03 = new Intent(Intent.ACTION_VIEW);
				intent03.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri url03 = Uri.parse("http://shop-four.example/");
				intent03.setData(url03);
				Utils.context.startActivity(intent03);
				break;

			case R.id.website04:// 跳转到官网
				Intent intent04 = new Intent(Intent.ACTION_VIEW);
				intent04.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri url04 = Uri.parse("http://shop-one.example/");
				intent04.setData(url04);
				Utils.context.startActivity(intent04);
				break;
			case R.id.select:// 通知图标开关
				// Flips the icon switch, swaps its image and stores the new state under
				// icon_on_off straight away.
				select_flag = !select_flag;
				if (select_flag) {
					select.setImageBitmap(BitmapManager.loadBitmapById(
							R.drawable.select_sel, 0, Bitmap.Config.ARGB_8888));
					edit.putBoolean(Utils.icon_on_off, true).commit();
				} else {
					select.setImageBitmap(BitmapManager.loadBitmapById(
							R.drawable.select_nor, 0, Bitmap.Config.ARGB_8888));
					edit.putBoolean(Utils.icon_on_off, false).commit();
				}
				// Redrawing makes every checkmark switch between select_end and the per-icon
				// selected or normal image.
				notifyadapter.notifyDataSetChanged();
				break;
			case R.id.bg_button0:// 背景色
				// Mode 0 asks ColorActivity for a background colour; the reply comes back through
				// onActivityResult under REQUESTCODE.
				Intent intent0 = new Intent();
				intent0.setClass(MainActivity.this, ColorActivity.class);
				intent0.putExtra(Utils.mWidgetId, mAppWidgetId);
				intent0.putExtra(Utils.colorActivity, 0);
				startActivityForResult(intent0, REQUESTCODE);
				break;
			case R.id.bg_button1:// 字体色
				// Mode 1 asks ColorActivity for a text colour.
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this, ColorActivity.class);
				intent1.putExtra(Utils.mWidgetId, mAppWidgetId);
				intent1.putExtra(Utils.colorActivity, 1);
				startActivityForResult(intent1, REQUESTCODE);
				break;
			case R.id.pink_ima:// 跳转到网站
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri url2 = Uri.parse("http://shop-three.example/");
				intent2.setData(url2);
				Utils.context.startActivity(intent2);
				break;
			case R.id.method_off:
				// Opens SettingActivity as an ordinary activity; no result is expected.
				startActivity(new Intent(MainActivity.this,
						SettingActivity.class));
				break;
			case R.id.button00:

				// button00 and button01 both open DialogActivity with no extras.
				Intent intent_00 = new Intent();
				intent_00.setClass(MainActivity.this, DialogActivity.class);
				startActivity(intent_00);
				break;
			case R.id.button01:

				Intent intent_01 = new Intent();
				intent_01.setClass(MainActivity.this, DialogActivity.class);
				startActivity(intent_01);
				break;
			}

		}

	};

	/**
	 * Builds the screen; the order matters because later steps read state set by earlier ones.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		paint = new Paint();
		// Utils.context is later used by the click and back handlers to start ClockService and to
		// open web addresses.
		Utils.context = this.getApplicationContext();
		//计算屏幕实际值
		DisplayMetrics dm = new DisplayMetrics();
		// Screen size in pixels is stored in Utils for other classes; Awidth receives the same
		// width as swidth.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Utils.swidth = dm.widthPixels;
		Utils.sHeight = dm.heightPixels;
		Utils.Awidth = dm.widthPixels;

		// BitmapManager is given the resources before StaticBitmap is prepared and before any
		// loadBitmapById call below.
		BitmapManager.init(getResources());
		StaticBitmap.initBitmapActivity();
		// The layout must be set before the findViewById calls below can return views.
		setContentView(R.layout.main);
		
		// The launching intent's data must be the decimal widget id. Integer.parseInt throws
		// NumberFormatException for any other text, including "null" when there is no data.
		mAppWidgetId=String.valueOf(intent.getData());
		nWidgetID = Integer.parseInt(mAppWidgetId);
		// Each widget gets its own preferences file; for example, id 12 uses "nos12".
		sharedPrefs = getSharedPreferences("nos" + mAppWidgetId,
				Context.MODE_PRIVATE);
		edit = sharedPrefs.edit();
		// Loads the flags, ids and colours before the adapters, the select image and the colour
		// buttons below read them.
		getinitData();
		//设置适配器以显示数据
		notifyadapter = new Notifyadapter(this);
		foodadapter = new Foodadapter(this);
		animaladapter = new Animaladapter(this);
		bgcolouradapter = new BgcolourAdapter(this);
		textcolouradapter = new TextcolourAdapter(this);
		seekBar01 = (MySeekBarOne) findViewById(R.id.seekbar01);
		seekBar02 = (MySeekBarTwo) findViewById(R.id.seekbar02);
		// Both seek bars receive the widget id string.
		seekBar01.setmAppWidgetId(mAppWidgetId);
		seekBar02.setmAppWidgetId(mAppWidgetId);
		
		setting_title_animal = (ImageView) findViewById(R.id.setting_title_animal);
		black_ima = (ImageView) findViewById(R.id.black_ima);
		website00 = (ImageView) findViewById(R.id.website00);
		website01 = (ImageView) findViewById(R.id.website01);
		website02 = (ImageView) findViewById(R.id.website02);
		website03 = (ImageView) findViewById(R.id.website03);
		wuliao = (ImageView) findViewById(R.id.wuliao);
		website04 = (ImageView) findViewById(R.id.website04);
		black_copyright = (ImageView) findViewById(R.id.black_copyright);
		setting_titlebg_00 = (ImageView) findViewById(R.id.setting_titlebg_00);
		battery_style = (ImageView) findViewById(R.id.battery_style);
		button00 = (ImageView) findViewById(R.id.button00);
		button01 = (ImageView) findViewById(R.id.button01);
		setting_titlebg_01 = (ImageView) findViewById(R.id.setting_titlebg_01);
		star = (ImageView) findViewById(R.id.star);
		note = (ImageView) findViewById(R.id.note);
		bee = (ImageView) findViewById(R.id.bee);
		heart = (ImageView) findViewById(R.id.heart);
		flower = (ImageView) findViewById(R.id.flower);
		setting_titlebg_02 = (ImageView) findViewById(R.id.setting_titlebg_02);
		select = (ImageView) findViewById(R.id.select);
		wave0 = (ImageView) findViewById(R.id.wave0);
		wave1 = (ImageView) findViewById(R.id.wave1);
		wave2 = (ImageView) findViewById(R.id.wave2);
		bg_button = (ImageView) findViewById(R.id.bg_button0);
		wave3 = (ImageView) findViewById(R.id.wave3);
		text_button = (ImageView) findViewById(R.id.bg_button1);
		wave4 = (ImageView) findViewById(R.id.wave4);
		setting_titlebg_03 = (ImageView) findViewById(R.id.setting_titlebg_03);
		pink_ima = (ImageView) findViewById(R.id.pink_ima);
		setting_titlebg_04 = (ImageView) findViewById(R.id.setting_titlebg_04);
		method_off = (ImageView) findViewById(R.id.method_off);
		ok = (ImageView) findViewById(R.id.ok);
		battery_surplus = (TextView) findViewById(R.id.battery_surplus);
		temperature0 = (TextView) findViewById(R.id.temperature0);
		voltage = (TextView) findViewById(R.id.voltage);
		memory0 = (TextView) findViewById(R.id.memory0);
		memory1 = (TextView) findViewById(R.id.memory1);
		text_standby = (TextView) findViewById(R.id.text_standby);
		text_note = (TextView) findViewById(R.id.text_note);
		text_bee = (TextView) findViewById(R.id.text_bee);
		text_heart = (TextView) findViewById(R.id.text_heart);
		text_flower = (TextView) findViewById(R.id.text_flower);

		// Each grid is paired with its adapter, which draws items from the live flag arrays, and
		// with the click listener that changes those arrays.
		myGridView1 = (MyGridView) findViewById(R.id.Grid_notify);
		myGridView1.setAdapter(notifyadapter);
		myGridView1.setOnItemClickListener(itemclick);
		myGridView2 = (MyGridView) findViewById(R.id.event);
		myGridView2.setAdapter(foodadapter);
		myGridView2.setOnItemClickListener(foodclick);
		myGridView3 = (MyGridView) findViewById(R.id.animal);
		myGridView3.setAdapter(animaladapter);
		myGridView3.setOnItemClickListener(animalclick);
		myGridView4 = (MyGridView) findViewById(R.id.bg_colour);
		myGridView4.setAdapter(bgcolouradapter);
		myGridView4.setOnItemClickListener(bg_colour_click);
		myGridView5 = (MyGridView) findViewById(R.id.text_colour);
		myGridView5.setAdapter(textcolouradapter);
		myGridView5.setOnItemClickListener(text_colour_click);
		
		setLayout = (LinearLayout) findViewById(R.id.setting_linearLayout);

		// The title animal bitmap comes ready-made from StaticBitmap instead of through
		// loadBitmapById.
		setting_title_animal
				.setImageBitmap(StaticBitmap.setting_title_animal);
		black_ima.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.black,
				0, Bitmap.Config.ARGB_8888));
		black_ima.setAdjustViewBounds(true);
		black_copyright.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.black_copyright, 0, Bitmap.Config.ARGB_8888));
		black_copyright.setAdjustViewBounds(true);
		website00.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.website00, 0, Bitmap.Config.ARGB_8888));
		website00.setAdjustViewBounds(true);
		website01.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.website01, 0, Bitmap.Config.ARGB_8888));
		website01.setAdjustViewBounds(true);
		website02.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.website02, 0, Bitmap.Config.ARGB_8888));
		website02.setAdjustViewBounds(true);
		website03.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.website03, 0, Bitmap.Config.ARGB_8888));
		website03.setAdjustViewBounds(true);
		wuliao.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.wuliao, 0,
				Bitmap.Config.ARGB_8888));
		wuliao.setAdjustViewBounds(true);
		website04.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.website04, 0, Bitmap.Config.ARGB_8888));
		website04.setAdjustViewBounds(true);
		setting_titlebg_00.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.setting_titlebg_00, 0, Bitmap.Config.ARGB_8888));
		setting_titlebg_00.setAdjustViewBounds(true);
		button00.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.lock_button00, 0, Bitmap.Config.ARGB_8888));
		button00.setAdjustViewBounds(true);
		button01.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.lock_button01, 0, Bitmap.Config.ARGB_8888));
		button01.setAdjustViewBounds(true);
		setting_titlebg_01.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.setting_titlebg_01, 0, Bitmap.Config.ARGB_8888));
		setting_titlebg_01.setAdjustViewBounds(true);
		star.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.star, 0,
				Bitmap.Config.ARGB_8888));
		star.setAdjustViewBounds(true);
		note.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.note, 0,
				Bitmap.Config.ARGB_8888));
		note.setAdjustViewBounds(true);
		bee.setImageBitmap(BitmapManager
				.loadBitmapById(R.drawable.bee, 0, Bitmap.Config.ARGB_8888));
		bee.setAdjustViewBounds(true);
		heart.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.heart, 0,
				Bitmap.Config.ARGB_8888));
		heart.setAdjustViewBounds(true);
		flower.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.flower,
				0, Bitmap.Config.ARGB_8888));
		flower.setAdjustViewBounds(true);
		setting_titlebg_02.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.setting_titlebg_02, 0, Bitmap.Config.ARGB_8888));
		setting_titlebg_02.setAdjustViewBounds(true);
		// The switch image reflects select_flag as loaded from icon_on_off, which defaults to on.
		if (select_flag) {
			select.setImageBitmap(BitmapManager.loadBitmapById(
					R.drawable.select_sel, 0, Bitmap.Config.ARGB_8888));
		} else {
			select.setImageBitmap(BitmapManager.loadBitmapById(
					R.drawable.select_nor, 0, Bitmap.Config.ARGB_8888));
		}
		select.setAdjustViewBounds(true);
		wave0.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.wave, 0,
				Bitmap.Config.ARGB_8888));
		wave0.setAdjustViewBounds(true);
		wave1.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.wave, 0,
				Bitmap.Config.ARGB_8888));
		wave1.setAdjustViewBounds(true);
		wave2.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.wave, 0,
				Bitmap.Config.ARGB_8888));
		wave2.setAdjustViewBounds(true);
	
		// Mode 0 draws the overlay with colour 0 and mode 1 with the stored colour; any other
		// stored mode leaves the button without an image from here.
		if (bg_color == 0) {
			bg_button.setImageBitmap(drawFilter(0));
		} else if (bg_color == 1) {
			bg_button.setImageBitmap(drawFilter(bg_value));
		}
		bg_button.setAdjustViewBounds(true);

		if (text_color == 0) {
			text_button.setImageBitmap(drawFilter(0));
		} else if (text_color == 1) {
			text_button.setImageBitmap(drawFilter(text_value));
		}
		text_button.setAdjustViewBounds(true);
		wave3.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.wave, 0,
				Bitmap.Config.ARGB_8888));
		wave3.setAdjustViewBounds(true);
		wave4.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.wave, 0,
				Bitmap.Config.ARGB_8888));
		wave4.setAdjustViewBounds(true);
		setting_titlebg_03.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.setting_titlebg_06, 0, Bitmap.Config.ARGB_8888));
		setting_titlebg_03.setAdjustViewBounds(true);
		pink_ima.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.pink_ima,
				0, Bitmap.Config.ARGB_8888));
		pink_ima.setAdjustViewBounds(true);
		setting_titlebg_04.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.setting_titlebg_09, 0, Bitmap.Config.ARGB_8888));
		setting_titlebg_04.setAdjustViewBounds(true);
		method_off.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.method_off, 0, Bitmap.Config.ARGB_8888));
		method_off.setAdjustViewBounds(true);
		ok.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.ok, 0,
				Bitmap.Config.ARGB_8888));
		ok.setAdjustViewBounds(true);

		ok.setOnClickListener(click);
		select.setOnClickListener(click);
		bg_button.setOnClickListener(click);
		text_button.setOnClickListener(click);
		website00.setOnClickListener(click);
		website01.setOnClickListener(click);
		website02.setOnClickListener(click);
		website03.setOnClickListener(click);
		website04.setOnClickListener(click);
		pink_ima.setOnClickListener(click);
		method_off.setOnClickListener(click);
        button00.setOnClickListener(click);
        button01.setOnClickListener(click);
		// 读取内存的总量和可用的内存   
		memory0.setText(getTotalMemory());
		memory1.setText("/" + getAvailMemory());

		// The sticky ACTION_BATTERY_CHANGED delivers the current state straight away.
		registerBatteryReceiver();
		// 更改背景图片
		BitmapDrawable bd = new BitmapDrawable(StaticBitmap.red_bg);
		// Repeating on both axes tiles red_bg across the whole settings layout.
		bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		bd.setDither(true);
		setLayout.setBackgroundDrawable(bd);

	}

	/* 读取可用的内存   */
	private String getAvailMemory() {
		// availMem is in bytes; Formatter turns it into a size string with units.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return Formatter.formatFileSize(getBaseContext(), mi.availMem);
	}

	/* 通过读取/proc/meminfo内容获得  */
	private String getTotalMemory() {
		// Total memory is taken from the first line of /proc/meminfo, whose second field is in
		// kilobytes.
		String path = "/proc/meminfo";
		long initial_memory = 0;
		try {
			FileReader fr = new FileReader(path);
			BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
			String content = localBufferedReader.readLine();
			// For example, "MemTotal:  2048000 kB" splits into three tokens, and token 1 times
			// 1024 gives 2097152000 bytes.
			String[] arrayOfString = content.split("\\s+");
			initial_memory = Integer.parseInt(arrayOfString[1]) * 1024L;
			localBufferedReader.close();
		} catch (IOException e) {
		}
		// If the file cannot be read, initial_memory stays 0 and 0 is formatted.
		return Formatter.formatFileSize(getBaseContext(), initial_memory);
	}

	/**
	 * Writes the snapshot values taken in getinitData back to the preferences. Called on back, it
	 * undoes the tap-time writes for the keys listed here; the food index is not among them.
	 */
	public void saveData() {
		// Utils.animal is put twice in this chain, and the later AnimalManager_Id value is the one
		// committed; both were read from that key in getinitData.
		edit.putInt(Utils.bg_color_button, bg_color2)
				.putInt(Utils.text_color_button, text_color2)
				.putBoolean(Utils.icon_on_off, select_flag2)
				.putBoolean(Utils.bg_select_flag, bg_color_flag2)
				.putBoolean(Utils.text_select_flag, text_color_flag2)
				.putBoolean(notify_number[0], icon_select_flag2[0])
				.putBoolean(notify_number[1], icon_select_flag2[1])
				.putBoolean(notify_number[2], icon_select_flag2[2])
				.putBoolean(notify_number[3], icon_select_flag2[3])
				.putBoolean(notify_number[4], icon_select_flag2[4])
				.putInt(Utils.icon_select, icon_Id2)
				.putInt(Utils.animal, animal_Id2)
				.putInt(Utils.bg_colour_10, bg_colour_Id2)
				.putInt(Utils.bg_colour, bg_value1)
				.putInt(Utils.text_colour_10, text_colour_Id2)
				.putInt(Utils.text_colour, text_value1)
				.putFloat(Utils.bg_color_x, bg_color_2_x)
				.putFloat(Utils.bg_color_y, bg_color_2_y)
				.putFloat(Utils.text_color_x, text_color_2_x)
				.putFloat(Utils.text_color_y, text_color_2_y)
			    .putInt(Utils.SeekBar0, battery_surplus1)
		        .putInt(Utils.SeekBar1, battery_surplus2)
		        .putInt(Utils.animal, AnimalManager_Id)
		        .putInt(Utils.AnimalManage, AnimalManager_flag).commit();
		// The nine animal flags are restored one commit at a time.
		for (int i = 0; i < 9; i++) {
			edit.putBoolean(animal_number[i], animal_number_flag2[i]).commit();
		}
		// The ten background, text and food flags are restored in a single loop.
		for (int x = 0; x < 10; x++) {
			edit.putBoolean(bg_colour_number[x], bg_colour_number_flag_2[x])
					.putBoolean(text_colour_number[x],
							text_colour_number_flag_2[x])
					.putBoolean(food_number[x], food_number_flag_2[x]).commit();
		}
	}
    
	/**
	 * Builds a 265 by 75 button image: method_button0 is drawn as is, and method_button1 is drawn
	 * on top, tinted by color.
	 */
	public Bitmap drawFilter(int color) {
		Bitmap bitmap = Bitmap.createBitmap(265, 75,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// LightingColorFilter multiplies each pixel's red, green and blue by the matching channel
		// of color over 255 and adds 0. Colour 0 turns the overlay black but keeps its alpha, and
		// 0xffffffff leaves it unchanged. The shared paint keeps this filter until the next call.
		paint.setColorFilter(new LightingColorFilter(color, 0));
		// A null paint draws the base unfiltered, so only the top layer takes the tint.
		canvas.drawBitmap(StaticBitmap.method_button0, 0, 0, null);
		canvas.drawBitmap(StaticBitmap.method_button1, 0, 0, paint);
		return bitmap;
	}

	/**
	 * Reads every stored choice except the food flags into the live fields and, for most, a second
	 * time into the snapshot fields that saveData writes back.
	 */
	public void getinitData() {
		bg_value = sharedPrefs.getInt(Utils.bg_colour, 0);
		bg_value1 = sharedPrefs.getInt(Utils.bg_colour, 0);
		text_value = sharedPrefs.getInt(Utils.text_colour, 0);
		// The snapshot defaults to 0xffffffff while text_value defaults to 0, so with no stored
		// value the button draws with 0 but back stores 0xffffffff.
		text_value1 = sharedPrefs.getInt(Utils.text_colour, 0xffffffff);
		bg_color_2_x = sharedPrefs.getFloat(Utils.bg_color_x, 0);
		bg_color_2_y = sharedPrefs.getFloat(Utils.bg_color_y, 0);
		text_color_2_x = sharedPrefs.getFloat(Utils.text_color_x, 0);
		text_color_2_y = sharedPrefs.getFloat(Utils.text_color_y, 0);
		// With no stored seek bar values, 20 and 50 are kept and later written back by saveData.
		battery_surplus1 = sharedPrefs.getInt(Utils.SeekBar0, 20);
		battery_surplus2 = sharedPrefs.getInt(Utils.SeekBar1, 50);
		AnimalManager_Id  = sharedPrefs.getInt(Utils.animal,  0);
		AnimalManager_flag  = sharedPrefs.getInt(Utils.AnimalManage,  0);
		bg_color = sharedPrefs.getInt(Utils.bg_color_button, 0);
		bg_color2 = sharedPrefs.getInt(Utils.bg_color_button, 0);
		text_color = sharedPrefs.getInt(Utils.text_color_button, 0);
		text_color2 = sharedPrefs.getInt(Utils.text_color_button, 0);
		// The icon switch defaults to on.
		select_flag = sharedPrefs.getBoolean(Utils.icon_on_off, true);
		select_flag2 = sharedPrefs.getBoolean(Utils.icon_on_off, true);
		bg_color_flag = sharedPrefs.getBoolean(Utils.bg_select_flag, false);
		bg_color_flag2 = sharedPrefs.getBoolean(Utils.bg_select_flag, false);
		text_color_flag = sharedPrefs.getBoolean(Utils.text_select_flag, false);
		text_color_flag2 = sharedPrefs.getBoolean(Utils.text_select_flag, false);
		// Where nothing is stored, entry 0 defaults to true and the others to false, so the first
		// item appears selected; the animal and colour groups below follow the same rule.
		icon_select_flag[0] = sharedPrefs.getBoolean(notify_number[0], true);
		icon_select_flag[1] = sharedPrefs.getBoolean(notify_number[1], false);
		icon_select_flag[2] = sharedPrefs.getBoolean(notify_number[2], false);
		icon_select_flag[3] = sharedPrefs.getBoolean(notify_number[3], false);
		icon_select_flag[4] = sharedPrefs.getBoolean(notify_number[4], false);
		icon_select_flag2[0] = sharedPrefs.getBoolean(notify_number[0], true);
		icon_select_flag2[1] = sharedPrefs.getBoolean(notify_number[1], false);
		icon_select_flag2[2] = sharedPrefs.getBoolean(notify_number[2], false);
		icon_select_flag2[3] = sharedPrefs.getBoolean(notify_number[3], false);
		icon_select_flag2[4] = sharedPrefs.getBoolean(notify_number[4], false);
		icon_Id = sharedPrefs.getInt(Utils.icon_select, 0);
		icon_Id2 = sharedPrefs.getInt(Utils.icon_select, 0);
		animal_Id = sharedPrefs.getInt(Utils.animal, 0);
		animal_number_flag[0] = sharedPrefs.getBoolean(animal_number[0], true);
		for (int i = 1; i < 9; i++) {
			animal_number_flag[i] = sharedPrefs.getBoolean(animal_number[i],
					false);
		}
		animal_Id2 = sharedPrefs.getInt(Utils.animal, 0);
		animal_number_flag2[0] = sharedPrefs.getBoolean(animal_number[0], true);
		for (int i = 1; i < 9; i++) {
			animal_number_flag2[i] = sharedPrefs
					.getBoolean(animal_number[i], false);
		}
		bg_colour_Id = sharedPrefs.getInt(Utils.bg_colour_10, 0);
		bg_colour_number_flag[0] = sharedPrefs.getBoolean(bg_colour_number[0],
				true);
		for (int i = 1; i < 10; i++) {
			bg_colour_number_flag[i] = sharedPrefs.getBoolean(
					bg_colour_number[i], false);
		}
		bg_colour_Id2 = sharedPrefs.getInt(Utils.bg_colour_10, 0);
		bg_colour_number_flag_2[0] = sharedPrefs.getBoolean(
				bg_colour_number[0], true);
		for (int i = 1; i < 10; i++) {
			bg_colour_number_flag_2[i] = sharedPrefs.getBoolean(
					bg_colour_number[i], false);
		}
		text_colour_Id = sharedPrefs.getInt(Utils.text_colour_10, 0);
		text_colour_number_flag[0] = sharedPrefs.getBoolean(
				text_colour_number[0], true);
		for (int i = 1; i < 10; i++) {
			text_colour_number_flag[i] = sharedPrefs.getBoolean(
					text_colour_number[i], false);
		}
		text_colour_Id2 = sharedPrefs.getInt(Utils.text_colour_10, 0);
		text_colour_number_flag_2[0] = sharedPrefs.getBoolean(
				text_colour_number[0], true);
		for (int i = 1; i < 10; i++) {
			text_colour_number_flag_2[i] = sharedPrefs.getBoolean(
					text_colour_number[i], false);
		}
        // Food only has its index read; the food flag arrays are not filled here.
        food_Id =  sharedPrefs.getInt(Utils.animal_food,  0);
        
        
	}

	// 注册电池变化的广播接收器
	public void registerBatteryReceiver() {
		// The receiver is registered on the activity and must be unregistered with the same
		// object, which onDestroy does.
		intentfilter = new IntentFilter();
		intentfilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(broadcast, intentfilter);
	}

	// 监听电池变化
	BroadcastReceiver broadcast = new BroadcastReceiver() {

		// Updates the battery texts, the battery icon and the runtime estimates from each battery
		// broadcast.
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
				// A missing level reads as 0, which yields the low-level icon and zero estimates.
				int battery_level = intent.getIntExtra("level", 0);
				int battery_health = intent.getIntExtra("health", -1);
                battery_surplus.setText(Integer.toString(battery_level));			
                // The temperature extra is in tenths of a degree; for example, 315 shows "31.5℃".
                temperature0.setText(intent.getIntExtra("temperature", 0) / 10f + "℃");
				// Voltage is in millivolts, and the remainder is zero-padded to three digits: 3007
				// shows "3.007V", 4050 shows "4.050V" and 3805 shows "3.805V".
				if (intent.getIntExtra("voltage", 0) % 1000 < 10) {
					voltage.setText(Integer.toString((intent.getIntExtra("voltage", 0) / 1000))
							+ ".00"
							+ Integer.toString(intent.getIntExtra("voltage", 0)
									% 1000) + "V");
				} else if (intent.getIntExtra("voltage", 0) % 1000 < 100) {
					voltage.setText(Integer.toString((intent.getIntExtra("voltage", 0) / 1000))
							+ ".0"
							+ Integer.toString(intent.getIntExtra("voltage", 0)
									% 1000) + "V");
				} else {
					voltage.setText(Integer.toString((intent.getIntExtra("voltage", 0) / 1000))
							+ "."
							+ Integer.toString(intent.getIntExtra("voltage", 0)
									% 1000) + "V");
				}
				// Charging always shows the charging icon. Otherwise the icon is chosen by level: 70
				// and up, 35 to 69, or below 35.
				if (intent.getIntExtra("status", 0) == BatteryManager.BATTERY_STATUS_CHARGING) {
                  
					battery_style
							.setImageBitmap(BitmapManager.loadBitmapById(
									R.drawable.battery_style01_00, 0,
									Bitmap.Config.ARGB_8888));

				} else {
					
					if (battery_level >= 70) {
						battery_style.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.battery_style01_03,
								0, Bitmap.Config.ARGB_8888));
					} else if (battery_level >= 35) {
						battery_style.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.battery_style01_02,
								0, Bitmap.Config.ARGB_8888));
					} else {
						battery_style.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.battery_style01_01,
								0, Bitmap.Config.ARGB_8888));
					}
				}

				// Health factors: good ×1.0, overheat ×0.7 and dead ×0.5.
				if (battery_health == BatteryManager.BATTERY_HEALTH_DEAD) {
					my_battery_health = 0.5f;
				} else if (battery_health == BatteryManager.BATTERY_HEALTH_GOOD) {
					my_battery_health = 1.0f;
				} else if (battery_health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
					my_battery_health = 0.7f;
				}
                // Estimated minutes are level/10 × the health factor × a per-mode rate. For
                // example, level 50 in good health gives 50/10 × 1.0 × 2880 = 14400 minutes, which
                // getTime shows as "240時00分". For any other health value, the factor from the
                // previous broadcast is kept. Before any matching broadcast it is 0, so every
                // estimate reads "0時00分".
                text_standby.setText(getTime((int)(battery_level/10.0f*my_battery_health*2880)));
                // The other modes use rates of 610, 320, 620 and 300. For example, level 35 in
                // good health gives 3.5 × 620 = 2170 minutes, shown as "36時10分"; the cast drops
                // any fraction.
                text_note.setText(getTime((int)(battery_level/10.0f*my_battery_health*610)));
                text_bee.setText(getTime((int)(battery_level/10.0f*my_battery_health*320)));
                text_heart.setText(getTime((int)(battery_level/10.0f*my_battery_health*620)));
                text_flower.setText(getTime((int)(battery_level/10.0f*my_battery_health*300)));

			}
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in registerBatteryReceiver during onCreate.
		unregisterReceiver(broadcast);
	}

	@Override
	protected void onPause() {
		// Both seek bars get remove() before the superclass pause runs, on every pause, including
		// the one before finish.
		seekBar01.remove();
		seekBar02.remove();
		super.onPause();
	}

	// 接受返回的值
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Replies come in under REQUESTCODE with the colorActivity extra naming which screen
		// answered.
		super.onActivityResult(requestCode, resultCode, data);

		// ColorActivity and AnimalManager deliver their results with RESULTCODE 0, which is
		// RESULT_CANCELED.
		if (requestCode == REQUESTCODE) {
			if (resultCode == RESULT_CANCELED) {
				if (data != null) {
					Bundle bundle = data.getExtras();
					int Id = bundle.getInt(Utils.colorActivity);
					if (Id == 0) {// 背景颜色
                        // A custom background was chosen: the flag clears the grid highlight, and
                        // mode 1 makes the next onCreate draw the button with the stored colour.
                        bg_color_flag = true;
                        edit.putBoolean(Utils.bg_select_flag, bg_color_flag).commit();
                        bgcolouradapter.notifyDataSetChanged();						
						edit.putInt(Utils.bg_color_button, 1).commit();
						// The button is redrawn with whatever colour the bg_colour key now holds.
						bg_value = sharedPrefs.getInt(Utils.bg_colour, 0);
						bg_button.setImageBitmap(drawFilter(bg_value));
						bg_button.invalidate();
						
					} else if (Id == 1) {// 字体颜色
                        // The text colour branch mirrors the background one, using the text keys,
                        // button and grid.
                        text_color_flag = true;
                        edit.putBoolean(Utils.text_select_flag, text_color_flag).commit();
                        textcolouradapter.notifyDataSetChanged();					
						edit.putInt(Utils.text_color_button, 1).commit();
						
						text_value = sharedPrefs.getInt(Utils.text_colour, 0);
						text_button.setImageBitmap(drawFilter(text_value));
						text_button.invalidate();
						
					} else if (Id == 2) {// 动物选择返回
						// Returning from AnimalManager closes this screen as well.
						finish();
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the first back event, the snapshot is restored and ClockService is started with the
		// widget id; held-key repeats skip both.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
            saveData();
		 	Intent intent = new Intent(Utils.context, ClockService.class);
			intent.putExtra(Utils.nWidgetID, nWidgetID);
			Utils.context.startService(intent);
		}
		// The superclass then handles back as usual and finishes the activity; other keys pass
		// straight through.
		return super.onKeyDown(keyCode, event);
	}
    
    @Override  
    protected Dialog onCreateDialog(int id) {  
    	AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);  
      
        switch (id) {
        // Id 0 breaks out of the switch and reaches the final return null.
        case 0:
        	
            break;
        case 1:  
        	
        	 // Dialog 1 has positive, negative and neutral buttons, and all three do the same
        	 // thing.
        	 Dialog dialog = builder.setIcon(R.drawable.icon)  
             .setTitle(R.string.dialog_0_title)  
             .setMessage(R.string.dialog_0_message)  
             .setPositiveButton(R.string.dialog_0_positive, 
            		 new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// removeDialog dismisses the dialog and drops the cached instance, so
							// the next request for id 1 builds it again here.
							removeDialog(1);
						}
					})  
             .setNegativeButton(R.string.dialog_0_negative,  
            		 new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
						}
					})  
             .setNeutralButton(R.string.dialog_0_neutral,  
            		 new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
						}
					})  
             .create();
             // Touching outside the dialog does not close it; one of the buttons must be used.
             dialog.setCanceledOnTouchOutside(false);
                  
            return dialog;  
            
        }  
        // Returns null for any other id. Dialog 1 is shown by showDialog, and each button removes
        // it again.
        return null;  
    }
    /**
     * Formats minutes as hours and minutes with the minutes zero-padded; for example, 125 gives h
     * 2 and m 5, so "2時05分".
     */
    public String getTime(int min){
    	int h=min/60;
    	int m=min%60;
		// A one-digit minute gets a leading zero; h is never padded.
		if (String.valueOf(m).length() == 1) {
			return h+"時"+"0"+m+"分";
		} else{
			return h+"時"+m+"分";
		}
    }    
	/**
	 * Draws the ten background swatches, highlighting the picked one unless a custom colour is in
	 * use.
	 */
	class BgcolourAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public BgcolourAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return bg_colour.length;
		}

		/**
		 * getItem and getItemId carry no data; the grid listeners work from the position alone.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewhold;

			// A view is inflated only when none is recycled, and its ImageView is kept in a holder
			// set as the tag to avoid lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.bgcolour, null);
				viewhold = new ViewHolder();
				viewhold.bg_colour = (ImageView) convertView
						.findViewById(R.id.bgcolour_ima);
				convertView.setTag(viewhold);
			} else {
				viewhold = (ViewHolder) convertView.getTag();
			}
			viewhold.bg_colour.setTag(position);
			// The image is set on every call, so a recycled view never keeps the previous
			// position's picture; with a custom colour, no swatch is highlighted.
			if (!(bg_color_flag)) {

				if (bg_colour_number_flag[position]) {
					viewhold.bg_colour
							.setImageResource(sel_bg_colour[position]);
				} else {
					viewhold.bg_colour.setImageResource(bg_colour[position]);
				}
			} else if (bg_color_flag) {
				viewhold.bg_colour.setImageResource(bg_colour[position]);
			}

			return convertView;
		}

		class ViewHolder {
			ImageView bg_colour;
		}
	}

	/**
	 * Draws the ten text colour swatches, using the same rules as the background adapter with the
	 * text flags.
	 */
	class TextcolourAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public TextcolourAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return text_colour.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewhold;

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.textcolour, null);
				viewhold = new ViewHolder();
				viewhold.text_colour = (ImageView) convertView
						.findViewById(R.id.textcolour_ima);
				convertView.setTag(viewhold);
			} else {
				viewhold = (ViewHolder) convertView.getTag();
			}
			viewhold.text_colour.setTag(position);
			// While a custom text colour is in use, every swatch shows its normal image.
			if (!(text_color_flag)) {
				if (text_colour_number_flag[position]) {
					viewhold.text_colour
							.setImageResource(sel_text_colour[position]);
				} else {
					viewhold.text_colour.setImageResource(text_colour[position]);
				}
			} else if (text_color_flag) {
				viewhold.text_colour.setImageResource(text_colour[position]);
			}
			return convertView;
		}

		class ViewHolder {
			ImageView text_colour;
		}
	}

	/**
	 * Draws the five notification icons, each with a checkmark that reflects the switch and the
	 * picked icon.
	 */
	class Notifyadapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public Notifyadapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return notify_button.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewhold;

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.notify_ima, null);
				viewhold = new ViewHolder();
				viewhold.notify_ima = (ImageView) convertView
						.findViewById(R.id.notify_ima);
				viewhold.select_ima = (ImageView) convertView
						.findViewById(R.id.select_ima);
				convertView.setTag(viewhold);
			} else {
				viewhold = (ViewHolder) convertView.getTag();
			}
			viewhold.notify_ima.setImageResource(notify_button[position]);
			viewhold.notify_ima.setTag(position);
			viewhold.select_ima.setTag(position);
			// With the switch off, every checkmark shows select_end regardless of the stored
			// flags.
			if (select_flag) {

				if (icon_select_flag[position]) {
					viewhold.select_ima.setImageResource(select_sel[position]);
				} else {
					viewhold.select_ima.setImageResource(select_nor[position]);
				}
			} else {
				viewhold.select_ima.setImageResource(R.drawable.select_end);
			}
			return convertView;
		}

		class ViewHolder {
			ImageView notify_ima, select_ima;
		}

	}

	/**
	 * Draws the eight food images, highlighting entries whose flag is set during this session.
	 */
	class Foodadapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public Foodadapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return food.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewhold;

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.food_select, null);
				viewhold = new ViewHolder();
				viewhold.food = (ImageView) convertView
						.findViewById(R.id.food_ima);
				convertView.setTag(viewhold);
			} else {
				viewhold = (ViewHolder) convertView.getTag();
			}
			viewhold.food.setTag(position);
			if (food_number_flag[position]) {
				viewhold.food.setImageResource(sel_food[position]);
			} else {
				viewhold.food.setImageResource(food[position]);
			}
			return convertView;
		}

		class ViewHolder {
			ImageView food;
		}

	}

	/**
	 * Draws all 21 animal entries; positions 9 to 20 show the lock images, and since taps set only
	 * flags 0 to 8, those positions keep animal_nor.
	 */
	class Animaladapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public Animaladapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return animal_nor.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewhold;

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.animal_ima, null);
				viewhold = new ViewHolder();
				viewhold.animal = (ImageView) convertView
						.findViewById(R.id.animal_ima);
				convertView.setTag(viewhold);
			} else {
				viewhold = (ViewHolder) convertView.getTag();
			}
			viewhold.animal.setTag(position);
			if (animal_number_flag[position]) {
				viewhold.animal.setImageResource(animal_sel[position]);
			} else {
				viewhold.animal.setImageResource(animal_nor[position]);
			}
			return convertView;
		}

		class ViewHolder {
			ImageView animal;
		}

	}
}
