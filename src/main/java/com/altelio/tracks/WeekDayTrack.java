/*
 * Places the weekday on a track of week_day_max steps and adds the elapsed share of the day, built
 * from milliseconds up to hours in the same way as the other day-based tracks. The label is the
 * full English weekday name taken from the pack's time, whatever value is passed in.
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;
import com.altelio.utils.Interpolator;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class WeekDayTrack implements ITrackListener 
{
	private DatePack _datePack = null;
	
	// Offset added to the day index before wrapping it into the week
	private final int _dayShift = 5;
	
	public WeekDayTrack(DatePack datePack)
	{
		_datePack = datePack;
	}
	
	@Override
	public float getValue()
	{
    	float sub_seconds = Interpolator.transform(0.0f, _datePack.milliseconds_max, 0.0f, 1.0f, _datePack.milliseconds);
    	float sub_minutes = Interpolator.transform(0.0f, _datePack.seconds_max, 0.0f, 1.0f, _datePack.seconds + sub_seconds);
    	float sub_hours	= Interpolator.transform(0.0f, _datePack.minutes_max, 0.0f, 1.0f, _datePack.minutes + sub_minutes);
    	float sub_days	= Interpolator.transform(0.0f, _datePack.hours_max * 2, 0.0f, 1.0f, _datePack.hours + _datePack.am_pm * _datePack.hours_max + sub_hours);
    	// The shifted index wraps with the float remainder before the day share is added; with
    	// week_day_max at 7, week_day 3 becomes (3 + 5) % 7 = 1.
    	return (((float)(_datePack.week_day + _dayShift) % _datePack.week_day_max) + sub_days);
	}
		
	@Override
	public float getMaxValue()
	{
		return _datePack.week_day_max;
	}
	
	@Override
	public String convert(float value)
	{
	    SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
	    String dayOfTheWeek = sdf.format(_datePack.time);
	    return dayOfTheWeek;
	}
}
