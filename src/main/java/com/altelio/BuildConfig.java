package com.altelio;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
