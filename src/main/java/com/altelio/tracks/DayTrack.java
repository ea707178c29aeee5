/*
 * Gives the day of the month as a continuous value: the elapsed share of the current day is built
 * up from milliseconds through seconds, minutes and hours, and each stage normalizes the finer
 * unit plus the share carried from below into 0..1. The label is the whole day with its English
 * ordinal suffix.
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;
import com.altelio.utils.Interpolator;

public class DayTrack implements ITrackListener 
{
	private DatePack _datePack = null;
	
	public DayTrack(DatePack datePack)
	{
		_datePack = datePack;
	}
	
	@Override
	public float getValue()
	{
    	float sub_seconds = Interpolator.transform(0.0f, _datePack.milliseconds_max, 0.0f, 1.0f, _datePack.milliseconds);
    	float sub_minutes = Interpolator.transform(0.0f, _datePack.seconds_max, 0.0f, 1.0f, _datePack.seconds + sub_seconds);
    	float sub_hours = Interpolator.transform(0.0f, _datePack.minutes_max, 0.0f, 1.0f, _datePack.minutes + sub_minutes);
    	// The day spans two hours_max periods, and am_pm adds one of them; if hours_max is 12,
    	// 3:30 PM gives (3 + 12 + 0.5) / 24 ≈ 0.646.
    	float sub_days = Interpolator.transform(0.0f, _datePack.hours_max * 2, 0.0f, 1.0f, _datePack.hours + _datePack.am_pm * _datePack.hours_max + sub_hours);
    	return (_datePack.month_day + sub_days);
	}
		
	@Override
	public float getMaxValue()
	{
		return _datePack.month_day_max;
	}
	
	@Override
	public String convert(float value)
	{
		int day = (int) value;
	    String suffix = getDayNumberSuffix(day);
	    return day + suffix;
	}
	
	private String getDayNumberSuffix(int day) {
	    // 11 to 13 take "th" despite their last digit, so 11 gives "11th" but 21 gives "21st".
	    if (day >= 11 && day <= 13) {
	        return "th";
	    }
	    switch (day % 10) {
	        case 1:  return "st";
	        case 2:  return "nd";
	        case 3:  return "rd";
	        default: return "th";
	    }
	}
}
