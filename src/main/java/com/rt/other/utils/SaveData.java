/*
 * Reads and writes two int settings through the BasePreferences store, so BasePreferences.init
 * must run first; refresh defaults to 1 and summerTime to 0.
 */
package com.rt.other.utils;

/**
 * @explain 保存键值对
 */

public class SaveData extends BasePreferences {
	public static int  getRefresh(){
		return getValue("refresh",1);
	}
	
	public static void setRefresh(int refresh){
		setValue("refresh",refresh);
	}
	

    public static int  getSummerTime(){
        return getValue("summerTime",0);
    }

    public static void setSummerTime(int summerTime){
        setValue("summerTime",summerTime);
    }
}
