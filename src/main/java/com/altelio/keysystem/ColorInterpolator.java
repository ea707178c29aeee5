/*
 * Blends two colors channel by channel, passing red, green and blue to Interpolator.interpolate
 * with the progress. Color.rgb builds an opaque result, so alpha is not blended.
 */
package com.altelio.keysystem;

import android.graphics.Color;

import com.altelio.utils.Interpolator;

public class ColorInterpolator implements IInterpolator<Integer> {
	@Override
	public Integer lerp(Integer colorA, Integer colorB, float progress) {
		int r1 = Color.red(colorA);
		int r2 = Color.red(colorB);
		int r = Interpolator.interpolate(r2, r1, progress);
		
		int g1 = Color.green(colorA);
		int g2 = Color.green(colorB);
		int g = Interpolator.interpolate(g2, g1, progress);
		
		int b1 = Color.blue(colorA);
		int b2 = Color.blue(colorB);
		int b = Interpolator.interpolate(b2, b1, progress);
		
		return Color.rgb(r, g, b);
	}
}
