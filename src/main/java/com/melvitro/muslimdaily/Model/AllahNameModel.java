/*
 * Holds fixed tables of names in Arabic script, Latin transliteration, Bangla transliteration and
 * Bangla meaning. The tables are static arrays shared by every instance, and the class hands them
 * out either whole or as one randomly chosen entry. The tables are read as parallel arrays: one
 * index picks the same name from each table, and getRandomName relies on this when it pulls three
 * values with a single index. Fetching the Arabic table also logs the length of all four tables,
 * which gives a quick check that they still line up. Each instance also takes a sequence number
 * from a static counter when it is constructed.
 */
package com.melvitro.muslimdaily.Model;

import android.util.Log;

import java.util.Random;

/**
 * Apart from mId, every field is static. Creating more instances adds no table storage, and all
 * instances read the same four arrays.
 */
public class AllahNameModel {
    /**
     * Arabic-script names. The length of this array sets the range of the random index in
     * getRandomName, so the Bangla and meaning tables must be at least this long. If either is
     * shorter, a draw past its end throws ArrayIndexOutOfBoundsException.
     */
    private static String[] ALLAH_NAME_ARABIC = {
            "الله",
            "الرحمن",
            "الرحيم",
            "الملك",
            "القدوس",
            "السلام",
            "المؤمن",
            "المهيمن",
            "العزيز",
            "الجبار",
            "المتكبر",
            "الخالق",
            "البارئ",
            "المصور",
            "الغفار",
            "القهار",
            "الوهاب",
            "الرزاق",
            "الفتاح",
            "العليم",
            "القابض",
            "الباسط",
            "الخافض",
            "الرافع",
            "المعز",
            "المذل",
            "السميع",
            "البصير",
            "الحكم",
            "العدل",
            "اللطيف",
            "الخبير",
            "الحليم",
            "العظيم",
            "الغفور",
            "الشكور",
            "العلى",
            "الكبير",
            "الحفيظ",
            "المقيت",
            "الحسيب",
            "الجليل",
            "الكريم",
            "الرقيب",
            "المجيب",
            "الواسع",
            "الحكيم",
            "الودود",
            "المجيد",
            "الباعث",
            "الشهيد",
            "الحق",
            "الوكيل",
            "القوى",
            "المتين",
            "الولى",
            "الحميد",
            "المحصى",
            "المبدئ",
            "المعيد",
            "المحيى",
            "المميت",
            "الحي",
            "القيوم",
            "الواجد",
            "الماجد",
            "الواحد",
            "الصمد",
            "القادر",
            "المقتدر",
            "المقدم",
            "المؤخر",
            "الأول",
            "الآخر",
            "الظاهر",
            "الباطن",
            "الوالي",
            "المتعالي",
            "البر",
            "التواب",
            "المنتقم",
            "العفو",
            "الرؤوف",
            "مالك الملك",
            "ذو الجلال و الإكرام",
            "المقسط",
            "الجامع",
            "الغنى",
            "المغنى",
            "المانع",
            "الضار",
            "النافع",
            "النور",
            "الهادي",
            "البديع",
            "الباقي",
            "الوارث",
            "الرشيد",
            "الصبور"};

