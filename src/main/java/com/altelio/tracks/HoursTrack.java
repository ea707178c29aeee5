/*
 * Gives the pack's hour plus the elapsed share of that hour, carried up from milliseconds, seconds
 * and minutes, against hours_max. The label is the whole hour followed by "Hours", or by an am/pm
 * word when the two-argument constructor turns that on.
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;
import com.altelio.utils.Interpolator;

public class HoursTrack implements ITrackListener 
{
	private DatePack _datePack = null;
	private boolean _showAM_PM = false;
	
	public HoursTrack(DatePack datePack, boolean showAM_PM)
	{
		_datePack = datePack;
		_showAM_PM = showAM_PM;
	}
	
	public HoursTrack(DatePack datePack)
	{
		this(datePack, false);
	}
	
	@Override
	public float getValue()
	{
    	float sub_seconds = Interpolator.transform(0.0f, _datePack.milliseconds_max,  0.0f, 1.0f, _datePack.milliseconds);
    	float sub_minutes = Interpolator.transform(0.0f, _datePack.seconds_max, 0.0f, 1.0f, _datePack.seconds + sub_seconds);
    	float sub_hours = Interpolator.transform(0.0f, _datePack.minutes_max, 0.0f, 1.0f, _datePack.minutes + sub_minutes);
    	return (_datePack.hours + sub_hours);
	}
		
	@Override
	public float getMaxValue()
	{
		return _datePack.hours_max;
	}
	
	@Override
	public String convert(float value)
	{
		String suffix = "Hours";
		if(_showAM_PM)
		{
			// Only an integer part of 0 gets "am"; any other value, such as 5.7, is labelled "5
			// pm".
			if((int) value == 0)
				suffix = "am";
			else
				suffix = "pm";
		}
		return (int)(value) + " " + suffix;
	}
}
