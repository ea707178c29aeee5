/*
 * A keyframe holding an offset in 0..1 and its data. lerp clamps progress and replaces this key's
 * data with the blend toward another key; with a null interpolator the data stays as it was.
 */
package com.altelio.keysystem;

public class Key<T> {
	float _value = -1;// (0..1)
	public T _data = null;
	
	Key() {
		
	}
	
	public Key(float offset) {
		_value = offset;
	}
	
	void set(Key<T> key) {
		_value = key._value;
		_data = key._data;
	}
	
	public void lerp(IInterpolator<T> interpolator, Key<T> to, float progress) {
		if(progress < 0)
			progress = 0;
		if(progress > 1)
			progress = 1;
		
		if(interpolator != null)
			_data = interpolator.lerp(this._data, to._data, progress);
	}
}