    /**
     * Latin transliterations, kept at the same indices as the other tables. A few entries include
     * leading or trailing spaces, which are stored as written. Within this class the array is read
     * only for its length, in printSize.
     */
    private static String[] ALLAH_NAME_ENGLISH = {
            "Allah",
            "Ar-Rahman",
            "Ar-Rahim",
            "Al-Malik",
            "Al-Quddus",
            "As-Salam",
            "Al-Mu'min",
            "Al-Muhaymin",
            "Al-Aziz",
            "Al-Jabbar",
            "Al-Mutakabbir",
            "Al-Khaliq",
            " Al-Bari'",
            "Al-Musawwir",
            "Al-Ghaffar",
            "Al-Qahhar",
            "Al-Wahhab",
            "Ar-Razzaq",
            "Al-Fattah",
            "Al-`Alim",
            "Al-Qabid",
            "Al-Basit",
            "Al-Khafid",
            "Ar-Rafi",
            "Al-Mu'izz",
            "Al-Mudhill",
            "As-Sami",
            "Al-Basir",
            "Al-Hakam",
            "Al-`Adl",
            "Al-Latif",
            "Al-Khabir",
            " Al-Halim",
            "Al-Azim",
            "Al-Ghafur",
            "Ash-Shakur",
            "Al-Ali",
            "Al-Kabir",
            "Al-Hafiz",
            "Al-Muqit",
            "Al-Hasib",
            "Al-Jalil",
            "Al-Karim",
            "Ar-Raqib",
            "Al-Mujib",
            "Al-Wasi",
            "Al-Hakim",
            "Al-Wadud",
            "Al-Majid",
            "Al-Ba'ith",
            "Ash-Shahid",
            "Al-Haqq",
            "Al-Wakil",
            "Al-Qawiyy",
            "Al-Matin",
            "Al-Waliyy",
            "Al-Hamid",
            "Al-Muhsi",
            "Al-Mubdi'",
            "Al-Mu'id",
            "Al-Muhyi",
            "Al-Mumit",
            "Al-Hayy",
            "Al-Qayyum",
            "Al-Wajid",
            "Al-Majid",
            "Al-Wahid",
            "As-Samad",
            "Al-Qadir",
            "Al-Muqtadir",
            " Al-Muqaddim",
            "Al-Mu'akhkhir ",
            "Al-Awwal",
            "Al-Akhir",
            "Az-Zahir ",
            "Al-Batin",
            "Al-Wali",
            "Al-Muta'ali",
            "Al-Barr",
            "At-Tawwab",
            "Al-Muntaqim",
            "Al-'Afuww",
            "Ar-Ra'uf",
            "Malik-al-Mulk",
            "Dhu-al-Jalal wa-al-Ikram",
            "Al-Muqsit",
            "Al-Jami'",
            "Al-Ghani",
            "Al-Mughni ",
            "Al-Mani'",
            "Ad-Darr",
            "An-Nafi' ",
            "An-Nur",
            "Al-Hadi",
            "Al-Badi",
            "Al-Baqi",
            "Al-Warith",
            " Ar-Rashid",
            "As-Sabur"};


    /**
     * Bangla transliterations at matching indices. getRandomName places the entry from here at
     * position 1 of its result.
     */
    private static String[] ALLAH_NAME_BANGLA = {
            "আল্লাহ",
            "আর রাহমান",
            "আর-রহী'ম",
            "আল-মালিক",
            "আল-কুদ্দুস",
            "আস-সালাম",
            "আল-মু'মিন",
            "আল-মুহাইমিন",
            "আল-আ'জীজ",
            "আল-জাব্বার",
            "আল-মুতাকাব্বিইর",
            "আল-খালিক্ব",
            "আল-বারী",
            "আল-মুছউইর",
            "আল-গফ্ফার",
            "আল-ক্বাহার",
            "আল-ওয়াহ্হাব",
            "আর-রজ্জাক্ব",
            "আল ফাত্তাহ",
            "আল-আ'লীম",
            "আল-ক্ববিদ্ব'",
            "আল-বাসিত",
            "আল-খফিদ্বু",
            "আর-রফীই'",
            "আল-মুই'জ্ব",
            "আল-মুদ্বি'ল্লু",
            "আস্-সামিই",
            "আল-বাছীর",
            "আল-হা'কাম",
            "আল-আ'দল",
            "আল-লাতীফ",
            "আল-খ'বীর",
            "আল-হা'লীম",
            "আল-আ'জীম",
            "আল-গফুর",
            "আশ্-শাকুর",
            "আল-আ'লিইউ",
            "আল-কাবিইর",
            "আল-হা'ফীজ",
            "আল-মুক্বীত",
            "আল-হাসীব",
            "আল-জালীল",
            "আল-কারীম",
            "আর-রক্বীব",
            "আল-মুজীব",
            "আল-ওয়াসি'",
            "আল-হাকীম",
            "আল-ওয়াদুদ",
            "আল-মাজীদ",
            "আল-বাই'ছ'",
            "আশ্-শাহীদ",
            "আল-হা'ক্ব",
            "আল-ওয়াকিল",
            "আল-ক্বউইউ",
            "আল-মাতীন",
            "আল-ওয়ালিইউ",
            "আল-হা'মীদ",
            "আল-মুহছী",
            "আল-মুব্দি'",
            "আল-মুঈ'দ",
            "আল-মুহ'য়ী",
            "আল-মুমীত",
            "আল-হাইয়্যু",
            "আল-ক্বাইয়্যুম",
            "আল-ওয়াজিদ",
            "আল-মাজিদ",
            "আল-ওয়াহি'দ",
            "আছ্-ছমাদ",
            "আল-ক্বদির",
            "আল-মুক্ব্তাদির",
            "আল-মুক্বদ্দিম",
            "আল-মুয়াক্খির",
            "আল-আউয়াল",
            "আল-আখির",
            "আজ-জ'হির",
            "আল-বাত্বিন",
            "আল-ওয়ালি",
            "আল-মুতাআ'লি",
            "আল-বার্",
            "আত্-তাওয়াব",
            "আল-মুনতাক্বিম",
            "আল-আ'ফঊ",
            "আর-রউফ",
            "মালিকুল-মুলক",
            "যুল-জালালি-ওয়াল-ইকরাম",
            "আল-মুক্ব্সিত",
            "আল-জামিই'",
            "আল-গণিই",
            "আল-মুগনিই'",
            "আল-মানিই'",
            "আয্-যর",
            "আন্-নাফিই'",
            "আন্-নূর",
            "আল-হাদী",
            "আল-বাদিই'",
            "আল-বাক্বী",
            "আল-ওয়ারিস'",
            "আর-রাশীদ",
            "আস-সবুর",};

