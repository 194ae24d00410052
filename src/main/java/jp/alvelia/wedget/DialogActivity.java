/*
 * Shows a dialog with three tappable rows: the first two open web links taken from string
 * resources, and the third just closes it. onCreate only picks the reference width Abswidth. All
 * views are looked up, scaled to the measured width and given the shared click listener in
 * onWindowFocusChanged, so the rows respond only after the window first gains focus.
 */
package jp.alvelia.wedget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zg.model.BitmapManager;

/**
 * 描述：对话框信息显示,提示付费版
 */
public class DialogActivity extends Activity {
	RelativeLayout relativeLayout;
	float Abswidth;
	ImageView animal_dialog;
	ImageView word;
	ImageView icon;

	LinearLayout l_01;
	LinearLayout l_02;
	LinearLayout l_03;
	LinearLayout setLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialogactivity);
		relativeLayout = (RelativeLayout) findViewById(R.id.dialog);
		// Abswidth divides the measured width for the animal and word images; a Utils.Awidth of
		// 640 selects 750 instead of Utils.AbsScreenWidth.
		if (Utils.Awidth == 640) {
			Abswidth = 750f;
		} else {
			Abswidth = Utils.AbsScreenWidth;
		}

	}

	protected View.OnClickListener click = new View.OnClickListener() {

		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.l_01:
				l_01.setBackgroundResource(R.drawable.f_red);
				Intent paid_app = new Intent();
				paid_app.setAction(Intent.ACTION_VIEW);
				// NEW_TASK lets the viewer start in its own task, and this screen finishes right
				// after starting it.
				paid_app.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				paid_app.setData(Uri.parse(getString(R.string.paid_app_url)));
				startActivity(paid_app);
				finish();
				break;
			case R.id.l_02:
				l_02.setBackgroundResource(R.drawable.f_red);
				Intent config_app = new Intent();
				config_app.setAction(Intent.ACTION_VIEW);
				config_app.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				config_app.setData(Uri.parse(getString(R.string.widget_url)));
				startActivity(config_app);
				finish();
				break;
			case R.id.l_03:
				l_03.setBackgroundResource(R.drawable.f_red);
				// The third row opens nothing; it only closes the dialog.
				finish();
				break;
			}
		}
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Repeats on each focus change: the rows are reset to yellow, their listeners re-attached
		// and the bitmaps reloaded at the current width.
		Utils.swidth = relativeLayout.getWidth();
		l_01 = (LinearLayout) findViewById(R.id.l_01);
		l_01.setBackgroundResource(R.drawable.f_yello);
		l_01.setOnClickListener(click);
		l_02 = (LinearLayout) findViewById(R.id.l_02);
		l_02.setBackgroundResource(R.drawable.f_yello);
		l_02.setOnClickListener(click);
		l_03 = (LinearLayout) findViewById(R.id.l_03);
		l_03.setBackgroundResource(R.drawable.f_yello);
		l_03.setOnClickListener(click);

		animal_dialog = (ImageView) findViewById(R.id.animal_dialog);
		// Scaled by swidth / Abswidth, unlike the icon and frame below, which divide by
		// Utils.AbsScreenWidth.
		animal_dialog.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.animal_dialog, Utils.swidth / Abswidth, 0,
				Bitmap.Config.ARGB_8888));
		word = (ImageView) findViewById(R.id.word);
		word.setImageBitmap(BitmapManager
				.loadBitmapById(R.drawable.word, Utils.swidth / Abswidth, 0, Bitmap.Config.ARGB_8888));
		icon = (ImageView) findViewById(R.id.setting_titlebg_06);
		icon.setImageBitmap(BitmapManager
				.loadBitmapById(R.drawable.icon, Utils.swidth / Utils.AbsScreenWidth, 0, Bitmap.Config.ARGB_8888));

		setLayout = (LinearLayout) findViewById(R.id.dialog_lin);
		// The same tiled, dithered frame background as the colour screen.
		BitmapDrawable beijing = new BitmapDrawable(BitmapManager.loadBitmapById(R.drawable.frame_red,
				Utils.swidth / Utils.AbsScreenWidth, 0, Bitmap.Config.ARGB_8888));
		beijing.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		beijing.setDither(true);
		setLayout.setBackgroundDrawable(beijing);

	}
}
