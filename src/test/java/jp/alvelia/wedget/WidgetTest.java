/*
 * ClockWidget and AnimalWidget_second are placed through Start, given settings in their
 * preferences files, and drawn by ClockService from battery broadcasts. The tests then read what
 * the shadow AppWidgetManager inflated: drawn bitmaps are compared pixel by pixel with
 * StaticBitmap's animal icons and digit glyphs. The 2x1 widget's speech line is compared with the
 * string arrays, and the notification posted under each widget id is inspected. setUp empties
 * ClockService's two static collections so no test starts with widgets registered by an earlier
 * one.
 */
package jp.alvelia.wedget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zg.model.StaticBitmap;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The two widgets, their notifications and ClockService, run as the system runs them: a launcher
 * places the widgets (Start.place), the system runs the service starts the providers ask for
 * (Start.runServices) and delivers the battery broadcast (Start.sendBattery).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
	/**
	 * These background colours are written to the preferences and then expected back in the drawn
	 * pixels.
	 */
	static final int RED = 0x7FE50012, BLUE = 0x7F0080CB;

	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		ClockService.mWidgets.clear();
		ClockService.mWidgetMap.clear();
	}

	SharedPreferences.Editor prefs(int id) {
		// This returns only the editor; callers must commit for the service to read the values.
		return app.getSharedPreferences("nos" + id, Context.MODE_PRIVATE).edit();
	}

	View view(int id) {
		return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
	}

	Bitmap image(int id, int viewId) {
		// The casts assume the service set this image as a bitmap.
		return ((BitmapDrawable) ((ImageView) view(id).findViewById(viewId)).getDrawable()).getBitmap();
	}

	/** The 2x1 widget's line, or null when it shows no bubble. */
	String line(int id) {
		TextView dialog = view(id).findViewById(R.id.dialog);
		// This returns null rather than SettingsTest's "null" text, so assertNull can test for a
		// missing bubble.
		return dialog == null ? null : dialog.getText().toString();
	}

	String line(int id, int level, int temperature, int status) {
		// sendBattery runs the queue, so the repaint for this broadcast is done before the line is
		// read.
		Start.sendBattery(level, temperature, status);
		return line(id);
	}

	/** What the settings screens send when they change a widget's settings. */
	void changed(int id) {
		app.sendBroadcast(new Intent(Utils.ACTION_ACTIVITY_CHANGED).putExtra(Utils.nWidgetID, id));
		// idle() runs only what is due now, so delayed work such as a line's timeout stays queued
		// for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The animal's opaque pixels above the figure, and the background where the animal is clear. */
	static void assertAnimal(Bitmap b, int animal, int background) {
		Bitmap icon = StaticBitmap.icon_animal[animal];
		int top = b.getHeight() - StaticBitmap.notfy_number[0].getHeight();
		int animalPixels = 0;
		// The scan skips a 20 px margin on three sides and stops at the glyph row's top. It
		// compares each pixel at the same coordinates in the icon, so the icon must be at least
		// that large.
		for (int y = 20; y < top; y++)
			for (int x = 20; x < b.getWidth() - 20; x++) {
				int a = Color.alpha(icon.getPixel(x, y));
				if (a == 255) {
					animalPixels++;
					// Only fully opaque and fully clear icon pixels are checked; partly
					// transparent ones blend with the background and are skipped.
					assertEquals(icon.getPixel(x, y), b.getPixel(x, y));
				} else if (a == 0) {
					assertColour(background, b.getPixel(x, y));
				}
			}
		// Requiring over 100 opaque pixels makes a blank or missing icon fail instead of passing
		// vacuously.
		assertTrue(animalPixels > 100);
	}

	static void assertColour(int expected, int actual) {
		// d sums the absolute differences of the four channels; e.g. alpha off by 1 and red off by
		// 2 gives 3, within the tolerance of 8 left for blending rounding.
		int d = Math.abs(Color.alpha(expected) - Color.alpha(actual)) + Math.abs(Color.red(expected) - Color.red(actual))
				+ Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual));
		assertTrue(Integer.toHexString(actual), d <= 8);
	}

	/** Each glyph of the figure, left to right along the bottom: its opaque pixels show. */
	static boolean shows(Bitmap b, String figure) {
		int x = 0;
		for (char c : figure.toCharArray()) {
			// Each character indexes the glyph table by its place in the string: '.' is 10, 'c'
			// 11, '%' 12. Any other character gives -1 and throws.
			Bitmap glyph = StaticBitmap.notfy_number["0123456789.c%".indexOf(c)];
			// Each glyph is aligned to the bitmap's bottom edge by its own height.
			int top = b.getHeight() - glyph.getHeight();
			for (int i = 0; i < glyph.getWidth(); i++)
				for (int j = 0; j < glyph.getHeight(); j++)
					if (Color.alpha(glyph.getPixel(i, j)) == 255 && b.getPixel(x + i, top + j) != glyph.getPixel(i, j))
						return false;
			// Glyphs are expected from x = 0 with no gaps, each starting where the previous one's
			// width ends.
			x += glyph.getWidth();
		}
		return true;
	}

	@Test
	public void widgetsShowTheAnimalAndBatteryLevel() {
		int one = Start.place(ClockWidget.class, R.layout.widget_main);
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		prefs(one).putInt(Utils.animal, 3).putInt(Utils.bg_colour, RED).commit();
		prefs(two).putInt(Utils.animal, 5).putInt(Utils.bg_colour, BLUE).commit();
		Start.runServices();
		Start.sendBattery(80, 273, DISCHARGING);

		Bitmap b = image(one, R.id.widget_bg);
		assertEquals(144, b.getWidth());
		assertEquals(144, b.getHeight());
		assertAnimal(b, 3, RED);
		assertTrue(shows(b, "80%"));
		assertFalse(shows(b, "20%"));

		Bitmap back = image(two, R.id.animal_2_bg);
		assertEquals(288, back.getWidth());
		assertEquals(162, back.getHeight());
		// The pixel checked is the centre of the 288x162 background image.
		assertColour(BLUE, back.getPixel(144, 81));
		// Background 0 means the animal layer is transparent where the animal is clear; the 2x1
		// widget's colour is drawn on animal_2_bg instead.
		assertAnimal(image(two, R.id.widget_bg), 5, 0);
		assertTrue(shows(image(two, R.id.widget_bg), "80%"));
		assertEquals(app.getResources().getStringArray(R.array.icon05)[3], line(two));
	}

	@Test
	public void temperatureModeShowsTheTemperature() {
		int one = Start.place(ClockWidget.class, R.layout.widget_main);
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		prefs(one).putInt(Utils.AnimalManage, 1).commit();
		prefs(two).putInt(Utils.AnimalManage, 1).commit();
		// The broadcast is sticky, so it is still there for the service started on the next line.
		Start.sendBattery(80, 302, DISCHARGING);
		Start.runServices();

		// 302 tenths of a degree is drawn as the glyphs "30.2c".
		assertTrue(shows(image(one, R.id.widget_bg), "30.2c"));
		assertTrue(shows(image(two, R.id.widget_bg), "30.2c"));
		assertEquals(app.getResources().getStringArray(R.array.icon00)[14], line(two));
	}

	@Test
	public void aChosenFoodSpeaksForTenSeconds() {
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		Start.runServices();
		Start.sendBattery(80, 273, DISCHARGING);
		String[] lines = app.getResources().getStringArray(R.array.icon00);

		prefs(two).putInt(Utils.animal_food, 2).commit();
		changed(two);
		// Food 2 speaks entry 18, i.e. 16 plus the food.
		assertEquals(lines[18], line(two));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals(lines[18], line(two));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After ten seconds the food line gives way to entry 3, the same battery line shown before
		// the food.
		assertEquals(lines[3], line(two));
	}

	@Test
	public void batteryLines() {
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		Start.runServices();
		String[] lines = app.getResources().getStringArray(R.array.icon00);

		assertEquals(lines[0], line(two, 81, 273, BatteryManager.BATTERY_STATUS_CHARGING));
		assertEquals(lines[1], line(two, 100, 273, DISCHARGING));
		assertEquals(lines[24], line(two, 20, 273, DISCHARGING));
		// Any other level speaks the "null" line: no bubble.
		assertEquals("null", lines[26]);
		// Level 21 discharging matches no battery line, so the bubble view is gone while the rest
		// of the layout stays.
		assertNull(line(two, 21, 273, DISCHARGING));
		assertNotNull(view(two).findViewById(R.id.lin_widget_2_1));
		// Moving the low-battery mark to 4 shifts the thresholds: 4 now gets entry 24, the line
		// that 20 got under the default mark.
		prefs(two).putInt(Utils.SeekBar0, 4).commit();
		assertEquals(lines[10], line(two, 10, 273, DISCHARGING));
		assertEquals(lines[11], line(two, 5, 273, DISCHARGING));
		assertEquals(lines[24], line(two, 4, 273, DISCHARGING));
	}

	@Test
	public void temperatureLines() {
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		prefs(two).putInt(Utils.AnimalManage, 1).putInt(Utils.SeekBar1, 45).commit();
		Start.runServices();
		String[] lines = app.getResources().getStringArray(R.array.icon00);

		assertEquals(lines[13], line(two, 80, 400, DISCHARGING));
		// 449 tenths is 44.9, just under the mark of 45, so no line shows; 450 meets the mark.
		assertNull(line(two, 80, 449, DISCHARGING));
		assertEquals(lines[25], line(two, 80, 450, DISCHARGING));
		prefs(two).putInt(Utils.SeekBar1, 60).commit();
		assertEquals(lines[12], line(two, 80, 500, DISCHARGING));
	}

	@Test
	public void oneNotificationPerWidgetUnlessSwitchedOff() {
		int one = Start.place(ClockWidget.class, R.layout.widget_main);
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		prefs(one).putInt(Utils.icon_select, 2).putInt(Utils.animal, 3).commit();
		prefs(two).putInt(Utils.icon_select, 4).putInt(Utils.AnimalManage, 1).commit();
		Start.runServices();
		Start.sendBattery(80, 302, DISCHARGING);
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// There is one notification per placed widget, posted under the widget's id.
		assertEquals(2, notifications.size());
		String name = app.getString(R.string.app_name);

		// Robolectric keeps the posted object itself, which the service reuses: read each one
		// right after its widget was drawn.
		changed(two);
		Notification n = notifications.getNotification(two);
		assertEquals(R.drawable.t_status_level_list01 + 4, n.icon);
		// For the temperature widget the icon level is the whole degrees of 30.2, i.e. 30; for the
		// battery widget it is the level, 80.
		assertEquals(30, n.iconLevel);
		// apply inflates the notification's RemoteViews so its text views can be read.
		View content = n.contentView.apply(app, null);
		assertEquals(name + " 30.2℃", ((TextView) content.findViewById(R.id.notice_board_text)).getText().toString());
		assertEquals(app.getResources().getStringArray(R.array.icon00)[14],
				((TextView) content.findViewById(R.id.notice_board_info)).getText().toString());

		changed(one);
		n = notifications.getNotification(one);
		assertEquals(R.drawable.status_level_list01 + 2, n.icon);
		assertEquals(80, n.iconLevel);
		content = n.contentView.apply(app, null);
		assertEquals(name + " 80%", ((TextView) content.findViewById(R.id.notice_board_text)).getText().toString());
		// Animal 3 takes its line from icon03, the array numbered after the animal.
		assertEquals(app.getResources().getStringArray(R.array.icon03)[3],
				((TextView) content.findViewById(R.id.notice_board_info)).getText().toString());

		prefs(one).putBoolean(Utils.icon_on_off, false).commit();
		changed(one);
		assertNull(notifications.getNotification(one));
		assertEquals(1, notifications.size());
	}

	@Test
	public void aDeletedWidgetsNotificationIsCancelled() {
		int one = Start.place(ClockWidget.class, R.layout.widget_main);
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		Start.runServices();
		Start.sendBattery(80, 273, DISCHARGING);
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		assertNotNull(notifications.getNotification(one));

		// The host forgets the widget, then tells its provider.
		((Map<?, ?>) ReflectionHelpers.getField(shadowOf(AppWidgetManager.getInstance(app)), "widgetInfos")).remove(one);
		new ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, one));
		Start.runServices();
		Start.sendBattery(70, 273, DISCHARGING);
		assertNull(notifications.getNotification(one));
		// The 70% broadcast still repaints the remaining widget and reposts only its notification.
		assertNotNull(notifications.getNotification(two));

		// The last widget removed stops the service, and nothing starts it again.
		shadowOf(app).clearStartedServices();
		new AnimalWidget_second().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		assertEquals(ClockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void aTapOpensThatWidgetsSettings() {
		int one = Start.place(ClockWidget.class, R.layout.widget_main);
		int two = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		Start.runServices();
		Start.sendBattery(80, 273, DISCHARGING);
		// Each pair is a widget id and the view in its layout that is wired to the tap.
		int[][] taps = { { one, R.id.widget_bg }, { two, R.id.lin_widget_2 } };
		for (int[] tap : taps) {
			// Robolectric's PendingIntent keeps the service's one Intent: tap right after a repaint.
			changed(tap[0]);
			view(tap[0]).findViewById(tap[1]).performClick();
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
			// The activity's data string is the widget's decimal id, the same form SettingsTest
			// opens MainActivity with.
			assertEquals(String.valueOf(tap[0]), started.getDataString());
		}
	}
}
