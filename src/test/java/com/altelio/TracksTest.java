/*
 * Sets DatePack fields directly, builds tracks over that shared DatePack, and checks each track's
 * ring position (getValue) and its label (convert). Ring positions include the fraction of the
 * unit below. Labels drop that fraction. The maxima are reset before every test.
 */
package com.altelio;

import static org.junit.Assert.assertEquals;

import com.altelio.tracks.CenterTrack;
import com.altelio.tracks.DayTrack;
import com.altelio.tracks.HoursTrack;
import com.altelio.tracks.MinutesTrack;
import com.altelio.tracks.MonthTrack;
import com.altelio.tracks.SecondsTrack;
import com.altelio.tracks.WeekDayTrack;

import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TracksTest {
	private final DatePack _datePack = new DatePack();

	@Before
	public void setMaxima() {
		_datePack.milliseconds_max = 1000;
		_datePack.seconds_max = 60;
		_datePack.minutes_max = 60;
		// Hours are counted on a 12-hour dial, with am_pm saying which half of the day it is.
		_datePack.hours_max = 12;
		_datePack.week_day_max = 7;
	}

	@Test
	public void timeRingsAddTheFractionOfTheUnitBelow() {
		_datePack.milliseconds = 500;
		_datePack.seconds = 30;
		_datePack.minutes = 15;
		_datePack.hours = 6;

		SecondsTrack secondsTrack = new SecondsTrack(_datePack);
		MinutesTrack minutesTrack = new MinutesTrack(_datePack);
		HoursTrack hoursTrack = new HoursTrack(_datePack);
		// 30 + 500/1000 = 30.5. The minutes are then 15 + 30.5/60 ≈ 15.508, and the hours are 6 +
		// 15.508/60 ≈ 6.258.
		assertEquals(30.5f, secondsTrack.getValue(), 1e-4f);
		assertEquals(15 + 30.5f / 60, minutesTrack.getValue(), 1e-4f);
		assertEquals(6 + (15 + 30.5f / 60) / 60, hoursTrack.getValue(), 1e-4f);
		// The labels truncate the value, so 30.5 gives "30 Seconds".
		assertEquals("30 Seconds", secondsTrack.convert(secondsTrack.getValue()));
		assertEquals("15 Minutes", minutesTrack.convert(minutesTrack.getValue()));
		assertEquals("6 Hours", hoursTrack.convert(hoursTrack.getValue()));
	}

	@Test
	public void dayOfMonthGetsItsSuffix() {
		DayTrack dayTrack = new DayTrack(_datePack);
		String[] labels = { "1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "23rd", "31st" };
		int[] days = { 1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 31 };
		for (int i = 0; i < days.length; ++i)
			assertEquals(labels[i], dayTrack.convert(days[i] + 0.9f));
	}

	@Test
	public void centreShowsAmOrPm() {
		CenterTrack centerTrack = new CenterTrack(_datePack);
		_datePack.am_pm = Calendar.AM;
		assertEquals("AM", centerTrack.convert(centerTrack.getValue()));
		_datePack.am_pm = Calendar.PM;
		assertEquals("PM", centerTrack.convert(centerTrack.getValue()));
	}

	@Test
	public void weekdayAndMonthAreNamedInEnglish() {
		_datePack.time = new GregorianCalendar(2026, Calendar.DECEMBER, 10).getTime();
		// The argument 0 carries no day or month, so both names come from _datePack.time.
		assertEquals("Thursday", new WeekDayTrack(_datePack).convert(0));
		assertEquals("December", new MonthTrack(_datePack).convert(0));
	}

	@Test
	public void weekRingStartsOnMonday() {
		WeekDayTrack weekDayTrack = new WeekDayTrack(_datePack);
		_datePack.week_day = Calendar.MONDAY;
		// Calendar.SUNDAY is 1, yet Sunday maps to 6, so the ring starts on Monday at 0.
		assertEquals(0, weekDayTrack.getValue(), 1e-4f);
		_datePack.week_day = Calendar.SUNDAY;
		assertEquals(6, weekDayTrack.getValue(), 1e-4f);
	}

	@Test
	public void dateRingsAddTheFractionOfTheDay() {
		// Friday 11 December, 6 PM
		_datePack.hours = 6;
		_datePack.am_pm = Calendar.PM;
		_datePack.week_day = Calendar.FRIDAY;
		_datePack.month_day = 11;
		_datePack.month_day_max = 31;
		_datePack.month = Calendar.DECEMBER;
		// 6 PM is 18 of 24 hours, which is 0.75 of a day; Friday is 4 days after Monday, so the
		// value is 4.75. Day 11 gives 11.75. Calendar.DECEMBER is 11, and 10.75 days have passed
		// since day 1, so the month value is 11 + 10.75/31.
		assertEquals(4.75f, new WeekDayTrack(_datePack).getValue(), 1e-4f);
		assertEquals(11.75f, new DayTrack(_datePack).getValue(), 1e-4f);
		assertEquals(11 + 10.75f / 31, new MonthTrack(_datePack).getValue(), 1e-4f);
	}
}
