/*
 * Formats a millisecond timestamp, given as decimal text, with a SimpleDateFormat pattern in the
 * default locale and time zone.
 */
package com.quavalia.etoou.util;

import java.text.SimpleDateFormat;

public class DateFormatUtil {

	public static String formatTimestamp(String timestamp,String pattern) {
		SimpleDateFormat sdf=new SimpleDateFormat(pattern);
		// Text that is not a whole number throws NumberFormatException here.
		long curTime = Long.parseLong(timestamp);		
		return sdf.format(curTime);
	}
}
