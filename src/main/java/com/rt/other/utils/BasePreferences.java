/*
 * Keeps one process-wide SharedPreferences handle that subclasses read and write ints through;
 * init must run before any getValue or setValue call.
 */
package com.rt.other.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreferences {
	protected static SharedPreferences sharePre;
	public static void init( Context context,String sharePreName){
       	sharePre = context.getSharedPreferences(sharePreName, Context.MODE_PRIVATE);	   
	}
     protected static int getValue(String key, int defValue) {
		return sharePre.getInt(key, defValue);
	}
    protected static void setValue(String key, int value) {
		// commit writes synchronously on the calling thread before returning.
		sharePre.edit().putInt(key, value).commit();

	}
}
