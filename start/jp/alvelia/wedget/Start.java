package jp.alvelia.wedget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Starts the app in Robolectric, doing the host's part only: a launcher places one widget of each
 * kind, the system runs ClockService for the intents the providers start and sends a battery
 * broadcast, and what each widget shows is written to target/widget-N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * One controller serves every start, as the system keeps one running instance.
	 */
	static ServiceController<ClockService> service;

	/** Places a widget as a launcher does: created, then bound to its provider's info. */
	public static int place(Class<? extends AppWidgetProvider> provider, int layout) {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(provider, layout);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(app, provider);
		// Without the info, the manager knows no provider for the id.
		widgets.putWidgetInfo(id, info);
		return id;
	}

	/** Runs ClockService, as the system would, for each service start the app asked for. */
	public static void runServices() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			// Starts of other services are taken off the queue but not run.
			if (!new ComponentName(app, ClockService.class).equals(intent.getComponent())) continue;
			// Rebuilt when a new test brings a new Application, because the old controller's
			// service belongs to the previous one.
			if (service == null || service.get().getApplication() != app) service = Robolectric.buildService(ClockService.class, intent).create();
			// Flags 0 and start id 1 on every start.
			service.withIntent(intent).startCommand(0, 1);
		}
		// Runs what the service posted while starting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void sendBattery(int level, int temperature, int status) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
		battery.putExtra(BatteryManager.EXTRA_STATUS, status);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static Bitmap render(int id) {
		View view = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// UNSPECIFIED lets the view take its natural size, and the bitmap below matches it.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void start() throws Exception {
		int[] ids = { place(ClockWidget.class, R.layout.widget_main),
				place(AnimalWidget_second.class, R.layout.widget_main_2) };
		runServices();
		sendBattery(80, 273, BatteryManager.BATTERY_STATUS_DISCHARGING);
		for (int id : ids) {
			// The target directory must already exist, or FileOutputStream throws.
			File file = new File("target/widget-" + id + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				render(id).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("widget " + id + ": " + file.getAbsolutePath());
		}
	}
}
