/*
 * Draws a draggable slider that sets a 0–100 percentage for one widget and saves it whenever the
 * shown value changes. setmAppWidgetId opens the widget's preferences and turns the stored
 * percentage into the animal's x position, event_x. onDraw turns event_x back into a percentage,
 * saves it with the position, and draws the digits, a percent sign and the animal. A press on the
 * animal starts mHandler, which moves event_x every 50 ms to follow the latest touch, clamped to
 * the track, until an up or cancel event arrives.
 */
package jp.alvelia.wedget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.zg.model.BitmapManager;
import cn.zg.model.StaticBitmap;

/**
 * 描述：自定义交互
 * 
 */
public class MySeekBarOne extends View {

	Bitmap digitBitmap;
	SharedPreferences.Editor edit;
	SharedPreferences sh;

	int num_Height;
	int animal_Height;
	int battery_surplus;

	public int value;
	int blue_animal_Height;
	int blue_animal_Width;

	float width;
	float maginleft;
	MySeekBarOne seekBarOne;

	Context context;
	float x_view;

	public MySeekBarOne(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MySeekBarOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MySeekBarOne(Context context) {
		super(context);
		init();

	}

	// 第一次初始化数据
	private void init() {
		BitmapManager.init(getResources());
		StaticBitmap.initBitmapActivity();
		// A view's findViewById also checks the view itself, so this yields this bar when its id
		// is seekbar01.
		seekBarOne = (MySeekBarOne) findViewById(R.id.seekbar01);
		blue_animal_Height = StaticBitmap.blue_animal.getHeight();
		blue_animal_Width = StaticBitmap.blue_animal.getWidth();

		// The margin and track length are scaled by swidth / AbsScreenWidth, so Utils.swidth must
		// already be measured; with a ratio of 1 they are 16 and 562.
		maginleft = Utils.swidth / Utils.AbsScreenWidth * 16.0F;
		width = Utils.swidth / Utils.AbsScreenWidth * 562.0F;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		int Height = seekBarOne.getHeight();
		// Both vertical positions are scaled by the bar's height divided by 79.
		num_Height = (int) (Utils.SeekBar01H * (Height / 79.0f));// 数字的高度位置
		animal_Height = (int) (32.0f * (Height / 79.0f));// 小动物跟随进度变化高度位置
	}

	public void setmAppWidgetId(String Id) {
		// edit is set only here, so this must be called before the first onDraw, which writes
		// through it.
		sh = Utils.context.getSharedPreferences("nos" + Id, Context.MODE_PRIVATE);
		edit = sh.edit();
		// Example: a stored 20 with width 562 and an animal 50 wide gives a travel end of 562 − 78
		// = 484, so event_x = 0.2 × 484 = 96.8.
		battery_surplus = sh.getInt(Utils.SeekBar0, 20);
		// 再换回成为event_x
		event_x = (battery_surplus / 100.0F) * (width - (blue_animal_Width + 28));

		invalidate();
	}

	// event_x为小动物位置
	@Override
	public void onDraw(Canvas canvas) {
		// The exact ends map to 0 and 100; between them the ratio is truncated, so 96.8 / 484 ×
		// 100 gives 20.
		if (event_x == maginleft) {
			battery_surplus = 0;
		} else if (event_x == width - (blue_animal_Width + 28)) {
			battery_surplus = 100;
		} else {
			battery_surplus = (int) (event_x / (width - (blue_animal_Width + 28)) * 100);
		}
		// Saving only on change limits writes while dragging; old_battery_surplus starts at 0, so
		// an initial 0 is not written.
		if (old_battery_surplus != battery_surplus) {
			edit.putInt(Utils.SeekBar0, battery_surplus).putFloat(Utils.SeekBar0_x, event_x).commit();
			old_battery_surplus = battery_surplus;
		}
		String value_text = Integer.toString(battery_surplus);
		if (value_text != null) {
			length = value_text.length();
		}

		float w = event_x;
		for (int i = 0; i < length; i++) {
			digitBitmap = getBatterySurplus(value_text.charAt(i), StaticBitmap.red_number);
			// A single digit leaves w unchanged, so the percent sign below is offset by that
			// digit's width instead; longer values advance w past each digit.
			if (length == 1) {
				canvas.drawBitmap(digitBitmap, w, num_Height, null);
			} else if (length == 2) {
				canvas.drawBitmap(digitBitmap, w, num_Height, null);
				w += digitBitmap.getWidth();
			} else {
				canvas.drawBitmap(digitBitmap, w, num_Height, null);
				w += digitBitmap.getWidth();
			}
		}
		if (length == 1) {
			canvas.drawBitmap(StaticBitmap.red_percent, w + digitBitmap.getWidth(), num_Height, null);
		} else {
			canvas.drawBitmap(StaticBitmap.red_percent, w, num_Height, null);
		}
		canvas.drawBitmap(StaticBitmap.blue_animal, event_x, animal_Height, null);
	}

	/**
	 * Maps '0'–'9' to the same index of the given array and returns null for any other character.
	 */
	public Bitmap getBatterySurplus(char text, Bitmap[] bit_battery_surplus) {
		Bitmap digitBitmap = null;
		if (text == '0') {
			digitBitmap = bit_battery_surplus[0];
		} else if (text == '1') {
			digitBitmap = bit_battery_surplus[1];
		} else if (text == '2') {
			digitBitmap = bit_battery_surplus[2];
		} else if (text == '3') {
			digitBitmap = bit_battery_surplus[3];
		} else if (text == '4') {
			digitBitmap = bit_battery_surplus[4];
		} else if (text == '5') {
			digitBitmap = bit_battery_surplus[5];
		} else if (text == '6') {
			digitBitmap = bit_battery_surplus[6];
		} else if (text == '7') {
			digitBitmap = bit_battery_surplus[7];
		} else if (text == '8') {
			digitBitmap = bit_battery_surplus[8];
		} else if (text == '9') {
			digitBitmap = bit_battery_surplus[9];
		}
		return digitBitmap;
	}

	int length;
	MotionEvent mEvent;
	int count = 0;
	int old_battery_surplus;
	float old_event_x;
	float event_x;
	boolean isDown = false;

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				if (count == 0) {
					// On the first message of a press this turns the press x into the finger's
					// offset from the animal's left edge: a press at 120 on an animal at 100 gives
					// 20.
					old_event_x = old_event_x - event_x;
				}

				if (isDown) {
					// Subtracting that offset keeps the animal from jumping under the finger: a
					// touch at 200 puts it at 180.
					float move_x = mEvent.getX() - old_event_x;
					// Clamps the animal between the left margin and the end of the travel the
					// percentage spans.
					if (move_x <= maginleft) {
						event_x = maginleft;
					} else if (move_x > width - (blue_animal_Width + 28)) {
						event_x = width - (blue_animal_Width + 28);
					} else {
						event_x = move_x;
					}
					invalidate();
				}
				if (mEvent.getAction() == MotionEvent.ACTION_UP || mEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					invalidate();
					mHandler.removeMessages(0);
					isDown = false;
				}

				count++;
				if (isDown) {
					mHandler.sendEmptyMessageDelayed(0, 50);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Drops any queued poll, which ends the follow loop until the next press on the animal.
	 */
	public void remove() {
		mHandler.removeMessages(0);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// A copy, since the platform recycles the event after dispatch; the handler reads the latest.
		mEvent = MotionEvent.obtain(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			count = 0;
			old_event_x = event.getX();
			// Only a press whose x lies within the animal's horizontal span starts the poll loop.
			if (event.getX() >= event_x && event.getX() <= event_x + blue_animal_Width) {
				isDown = true;
				mHandler.sendEmptyMessage(0);
			}
		}

		// Taking the press on the animal brings its move and up events here too.
		return isDown || super.onTouchEvent(event);
	}

}
