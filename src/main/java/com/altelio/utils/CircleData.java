/*
 * Binds one ring to a track listener and a color gradient. Value, range and label come from the
 * listener, falling back to 0 or an empty string when none is set. Colors are interpolated from
 * keys placed along a value axis.
 */
package com.altelio.utils;

import com.altelio.keysystem.ColorInterpolator;
import com.altelio.keysystem.Key;
import com.altelio.keysystem.KeySystem;

public class CircleData
{
	private ITrackListener _angleListener = null;
	KeySystem<Integer> _keySystem = null;
	
	public void setTrackListener(ITrackListener angleListener)
	{
		_angleListener = angleListener;
		_keySystem = new KeySystem<Integer>();
		ColorInterpolator colorInterpolator = new ColorInterpolator();
		_keySystem.setInterpolator(colorInterpolator);
	}
	
	public void addColor(int color, float value)
	{
		Key<Integer> key = new Key<Integer>(value);
		key._data = color;
		_keySystem.addKey(key);
	}

	public float value()
	{
		return _angleListener == null ? 0.0f : _angleListener.getValue();
	}
	
	public float maxValue()
	{
		return _angleListener == null ? 0.0f : _angleListener.getMaxValue();
	}
	
	public String convert(float value)
	{
		return _angleListener == null ? "" : _angleListener.convert(value);
	}
	
	public int color(float value)
	{
		Integer color = _keySystem.getInterpolatedData(value);
		// When the key system returns no color, 0 is returned.
		return color != null ? color : 0;
	}
}
