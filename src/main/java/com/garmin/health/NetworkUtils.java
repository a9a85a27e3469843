/*
 * Static helpers for Android connectivity and URLs. getNetworkType asks TelephonyManager first and
 * falls back to WifiManager only when mobile data is not connected or its type is unlisted, so a
 * phone with both connections reports the mobile type. estimateDownloadTime maps that type to a
 * fixed divisor from the *_RATE constants and divides the file size by it. The URL helpers share
 * one static Matcher that is re-bound to each input.
 */
package com.garmin.health;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtils {
	public static enum NetworkType2 {	
		UNKNOWN,
		GPRS,
		EDGE,
		UMTS,
		CDMA,
		EVDO_0,
		EVDO_A,
		XRTT,
		HSDPA,
		HSUPA,
		HSPA,
		WIFI
	}

	/**
	 * Divisors for estimateDownloadTime; a larger rate gives a shorter estimate for the same size.
	 */
	public static final int WIFI_RATE = 375000;
	public static final int GPRS_RATE = 125000;
	public static final int UMTS_RATE = 125000;
	public static final int EDGE_RATE = 12500;
	public static final int EVDO_0_RATE = 64000;
	public static final int EVDO_A_RATE = 64000;
	public static final int CDMA_RATE = 125000;
	public static final int XRTT_RATE = 125000;
	public static final int HSDPA_RATE = 125000;
	public static final int HSUPA_RATE = 125000;
	public static final int HSPA_RATE = 125000;
	
	/**
	 * Initial divisor in estimateDownloadTime; every current type except UNKNOWN overrides it, so
	 * it only takes effect for a constant added without a case.
	 */
	public static final int UNKNOWN_RATE = 1;

	/** Always reports the network as available. */
	public static boolean isNetworkAvailable(Context c) {
		return true;
    }
	
	public static Matcher URL_PATTERN_MATCHER = Pattern.compile("(https?://).+").matcher("");
	
	public static String withHttpPrefix(String str) {
		if (URL_PATTERN_MATCHER.reset(str).matches()) {
			return str;
		}
		
		return "http://" + str;
	}

	public static NetworkType2 getNetworkType(final Context context) {
		final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Mobile details are read only while data is connected; unlisted network types break out
		// of the switch and drop to the Wi-Fi check.
		if (telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED) {
			//now try to find more details about 3G/EDGE/etc connection
			switch(telephonyManager.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return NetworkType2.GPRS;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return NetworkType2.EDGE;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				return NetworkType2.CDMA;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				return NetworkType2.EVDO_0;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				return NetworkType2.EVDO_A;
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				return NetworkType2.XRTT;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				return NetworkType2.UMTS;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				return NetworkType2.HSDPA;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				return NetworkType2.HSUPA;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				return NetworkType2.HSPA;	
			default:
				break;
			}
		}			

		final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi counts only when the radio is enabled and connection info is non-null.
		if (wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo()!= null) {
			return NetworkType2.WIFI;
		}

		return NetworkType2.UNKNOWN;
	}

	public static boolean isValidUrl(String sUrl) {
		boolean isValid = false;
		// TextUtils.isEmpty covers both null and "", which return false without touching the
		// pattern.
		if(!TextUtils.isEmpty(sUrl)){
			isValid = Patterns.WEB_URL.matcher(sUrl).matches();
		}
		return isValid;
	}

	/**
	 * Estimates the time required to download <code>fileSize</code> using the currently detected network 
	 * @param context
	 * @param fileSize size of the file
	 * @return estimated time; -1 if time can't be calculated
	 */
	public static long estimateDownloadTime(Context context, long fileSize) {
		return estimateDownloadTime(context, NetworkUtils.getNetworkType(context), fileSize);
	}
	
	
	/**
	 * Estimates the time required to download <code>fileSize</code> using <code>networkType</code> 
	 * @param context
	 * @param networkType
	 * @param fileSize size of the file
	 * @return estimated time; -1 if time can't be calculated
	 */
	public static long estimateDownloadTime(Context context, NetworkType2 networkType, long fileSize) {
		// Non-positive sizes and UNKNOWN return -1 early; a null networkType passes this check,
		// but the switch on it throws NullPointerException.
		if (fileSize <= 0 || networkType == NetworkType2.UNKNOWN) {
			return -1;
		}
			
		int transferRate = UNKNOWN_RATE;
		switch (networkType) {
		case WIFI:
			transferRate = WIFI_RATE;
			break;
		case HSPA:
			transferRate = HSPA_RATE;
			break;
		case HSDPA:
			transferRate = HSDPA_RATE;
			break;	
		case HSUPA:
			transferRate = HSUPA_RATE;
			break;		
		// EVDO_A falls through to share EVDO_0_RATE.
		case EVDO_A:	
		case EVDO_0:
			transferRate = EVDO_0_RATE;
			break;
		case CDMA:
			transferRate = CDMA_RATE;
			break;
		case XRTT:
			transferRate = XRTT_RATE;
			break;
		case UMTS:
			transferRate = UMTS_RATE;
			break;
		case EDGE:
			transferRate = EDGE_RATE;
			break;
		case GPRS:
			transferRate = GPRS_RATE;
			break;
		}
		
		// Integer division truncates before scaling: 1,000,000 on WIFI gives 1,000,000 / 375,000 =
		// 2, times 1000 = 2000, and any size below the rate gives 0.
		return (fileSize/transferRate) * 1000;
	}
}
