/*
 * Static helpers for linear remapping, clamping and rounded blending of floats.
 */
package com.altelio.utils;

public class Interpolator
{
	public static float transform(final float minValueRef, final float maxValueRef,  final float minValue, final float maxValue, final float value)
	{
		// Equal reference bounds divide by zero here and give an infinite or NaN result instead of
		// throwing.
		float normed_value = (1.0f / (maxValueRef - minValueRef) * (value - minValueRef));
		float result = minValue + (normed_value * (maxValue - minValue));
		return result;
	}
	
	public static float clamp(final float value, final float min, final float max)
	{
		return value < min ? min : value > max ? max : value;
	}
	
	public static int interpolate(final float from, final float to, final float value)
	{
		// The weight value goes to from, so from 10, to 20 and value 0.25 give 17.5, rounded to
		// 18.
		final float sum = from * value + to * (1.0f - value);
		return Math.round(sum);
	}
}
