/*
 * Holds one shared array of verse and hadith texts, each ending with its reference on a new line,
 * and hands out either the whole array or one entry chosen at random.
 */
package com.melvitro.muslimdaily.Model;

import java.util.Random;

/**
 * Short Quran verses and hadith in Bangla, each with its reference.
 */
public class DuahModel {
	private static String[] DUAS = {
			"নিশ্চয়ই কষ্টের সাথেই রয়েছে স্বস্তি।\n(সূরা আল-ইনশিরাহ, ৯৪:৬)",
			"আল্লাহ কাউকে তার সাধ্যের অতিরিক্ত দায়িত্ব দেন না।\n(সূরা আল-বাকারা, ২:২৮৬)",
			"হে ঈমানদারগণ, তোমাদের উপর রোজা ফরজ করা হয়েছে, যেমন ফরজ করা হয়েছিল তোমাদের পূর্ববর্তীদের উপর, যাতে তোমরা তাকওয়া অর্জন করতে পার।\n(সূরা আল-বাকারা, ২:১৮৩)",
			"অতএব তোমরা আমাকে স্মরণ কর, আমিও তোমাদের স্মরণ করব।\n(সূরা আল-বাকারা, ২:১৫২)",
			"নিশ্চয়ই আল্লাহ ধৈর্যশীলদের সাথে আছেন।\n(সূরা আল-বাকারা, ২:১৫৩)",
			"সকল কাজ নিয়তের উপর নির্ভরশীল।\n(সহিহ বুখারি, ১)",
			"তোমাদের মধ্যে সর্বোত্তম সে, যে কুরআন শেখে এবং অন্যকে শেখায়।\n(সহিহ বুখারি, ৫০২৭)",
			"যে ব্যক্তি ঈমানের সাথে ও সওয়াবের আশায় রমজানের রোজা রাখে, তার আগের গুনাহ ক্ষমা করে দেওয়া হয়।\n(সহিহ বুখারি, ৩৮)"
	};

	/**
	 * Returns the static array itself, so a caller's change shows in every later call.
	 */
	public String[] getDuas() {
		return DUAS;
	}

	// One entry at random, picked the way AllahNameModel.getRandomName picks.
	public String getRandomQuote() {
		// nextInt(length) gives 0 to length minus one, 0 to 7 for the eight entries.
		return DUAS[new Random().nextInt(DUAS.length)];
	}
}
