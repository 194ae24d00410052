/*
 * Draws a draggable slider for a value from 20 to 70 for one widget, shown as digits, the
 * red_centigrade image and an animal marker. setmAppWidgetId loads the stored value, with a
 * default of 50, and places the animal at event_x. Each onDraw maps event_x back to a value and
 * commits the value and position when it changes. Dragging works as in MySeekBarOne: a press on
 * the animal starts a 50 ms polling handler that follows the latest touch within the track until
 * release.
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
public class MySeekBarTwo extends View {

	Bitmap digitBitmap;
	SharedPreferences.Editor edit;
	SharedPreferences sh;

	int num_Height;
	int animal_Height;
	int temperature;

	int red_animal_Height;
	int red_animal_Width;

	float width;
	float maginleft;
	MySeekBarTwo seekBarTwo;

	float x_view;

	public MySeekBarTwo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MySeekBarTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MySeekBarTwo(Context context) {
		super(context);
		init();

	}

	// 第一次初始化数据

	private void init() {
		BitmapManager.init(getResources());
		StaticBitmap.initBitmapActivity();
		// Resolves to this view itself when its id is seekbar02, since a view's findViewById
		// checks its own id first.
		seekBarTwo = (MySeekBarTwo) findViewById(R.id.seekbar02);
		red_animal_Height = StaticBitmap.red_animal.getHeight();
		red_animal_Width = StaticBitmap.red_animal.getWidth();

		// The same scaled margin and track length as the first bar, read from Utils.swidth at
		// construction time.
		maginleft = Utils.swidth / Utils.AbsScreenWidth * 16.0F;
		width = Utils.swidth / Utils.AbsScreenWidth * 562.0F;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		int Height = seekBarTwo.getHeight();
		// Scaled by height / 77 here, not 79 as in the first bar.
		num_Height = (int) (Utils.SeekBar01H * (Height / 77.0F));// 数字的高度位置
		animal_Height = (int) (32.0F * (Height / 77.0F));// 小动物跟随进度变化高度位置
	}

	public void setmAppWidgetId(String Id) {
		sh = Utils.context.getSharedPreferences("nos" + Id, Context.MODE_PRIVATE);
		edit = sh.edit();
		// The value is shifted by 20 before scaling: the default 50 gives (50 − 20) / 50 = 0.6 of
		// the travel end, 290.4 for a travel end of 484.
		temperature = sh.getInt(Utils.SeekBar1, 50);
		// 再换回成为event_x
		int s = temperature - 20;
		event_x = s / 50.0F * (width - (red_animal_Width + 28));

		this.invalidate();
	}

	// event_x为小动物位置
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The ends are pinned to 20 and 70; elsewhere 290.4 / 484 × 50 = 30, plus 20 gives 50,
		// with the fraction truncated.
		if (event_x == maginleft) {
			temperature = 20;
		} else if (event_x == width - (red_animal_Width + 28)) {
			temperature = 70;
		} else {
			float degrees = (event_x / (width - (red_animal_Width + 28)) * 50);
			temperature = (int) (degrees + 20);
		}
		// Commits only when the whole-degree value changes; both the value and the raw x are
		// stored.
		if (old_temperature != temperature) {
			edit.putInt(Utils.SeekBar1, temperature).putFloat(Utils.SeekBar1_x, event_x).commit();
			old_temperature = temperature;
		}
		String value_text = Integer.toString(temperature);
		if (value_text != null) {
			length = value_text.length();
		}
		float w = event_x;
		for (int i = 0; i < length; i++) {
			// The digits come from the same red_number set the first bar uses.
			digitBitmap = getBatterySurplus(value_text.charAt(i), StaticBitmap.red_number);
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

		// As in the first bar, a one-digit value puts the unit image one digit width to the right
		// because w was not advanced.
		if (length == 1) {
			canvas.drawBitmap(StaticBitmap.red_centigrade, w + digitBitmap.getWidth(), num_Height, null);
		} else {
			canvas.drawBitmap(StaticBitmap.red_centigrade, w, num_Height, null);
		}
		canvas.drawBitmap(StaticBitmap.red_animal, event_x, animal_Height, null);
	}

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
	int old_temperature;
	float old_event_x;
	float event_x;
	boolean isDown = false;

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				super.handleMessage(msg);
				// On the first poll of a press, old_event_x becomes the finger's offset inside the
				// animal, which later polls subtract from the touch x.
				if (count == 0) {
					old_event_x = old_event_x - event_x;
				}

				if (isDown) {
					float move_x = mEvent.getX() - old_event_x;
					// Clamped so the animal stays between the left margin and the travel end, the
					// same positions onDraw pins to 20 and 70.
					if (move_x <= maginleft) {
						event_x = maginleft;
					} else if (move_x > width - (red_animal_Width + 28)) {
						event_x = width - (red_animal_Width + 28);
					} else {
						event_x = move_x;
					}
					invalidate();
				}
				// Polling stops once the stored event is an up or cancel event; unlike the first
				// bar, no final redraw is requested here.
				if (mEvent.getAction() == MotionEvent.ACTION_UP || mEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					mHandler.removeMessages(0);
					isDown = false;
				}

				count++;
				// Re-posts itself every 50 ms for as long as the press lasts.
				if (isDown) {
					mHandler.sendEmptyMessageDelayed(0, 50);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Drops a queued poll so the handler stops following the touch.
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
			// Presses outside the animal's horizontal span are left to the default View handling.
			if (event.getX() >= event_x && event.getX() <= event_x + red_animal_Width) {
				isDown = true;
				mHandler.sendEmptyMessage(0);
			}
		}

		// Taking the press on the animal brings its move and up events here too.
		return isDown || super.onTouchEvent(event);
	}

}
