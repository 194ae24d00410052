/*
 * Shows the settings screen. It sizes the drawing view to the design height scaled to the device
 * width, wires the back image to close the screen, and broadcasts "continue" when created and
 * "stop" when destroyed.
 */
package cn.zg.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zg.model.BitmapManager;

import jp.alvelia.wedget.R;

/**
 * Settings Activity
 */
public class SettingActivity extends Activity {
	SettingView settingView;
	ImageView back;
	RelativeLayout relativeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		settingView = (SettingView) findViewById(R.id.show_view);
		back = (ImageView) findViewById(R.id.back);

		Utils.settingView = settingView;

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int Width = dm.widthPixels;
		int Height = dm.heightPixels;
		// Scale from the 720-unit design width, e.g. a 1080 px display gives 1.5 and a view height
		// of 4024 * 1.5 = 6036 px.
		float ratio = Width / Utils.FLA_Width;
		relativeLayout = (RelativeLayout) findViewById(R.id.show_abslayout);
		relativeLayout.setMinimumHeight((int) (Utils.FLA_Height * ratio));
		settingView.getLayoutParams().height = (int) (Utils.FLA_Height * ratio);

		back.setImageBitmap(BitmapManager.loadBitmapById(R.drawable.back, 0, Bitmap.Config.ARGB_8888));
		back.setAdjustViewBounds(true);
		back.setOnClickListener(click);

		// A transparent surface lets the layout behind show wherever the scene clears to
		// transparent.
		settingView.getHolder().setFormat(PixelFormat.TRANSPARENT);

		Intent intent = new Intent();
		intent.setAction("continue");
		sendBroadcast(intent);

		// RootMovieClip reads Utils.Context for services and receivers; it is only built in
		// surfaceChanged, after onCreate returns.
		Utils.Context = this;
	}

	protected View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		// when Activity is onDestroy,send BroadCast
		Intent intent = new Intent();
		intent.setAction("stop");
		sendBroadcast(intent);
		super.onDestroy();
	}

}
