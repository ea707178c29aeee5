/*
 * Blends two values by a factor; Key.lerp calls it between keyframes.
 */
package com.altelio.keysystem;

public interface IInterpolator<T> {
	public T lerp(T dataA, T dataB, float blend);
}
