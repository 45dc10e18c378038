package com.melvitro.muslimdaily.Model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Holds the time taken by the constructor or the last checkCurrentTimeStatus() call, and gives it
 * as raw ASCII strings and in Bangla.
 */
public class CalendarConversion {
	// Indexed by Calendar.DAY_OF_WEEK % 7, so Saturday (7) comes first, as in CustomListViewAdapter.
	private static final String[] BANGLA_DAYS = {"শনিবার","রবিবার","সোমবার","মঙ্গলবার","বুধবার","বৃহস্পতিবার","শুক্রবার"};
	private static final String[] BANGLA_MONTHS = {"জানুয়ারি","ফেব্রুয়ারি","মার্চ","এপ্রিল","মে","জুন",
			"জুলাই","আগস্ট","সেপ্টেম্বর","অক্টোবর","নভেম্বর","ডিসেম্বর"};

	private Calendar now;

	public CalendarConversion() {
		checkCurrentTimeStatus();
	}

	public void checkCurrentTimeStatus() {
		now = Calendar.getInstance();
	}

	/** The 12-hour time as "hh:mm", always five ASCII characters. */
	public String getRawTimeData() {
		return format("hh:mm");
	}

	/** "dd/MM/yyyy"; callers cut "dd/MM" out of it. */
	public String getRawDate() {
		return format("dd/MM/yyyy");
	}

	/** The weekday in English, e.g. "Friday". */
	public String getRawDay() {
		return format("EEEE");
	}

	/** Every ASCII digit becomes its Bangla digit; everything else is kept. */
	public String convertNumberToBangla(String number) {
		StringBuilder bangla = new StringBuilder(number);
		for (int i = 0; i < bangla.length(); i++) {
			char c = bangla.charAt(i);
			if (c >= '0' && c <= '9') {
				bangla.setCharAt(i, (char) ('০' + c - '0'));
			}
		}
		return bangla.toString();
	}

	/** The Bangla name of a Gregorian month given as "MM" ("01" to "12"). */
	public String convertMonthOri(String month) {
		return BANGLA_MONTHS[Integer.parseInt(month) - 1];
	}

	/** For example "১৭ ডিসেম্বর ২০২৬". */
	public String getBanglaDate() {
		return convertNumberToBangla(format("dd")) + " " + convertMonthOri(format("MM")) + " "
				+ convertNumberToBangla(format("yyyy"));
	}

	public String getBanglaDay() {
		return BANGLA_DAYS[now.get(Calendar.DAY_OF_WEEK) % 7];
	}

	private String format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(now.getTimeZone());
		return format.format(now.getTime());
	}
}