    /**
     * Bangla meanings at matching indices, returned at position 2 by getRandomName. The final
     * entries sit several to a line, so when inserting or reordering, count by array elements
     * rather than by source lines, or the meanings shift against the names.
     */
    private static String[] ALLAH_NAME_BANGLA_MEANING = {
            "আল্লাহ",
            "পরম দয়ালু",
            "অতিশয়-মেহেরবান",
            "সর্বকর্তৃত্বময়",
            "নিষ্কলুষ, অতি পবিত্র",
            "নিরাপত্তা-দানকারী, শান্তি-দানকারী",
            "নিরাপত্তা ও ঈমান দানকারী",
            "পরিপূর্ন রক্ষণাবেক্ষণকারী",
            "পরাক্রমশালী, অপরাজেয়",
            "দুর্নিবার",
            "নিরঙ্কুশ শ্রেষ্ঠত্বের অধিকারী",
            "সৃষ্টিকর্তা",
            "সঠিকভাবে সৃষ্টিকারী",
            "আকৃতি-দানকারী",
            "পরম ক্ষমাশীল",
            "কঠোর",
            "সবকিছু দানকারী",
            "রিযকদাতা",
            "বিজয়দানকারী",
            "সর্বজ্ঞ",
            "সংকীর্ণকারী",
            "প্রশস্তকারী",
            "অবনতকারী",
            "উন্নতকারী",
            "সন্মান-দানকারী",
            "বেইজ্জতকারী",
            "সর্বশ্রোতা",
            "সর্ববিষয়-দর্শনকারী",
            "অটল বিচারক",
            "পরিপূর্ণ-ন্যায়বিচারক",
            "সকল-গোপন-বিষয়ে-অবগত",
            "সকল ব্যাপারে জ্ঞাত",
            "অত্যন্ত ধৈর্যশীল",
            "সর্বোচ্চ-মর্যাদাশীল",
            "পরম ক্ষমাশীল",
            "গুনগ্রাহী",
            "উচ্চ-মর্যাদাশীল",
            "সুমহান",
            "সংরক্ষণকারী",
            "সকলের জীবনোপকরণ-দানকারী",
            "হিসাব-গ্রহণকারী",
            "পরম মর্যাদার অধিকারী",
            "সুমহান দাতা",
            "তত্ত্বাবধায়ক",
            "জবাব-দানকারী, কবুলকারী",
            "সর্ব-ব্যাপী, সর্বত্র-বিরাজমান",
            "পরম-প্রজ্ঞাময়",
            "(বান্দাদের প্রতি) সদয়",
            "সকল-মর্যাদার-অধিকারী",
            "পুনুরুজ্জীবিতকারী",
            "সর্বজ্ঞ-স্বাক্ষী",
            "পরম সত্য",
            "পরম নির্ভরযোগ্য কর্ম-সম্পাদনকারী",
            "পরম-শক্তির-অধিকারী",
            "সুদৃঢ়",
            "অভিভাবক ও সাহায্যকারী",
            "সকল প্রশংসার অধিকারী",
            "সকল সৃষ্টির ব্যপারে অবগত",
            "প্রথমবার-সৃষ্টিকর্তা",
            "পুনরায়-সৃষ্টিকর্তা",
            "জীবন-দানকারী",
            "মৃত্যু-দানকারী",
            "চিরঞ্জীব",
            "সমস্তকিছুর ধারক ও সংরক্ষণকারী",
            "অফুরন্ত ভান্ডারের অধিকারী",
            "শ্রেষ্ঠত্বের অধিকারী",
            "এক ও অদ্বিতীয়",
            "অমুখাপেক্ষী",
            "সর্বশক্তিমান",
            "নিরঙ্কুশ-সিদ্বান্তের-অধিকারী",
            "অগ্রসরকারী",
            "অবকাশ দানকারী",
            "অনাদি",
            "অনন্ত, সর্বশেষ",
            "সম্পূর্নরূপে-প্রকাশিত",
            "দৃষ্টি হতে অদৃশ্য",
            "সমস্ত-কিছুর-অভিভাবক",
            "সৃষ্টির গুনাবলীর উর্দ্ধে",
            "পরম-উপকারী, অনুগ্রহশীল",
            "তাওবার তাওফিক দানকারী এবং কবুলকারী",
            "প্রতিশোধ-গ্রহণকারী",
            "পরম-উদার",
            "পরম-স্নেহশীল",
            "সমগ্র জগতের বাদশাহ্",
            "মহিমান্বিত ও দয়াবান সত্তা",
            "হকদারের হক-আদায়কারী",
            "একত্রকারী, সমবেতকারী",
            "অমুখাপেক্ষী ধনী",
            "পরম-অভাবমোচনকারী",
            "প্রতিহতকারী",
            "ক্ষতিসাধনকারী",
            "কল্যাণকারী", "পরম-আলো", "পথ-প্রদর্শক", "অতুলনীয়", "চিরস্থায়ী, অবিনশ্বর",
            "উত্তরাধিকারী", "সঠিক পথ-প্রদর্শক", "অত্যধিক ধৈর্যধারণকারী"};

