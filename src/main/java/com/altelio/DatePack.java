/*
 * Copies the current local time into public fields each time update is called; before the first
 * call, time is null and every number is zero. The _max fields hold how many values each field can
 * take for the current date.
 */
package com.altelio;

import java.util.Calendar;
import java.util.Date;

public class DatePack {
	public Date time = null;

	public int milliseconds = 0;
	public int seconds = 0;
	public int minutes = 0;
	public int hours = 0;
	public int week_day = 0;
	public int month_day = 0;
	public int month = 0;

	public int milliseconds_max = 0;
	public int seconds_max = 0;
	public int minutes_max = 0;
	public int hours_max = 0;
	public int week_day_max = 0;
	public int month_day_max = 0;
	public int month_max = 0;

	public int am_pm = Calendar.AM;

	public void update() {
		// Now time
		Calendar calendar = null;

		calendar = Calendar.getInstance();
		calendar.setTime(new Date());

		time = calendar.getTime();
		milliseconds = calendar.get(Calendar.MILLISECOND);
		seconds = calendar.get(Calendar.SECOND);
		minutes = calendar.get(Calendar.MINUTE);
		// HOUR is the 12-hour field, 0..11; am_pm gives the half of the day.
		hours = calendar.get(Calendar.HOUR);
		week_day = calendar.get(Calendar.DAY_OF_WEEK);
		month_day = calendar.get(Calendar.DAY_OF_MONTH);
		month = calendar.get(Calendar.MONTH);

		// Zero-based fields add 1 to get a count: SECOND's maximum 59 gives 60, and HOUR's 11
		// gives 12. DAY_OF_WEEK and DAY_OF_MONTH start at 1, so their maximum already is the
		// count, for example 30 in a 30-day month.
		milliseconds_max = calendar.getActualMaximum(Calendar.MILLISECOND) + 1;
		seconds_max = calendar.getActualMaximum(Calendar.SECOND) + 1;
		minutes_max = calendar.getActualMaximum(Calendar.MINUTE) + 1;
		hours_max = calendar.getActualMaximum(Calendar.HOUR) + 1;
		week_day_max = calendar.getActualMaximum(Calendar.DAY_OF_WEEK);
		month_day_max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		month_max = calendar.getActualMaximum(Calendar.MONTH) + 1;
		
		am_pm = calendar.get(Calendar.AM_PM);
	}
}
