/*
 * Process-wide wrapper over the sinacard preferences file, with typed getters and writers. It
 * keeps only the application context, so holding the singleton never holds an activity.
 */
package com.zensadex.sinacard.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class NSharedPreferences {
	private static NSharedPreferences instance;
	private final SharedPreferences sp;

	private NSharedPreferences(Context context) {
		sp = context.getApplicationContext().getSharedPreferences("sinacard", Context.MODE_PRIVATE);
	}

	public static synchronized NSharedPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new NSharedPreferences(context);
		}
		return instance;
	}

	public String get(String key, String def) {
		return sp.getString(key, def);
	}

	public boolean get(String key, boolean def) {
		return sp.getBoolean(key, def);
	}

	/**
	 * Reading a key with a different type than it was written with throws ClassCastException.
	 */
	public int get(String key, int def) {
		return sp.getInt(key, def);
	}

	/**
	 * Each update commits one key synchronously, so a caller on the UI thread waits for the disk
	 * write.
	 */
	public void update(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public void update(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public void update(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public void clear() {
		sp.edit().clear().commit();
	}
}
