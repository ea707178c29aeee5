/*
 * Returns the pack's second plus the share of it elapsed in milliseconds, with seconds_max as the
 * range and a label of the whole second followed by "Seconds".
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;
import com.altelio.utils.Interpolator;

public class SecondsTrack implements ITrackListener 
{
	private DatePack _datePack = null;
		
	public SecondsTrack(DatePack datePack)
	{
		_datePack = datePack;
	}
	
	@Override
	public float getValue()
	{
    	// With milliseconds_max at 1000, 250 ms adds 0.25 to the second.
    	float sub_seconds = Interpolator.transform(0.0f, _datePack.milliseconds_max, 0.0f, 1.0f, _datePack.milliseconds);
    	return (_datePack.seconds + sub_seconds);
	}
		
	@Override
	public float getMaxValue()
	{
		return _datePack.seconds_max;
	}
	
	@Override
	public String convert(float value)
	{
		return (int)(value) + " Seconds";
	}
}
