/*
 * Reports the pack's am_pm field as the track value against a maximum of 2, and labels a value
 * whose integer part equals Calendar.AM as "AM" and any other as "PM".
 */
package com.altelio.tracks;

import com.altelio.DatePack;
import com.altelio.utils.ITrackListener;

import java.util.Calendar;

public class CenterTrack implements ITrackListener {
	private DatePack _datePack = null;
		
	public CenterTrack(DatePack datePack) {
		_datePack = datePack;
	}

	@Override
	public float getValue() {
		return _datePack.am_pm;
	}
		
	@Override
	public float getMaxValue() {
		return 2;
	}
	
	@Override
	public String convert (float value) {
		return (int) value == Calendar.AM ? "AM" : "PM";
	}
}
