package com.garmin.health;

import android.content.Context;

/**
 * Unit conversions against the display metrics of the context.
 */
public class DisplayUtils {
	/**
	 * Convert a DIP value into the number of displays pixels it represents in the context's resources.
	 *
	 * @param context   The context whose resources you want to get the pixel value from
	 * @param nbrDIPs   The number of density-independent pixels (DIP) to convert
	 * @return The pixel value of the DIP value, or -1 if context is null
	 */
	public static int dipToPx(Context context, int nbrDIPs) {
		if (context != null) {
			final float density = context.getResources().getDisplayMetrics().density;
			// The cast truncates toward zero: 10 dip at density 2.75 is 27.5, which becomes 27 px.
			return (int) (nbrDIPs * density);
		}
		// -1 is the signal for a null context and can also equal a real result for negative input.
		return -1;
	}

	/**
	 * Convert a Scale-independent Pixel (SP) value into pixels based on the current scaled density.
	 *
	 * @param context   The context whose resources you want to get the pixel value from
	 * @param nbrSPs   The number of SP to convert
	 * @return The pixel value of the SP value, or -1 if context is null
	 */
	public static int spToPx(Context context, int nbrSPs) {
		if (context != null) {
			final float scaledDPensity = context.getResources().getDisplayMetrics().scaledDensity;
			// Uses scaledDensity, so the user's font-size setting changes the result; truncated
			// like dipToPx.
			return (int) (nbrSPs * scaledDPensity);
		}
		return -1;
	}
}
