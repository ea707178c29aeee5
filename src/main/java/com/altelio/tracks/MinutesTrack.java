/*
 * Returns the pack's minute plus the elapsed share of that minute, with minutes_max as the range
 * and a label of the whole minute followed by "Minutes".
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;
import com.altelio.utils.Interpolator;

public class MinutesTrack implements ITrackListener 
{
	private DatePack _datePack = null;
		
	public MinutesTrack(DatePack datePack)
	{
		_datePack = datePack;
	}
	
	@Override
	public float getValue()
	{
    	float sub_seconds = Interpolator.transform(0.0f, _datePack.milliseconds_max,  0.0f, 1.0f, _datePack.milliseconds);
    	// Milliseconds feed into seconds first; with maxima of 1000 and 60, 30 s 500 ms adds 30.5
    	// / 60 ≈ 0.508 to the minute.
    	float sub_minutes = Interpolator.transform(0.0f, _datePack.seconds_max, 0.0f, 1.0f, _datePack.seconds + sub_seconds);
    	return (_datePack.minutes + sub_minutes);
	}
		
	@Override
	public float getMaxValue()
	{
		return _datePack.minutes_max;
	}
	
	@Override
	public String convert(float value)
	{
		return (int)(value) + " Minutes";
	}
}
