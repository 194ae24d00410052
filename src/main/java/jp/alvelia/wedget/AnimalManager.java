/*
 * Settings screen for one widget instance. It lets the user choose one of two options, stored as
 * AnimalManage 0 or 1, and shows the widget's current animal icon. onCreate reads the widget id
 * and the stored values and wires the click handlers. Bitmaps load in onWindowFocusChanged,
 * because they are scaled by the measured frame width. Tapping an option saves it at once. OK
 * returns a result, broadcasts ACTION_ACTIVITY_CHANGED with the widget id and closes the screen.
 * Back writes the entry values back.
 */
package jp.alvelia.wedget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zg.model.BitmapManager;

public class AnimalManager extends Activity {
	ImageView show_animal, animal_left, animal_right;
	ImageView red_frame, animal_ok, setting_titlebg_06, setting_notifyst_bg;
	FrameLayout frameLayout;
	SharedPreferences prefs;
	Editor edit;
	/**
	 * The first field of each pair is the current value. The copies ending in 2 keep the values
	 * read in onCreate, so Back can restore them.
	 */
	int animal_Id, animal_Id2;
	int animal_flag, animal_flag2;
	LinearLayout animal_left_check, animal_right_check;
	int ColorActivityId;
	int nWidgetID;

	public final static int RESULTCODE = 0;
		/**
		 * This table is indexed by the stored animal value. It has 21 entries, so a stored value
		 * outside 0 to 20 throws when the icon loads.
		 */
		int[] icon_animal = { R.drawable.icon000, R.drawable.icon001,
				R.drawable.icon002, R.drawable.icon003, R.drawable.icon004,
				R.drawable.icon005, R.drawable.icon006, R.drawable.icon007,
				R.drawable.icon008, R.drawable.icon009, R.drawable.icon010,
				R.drawable.icon011, R.drawable.icon012, R.drawable.icon013,
				R.drawable.icon014, R.drawable.icon015, R.drawable.icon016,
				R.drawable.icon017, R.drawable.icon018, R.drawable.icon019,
				R.drawable.icon020 };
	/**
	 * Slot 0 marks the chosen option and slot 1 the other option. Both slots stay null until the
	 * window first gains focus.
	 */
	Bitmap[] animal_check = new Bitmap[2];

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.animalmanager);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The id arrives as a string. Missing extras or a non-numeric value makes onCreate throw.
		String strWid = extras.getString(Utils.mWidgetId);
		nWidgetID = Integer.parseInt(strWid);

		ColorActivityId = extras.getInt(Utils.colorActivity);

		// Each widget has its own preference file, for example "nos12" for widget 12, so widgets
		// keep separate settings.
		prefs = AnimalManager.this.getSharedPreferences("nos"
				+ strWid, Context.MODE_PRIVATE);
		edit = prefs.edit();

		animal_Id = prefs.getInt(Utils.animal, 0);
		animal_Id2 = prefs.getInt(Utils.animal, 0);
		animal_flag = prefs.getInt(Utils.AnimalManage, 0);
		animal_flag2 = prefs.getInt(Utils.AnimalManage, 0);

		frameLayout = (FrameLayout) findViewById(R.id.AnimalManager);
		setting_titlebg_06 = (ImageView) findViewById(R.id.setting_titlebg_06);
		animal_ok = (ImageView) findViewById(R.id.animal_ok);
		setting_notifyst_bg = (ImageView) findViewById(R.id.setting_notifyst_bg);
		show_animal = (ImageView) findViewById(R.id.show_animal);
		animal_right = (ImageView) findViewById(R.id.animal_right);
		animal_left = (ImageView) findViewById(R.id.animal_left);
		red_frame = (ImageView) findViewById(R.id.red_frame);
		animal_left_check = (LinearLayout) findViewById(R.id.animal_left_check);
		animal_right_check = (LinearLayout) findViewById(R.id.animal_right_check);

		animal_left_check.setOnClickListener(click);
		animal_right_check.setOnClickListener(click);
		animal_ok.setOnClickListener(click);

	}

	OnClickListener click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// The choice is committed immediately, not on OK. Back undoes it through onKeyDown.
			case R.id.animal_left_check:
				animal_left.setImageBitmap(animal_check[0]);
				animal_right.setImageBitmap(animal_check[1]);
				animal_flag = 0;
				edit.putInt(Utils.AnimalManage, 0).commit();
				break;
			case R.id.animal_right_check:
				animal_right.setImageBitmap(animal_check[0]);
				animal_left.setImageBitmap(animal_check[1]);
				animal_flag = 1;
				edit.putInt(Utils.AnimalManage, 1).commit();
				break;
			case R.id.animal_ok:
				
				// The launching intent is returned with colorActivity set again, so the caller
				// receives the id it passed in.
				Intent intent0 = getIntent();
				intent0.putExtra(Utils.colorActivity, ColorActivityId);
				AnimalManager.this.setResult(RESULTCODE, intent0);
				
				// The broadcast names the widget by its int id under Utils.nWidgetID.
				Intent intent1 = new Intent();
				intent1.setAction(Utils.ACTION_ACTIVITY_CHANGED);
				intent1.putExtra(Utils.nWidgetID, nWidgetID);
				AnimalManager.this.sendBroadcast(intent1);
			
				AnimalManager.this.finish();
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back writes the entry values back, undoing choices made on this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			edit.putInt(Utils.animal, animal_Id2).putInt(Utils.AnimalManage,
					animal_flag2).commit();
		}
		// The default Back handling follows, and this path calls no setResult.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The width is read here because layout is complete once the window has focus. The bitmaps
		// are reloaded on every focus change.
		Utils.swidth = frameLayout.getWidth();
		setting_notifyst_bg.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.setting_notifyst_bg, Utils.swidth
						/ Utils.AbsScreenWidth, 0, Config.ARGB_8888));
		red_frame.setImageBitmap(BitmapManager.loadBitmapById(
				R.drawable.animal_frame, Utils.swidth / Utils.AbsScreenWidth,
				0, Config.ARGB_8888));
		// The check marks are drawn 1.2 times larger than the other images, which use the factor
		// width divided by Utils.AbsScreenWidth.
		animal_check[0] = BitmapManager.loadBitmapById(R.drawable.select_sel,
				Utils.swidth / Utils.AbsScreenWidth * 1.2f, 0,
				Config.ARGB_8888);
		animal_check[1] = BitmapManager.loadBitmapById(R.drawable.select_nor,
				Utils.swidth / Utils.AbsScreenWidth * 1.2f, 0,
				Config.ARGB_8888);
		// A flag other than 0 or 1 leaves both check images unset.
		if (animal_flag == 0) {
			animal_left.setImageBitmap(animal_check[0]);
			animal_right.setImageBitmap(animal_check[1]);
		} else if (animal_flag == 1) {
			animal_right.setImageBitmap(animal_check[0]);
			animal_left.setImageBitmap(animal_check[1]);
		}
		show_animal
				.setImageBitmap(BitmapManager.loadBitmapById(
						icon_animal[animal_Id], Utils.swidth
								/ Utils.AbsScreenWidth, 0, Config.ARGB_8888));
		animal_ok.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.ok,
				Utils.swidth / Utils.AbsScreenWidth, 0, Config.ARGB_8888));

	}

}
