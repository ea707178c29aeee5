/*
 * Holds keys sorted by offset and finds, for a progress in 0..1, the pair of neighbouring keys
 * that spans it. It either returns both data values or blends them with the set interpolator.
 * Lookups reuse fixed scratch objects, so a returned Key or DataPair holds its values only until
 * the next lookup on the same system.
 */
package com.altelio.keysystem;

import com.altelio.utils.Interpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class KeySystem<T> {

	private List<Key<T>> _keys = null;

	private IInterpolator<T> _interpolator = null;

	// output cached
	private Key<T> _temp_key_prev = new Key<T>();
	private Key<T> _temp_key_next = new Key<T>();
	private Key<T> _temp_key = new Key<T>();

	private DataPair<T> _temp_dataPair = new DataPair<T>();

	private KeyPair<T> _temp_keyPair = new KeyPair<T>();

	public KeySystem(IInterpolator<T> interpolator) {
		_keys = new ArrayList<Key<T>>();
		setInterpolator(interpolator);
	}

	public KeySystem() {
		this(null);
	}

	public void addKey(Key<T> key) {
		_keys.add(key);

		// Sorting after every add keeps _keys in ascending offset order, which
		// GetKeysByNormedValue relies on when walking neighbours.
		Collections.sort(_keys, new Comparator<Key<T>>() {

			@Override
			public int compare(Key<T> key1, Key<T> key2) {
				return (key1._value - key2._value < 0) ? -1 : 1;
			}

		});
	}

	public T getInterpolatedData(float progress) {
		if (progress < 0)
			progress = 0;
		if (progress > 1)
			progress = 1;

		// Returns null when no pair spans the progress, including when there are no keys.
		Key<T> interpolatedKey = GetInterpolatedKeysByNormedValue(progress);
		return ((interpolatedKey != null) ? interpolatedKey._data : null);
	}

	public DataPair<T> getInBetweenData(float progress) {
		if (progress < 0)
			progress = 0;
		if (progress > 1)
			progress = 1;

		KeyPair<T> pair = GetKeysByNormedValue(progress);
		// The result is the shared _temp_dataPair, which the next call overwrites.
		return ((pair != null) ? _temp_dataPair.set(pair._keyA._data, pair._keyB._data) : null);
	}

	private Key<T> GetInterpolatedKeysByNormedValue(float progress) {
		Key<T> interpolatedKey = null;

		KeyPair<T> pair = GetKeysByNormedValue(progress);
		if (pair != null) {
			Key<T> keyPrev = pair._keyA;
			Key<T> keyNext = pair._keyB;

			// The local progress for the blend comes from Interpolator.transform, given the pair's
			// offsets and the range 0..1.
			float keysProgress = Interpolator.transform(keyPrev._value, keyNext._value, 0, 1, progress);

			// Copying into _temp_key first means lerp overwrites only the scratch key's data,
			// never a stored key's.
			_temp_key.set(keyPrev);
			_temp_key.lerp(_interpolator, keyNext, keysProgress);
			interpolatedKey = _temp_key;
		}

		return interpolatedKey;
	}

	/**
	 * @param progress
	 * @return result
	 */
	private KeyPair<T> GetKeysByNormedValue(float progress) {
		KeyPair<T> result = null;

		// Pairs each key with the next one; the last pair wraps to the first key through the
		// modulo. With no keys the loop body never runs, so the method returns null without
		// dividing by zero. With one key, the only pair is that key with itself.
		for (int it = 1; it < (_keys.size() + 1); ++it) {
			int index_prev = (it - 1) % _keys.size();
			int index_next = it % _keys.size();

			Key<T> key_prev = _keys.get(index_prev);
			Key<T> key_next = _keys.get(index_next);

			float prev_progress = key_prev._value;
			float next_progress = key_next._value;

			// On the wrapping pair the previous offset exceeds the next, and the lower bound
			// becomes 1 minus it. With keys at 0.2 and 0.8, that pair gets bounds 0.2 to 0.2.
			if (prev_progress > key_next._value)
				prev_progress = (1 - prev_progress);

			// Both bounds are inclusive, so a progress equal to an offset matches the first pair
			// in list order that contains it.
			if (progress >= prev_progress && progress <= (next_progress)) {
				// Scratch copies carry the adjusted bound without changing the stored keys'
				// offsets.
				_temp_key_prev.set(key_prev);
				_temp_key_prev._value = prev_progress;

				_temp_key_next.set(key_next);
				_temp_key_next._value = next_progress;

				result = _temp_keyPair.set(_temp_key_prev, _temp_key_next);
				break;
			}
		}

		return result;
	}

	/**
	 * @param interpolator
	 *            the interpolator to set
	 */
	public void setInterpolator(IInterpolator<T> interpolator) {
		this._interpolator = interpolator;
	}

	/**
	 * Result type of getInBetweenData; only one instance exists per system.
	 */
	public class DataPair<T> {
		T _dataA = null;
		T _dataB = null;

		public DataPair<T> set(T dataA, T dataB) {
			_dataA = dataA;
			_dataB = dataB;
			return this;
		}

		public T dataA() {
			return _dataA;
		}

		public T dataB() {
			return _dataB;
		}
	}

	private class KeyPair<T> {
		Key<T> _keyA = null;
		Key<T> _keyB = null;

		public KeyPair<T> set(Key<T> keyA, Key<T> keyB) {
			_keyA = keyA;
			_keyB = keyB;
			return this;
		}
	}
}
