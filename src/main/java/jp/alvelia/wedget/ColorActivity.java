/*
 * Lets the user pick a background or a text colour for one widget and stores it in that widget's
 * preferences. onCreate reads the widget id and a 0/1 selector from the launching intent, then
 * loads the stored colour and picker position through getinitData to seed the ColorPickerView. The
 * OK image commits the picker's colour and circle position, returns the selector, broadcasts
 * ACTION_ACTIVITY_CHANGED and finishes. The back key instead rewrites the values loaded at start.
 * Each branch keys off ColorActivityId, so other values save nothing.
 */
package jp.alvelia.wedget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zg.model.BitmapManager;
import cn.zg.model.ColorPickerView;

/**
 * 描述：显示颜色选择框
 */
public class ColorActivity extends Activity {

	ColorPickerView view;
	public static final int RESULTCODE = 0;
	SharedPreferences sh;

	int nWidgetID;
	int ColorActivityId;// 区分是颜色设置或文字颜色
	LinearLayout setLayout;
	RelativeLayout relativeLayout;
	SharedPreferences.Editor edit;

	ImageView setting_titlebg_05;

	ImageView color_ok;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.colorpicker);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String mWidgetId = bundle.getString(Utils.mWidgetId);
		// Throws NumberFormatException if the id extra is not a decimal integer; the string form
		// still names the preferences file.
		nWidgetID = Integer.parseInt(mWidgetId);
		ColorActivityId = bundle.getInt(Utils.colorActivity);
		// Each widget has its own preferences file, "nos" followed by its id, the same name the
		// seek bars open in setmAppWidgetId.
		sh = getSharedPreferences("nos" + mWidgetId, Context.MODE_PRIVATE);
		edit = sh.edit();
		getinitData();

		view = (ColorPickerView) findViewById(R.id.colorPickerView);
		// The picker starts from the saved colour and circle position; a selector other than 0 or
		// 1 leaves it unformatted.
		if (ColorActivityId == 0) {// 背景颜色
			view.format(bg_colour, bg_color_x, bg_color_y);
		} else if (ColorActivityId == 1) {// 文字颜色
			view.format(text_colour, text_color_x, text_color_y);
		}
		relativeLayout = (RelativeLayout) findViewById(R.id.color);

		setting_titlebg_05 = (ImageView) findViewById(R.id.setting_titlebg_05);
		color_ok = (ImageView) findViewById(R.id.color_ok);
		color_ok.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.ok, 0, Bitmap.Config.ARGB_8888));
		color_ok.setAdjustViewBounds(true);
		color_ok.setOnClickListener(click);

	}

	/**
	 * Second copies of the loaded values, never changed after getinitData, so saveData writes back
	 * exactly what was stored when the screen opened.
	 */
	public float bg_color_2_x;
	public float bg_color_2_y;
	public float text_color_2_x;
	public float text_color_2_y;
	public int bg_colour2;
	public int text_colour2;
	public int bg_colour;
	public int text_colour;
	float bg_color_x;
	float bg_color_y;
	float text_color_x;
	float text_color_y;

	// 读取保存的参数，不存在时使用默认值
	public void getinitData() {
		// Both copies read the same keys; missing keys fall back to Utils.defaut_color and a 0,0
		// picker position.
		if (ColorActivityId == 0) {// 背景颜色
			bg_colour = sh.getInt(Utils.bg_colour, Utils.defaut_color);
			bg_color_x = sh.getFloat(Utils.bg_color_x, 0.0f);
			bg_color_y = sh.getFloat(Utils.bg_color_y, 0.0f);

			bg_colour2 = sh.getInt(Utils.bg_colour, Utils.defaut_color);
			bg_color_2_x = sh.getFloat(Utils.bg_color_x, 0.0f);
			bg_color_2_y = sh.getFloat(Utils.bg_color_y, 0.0f);
		} else if (ColorActivityId == 1) {// 文字颜色
			text_colour = sh.getInt(Utils.text_colour, Utils.defaut_color);
			text_color_x = sh.getFloat(Utils.text_color_x, 0.0f);
			text_color_y = sh.getFloat(Utils.text_color_y, 0.0f);

			text_colour2 = sh.getInt(Utils.text_colour, Utils.defaut_color);
			text_color_2_x = sh.getFloat(Utils.text_color_x, 0.0f);
			text_color_2_y = sh.getFloat(Utils.text_color_y, 0.0f);
		}

	}

	// 背景色，字体颜色
	public void saveData() {
		// Writes back the "2" copies of the target being edited only; getinitData loaded no others.
		if (ColorActivityId == 0) {
			edit.putInt(Utils.bg_colour, bg_colour2)
					.putFloat(Utils.bg_color_x, bg_color_2_x).putFloat(Utils.bg_color_y, bg_color_2_y).commit();
		} else if (ColorActivityId == 1) {
			edit.putInt(Utils.text_colour, text_colour2)
					.putFloat(Utils.text_color_x, text_color_2_x).putFloat(Utils.text_color_y, text_color_2_y).commit();
		}
	};

	// 返回键时恢复原来的颜色
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled and auto-repeats are ignored; the event then still goes
		// to the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveData();
		}
		return super.onKeyDown(keyCode, event);
	}

	View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 索引为0保存背景颜色,为1保存文字颜色
			if (ColorActivityId == 0) {
				// commit writes synchronously, so the new values are stored before the broadcast
				// below is sent.
				edit.putInt(Utils.bg_colour, view.getmInitialColor())
						.putFloat(Utils.bg_color_x, view.getCicle_x())
						.putFloat(Utils.bg_color_y, view.getCicle_y()).commit();

				// 把参数重新设置,返回
				Intent result = getIntent();
				// The launching intent is reused as the result, with the selector added so the
				// caller can tell which colour changed.
				result.putExtra(Utils.colorActivity, ColorActivityId);
				setResult(RESULTCODE, result);
			} else if (ColorActivityId == 1) {
				edit.putInt(Utils.text_colour, view.getmInitialColor())
						.putFloat(Utils.text_color_x, view.getCicle_x())
						.putFloat(Utils.text_color_y, view.getCicle_y()).commit();

				// 把参数重新设置,返回
				Intent result = getIntent();
				result.putExtra(Utils.colorActivity, ColorActivityId);
				setResult(RESULTCODE, result);
			}
			// Sent for any selector, even one that saved nothing, carrying the numeric widget id.
			Intent intent = new Intent();
			intent.setAction(Utils.ACTION_ACTIVITY_CHANGED);
			intent.putExtra(Utils.nWidgetID, nWidgetID);
			sendBroadcast(intent);
			finish();
		}
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, recording this layout's width in the shared Utils.swidth and
		// reloading the frame bitmap.
		Utils.swidth = relativeLayout.getWidth();

		setLayout = (LinearLayout) findViewById(R.id.colorpicker_body);
		// The frame is scaled by swidth / AbsScreenWidth and tiled in both directions over the
		// body layout.
		BitmapDrawable beijing = new BitmapDrawable(BitmapManager.loadBitmapById(R.drawable.frame_red,
				Utils.swidth / Utils.AbsScreenWidth, 0, Bitmap.Config.ARGB_8888));
		beijing.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		beijing.setDither(true);
		setLayout.setBackgroundDrawable(beijing);
	}
}
