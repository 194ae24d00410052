/*
 * Drives the push code through the app's real receiver and services under Robolectric. Widget
 * enable broadcasts and GCM's registration and message intents go to GCMIntentService, whose
 * SNApiUtil calls reach a PushServer at the address each test puts in the system property that
 * SNApiUtil reads. Each test then checks the id stored for widget 1, GCMRegistrar's copy of it,
 * and the server's devices and messages maps. setUp and tearDown must pair, because the property
 * and the default locale are global to the JVM.
 */
package com.sytanor.gcm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gcm.GCMRegistrar;
import com.sytanor.gcm.entity.SNServerResult;
import com.sytanor.gcm.service.GCMIntentService;
import com.sytanor.gcm.service.SendMessageIdIntentService;
import com.sytanor.gcm.util.PrefrerencesUtil;
import com.sytanor.gcm.util.SNApiUtil;

import jp.alvelia.wedget.AnimalWidget_second;
import jp.alvelia.wedget.ClockWidget;
import jp.alvelia.wedget.OpenActivity;
import pushserver.PushServer;

/** Push registration and push messages, against the push server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private Application app;
	private PushServer server;
	/**
	 * Kept so that tearDown can put back the JVM-wide default locale that setUp replaces.
	 */
	private Locale locale;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = new PushServer(0);
		// post reads this property on every call, so each request in the test goes to this
		// server's url.
		System.setProperty(SNApiUtil.SERVER_PROPERTY, server.url());
		locale = Locale.getDefault();
		// StringUtil.getLocale returns Locale.getDefault().getLanguage(), so every registration
		// sends lang "ja", as the expected maps assume.
		Locale.setDefault(Locale.JAPAN);
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty(SNApiUtil.SERVER_PROPERTY);
		Locale.setDefault(locale);
	}

	/** GCM's broadcast, delivered to the app's receiver, then the service it starts run as the system would. */
	private void gcmSends(Intent intent) {
		app.sendBroadcast(intent.addCategory("jp.alvelia.wedget"));
		// The receiver only starts the service, so the started intent is taken from the queue and
		// handled here, on the test thread, before the asserts run.
		shadowOf(getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
	}

	private static Intent registration(String extra, String value) {
		return new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra(extra, value);
	}

	private static Intent message(String mid, String userdata) {
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("mid", mid).putExtra("sn_userdata", userdata).putExtra("message", "News");
	}

	private String storedId() {
		return PrefrerencesUtil.getStringForAppWidget(app, 1, "regist_id", "");
	}

	@Test
	public void enabledWidgetRegistersWithGcmAndServerHoldsTheId() {
		new ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("com.google.android.gsf", register.getPackage());
		assertEquals("YOUR_GCM_SENDER_ID", register.getStringExtra("sender"));
		assertNotNull(register.getParcelableExtra("app"));
		// Cleared so that gcmSends' getNextStartedService finds GCMIntentService and not this
		// REGISTER intent.
		shadowOf(app).clearStartedServices();

		gcmSends(registration("registration_id", "id-1"));
		assertEquals("id-1", storedId());
		assertEquals("id-1", GCMRegistrar.getRegistrationId(app));
		assertEquals(Collections.singletonMap("id-1", "ja"), server.devices);
	}

	@Test
	public void widgetSendsTheIdGcmAlreadyHolds() {
		gcmSends(registration("registration_id", "id-1"));
		PrefrerencesUtil.setStringForAppWidget(app, 1, "regist_id", "");
		server.devices.clear();
		// GCMRegistrar still holds id-1, but no id is stored for widget 1 and the server holds
		// none. Any AsyncTask the widget starts now runs inline, so its send ends before the
		// asserts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		new AnimalWidget_second().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		shadowOf(getMainLooper()).idle();
		assertEquals("id-1", storedId());
		assertEquals(Collections.singletonMap("id-1", "ja"), server.devices);
	}

	@Test
	public void changedOrDroppedIdIsUnregisteredOnServer() {
		gcmSends(registration("registration_id", "id-1"));
		// onRegistered finds the stored id-1 differs from id-2, so it unregisters id-1 before it
		// registers id-2, and the map keeps only id-2.
		gcmSends(registration("registration_id", "id-2"));
		assertEquals("id-2", storedId());
		assertEquals(Collections.singletonMap("id-2", "ja"), server.devices);

		// The unregistered reply clears GCMRegistrar's id, and the server ends with no device at
		// all.
		gcmSends(registration("unregistered", "jp.alvelia.wedget"));
		assertEquals("", GCMRegistrar.getRegistrationId(app));
		assertTrue(server.devices.isEmpty());
	}

	@Test
	public void openedMessageReportsItsMidAndOpensTheLink() {
		gcmSends(registration("registration_id", "id-1"));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		gcmSends(message("m-7", "http://localhost/news/7"));
		// onMessage always notifies under id 0, so each new message replaces the last one and
		// index 0 is the latest.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		OpenActivity activity = Robolectric.buildActivity(OpenActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).create().get();
		Intent report = shadowOf(app).getNextStartedService();
		assertEquals(SendMessageIdIntentService.class.getName(), report.getComponent().getClassName());
		Robolectric.buildIntentService(SendMessageIdIntentService.class, report).create().handleIntent();
		// The report pairs the mid with the registration id that is read back from widget 1's
		// preferences.
		assertEquals(Collections.singletonMap("m-7", "id-1"), server.messages);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://localhost/news/7"), browser.getData());
		assertTrue(activity.isFinishing());

		// A message without a mid: nothing is reported, no link is opened and the screen closes.
		gcmSends(message(null, "http://localhost/news/8"));
		notification = shadowOf(manager).getAllNotifications().get(0);
		activity = Robolectric.buildActivity(OpenActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).create().get();
		assertNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
		assertEquals(1, server.messages.size());
	}

	@Test
	public void serverDownGivesTheExceptionAndTheNextWidgetRegistersAgain() throws Exception {
		// With the server stopped, post catches the connection failure and returns status -1 with
		// the exception.
		server.stop();
		SNServerResult result = SNApiUtil.unregister("id-1");
		assertEquals(-1, result.mHttpStatus);
		assertNotNull(result.mCauseException);

		gcmSends(registration("error", "SERVICE_NOT_AVAILABLE"));
		assertEquals("", storedId());
		// the server can't take the id: none is kept, by GCM's reply nor by a widget placed then
		gcmSends(registration("registration_id", "id-1"));
		assertEquals("", storedId());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new ClockWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		shadowOf(getMainLooper()).idle();
		assertEquals("", storedId());

		// A new server takes a new url, and the next widget's enable sends GCMRegistrar's id-1
		// again, this time with success.
		server = new PushServer(0);
		System.setProperty(SNApiUtil.SERVER_PROPERTY, server.url());
		new AnimalWidget_second().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		shadowOf(getMainLooper()).idle();
		assertEquals("id-1", storedId());
		assertEquals(Collections.singletonMap("id-1", "ja"), server.devices);
	}
}
