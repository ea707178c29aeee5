/*
 * Simulates the launcher and the system around ClockWidget. place creates the widget and runs any
 * service starts. tick, press and remove each send something, let the main looper deliver it, and
 * then run the service starts it caused. runServices hands every queued start to one shared
 * UpdateService, creating it on first use. image reads the bitmap the widget currently shows.
 * place must come first, since _widgetId and the alarm come from it.
 */
package com.altelio;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.FileOutputStream;

/**
 * The launcher example: it does the home screen's and the system's part for ClockWidget under Robolectric.
 * Run it with mvn -B test -Dtest=HomeScreen; it saves what the widget shows to target/clockwidget.png.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {
	// Robolectric drops updateAppWidget(ComponentName, RemoteViews): hand it on to the provider's widgets
	@Implements(AppWidgetManager.class)
	public static class ShadowWidgetManager extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	final Application _app = RuntimeEnvironment.getApplication();
	/**
	 * These fields are package-visible so tests can inspect created widgets and scheduled alarms
	 * directly.
	 */
	final ShadowAppWidgetManager _widgetManager = shadowOf(AppWidgetManager.getInstance(_app));
	final ShadowAlarmManager _alarmManager = shadowOf((AlarmManager)_app.getSystemService(Context.ALARM_SERVICE));
	/**
	 * Created lazily on the first start and then reused, so later starts reach the same service
	 * and its state.
	 */
	private ClockWidget.UpdateService _service = null;
	/**
	 * Incremented before each call, so the first start id is 1.
	 */
	private int _startId = 0;
	/**
	 * Stays 0 until place creates the widget.
	 */
	int _widgetId = 0;

	public void place() {
		_widgetId = _widgetManager.createWidget(ClockWidget.class, R.layout.clockwidget);
		runServices();
	}

	// The system fires the widget's alarm
	public void tick() throws PendingIntent.CanceledException {
		// Needs an alarm scheduled by place, or peek returns null and send throws. The looper must
		// idle before runServices, because the receiver that starts the service runs on it.
		_alarmManager.peekNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		runServices();
	}

	// The system tells the provider that its last widget is gone
	public void remove() {
		// DELETED carries the widget id and is sent before DISABLED.
		broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(_app, ClockWidget.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { _widgetId }));
		broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(_app, ClockWidget.class));
	}

	void broadcast(Intent intent) {
		_app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		runServices();
	}

	// A user presses the widget's button
	public void press() {
		broadcast(new Intent(ClockWidget.CLOCK_BUTTON));
	}

	// Android keeps one UpdateService alive and hands it each start
	void runServices() {
		Intent intent;
		// Drains the queue until it is empty, so starts queued during an onStartCommand also run
		// in this loop.
		while ((intent = shadowOf(_app).getNextStartedService()) != null) {
			if (_service == null)
				_service = Robolectric.buildService(ClockWidget.UpdateService.class).create().get();
			_service.onStartCommand(intent, 0, ++_startId);
		}
	}

	public Bitmap image() {
		// Reads the view built from the latest RemoteViews sent for this widget id.
		ImageView imageView = _widgetManager.getViewFor(_widgetId).findViewById(R.id.imageView1);
		return ((BitmapDrawable)imageView.getDrawable()).getBitmap();
	}

	@Test
	public void run() throws Exception {
		place();
		// _service is set here because place ran at least one start.
		System.out.println("Placed ClockWidget as widget " + _widgetId + "; UpdateService drew it at " + _service._datePack.time);

		for (int tick = 1; tick <= 3; ++tick) {
			// Sleeps a real second so the clock has moved on before each tick.
			Thread.sleep(1000);
			tick();
			System.out.println("Tick " + tick + ": the alarm redrew the clock at " + _service._datePack.time);
		}

		// Read from a system property, for example -Dpresses=2, with a default of 0 that skips
		// pressing.
		int presses = Integer.getInteger("presses", 0);
		for (int press = 1; press <= presses; ++press) {
			press();
			System.out.println("Press " + press + ": sent CLOCK_BUTTON; UpdateService moved to the next look");
		}

		// The path is relative to the working directory, so under Maven it lands in the project's
		// target folder.
		try (FileOutputStream out = new FileOutputStream("target/clockwidget.png")) {
			image().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved what the widget shows to target/clockwidget.png");

		remove();
		// Prints true if removal left an alarm scheduled.
		System.out.println("Removed the widget; an alarm is still scheduled: " + (_alarmManager.peekNextScheduledAlarm() != null));
	}
}
