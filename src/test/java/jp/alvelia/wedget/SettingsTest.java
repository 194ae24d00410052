/*
 * Each test places one AnimalWidget_second, runs the service starts it asked for and sends a
 * battery broadcast, then opens MainActivity with that widget's id. Taps, drags and key presses go
 * through real view dispatch. Assertions read the widget's own preferences file, the broadcasts
 * sent, the notification posted under the widget id and the widget's drawn view. Robolectric does
 * not chain activities, so screens that MainActivity starts are built from the intent it recorded,
 * and their results are handed back by hand.
 */
package jp.alvelia.wedget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.zg.model.ColorPickerView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings screens, each opened as the app opens it: MainActivity by a tap on a placed
 * widget, the others from MainActivity's clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * These fields are set afresh by placeWidget before every test, so no test sees another's
	 * widget.
	 */
	Application app;
	int id;
	/**
	 * This is the per-widget file the app writes the settings to; tests read it directly to see
	 * what a screen stored.
	 */
	SharedPreferences prefs;

	@Before
	public void placeWidget() {
		app = RuntimeEnvironment.getApplication();
		// Start.place only registers the widget. The service starts it causes are run by
		// runServices, so runServices must follow it; the battery broadcast comes last so the
		// running service can draw with it.
		id = Start.place(AnimalWidget_second.class, R.layout.widget_main_2);
		Start.runServices();
		Start.sendBattery(80, 273, BatteryManager.BATTERY_STATUS_DISCHARGING);
		// The file name is "nos" followed by the decimal id, e.g. "nos3" for id 3.
		prefs = app.getSharedPreferences("nos" + id, Context.MODE_PRIVATE);
	}

	/** A tap on the widget, as ClockService.paint wires it: MainActivity with the id as data. */
	MainActivity openSettings() {
		// The data is just the decimal id, e.g. id 3 gives the URI "3"; WidgetTest's tap test
		// checks the widget sends exactly this.
		Intent tap = new Intent(app, MainActivity.class).setData(Uri.parse(String.valueOf(id)));
		// setup() runs create, start, resume and visible; window focus is then delivered so any
		// work tied to it has run before the test touches the views.
		return Robolectric.buildActivity(MainActivity.class, tap).setup().windowFocusChanged(true).get();
	}

	/** Builds the activity that {@code from} asked for, with the intent it started. */
	<T extends Activity> T opened(Activity from, Class<T> type) {
		// This pops the oldest recorded start, so each call consumes one. If nothing was started,
		// started is null and the next line throws.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().windowFocusChanged(true).get();
	}

	/** Hands the result of {@code screen} back to the settings, as the system does on finish. */
	void returnResult(MainActivity main, Activity screen) {
		// receiveResult matches the request by the intent the screen was started with. It then
		// calls MainActivity's onActivityResult with the request code MainActivity used, the code
		// the screen set and its data.
		assertTrue(screen.isFinishing());
		shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}

	static void tap(GridView grid, int position) {
		// The child index doubles as the adapter position, which holds only while the first
		// visible item is position 0. The grid must already be laid out, or getChildAt returns
		// null.
		grid.performItemClick(grid.getChildAt(position), position, 0);
	}

	static void pressBack(Activity activity) {
		// Both halves are sent because an activity handles Back when the key comes up, not on the
		// press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static void idle(long ms) {
		// This advances the fake clock by ms and runs every main-looper task due by then; with 0
		// it runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The widget's repaint: the broadcast for this widget, then ClockService's receiver runs. */
	boolean repaintAsked() {
		boolean asked = false;
		// A broadcast with the right action but another widget's id, or with no id (read as -1),
		// does not count.
		for (Intent i : shadowOf(app).getBroadcastIntents())
			asked |= Utils.ACTION_ACTIVITY_CHANGED.equals(i.getAction()) && i.getIntExtra(Utils.nWidgetID, -1) == id;
		// Clearing means the next call sees only broadcasts sent after this one.
		shadowOf(app).clearBroadcastIntents();
		// Running the queue lets ClockService's receiver handle the broadcast, so the widget and
		// its notification are repainted before the caller checks them.
		idle(0);
		return asked;
	}

	String speech() {
		View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
		TextView line = (TextView) widget.findViewById(R.id.dialog);
		// With no bubble view this returns the literal text "null", the same entry the app's line
		// arrays use for "no bubble".
		return line == null ? "null" : line.getText().toString();
	}

	@Test
	public void showsBatteryFiguresAndMemory() throws Exception {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 512 MiB is 536,870,912 bytes, set through the shadow so memory1 has a known value to
		// compare.
		memory.availMem = 512L * 1024 * 1024;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		MainActivity main = openSettings();
		// The local battery() is used rather than Start.sendBattery because only it sets voltage
		// and health, which this screen shows.
		battery(50, 285, 3705, BatteryManager.BATTERY_HEALTH_GOOD);
		assertEquals("50", main.battery_surplus.getText().toString());
		// Temperature arrives in tenths of a degree and voltage in millivolts: 285 gives 28.5℃ and
		// 3705 gives 3.705V.
		assertEquals("28.5℃", main.temperature0.getText().toString());
		assertEquals("3.705V", main.voltage.getText().toString());
		// level 5 tenths x health 1.0 x the minutes of each use
		assertEquals("240時00分", main.text_standby.getText().toString());
		assertEquals("50時50分", main.text_note.getText().toString());
		assertEquals("26時40分", main.text_bee.getText().toString());
		assertEquals("51時40分", main.text_heart.getText().toString());
		assertEquals("25時00分", main.text_flower.getText().toString());
		// The first line of the host's /proc/meminfo is MemTotal in kB; times 1024 gives bytes.
		// This makes the expected total follow whatever machine runs the test, so the test needs a
		// Linux host.
		try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
			long total = Long.parseLong(meminfo.readLine().split("\\s+")[1]) * 1024;
			assertEquals(Formatter.formatFileSize(main, total), main.memory0.getText().toString());
		}
		// The available figure is the 512 MiB set above, formatted the same way and prefixed by
		// "/".
		assertEquals("/" + Formatter.formatFileSize(main, memory.availMem), main.memory1.getText().toString());

		// a dead battery halves the times; a voltage under .1 keeps its leading zero
		battery(50, 285, 4045, BatteryManager.BATTERY_HEALTH_DEAD);
		assertEquals("4.045V", main.voltage.getText().toString());
		// With health dead, 14,400 minutes halves to 7,200, shown as 120h00m.
		assertEquals("120時00分", main.text_standby.getText().toString());
	}

	void battery(int level, int temperature, int voltage, int health) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
		battery.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage);
		battery.putExtra(BatteryManager.EXTRA_HEALTH, health);
		// The broadcast is sticky, so a receiver registered after this still gets it; idle(0)
		// delivers it to those already registered.
		app.sendStickyBroadcast(battery);
		idle(0);
	}

	@Test
	public void gridTapsStoreTheChoiceAndRepaintTheWidget() {
		MainActivity main = openSettings();
		// Broadcasts sent while the screen opened are dropped so repaintAsked sees only those
		// caused by the taps.
		shadowOf(app).clearBroadcastIntents();

		tap(main.myGridView1, 2);
		// One flag per position is written: only the chosen position's is true, so notify_0 from
		// the default is cleared.
		assertEquals(2, prefs.getInt(Utils.icon_select, 0));
		assertTrue(prefs.getBoolean("notify_2", false));
		assertFalse(prefs.getBoolean("notify_0", true));
		assertTrue(repaintAsked());
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The expected icon is the resource id at status_level_list01 plus the position, which
		// relies on those drawables having consecutive ids.
		assertEquals(R.drawable.status_level_list01 + 2, shadowOf(notes).getNotification(id).icon);

		// The widget is drawn before the colour change so the comparison proves the new background
		// reaches the drawn view, not just the preferences.
		Bitmap before = Start.render(id);
		tap(main.myGridView4, 3);
		assertEquals(0x7FEF8200, prefs.getInt(Utils.bg_colour, 0));
		// Grid 4 stores both the colour value and the tapped position, which the grid uses to mark
		// the choice.
		assertEquals(3, prefs.getInt(Utils.bg_colour_10, 0));
		assertTrue(prefs.getBoolean("bg_colour_3", false));
		assertTrue(repaintAsked());
		assertFalse(before.sameAs(Start.render(id)));

		tap(main.myGridView5, 1);
		assertEquals(0xffE50012, prefs.getInt(Utils.text_colour, 0));
		assertEquals(1, prefs.getInt(Utils.text_colour_10, 0));
		assertTrue(repaintAsked());

		// a food makes the animal say its line, and closes the settings
		tap(main.myGridView2, 4);
		assertEquals(4, prefs.getInt(Utils.animal_food, -1));
		assertTrue(repaintAsked());
		// The food lines in icon00 start at entry 16, so food 4 speaks entry 20.
		assertEquals(app.getResources().getStringArray(R.array.icon00)[16 + 4], speech());
		assertTrue(main.isFinishing());
	}

	@Test
	public void lockedAnimalsAndLockButtonsOpenThePrompt() {
		MainActivity main = openSettings();
		// Position 9 is locked: the tap opens the prompt instead of storing the animal, so no
		// animal key is written at all.
		tap(main.myGridView3, 9);
		assertEquals(DialogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertFalse(prefs.contains(Utils.animal));
		main.button00.performClick();
		// Each getNextStartedActivity call pops one start, so the three checks prove three
		// separate prompt launches.
		assertEquals(DialogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.button01.performClick();
		assertEquals(DialogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A press, a move and a release, each its own event, through the bar's parent as the platform
	 * sends them; the bar polls every 50 ms.
	 */
	static void drag(View bar, float from, float to) {
		ViewGroup row = (ViewGroup) bar.getParent();
		// The y value is the bar's vertical centre in the parent's coordinates; adding getLeft()
		// turns the bar-relative from and to into the parent's x.
		float y = bar.getTop() + bar.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getLeft() + from, y, 0));
		idle(0);
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getLeft() + to, y, 0));
		// The 50 ms idle after the move lets one poll tick run, so the bar reads the moved
		// position before the release.
		idle(50);
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getLeft() + to, y, 0));
		idle(50);
		// the frame the screen draws next (Robolectric's windows draw nothing themselves)
		bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void draggingTheSeekBarsStoresTheirMarks() {
		MainActivity main = openSettings();
		MySeekBarOne one = main.seekBar01;
		// the animal, grabbed 5 px in, follows the finger 30 px; the release ends the polling
		float start = one.event_x;
		drag(one, start + 5, start + 35);
		// The grab 5 px in and the release 35 px in move the finger 30 px, and the stored x moves
		// by the same 30.
		assertEquals(start + 30, prefs.getFloat(Utils.SeekBar0_x, 0), 0.01);
		// The stored mark is the x as a share of the track length (width minus animal width minus
		// 28), times 100 and truncated.
		assertEquals((int) ((start + 30) / (one.width - (one.blue_animal_Width + 28)) * 100), prefs.getInt(Utils.SeekBar0, 20));
		// No pending message 0 means the polling loop stopped on release.
		assertFalse(one.mHandler.hasMessages(0));
		// the low-battery mark, dragged 10 px past the end of its track: 100
		float end = one.width - (one.blue_animal_Width + 28);
		drag(one, start + 35, end + 15);
		assertEquals(100, prefs.getInt(Utils.SeekBar0, 20));
		// The animal grabbed 5 px in and released at end + 15 would sit 10 px past the end; both
		// the stored x and the mark are clamped to the track's end.
		assertEquals(end, prefs.getFloat(Utils.SeekBar0_x, 0), 0.01);

		MySeekBarTwo two = main.seekBar02;
		// the high-temperature mark, dragged 10 px past the end of its track: 70
		end = two.width - (two.red_animal_Width + 28);
		drag(two, two.event_x + 1, end + 11);
		// The getInt default of 50 is not a value the drag can produce here, so a drag that writes
		// nothing fails the check.
		assertEquals(70, prefs.getInt(Utils.SeekBar1, 50));
		assertFalse(two.mHandler.hasMessages(0));
		// a drag that the page takes over for scrolling is cancelled, and the polling ends too
		ViewGroup row = (ViewGroup) two.getParent();
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, two.getLeft() + two.event_x + 1, two.getTop() + 1, 0));
		idle(0);
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, two.getLeft() + two.event_x + 1, two.getTop() + 1, 0));
		// The idle gives any leftover poll tick time to run; none may still be queued after the
		// cancel.
		idle(50);
		assertFalse(two.mHandler.hasMessages(0));
		// dragged before the start of its track: 20
		drag(two, two.event_x + 1, -two.getWidth());
		assertEquals(20, prefs.getInt(Utils.SeekBar1, 50));
		// a press beside the animal drags nothing
		drag(two, two.event_x + two.getWidth() / 2f, two.getWidth() * 2);
		// The value stays 20 from the drag before, so the press beside the animal wrote nothing.
		assertEquals(20, prefs.getInt(Utils.SeekBar1, 50));
	}

	@Test
	public void okRestartsTheServiceAndBackRestoresTheOpeningSettings() {
		MainActivity main = openSettings();
		tap(main.myGridView4, 5);
		// Earlier starts are dropped so the next started service is the one that OK started.
		shadowOf(app).clearStartedServices();
		main.ok.performClick();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(ClockService.class.getName(), service.getComponent().getClassName());
		assertEquals(id, service.getIntExtra(Utils.nWidgetID, -1));
		assertTrue(main.isFinishing());
		// After OK, the colour from grid position 5 stays stored.
		assertEquals(0x7F7FBE26, prefs.getInt(Utils.bg_colour, 0));

		// The values at this second opening, including position 5's background kept by OK, are
		// what Back must restore.
		main = openSettings();
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		tap(main.myGridView1, 4);
		// Running the queue lets the notification be reposted before its icon is checked.
		idle(0);
		assertEquals(R.drawable.status_level_list01 + 4, shadowOf(notes).getNotification(id).icon);
		tap(main.myGridView4, 8);
		tap(main.myGridView5, 9);
		// The select button is pressed so that icon_on_off changes too; Back must restore it to
		// true.
		main.select.performClick();
		pressBack(main);
		assertTrue(main.isFinishing());
		assertEquals(0, prefs.getInt(Utils.icon_select, -1));
		assertTrue(prefs.getBoolean("notify_0", false));
		assertFalse(prefs.getBoolean("notify_4", true));
		assertTrue(prefs.getBoolean(Utils.icon_on_off, false));
		assertEquals(0x7F7FBE26, prefs.getInt(Utils.bg_colour, 0));
		assertEquals(5, prefs.getInt(Utils.bg_colour_10, 0));
		assertEquals(0xffffffff, prefs.getInt(Utils.text_colour, 0));
		assertEquals(0, prefs.getInt(Utils.text_colour_10, -1));
		// Back also starts the service for this widget; running it repaints the notification with
		// the restored icon, position 0.
		assertEquals(id, shadowOf(app).getNextStartedService().getIntExtra(Utils.nWidgetID, -1));
		Start.runServices();
		assertEquals(R.drawable.status_level_list01, shadowOf(notes).getNotification(id).icon);
	}

	@Test
	public void animalManagerStoresTheModeAndItsOkClosesTheSettings() {
		MainActivity main = openSettings();
		// Position 1 both stores the animal and opens AnimalManager, whose start opened()
		// consumes.
		tap(main.myGridView3, 1);
		assertEquals(1, prefs.getInt(Utils.animal, 0));
		assertTrue(prefs.getBoolean("animal_1", false));
		assertFalse(prefs.getBoolean("animal_0", true));
		AnimalManager mode = opened(main, AnimalManager.class);
		mode.animal_right_check.performClick();
		assertEquals(1, prefs.getInt(Utils.AnimalManage, 0));
		pressBack(mode);
		// Back resets the mode to 0 but keeps the animal chosen in the grid.
		assertEquals(0, prefs.getInt(Utils.AnimalManage, -1));
		assertEquals(1, prefs.getInt(Utils.animal, 0));

		main = openSettings();
		tap(main.myGridView3, 2);
		mode = opened(main, AnimalManager.class);
		mode.animal_right_check.performClick();
		shadowOf(app).clearBroadcastIntents();
		mode.animal_ok.performClick();
		// The result must be returned before MainActivity can react by finishing and asking for
		// the repaint.
		returnResult(main, mode);
		assertTrue(main.isFinishing());
		assertTrue(repaintAsked());
		// the widget now shows the temperature: the notification takes the temperature icon
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// icon_select is still 0, so the icon is t_status_level_list01 itself, with no offset.
		assertEquals(R.drawable.t_status_level_list01, shadowOf(notes).getNotification(id).icon);
		assertEquals(2, prefs.getInt(Utils.animal, 0));
	}

	/** A tap on the wheel right of its centre, where it is red. */
	static void pickRed(ColorPickerView wheel) {
		// The tap is at three quarters of the width and half the height, a quarter of the width
		// right of the centre.
		float x = wheel.getWidth() * 3 / 4f, y = wheel.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		wheel.dispatchTouchEvent(event);
		// The same event object is resent as the release, so both halves land on the same point.
		event.setAction(MotionEvent.ACTION_UP);
		wheel.dispatchTouchEvent(event);
	}

	@Test
	public void colourPickedOnTheWheelIsStoredAndBackRestoresTheOldOne() {
		MainActivity main = openSettings();
		// Grid 5 position 6 stores the text colour that Back is later expected to keep.
		tap(main.myGridView5, 6);
		main.bg_button.performClick();
		ColorActivity picker = opened(main, ColorActivity.class);
		pickRed(picker.view);
		shadowOf(app).clearBroadcastIntents();
		picker.color_ok.performClick();
		assertEquals(Color.RED, prefs.getInt(Utils.bg_colour, 0));
		// The stored x equals the tap's distance right of the centre (3/4 − 1/2 of the width), and
		// y is 0 because the tap was at mid-height; the tolerance is 1 px.
		assertEquals(picker.view.getWidth() / 4f, prefs.getFloat(Utils.bg_color_x, 0), 1);
		// The default of 9 makes a missing y write fail.
		assertEquals(0, prefs.getFloat(Utils.bg_color_y, 9), 1);
		assertTrue(repaintAsked());
		returnResult(main, picker);
		assertTrue(prefs.getBoolean(Utils.bg_select_flag, false));
		assertEquals(1, prefs.getInt(Utils.bg_color_button, 0));
		// Unlike the animal screen's OK, the colour OK returns to the settings without closing
		// them.
		assertFalse(main.isFinishing());

		// the text colour picker opens on the stored colour; Back keeps it and the background's
		main.text_button.performClick();
		picker = opened(main, ColorActivity.class);
		pickRed(picker.view);
		pressBack(picker);
		assertEquals(0xff009844, prefs.getInt(Utils.text_colour, 0));
		assertEquals(Color.RED, prefs.getInt(Utils.bg_colour, 0));
		assertEquals(picker.view.getWidth() / 4f, prefs.getFloat(Utils.bg_color_x, 0), 1);
		returnResult(main, picker);
		// Back returns no selection, so the text flag stays unset.
		assertFalse(prefs.getBoolean(Utils.text_select_flag, false));

		// a press off the wheel picks nothing: OK keeps the colour the picker opened with
		main.text_button.performClick();
		picker = opened(main, ColorActivity.class);
		long t = SystemClock.uptimeMillis();
		// The point (0,0) is the view's corner, off the wheel.
		MotionEvent off = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0);
		picker.view.dispatchTouchEvent(off);
		off.setAction(MotionEvent.ACTION_UP);
		picker.view.dispatchTouchEvent(off);
		picker.color_ok.performClick();
		assertEquals(0xff009844, prefs.getInt(Utils.text_colour, 0));
	}

	@Test
	public void promptRowsOpenThePagesOrClose() {
		int[] rows = { R.id.l_01, R.id.l_02, R.id.l_03 };
		// The first two rows open pages from string resources; null marks the third row, which
		// only closes the prompt.
		String[] pages = { app.getString(R.string.paid_app_url), app.getString(R.string.widget_url), null };
		for (int i = 0; i < 3; i++) {
			MainActivity main = openSettings();
			main.button00.performClick();
			DialogActivity prompt = opened(main, DialogActivity.class);
			prompt.findViewById(rows[i]).performClick();
			assertTrue(prompt.isFinishing());
			Intent page = shadowOf(prompt).getNextStartedActivity();
			if (pages[i] == null) {
				assertNull(page);
			} else {
				assertNotNull(page);
				assertEquals(Intent.ACTION_VIEW, page.getAction());
				assertEquals(Uri.parse(pages[i]), page.getData());
			}
		}
	}
}
