/*
 * Passes the pack's milliseconds straight through as the value, with milliseconds_max as the
 * range, and labels the whole number followed by "Milliseconds".
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;

public class MillisecondsTrack implements ITrackListener 
{
	private DatePack _datePack = null;
		
	public MillisecondsTrack(DatePack datePack)
	{
		_datePack = datePack;
	}
	
	@Override
	public float getValue()
	{
    	return (_datePack.milliseconds);
	}
		
	@Override
	public float getMaxValue()
	{
		return _datePack.milliseconds_max;
	}
	
	@Override
	public String convert(float value)
	{
		return (int)(value) + " Milliseconds";
	}
}
