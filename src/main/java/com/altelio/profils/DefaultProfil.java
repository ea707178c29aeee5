/*
 * Sets up a CircleDataSystem for one display style. init applies the shared drawing options, then
 * pairs each track object, built on the profile's DatePack, with a green, yellow and red colour
 * sequence at positions 0.0, 0.5 and 1.0. Six of these are registered, from the seconds data to
 * the MonthTrack-based data, plus a CenterTrack for the centre text.
 */
package com.altelio.profils;

import android.graphics.Color;
import android.graphics.Paint;

import com.altelio.DatePack;
import com.altelio.equations.Linear;
import com.altelio.tracks.CenterTrack;
import com.altelio.tracks.DayTrack;
import com.altelio.tracks.HoursTrack;
import com.altelio.tracks.MillisecondsTrack;
import com.altelio.tracks.MinutesTrack;
import com.altelio.tracks.MonthTrack;
import com.altelio.tracks.SecondsTrack;
import com.altelio.tracks.WeekDayTrack;
import com.altelio.utils.CircleData;
import com.altelio.utils.CircleDataSystem;

public class DefaultProfil extends Profil {

	/**
	 * Passes the DatePack up to Profil, where init reads it to build every track.
	 */
	public DefaultProfil(final DatePack datePack) {
		super(datePack);
	}

	/**
	 * Settings are applied before any data is added. Color.parseColor throws
	 * IllegalArgumentException on a malformed literal, which would stop init after the settings
	 * are applied but before any track is registered.
	 */
	@Override
	public void init(final CircleDataSystem circleDataSystem) {
		// Set global states for the circle system
		circleDataSystem.setStartAngle(270);
		circleDataSystem.setEquation(Linear.INOUT);
		circleDataSystem.setInvert(true);
		circleDataSystem.setFluidMode(CircleDataSystem.FluidMode.SMOOTH);
		// Start radius 0.2, no offset and 0.01 spacing. RainbowProfil uses the same values, and
		// WaveProfil differs only in its 0.02 spacing.
		circleDataSystem.setStartRadius(0.2f);
		circleDataSystem.setOffRadius(0.0f);
		circleDataSystem.setSpace(0.01f);
		circleDataSystem.setFixFontOverflow(true);
		circleDataSystem.setFixTrackOverflow(true);
		circleDataSystem.enableCenterText(true);
		circleDataSystem.enableBackgroundTrack(false);
		// ROUND caps here, while the other two profiles in this package use SQUARE.
		circleDataSystem.setCapStyle(Paint.Cap.ROUND);

		// Define a good color carousel to use for the tracks
		final int _green = Color.parseColor("#5FFFCB");
		// Parsed once and reused by every CircleData below, so editing one literal recolours that
		// position on all tracks.
		final int _yellow = Color.parseColor("#FFCA05");
		final int _red = Color.parseColor("#FF0066");

		// Define the circle trails
		final CircleData circleData_ms = new CircleData();
		circleData_ms.setTrackListener(new MillisecondsTrack(_datePack));
		circleData_ms.addColor(_green, 0.0f);
		circleData_ms.addColor(_yellow, 0.5f);
		circleData_ms.addColor(_red, 1.0f);

		final CircleData circleData_sec = new CircleData();
		circleData_sec.setTrackListener(new SecondsTrack(_datePack));
		circleData_sec.addColor(_green, 0.0f);
		circleData_sec.addColor(_yellow, 0.5f);
		circleData_sec.addColor(_red, 1.0f);

		final CircleData circleData_min = new CircleData();
		circleData_min.setTrackListener(new MinutesTrack(_datePack));
		circleData_min.addColor(_green, 0.0f);
		circleData_min.addColor(_yellow, 0.5f);
		circleData_min.addColor(_red, 1.0f);

		final CircleData circleData_hours = new CircleData();
		circleData_hours.setTrackListener(new HoursTrack(_datePack));
		circleData_hours.addColor(_green, 0.0f);
		circleData_hours.addColor(_yellow, 0.5f);
		circleData_hours.addColor(_red, 1.0f);

		final CircleData circleData_days = new CircleData();
		circleData_days.setTrackListener(new WeekDayTrack(_datePack));
		circleData_days.addColor(_green, 0.0f);
		circleData_days.addColor(_yellow, 0.5f);
		circleData_days.addColor(_red, 1.0f);

		final CircleData circleData_month = new CircleData();
		circleData_month.setTrackListener(new DayTrack(_datePack));
		circleData_month.addColor(_green, 0.0f);
		circleData_month.addColor(_yellow, 0.5f);
		circleData_month.addColor(_red, 1.0f);

		final CircleData circleData_year = new CircleData();
		circleData_year.setTrackListener(new MonthTrack(_datePack));
		circleData_year.addColor(_green, 0.0f);
		circleData_year.addColor(_yellow, 0.5f);
		circleData_year.addColor(_red, 1.0f);

		// Add the elements to the system
		circleDataSystem.addCircleData(circleData_sec);
		// Registration runs seconds, minutes, hours, the WeekDayTrack data, the DayTrack data,
		// then the MonthTrack data. RainbowProfil keeps this order.
		circleDataSystem.addCircleData(circleData_min);
		circleDataSystem.addCircleData(circleData_hours);
		circleDataSystem.addCircleData(circleData_days);
		circleDataSystem.addCircleData(circleData_month);
		circleDataSystem.addCircleData(circleData_year);

		// Add the center Text Element to the system
		circleDataSystem.addCenterText(new CenterTrack(_datePack));
	}
}
