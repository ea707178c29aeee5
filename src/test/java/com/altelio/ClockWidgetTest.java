package com.altelio;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
	private final HomeScreen _home = new HomeScreen();

	// The colour just inside the outer edge of each ring, down the column just left of where the rings start
	static List<Integer> rings(Bitmap image) {
		List<Integer> colors = new ArrayList<Integer>();
		for (int y = 1; y < 200; ++y)
			if (Color.alpha(image.getPixel(244, y)) > 128 && Color.alpha(image.getPixel(244, y - 1)) <= 128)
				colors.add(image.getPixel(244, y + 3));
		return colors;
	}

	@Test
	public void placingTheWidgetDrawsSixRings() {
		_home.place();

		Bitmap image = _home.image();
		assertEquals(500, image.getWidth());
		assertEquals(500, image.getHeight());
		assertEquals(6, rings(image).size());
	}
}
