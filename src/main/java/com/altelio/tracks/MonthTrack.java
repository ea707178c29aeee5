/*
 * Gives the month as a continuous value by chaining the same normalization from milliseconds up to
 * the day of the month, so the track grows across the month. The label is the full English month
 * name taken from the pack's time.
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;
import com.altelio.utils.Interpolator;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonthTrack implements ITrackListener 
{
	private DatePack _datePack = null;
	
	public MonthTrack(DatePack datePack)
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
    	// The day is lowered by one so that the first day starts the month at share 0; if
    	// month_day_max is 30 and hours_max is 12, noon on day 16 gives (15 + 0.5) / 30 ≈ 0.517.
    	float sub_month	= Interpolator.transform(0.0f, _datePack.month_day_max, 0.0f, 1.0f, _datePack.month_day - 1 + sub_days);
    	return (_datePack.month + sub_month);
	}
		
	@Override
	public float getMaxValue()
	{
		return _datePack.month_max;
	}
	
	@Override
	public String convert(float value)
	{
		// The value argument is not used; the month name comes from the pack's time field.
		SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.ENGLISH);
		String month_name = month_date.format(_datePack.time);
		return month_name;
	}	
}
