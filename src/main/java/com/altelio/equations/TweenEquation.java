/*
 * Base for easing equations: compute maps a progress value, and isValueOf matches a name against
 * toString.
 */
package com.altelio.equations;

public abstract class TweenEquation {
	public TweenEquation() {

	}

	public boolean isValueOf(String value) {
		return value.equals(this.toString());
	}
	
	public abstract float compute(float progress);
}
