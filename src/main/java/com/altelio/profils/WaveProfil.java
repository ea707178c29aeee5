/*
 * Sets up a CircleDataSystem with one solid colour per track and wider spacing. init applies
 * DefaultProfil's options except for 0.02 spacing and SQUARE caps. It then builds colour-tagged
 * CircleData for each time unit on the profile's DatePack, registers the seconds, minutes and
 * hours data in that order, and adds a CenterTrack for the centre text.
 */
package com.altelio.profils;

import android.graphics.Color;
import android.graphics.Paint;

import com.altelio.DatePack;
import com.altelio.equations.Linear;
import com.altelio.tracks.CenterTrack;
import com.altelio.tracks.DayTrack;
import com.altelio.tracks.HoursTrack;
import com.altelio.tracks.MinutesTrack;
import com.altelio.tracks.MonthTrack;
import com.altelio.tracks.SecondsTrack;
import com.altelio.tracks.WeekDayTrack;
import com.altelio.utils.CircleData;
import com.altelio.utils.CircleDataSystem;

public class WaveProfil extends Profil {

    /**
     * Hands the DatePack to Profil so init can build every track on it.
     */
    public WaveProfil(final DatePack datePack) {
        super(datePack);
    }

    /**
     * Settings come first, then data. A malformed colour literal makes Color.parseColor throw
     * IllegalArgumentException, ending init with the settings applied and nothing registered.
     */
    @Override
    public void init(final CircleDataSystem circleDataSystem) {
        // Set global states for the circle system
        circleDataSystem.setStartAngle(270);
        circleDataSystem.setEquation(Linear.INOUT);
        circleDataSystem.setInvert(true);
        circleDataSystem.setFluidMode(CircleDataSystem.FluidMode.SMOOTH);
        circleDataSystem.setStartRadius(0.2f);
        circleDataSystem.setOffRadius(0.0f);
        // 0.02 spacing, twice the 0.01 used by DefaultProfil and RainbowProfil.
        circleDataSystem.setSpace(0.02f);
        circleDataSystem.setFixFontOverflow(true);
        circleDataSystem.setFixTrackOverflow(true);
        circleDataSystem.enableCenterText(true);
        circleDataSystem.enableBackgroundTrack(false);
        // SQUARE caps as in RainbowProfil, while DefaultProfil uses ROUND.
        circleDataSystem.setCapStyle(Paint.Cap.SQUARE);

        // Seconds
        final CircleData circleData_sec = new CircleData();
        circleData_sec.setTrackListener(new SecondsTrack(_datePack));
        // One colour is repeated at 0.0, 0.5 and 1.0, so the three stops of this track must be
        // edited together to change its colour.
        circleData_sec.addColor(Color.parseColor("#bd3235"), 0.0f);
        circleData_sec.addColor(Color.parseColor("#bd3235"), 0.5f);
        circleData_sec.addColor(Color.parseColor("#bd3235"), 1.0f);

        // Minutes
        final CircleData circleData_min = new CircleData();
        circleData_min.setTrackListener(new MinutesTrack(_datePack));
        circleData_min.addColor(Color.parseColor("#b9a5be"), 0.0f);
        circleData_min.addColor(Color.parseColor("#b9a5be"), 0.5f);
        circleData_min.addColor(Color.parseColor("#b9a5be"), 1.0f);

        // Hours
        final CircleData circleData_hours = new CircleData();
        circleData_hours.setTrackListener(new HoursTrack(_datePack));
        // Each track follows the same pattern with its own literal, and no literal is shared
        // between tracks.
        circleData_hours.addColor(Color.parseColor("#6085ba"), 0.0f);
        circleData_hours.addColor(Color.parseColor("#6085ba"), 0.5f);
        circleData_hours.addColor(Color.parseColor("#6085ba"), 1.0f);

        // Days
        final CircleData circleData_days = new CircleData();
        circleData_days.setTrackListener(new WeekDayTrack(_datePack));
        circleData_days.addColor(Color.parseColor("#65be84"), 0.0f);
        circleData_days.addColor(Color.parseColor("#65be84"), 0.5f);
        circleData_days.addColor(Color.parseColor("#65be84"), 1.0f);

        // Months
        final CircleData circleData_month = new CircleData();
        // The DayTrack and MonthTrack data here follow the same pairing as in the other profiles.
        circleData_month.setTrackListener(new DayTrack(_datePack));
        circleData_month.addColor(Color.parseColor("#a8bf4b"), 0.0f);
        circleData_month.addColor(Color.parseColor("#a8bf4b"), 0.5f);
        circleData_month.addColor(Color.parseColor("#a8bf4b"), 1.0f);

        // Year
        final CircleData circleData_year = new CircleData();
        circleData_year.setTrackListener(new MonthTrack(_datePack));
        circleData_year.addColor(Color.parseColor("#b95905"), 0.0f);
        circleData_year.addColor(Color.parseColor("#b95905"), 0.5f);
        circleData_year.addColor(Color.parseColor("#b95905"), 1.0f);

        // Only the seconds, minutes and hours tracks are shown
        circleDataSystem.addCircleData(circleData_sec);
        // This order matches the first three registrations of the other two profiles.
        circleDataSystem.addCircleData(circleData_min);
        circleDataSystem.addCircleData(circleData_hours);

        // Add the center Text Element to the system
        circleDataSystem.addCenterText(new CenterTrack(_datePack));
    }

}
