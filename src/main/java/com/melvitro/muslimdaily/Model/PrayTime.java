package com.melvitro.muslimdaily.Model;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * The seven times of a day, in the order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha. The
 * astronomy is handed on to the adhan library; the constants name its method, Asr rule and
 * high-latitude rule.
 */
public class PrayTime {
	public static final int Time12 = 1; // "hh:mm AM"
	public static final int Karachi = CalculationMethod.KARACHI.ordinal();
	public static final int Shafii = Madhab.SHAFI.ordinal();
	public static final int AngleBased = HighLatitudeRule.TWILIGHT_ANGLE.ordinal();

	private int timeFormat;
	private int calcMethod;
	private int asrJuristic;
	private int adjustHighLats;
	private int[] offsets = new int[7];

	public void setTimeFormat(int timeFormat) {
		this.timeFormat = timeFormat;
	}

	public void setCalcMethod(int calcMethod) {
		this.calcMethod = calcMethod;
	}

	public void setAsrJuristic(int asrJuristic) {
		this.asrJuristic = asrJuristic;
	}

	public void setAdjustHighLats(int adjustHighLats) {
		this.adjustHighLats = adjustHighLats;
	}

	/** Minutes added to each of the seven times, in their order. */
	public void tune(int[] offsets) {
		this.offsets = offsets;
	}

	public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
		CalculationParameters params = CalculationMethod.values()[calcMethod].getParameters();
		params.madhab = Madhab.values()[asrJuristic];
		params.highLatitudeRule = HighLatitudeRule.values()[adjustHighLats];
		params.adjustments = new PrayerAdjustments(offsets[0], offsets[1], offsets[2], offsets[3], offsets[5], offsets[6]);
		PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude), new DateComponents(
				date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)), params);
		// The library's Maghrib is sunset plus the Maghrib offset.
		Date sunset = new Date(times.maghrib.getTime() + (offsets[4] - offsets[5]) * 60000L);

		SimpleDateFormat format = new SimpleDateFormat(timeFormat == Time12 ? "hh:mm a" : "HH:mm", Locale.US);
		format.setTimeZone(new SimpleTimeZone((int) Math.round(timeZone * 3600000), "PrayTime"));
		ArrayList<String> result = new ArrayList<>();
		for (Date time : new Date[]{times.fajr, times.sunrise, times.dhuhr, times.asr, sunset, times.maghrib, times.isha}) {
			result.add(format.format(time));
		}
		return result;
	}

	public ArrayList<String> getTimeNames() {
		return new ArrayList<>(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"));
	}
}
