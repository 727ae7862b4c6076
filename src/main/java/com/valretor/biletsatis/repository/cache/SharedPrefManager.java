/*
 * Static helpers that read and write single string and long values in one private
 * SharedPreferences file shared by every key. The cache implementations store their JSON text
 * through these helpers.
 */
package com.valretor.biletsatis.repository.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {


	/**
	 * Every key lives in this one file, so changing the name leaves all earlier stored values
	 * unreachable.
	 */
	private static final String PREFERENCE_FILE_NAME = "com.hititcs.onurair.SHARED";

	public static void writeStringToPreferences(Context context, String key, String value){
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// apply updates the in-memory copy at once and writes to disk in the background, so a read
		// right after this call already sees the new value.
		editor.apply();
	}

	public static String getStringFromPreferences(Context context, String key){
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
		// Returns null for a key that was never written, and the caches treat that null as
		// "nothing stored".
		return sharedPreferences.getString(key, null);
	}

	public static String getStringFromPreferences(Context context, String key, String defaultValue){
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, defaultValue);
	}

	public static void writeLongToPreferences(Context context, String key, long value){
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(key, value);
		editor.apply();
	}

	public static long getLongFromPreferences(Context context, String key){
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
		// An absent key reads as 0, so a stored zero and a missing value cannot be told apart.
		return sharedPreferences.getLong(key, 0);
	}

}
