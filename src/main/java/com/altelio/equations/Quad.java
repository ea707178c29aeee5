/*
 * Quadratic ease-in: IN squares progress, so 0.5 becomes 0.25.
 */
package com.altelio.equations;

public abstract class Quad extends TweenEquation {
	public static final Quad IN = new Quad() {
		@Override
		public float compute(float progress) {
			return progress * progress;
		}
	};
}
