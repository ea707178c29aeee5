/*
 * Supplies a track's current value, its maximum and the label for a value.
 */
package com.altelio.utils;

public interface ITrackListener
{
	float getValue();
		
	float getMaxValue();
	
	String convert(float value);
}
