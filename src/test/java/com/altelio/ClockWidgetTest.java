/*
 * Robolectric tests drive ClockWidget through HomeScreen, which stands in for the launcher and the
 * system, and check the widget's bitmap, its alarm and its button. Each test calls place first,
 * because the widget id, the alarm and the service all come from it. Rings are counted by scanning
 * one pixel column of the bitmap with rings, so ring counts and colours depend on the drawing's
 * size and layout.
 */
package com.altelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test starts with its own
	 * HomeScreen and no widget.
	 */
	private final HomeScreen _home = new HomeScreen();

	// The colour just inside the outer edge of each ring, down the column just left of where the rings start
	static List<Integer> rings(Bitmap image) {
		List<Integer> colors = new ArrayList<Integer>();
		// Starting at 1 keeps y - 1 inside the bitmap, and each row where alpha rises above 128
		// counts as one ring; the sample at y + 3 is at most row 202, well inside the 500-pixel
		// height.
		for (int y = 1; y < 200; ++y)
			if (Color.alpha(image.getPixel(244, y)) > 128 && Color.alpha(image.getPixel(244, y - 1)) <= 128)
				colors.add(image.getPixel(244, y + 3));
		return colors;
	}

	@Test
	public void placingTheWidgetDrawsSixRings() {
		_home.place();

		Bitmap image = _home.image();
		assertEquals(500, image.getWidth());
		assertEquals(500, image.getHeight());
		assertEquals(6, rings(image).size());
	}

	@Test
	public void alarmTicksEverySecondAndRedraws() throws Exception {
		_home.place();
		List<ScheduledAlarm> alarms = _home._alarmManager.getScheduledAlarms();
		// Exactly one repeating wall-clock alarm with a 1000 ms interval.
		assertEquals(1, alarms.size());
		assertEquals(AlarmManager.RTC, alarms.get(0).getType());
		assertEquals(1000, alarms.get(0).getIntervalMs());

		Bitmap before = _home.image();
		_home.tick();
		// The tick must leave a new Bitmap object in the view, not just change the old one.
		assertNotSame(before, _home.image());
	}

	@Test
	public void restartedServiceRedrawsWithoutAnIntent() {
		_home.place();
		Bitmap before = _home.image();
		// Android restarts the killed sticky service with a null intent
		Robolectric.buildService(ClockWidget.UpdateService.class).create().get().onStartCommand(null, 0, 1);
		assertNotSame(before, _home.image());
	}

	@Test
	public void removingTheWidgetCancelsTheAlarm() {
		_home.place();
		_home.remove();
		// Deleting and then disabling the widget must leave no alarm scheduled.
		assertTrue(_home._alarmManager.getScheduledAlarms().isEmpty());
	}

	@Test
	public void pressesGoFromDefaultToRainbowToWaveAndBack() {
		_home.place();

		_home.press();
		List<Integer> rings = rings(_home.image());
		assertEquals(6, rings.size());
		assertEquals(Color.parseColor("#62bb46"), (int)rings.get(0));

		_home.press();
		rings = rings(_home.image());
		// The second look draws three rings instead of six.
		assertEquals(3, rings.size());
		assertEquals(Color.parseColor("#bd3235"), (int)rings.get(0));

		_home.press();
		rings = rings(_home.image());
		assertEquals(6, rings.size());
		// Six rings again, with a first colour that differs from the first press's.
		assertNotEquals(Color.parseColor("#62bb46"), (int)rings.get(0));
	}
}
