/*
 * Checks that CircleData blends linearly between colour stops. At 0.25, halfway from #5FFFCB
 * (95,255,203) to #FFCA05 (255,202,5), the result is (175, 228.5, 104), and 228.5 becomes 229. At
 * 0.75, halfway from #FFCA05 to #FF0066 (255,0,102), the result is (255, 101, 53.5), and 53.5
 * becomes 54.
 */
package com.altelio;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.altelio.tracks.SecondsTrack;
import com.altelio.utils.CircleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingColourTest {
	@Test
	public void colourGoesFromGreenThroughYellowToRed() {
		// DefaultProfil's keys
		CircleData circleData = new CircleData();
		circleData.setTrackListener(new SecondsTrack(new DatePack()));
		circleData.addColor(Color.parseColor("#5FFFCB"), 0.0f);
		circleData.addColor(Color.parseColor("#FFCA05"), 0.5f);
		circleData.addColor(Color.parseColor("#FF0066"), 1.0f);

		assertEquals(Color.parseColor("#5FFFCB"), circleData.color(0.0f));
		assertEquals(Color.rgb(175, 229, 104), circleData.color(0.25f));
		assertEquals(Color.parseColor("#FFCA05"), circleData.color(0.5f));
		assertEquals(Color.rgb(255, 101, 54), circleData.color(0.75f));
		assertEquals(Color.parseColor("#FF0066"), circleData.color(1.0f));
	}
}
