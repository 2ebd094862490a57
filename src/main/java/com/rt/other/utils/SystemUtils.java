/*
 * Groups device helpers. It reads the OS API level, formats sizes and seconds for display, and
 * requests storage, camera and audio runtime permissions. It also asks the media scanner to index
 * a file and turns an int IPv4 address into dotted text. The permission checks depend on
 * getAndroidOSVersion, and intToIp falls back to scanning network interfaces when given 0.
 */
package com.rt.other.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class SystemUtils {
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE" };
	
	/**
	 * Parses the string form of the API level. A non-numeric value yields 0, which fails every
	 * version check below, so no permission is requested.
	 */
	public static int getAndroidOSVersion() {
		int osVersion;
		try {
			osVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			osVersion = 0;
		}

		return osVersion;
	}
	
	public static String getLengthBySize(int size) {
		// Converts bytes to mebibytes, with one decimal from 1M up and two below: 1572864 gives
		// "1.5M" and 524288 gives "0.50M". The decimal separator follows the default locale.
		double sizeM = size / 1024.0 / 1024.0;
		if (sizeM >= 1) {
			return String.format("%.1fM", sizeM);
		} else {
			return String.format("%.2fM", sizeM);
		}
	}

	/**
	 * Builds a two-field "xx:yy" string of minutes and seconds; each field is padded to two digits.
	 */
	public static String getTimerByPts(int pts) {
		// For 125, minute is 2 and sec is 5, giving "02:05". Minutes are never wrapped into hours,
		// so 3725 gives "62:05".
		int minute = pts / 60;
		int sec;
		StringBuffer sb = new StringBuffer();
		if (minute < 10) {
			sb.append("0" + minute + ":");
		} else {
			sb.append(minute + ":");
		}

		sec = pts % 60;
		if (sec < 10) {
			sb.append("0" + sec);
		} else {
			sb.append("" + sec);
		}
		return sb.toString();
	}
	public static void verifyStoragePermissions(Activity activity) {

		// Runtime requests apply only from Android M; below that, nothing is requested.
		if(getAndroidOSVersion() >= Build.VERSION_CODES.M) {
			int permission = ActivityCompat.checkSelfPermission(
					activity,
					"android.permission.WRITE_EXTERNAL_STORAGE");

			if (permission != PackageManager.PERMISSION_GRANTED) {
				// Requests both read and write storage with request code 1, though only write is
				// checked. The answer arrives later in the activity's permission result callback.
				ActivityCompat.requestPermissions(
						activity,
						PERMISSIONS_STORAGE,
						REQUEST_EXTERNAL_STORAGE);
			}
		}
	}
	public static void verifyCameraPermissions(Activity activity){
		if (getAndroidOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			int permission = ActivityCompat.checkSelfPermission(
					activity,
					"android.permission.CAMERA");
			if (permission != PackageManager.PERMISSION_GRANTED) {
				// Request code 2 identifies the camera answer in the activity's callback.
				ActivityCompat.requestPermissions(
						activity,
						new String[]{
								"android.permission.CAMERA"},
						2);
			}
		}
	}

	public static boolean verifyRecordAudioPermissions(Activity activity) {
		boolean hasAudioPermission = true;
		if (getAndroidOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			int permission = ActivityCompat.checkSelfPermission(
					activity,
					"android.permission.RECORD_AUDIO");
			// Returns false as soon as the request is shown. The user's answer comes later with
			// request code 3, so callers must act again after it.
			if (permission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(
						activity,
						new String[]{
								"android.permission.RECORD_AUDIO"},
						3);
				hasAudioPermission = false;
			}
		}
		return hasAudioPermission;
	}
	public static void mediaFrush(Context context,String path){
		Log.d("test","-------mediaFrush----B------");
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.parse("file://"+path);
		intent.setData(uri);
		context.sendBroadcast(intent);
	}
	public static String intToIp(int ipInt) {
		if (ipInt != 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(ipInt & 0xFF).append(".");
			sb.append((ipInt >> 8) & 0xFF).append(".");
			sb.append((ipInt >> 16) & 0xFF).append(".");
			sb.append((ipInt >> 24) & 0xFF);
			return sb.toString();
		} else {
			// Zero is treated as no address, so the first usable interface address is returned
			// instead.
			return getLocalIpAddress();
		}
	}

	private static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Returns the first address that is neither loopback nor link-local. It may be
					// IPv4 or IPv6 depending on enumeration order, and the method returns null if
					// there is no such address or enumeration throws.
					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