    /**
     * Instance initializer that runs once per construction. It reads the shared counter and then
     * increments it, so the first instance gets 0, the next 1, and so on. The static counter is
     * already initialized before any instance exists, so it can be used here even though it is
     * declared below.
     */
    long mId = id++;

    /**
     * Class-wide counter behind mId. It holds the id the next new instance will receive, and it
     * only ever increases.
     */
    static long id = 0;

    /**
     * Logs the four table lengths on every call, then returns the static array itself rather than
     * a copy. Any element a caller overwrites changes the table for all instances and for later
     * calls.
     */
    public String[] getAllahNameArabic() {

        printSize();
        return ALLAH_NAME_ARABIC;
    }

    /**
     * Returns the shared Bangla transliteration array directly and without logging. The same
     * sharing applies as for the Arabic getter.
     */
    public String[] getAllahNameBangla() {
        return ALLAH_NAME_BANGLA;
    }

    /**
     * Returns the shared Bangla meaning array directly. Index i here pairs with index i of the
     * name arrays.
     */
    public String[] getAllahNameBanglaMeaning() {
        return ALLAH_NAME_BANGLA_MEANING;
    }

    /**
     * Writes four debug lines with the tag "msg:", in the order Arabic, Bangla, English, meaning.
     * Equal numbers on all four lines show the parallel tables are still aligned after an edit.
     */
    private void printSize() {
        Log.d("msg:", "arabic size: " + ALLAH_NAME_ARABIC.length);
        Log.d("msg:", "bangla size: " + ALLAH_NAME_BANGLA.length);
        Log.d("msg:", "english size: " + ALLAH_NAME_ENGLISH.length);
        Log.d("msg:", "meaning size: " + ALLAH_NAME_BANGLA_MEANING.length);
    }

    // Returns the Arabic name, Bangla name and Bangla meaning at one random index
    public String[] getRandomName() {
        // Fixed three-slot result: 0 is Arabic, 1 is Bangla transliteration, 2 is Bangla meaning.
        String[] randQ = new String[3];
        int minimum = 0;
        // The upper bound is inclusive, hence length minus one. If the Arabic array were empty
        // this would be -1, and the nextInt call below would throw IllegalArgumentException.
        int maximum = ALLAH_NAME_ARABIC.length - 1;
        // A fresh Random is created on each call, so consecutive calls draw independently. The
        // same name can come up twice in a row.
        Random rand = new Random();
        // The bound passed to nextInt is maximum - minimum + 1, which equals the array length, and
        // nextInt returns values from 0 up to one less than its bound. For example, with 99
        // entries the bound is 99 and randomNum falls between 0 and 98, so every entry, first and
        // last included, can be chosen.
        int randomNum = minimum + rand.nextInt((maximum - minimum) + 1);

        // The same randomNum indexes all three tables. This is where the parallel layout matters:
        // if one table had an entry missing in the middle, the meaning returned here would belong
        // to a neighbouring name.
        randQ[0] = ALLAH_NAME_ARABIC[randomNum];
        randQ[1] = ALLAH_NAME_BANGLA[randomNum];
        randQ[2] = ALLAH_NAME_BANGLA_MEANING[randomNum];
        return randQ;
    }

    /**
     * Package-private accessor for the construction-order id assigned in mId. It does not touch
     * the static counter, so calling it never changes the ids of later instances.
     */
    long getId(){
        return mId;
    }

}
