/*
 * Linear easing: INOUT returns progress unchanged, giving constant speed.
 */
package com.altelio.equations;

public abstract class Linear extends TweenEquation {
	public static final Linear INOUT = new Linear() {
		@Override
		public float compute(float progress) {
			return progress;
		}
	};
}
