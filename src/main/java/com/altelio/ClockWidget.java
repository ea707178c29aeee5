/*
 * Draws a clock as an app widget image. While the widget is enabled, a repeating alarm broadcasts
 * CLOCK_WIDGET_UPDATE about once a second. onReceive turns that broadcast, and CLOCK_BUTTON, into
 * starts of UpdateService. The service refreshes the shared DatePack, draws the CircleDataSystem
 * set up by the current profile onto a fresh bitmap, and pushes it to every instance of this
 * widget. A CLOCK_BUTTON start also moves the service on to the next of its three profiles.
 */
package com.altelio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.altelio.profils.DefaultProfil;
import com.altelio.profils.IProfilCreator;
import com.altelio.profils.Profil;
import com.altelio.profils.RainbowProfil;
import com.altelio.profils.WaveProfil;
import com.altelio.utils.CircleDataSystem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClockWidget extends AppWidgetProvider {
	public final static String CLOCK_WIDGET_UPDATE = "com.altelio.ClockWidget.CLOCK_WIDGET_UPDATE";
	public final static String CLOCK_BUTTON = "com.altelio.ClockWidget.CLOCK_BUTTON";

	/**
	 * Alarm period in milliseconds, handed to setRepeating in onEnabled.
	 */
	private long _repeatInterval = 1000;
	private boolean _useAlarmManager = true;
	/**
	 * When true, onUpdate re-runs onEnabled whenever this object has not recorded an active alarm.
	 */
	private boolean ___overgoAlarmManagerGoogleBug = true;
	
	/**
	 * Set by onEnabled and cleared by onDisabled; it is an instance field, so it reflects only
	 * calls made on this same provider object.
	 */
	private boolean _alarmManagerActiv = false;
	
	private static final boolean _enableTouch = false;

	public ClockWidget() {
		super();
	}

	/**
	 * Every call builds an intent with the same action and request code 0, so the PendingIntents
	 * match. onDisabled can therefore cancel the alarm that onEnabled set, and a second
	 * setRepeating replaces the alarm instead of adding one.
	 */
	private PendingIntent createClockTickIntent(Context context) {
		Intent intent = new Intent(CLOCK_WIDGET_UPDATE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);

		if(_useAlarmManager) {
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent pendingIntent = createClockTickIntent(context);
			alarmManager.cancel(pendingIntent);
			_alarmManagerActiv = false;
		}
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

		if(_useAlarmManager) {
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());

			calendar.add(Calendar.SECOND, 1);
			// Start the new calendar now + 1000ms (1sec)

			PendingIntent pendingIntent = createClockTickIntent(context);
			// RTC alarms do not wake the device, so ticks stop arriving while it sleeps.
			alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), _repeatInterval, pendingIntent);
			_alarmManagerActiv = true;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		final String action = intent.getAction();
		// A tick only starts UpdateService; the clock_pressed extra on CLOCK_BUTTON is what makes
		// the service switch profile.
		if (CLOCK_WIDGET_UPDATE.equals(action)) {
			Intent baseIntent = new Intent(context, UpdateService.class);
			context.startService(baseIntent);
		}

		if (CLOCK_BUTTON.equals(action)) {
			Intent baseIntent = new Intent(context, UpdateService.class);
			baseIntent.putExtra("clock_pressed", true);
			context.startService(baseIntent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Build the widget update
		Intent intent = new Intent(context, UpdateService.class);
		context.startService(intent);

		// Re-arms the alarm during updates; because the PendingIntent matches, repeated calls do
		// not multiply ticks.
		if(_useAlarmManager) {
			if (___overgoAlarmManagerGoogleBug && !_alarmManagerActiv)
				onEnabled(context);
		}
	}

	/**
	 * Keeps profile state for as long as this service object lives: the profile list, the current
	 * index, the DatePack and the CircleDataSystem. Each onStart draws one frame.
	 */
	public static class UpdateService extends Service {
		private final int _width = 250;
		private final int _height = 250;
		/**
		 * Bitmap and circle system sizes are _width and _height times _scale, giving 500 by 500
		 * pixels.
		 */
		private final int _scale = 2;

		private Profil _currentProfil = null;

		DatePack _datePack = null;

		private CircleDataSystem _circleDataSystem = null;

		private Bitmap bitmap = null;
		private Canvas canvas = null;

		private List<IProfilCreator> _profiles = null;
		/**
		 * -1 means no profile yet, so the setProfilByIndex(0) call in init always differs from it
		 * and builds the first profile.
		 */
		private int _currentProfilIndex = -1;

		public UpdateService() {
			super();

			// init needs no Context, so it can run from the constructor, before any onStart.
			init();
		}

		public void init() {
			_datePack = new DatePack();

			_circleDataSystem = new CircleDataSystem(_width * _scale, _height * _scale);

			_profiles = new ArrayList<IProfilCreator>();
			initProfilCreator();

			// Initialize default Profil
			setProfilByIndex(0);
		}

		/**
		 * Each creator builds a new profile bound to the shared _datePack, so every switch starts
		 * from a fresh object. The list order, Default, Rainbow, Wave, is the cycle order.
		 */
		public void initProfilCreator() {
			IProfilCreator profilA = new IProfilCreator() {
				@Override
				public Profil create() {
					return new DefaultProfil(_datePack);
				}
			};
			_profiles.add(profilA);

			IProfilCreator profilB = new IProfilCreator() {
				@Override
				public Profil create() {
					return new RainbowProfil(_datePack);
				}
			};
			_profiles.add(profilB);

			IProfilCreator profilC = new IProfilCreator() {
				@Override
				public Profil create() {
					return new WaveProfil(_datePack);
				}
			};
			_profiles.add(profilC);
		}

		public void nextProfil() {
			// Wraps around: with three creators, index 2 goes back to 0.
			int index = (_currentProfilIndex + 1) % _profiles.size();
			setProfilByIndex(index);
		}

		public void prevProfil() {
			int index = (_currentProfilIndex - 1) % _profiles.size();
			setProfilByIndex(index);
		}

		/**
		 * Out-of-range indexes are clamped to the ends, not rejected. Asking for the current index
		 * does nothing, so the profile is not rebuilt.
		 */
		public void setProfilByIndex(int index) {
			if (index < 0)
				index = 0;
			if (index > _profiles.size() - 1)
				index = _profiles.size() - 1;

			if (_currentProfilIndex != index) {
				_currentProfilIndex = index;

				IProfilCreator profilCreator = _profiles.get(_currentProfilIndex);
				Profil profil = profilCreator.create();
				setProfil(profil);
			}
		}

		public void setProfil(Profil profil) {
			_currentProfil = profil;
			// reset runs before the new profile's init, so init works on a reset system. A null
			// profile leaves the system reset with nothing set up.
			_circleDataSystem.reset();

			if (_currentProfil != null)
				_currentProfil.init(_circleDataSystem);
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		@Override
		public void onStart(Intent intent, int startId) {
			// A null intent is treated as a plain tick.
			boolean clock_pressed = intent != null && intent.getBooleanExtra("clock_pressed", false);
			if (clock_pressed)
				nextProfil();

			// Must run before buildUpdate, which draws onto the canvas created here.
			updateData();

			RemoteViews updateViews = buildUpdate(this);
			ComponentName widget = new ComponentName(this, ClockWidget.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(this);
			manager.updateAppWidget(widget, updateViews);
		}

		public void updateData() {
			_datePack.update();

			// A new ARGB_8888 bitmap each tick, so every frame starts fully transparent.
			bitmap = Bitmap.createBitmap(_width * _scale, _height * _scale, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
		}

		private RemoteViews buildUpdate(Context context) {
			final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.clockwidget);

			_datePack.update();

			// Fills the bitmap that the next line hands to imageView1.
			_circleDataSystem.draw(canvas);

			remoteViews.setImageViewBitmap(R.id.imageView1, bitmap);
			return remoteViews;
		}
	}
}
