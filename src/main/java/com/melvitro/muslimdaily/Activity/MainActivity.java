/*
 * Runs the app's home screen: on creation it writes launch flags to preferences, may show a
 * welcome dialog, builds the data models, binds views, loads a banner ad, reveals the home cards
 * one after another and starts a background service. A Handler ticker reposted every 45 seconds
 * recomputes prayer times from stored coordinates and refreshes the clock, date, next-prayer and
 * Ramadan panels. onPause stops the ticker and onResume rebuilds it. Buttons open other screens or
 * external apps, and most in-app navigation counts toward an interstitial that is requested on
 * every third such click.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.AlarmClock;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.melvitro.muslimdaily.Model.AllahNameModel;
import com.melvitro.muslimdaily.Model.CalendarConversion;
import com.melvitro.muslimdaily.Model.DuahModel;
import com.melvitro.muslimdaily.Model.PrayTime;
import com.melvitro.muslimdaily.Model.RamadanCalModel;
import com.melvitro.muslimdaily.Model.SalahTimeModel;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.Service.MainBgService;
import com.melvitro.muslimdaily.app.App;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Widgets, models and helpers are fields so that the ticker Runnable, the click listeners and the
 * lifecycle callbacks can all reach them; they are assigned in onCreate, initView and
 * initOneTimeComponent, not in a constructor.
 */
public class MainActivity extends Activity {
    Button buttonAlarm, buttonRamadanCallendar;
    Button buttonPrayerAlarm, buttonReadMoreDuah;
    Button buttonCompetition, buttonFacebookShare, buttonSetLoc;
    Button buttonFacebookLikePage, buttonPlayStoreApps, buttonShowMoreAllahName, buttonDailyDoa;
    Button buttonSettingsOpen, buttonFacebookShareThisApp, buttonGollachhutAds;
    NativeExpressAdView adView;

    TextView tvdate, tvrday, tvtime, tvday, tvmonth;
    TextView tvNamazName, tvNamazTime, tvQuoteDuah;
    TextView tvAllahNameArabic, tvAllahNameBangla, tvAllahNameMeaning;
    TextView tvMenuFazr, tvMenuDuhr, tvMenuAsr, tvMenuMagreeb, tvMenuEsha, tvMenuSunset, tvMenuSunrise;
    TextView today, ramadanDay, seheriTime, ifTariTime;
    CalendarConversion conversion;
    Handler mHandler;
    Runnable mRunnable;
    RamadanCalModel model;

    ImageView ivPromoAds;
    SalahTimeModel salah;
    DuahModel quoteModel;
    AllahNameModel allahNameModel;
    ArrayList<String> prayerTimes;
    /**
     * sp is the private "muslimDaily" preference file; edit is taken from it again before each
     * write.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    /**
     * Written under the "version" key on every launch.
     */
    static int versionCodes=2;
    /**
     * seenFirstTimeDialogVersion is read only once, in onCreate, and is not refreshed when the
     * dialog is confirmed, so the timed interstitial in animateHomeItem stays off for the whole
     * session in which the dialog appeared.
     */
    int firstTimeDialogVersion=8, seenFirstTimeDialogVersion;  // The first-time dialog shows once per value of firstTimeDialogVersion; increase it to show the dialog again
    ScrollView sv;
    InterstitialAd interstitialAd;
    View item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13,     item14,item15;

    /**
     * Counts navigation clicks since the last interstitial request. It belongs to this activity
     * instance, so it starts again at 0 when the activity is recreated.
     */
    int shouldShowAds=0;
    /**
     * Set by checkNetwork and read straight after it by the share methods.
     */
    boolean isConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sp = getSharedPreferences("muslimDaily", Context.MODE_PRIVATE);

        edit = sp.edit();
        // The ad flag is reset to 0 and the version is stored on every launch; commit writes
        // synchronously before the method continues.
        edit.putInt("adshow", 0);
        edit.putInt("version", versionCodes);
        edit.commit();
        seenFirstTimeDialogVersion = sp.getInt("firstints", 0);
        // The stored marker defaults to 0, so a first install always differs from 8 and gets both
        // the welcome dialog and the shortcut. Both repeat on each launch until the dialog's
        // button stores the current value.
        if (firstTimeDialogVersion != seenFirstTimeDialogVersion) {
            showFirstTimeDialog();
            addShortcut();
        }
        // The SDK is initialised here, before any share button can call ShareDialog.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        conversion = new CalendarConversion();
        model = new RamadanCalModel(this);
        salah = new SalahTimeModel();
        quoteModel = new DuahModel();
        allahNameModel = new AllahNameModel();

        // Order matters: initView binds sv and ivPromoAds, which initAds and initOneTimeComponent
        // use; initViewComp must bind the buttons before their listeners are attached;
        // animateHomeItem restarts the ticker that initView started.
        initView();
        initAds();
        initViewComp();
        animateHomeItem();
        initOneTimeComponent();
        getHashKey();
        // The background service is started on every onCreate, not only on first launch.
        Intent mainService= new Intent(this, MainBgService.class);
        startService(mainService);
    }

    /**
     * Builds a banner AdView with its size and unit id from the app-wide ads configuration, adds
     * it to the adMobView container and starts a load.
     */
    private void initAds(){
        Log.e("MainActivity","ads loading started");
        ViewGroup adContainer = (ViewGroup) findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        int width ;
        int height;
        String dimension;
        // The banner uses entry 1 of the ads list when the list has at least two entries, and
        // otherwise uses the default native-ad settings.
        if(App.getmInstance().getAdsModels().size()>1) {
            dimension = App.getmInstance().getAdsModels().get(1).getSize();
            // The size text must have a three-digit width, one separator character, then the
            // height: "300x250" gives width 300 and height 250.
            width = Integer.parseInt(dimension.substring(0, 3));
            height = Integer.parseInt(dimension.substring(4));
            mAdView.setAdSize(new AdSize(width, height));
            mAdView.setAdUnitId(App.getmInstance().getAdsModels().get(1).getId());
        }
        else{
            dimension= App.getmInstance().getDefaultNativeAds().getSize();
            width = Integer.parseInt(dimension.substring(0, 3));
            height = Integer.parseInt(dimension.substring(4));
            mAdView.setAdSize(new AdSize(width, height));
            mAdView.setAdUnitId(App.getmInstance().getDefaultNativeAds().getId());
        }

        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Scrolls the ScrollView bound in initView to its bottom; sv would be null here if
        // initView had not run first.
        sv.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        initOneTimeComponent();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mRunnable!=null)
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Binds the quote, name and menu prayer-time views and fills the quote and name panels with
     * random picks. The menu views must be bound before the ticker's first tick, because
     * getSalahTime writes to them.
     */
    private void initOneTimeComponent() {
        tvQuoteDuah = (TextView) findViewById(R.id.tv_duahlay_quote);
        tvAllahNameArabic = (TextView) findViewById(R.id.tv_allahnameLay_allah_name_arabic);
        tvAllahNameBangla = (TextView) findViewById(R.id.tv_allahnameLay_allah_name_bangla);
        tvAllahNameMeaning = (TextView) findViewById(R.id.tv_allahnameLay_allah_name_meaning);

        tvMenuFazr = (TextView) findViewById(R.id.menu_namaz_time_fazr);
        tvMenuDuhr = (TextView) findViewById(R.id.menu_namaz_time_duhr);
        tvMenuAsr = (TextView) findViewById(R.id.menu_namaz_time_asr);
        tvMenuMagreeb = (TextView) findViewById(R.id.menu_namaz_time_magrib);
        tvMenuEsha = (TextView) findViewById(R.id.menu_namaz_time_esha);

        tvMenuSunrise = (TextView) findViewById(R.id.menu_namaz_time_sunrise);
        tvMenuSunset = (TextView) findViewById(R.id.menu_namaz_time_sunset);


        tvQuoteDuah.setText(quoteModel.getRandomQuote());
        // The array holds the Arabic form at index 0, the Bangla form at 1 and the meaning at 2,
        // matching the three views below.
        String[] randomName = allahNameModel.getRandomName();
        tvAllahNameArabic.setText(randomName[0]);
        tvAllahNameBangla.setText(randomName[1]);
        tvAllahNameMeaning.setText(randomName[2]);


        // Glide loads the bundled banner drawable into ivPromoAds, which initView binds earlier in
        // both onCreate and onResume.
        Glide
                .with(this)
                .load(R.drawable.banner_gollachhut)
                .into(ivPromoAds);


    }

    /**
     * Binds every button, then attaches the listeners; initClickListener would fail on unbound
     * buttons if called first.
     */
    private void initViewComp() {
        buttonAlarm = (Button) findViewById(R.id.btn_set_alarm);
        buttonRamadanCallendar = (Button) findViewById(R.id.btn_show_calendar);
        buttonPrayerAlarm = (Button) findViewById(R.id.btn_set_prayer_alarm);
        buttonReadMoreDuah = (Button) findViewById(R.id.btn_showmore_dua);
        buttonCompetition = (Button) findViewById(R.id.btn_enter_competition);
        buttonFacebookShare = (Button) findViewById(R.id.btn_facebook_share);
        buttonFacebookShareThisApp = (Button) findViewById(R.id.btn_facebook_share_this_app);
        buttonFacebookLikePage = (Button) findViewById(R.id.btn_facebook_like_page);
        buttonPlayStoreApps = (Button) findViewById(R.id.btn_play_riderect);
        buttonShowMoreAllahName = (Button) findViewById(R.id.btn_showmore_allahname);
        buttonDailyDoa = (Button) findViewById(R.id.btn_daily_necessary_doa);
        buttonSettingsOpen = (Button) findViewById(R.id.btn_settings_layout);
        buttonGollachhutAds = (Button) findViewById(R.id.btn_gollachhut_ads);
        buttonSetLoc = (Button) findViewById(R.id.btn_set_loc);

        initClickListener();

    }

    /**
     * Example: the first two navigation clicks only raise the counter to 1 and 2; the third
     * reaches 3, requests an interstitial and resets the counter to 0.
     */
    private void conditionalAds() {
        shouldShowAds++;
        if (shouldShowAds >= 3) {
            initInterAds();
            shouldShowAds = 0;
        }

    }

    /**
     * In-app navigation buttons and the alarm buttons call conditionalAds after starting their
     * activity. The share, like, store and promo buttons do not count toward the interstitial.
     */
    private void initClickListener() {
        buttonSettingsOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(MainActivity.this, MainSettings.class);
                    startActivity(i);
                    conditionalAds();
            }
        });
        buttonRamadanCallendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, CalendarDetailsActivity.class);
                startActivity(i);
                conditionalAds();

            }
        });
        buttonAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both alarm buttons send the same system set-alarm intent with vibration on,
                // which leaves the choice of time to the clock app.
                Intent openClockIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                openClockIntent.putExtra(AlarmClock.EXTRA_VIBRATE, true);
                openClockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(openClockIntent);
                conditionalAds();


            }
        });
        buttonPrayerAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openClockIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                openClockIntent.putExtra(AlarmClock.EXTRA_VIBRATE, true);
                openClockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(openClockIntent);
                conditionalAds();

            }
        });
        buttonReadMoreDuah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, MoreAllahrBaniActivity.class);
                startActivity(i);
                conditionalAds();

            }
        });
        buttonShowMoreAllahName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, MoreAllahName.class);
                startActivity(i);
                conditionalAds();
            }
        });
        buttonSetLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, UserLocationChangeActivity.class);
                startActivity(i);
                conditionalAds();
            }
        });

        // facebook sharing starts ....................................

        buttonFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToFacebook();

            }
        });
        buttonFacebookShareThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareThisAppToFacebook();

            }
        });

        // facebook LIKE starts ....................................
        buttonFacebookLikePage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                launchFacebook();
            }
        });
        buttonPlayStoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app's market scheme first; if no activity handles it, the same
                // search opens as a web page.
                String marketSearch = "market://search?q=pub:SamplePublisher";
                Uri marketUri = Uri.parse(marketSearch);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:SamplePublisher")));
                }
            }
        });
        buttonDailyDoa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, DailyDoaActivity.class);
                startActivity(i);
                conditionalAds();
            }
        });

        buttonGollachhutAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same market-then-web fallback, pointing to the details page of one fixed
                // package.
                final String appPackageName = "com.aflion.golla.blog";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });


    }


    /**
     * Binds the header, date, Ramadan and next-prayer views, then starts the ticker. Each call
     * replaces mHandler and mRunnable with new instances.
     */
    public void initView() {
        sv = (ScrollView) findViewById(R.id.mainScrollView);
        tvdate = (TextView) findViewById(R.id.tv_time_caldate);
        tvrday = (TextView) findViewById(R.id.tv_time_date);
        tvtime = (TextView) findViewById(R.id.tv_time_time);
        tvday = (TextView) findViewById(R.id.tv_time_day);
        tvmonth = (TextView) findViewById(R.id.tv_time_month);
        today = (TextView) findViewById(R.id.tv_details_date_day);
        ramadanDay = (TextView) findViewById(R.id.tv_details_ramadan_day);
        seheriTime = (TextView) findViewById(R.id.tv_details_seheri_time);
        ifTariTime = (TextView) findViewById(R.id.tv_details_iftari_time);
        tvNamazName = (TextView) findViewById(R.id.tv_namaz_name);
        tvNamazTime = (TextView) findViewById(R.id.tv_salah_time);
        ivPromoAds=(ImageView) findViewById(R.id.iv_promo_ads);
        updateTimeDay();
    }

    /**
     * Builds a self-reposting Runnable that refreshes every time-dependent view, and posts its
     * first run.
     */
    private void updateTimeDay() {
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Prayer times are computed first on every tick so that prayerTimes is current for
                // the next-prayer and Ramadan lookups below.
                getSalahTime();
                conversion.checkCurrentTimeStatus();
                // Only the first five characters of the raw time are shown; the date gives its day
                // from characters 0–1 and its month from characters 3–4.
                tvtime.setText(conversion.getRawTimeData().substring(0, 5));
                tvday.setText(conversion.getRawDay());
                tvdate.setText(conversion.getRawDate());
                tvmonth.setText(conversion.convertMonthOri(conversion.getRawDate().substring(3, 5)));
                tvrday.setText(conversion.getRawDate().substring(0, 2));
                Calendar calendar = Calendar.getInstance();
                String ampm;
                // The AM/PM half comes from the device Calendar and is passed to checkNextSalah
                // together with the raw time.
                int amPmField = calendar.get(Calendar.AM_PM);
                if (amPmField == Calendar.AM) {
                    ampm = "AM";
                } else {
                    ampm = "PM";
                }
                String sname = salah.checkNextSalah(conversion.getRawTimeData(), ampm);
                tvNamazName.setText(sname);
                // Each returned prayer name is mapped to its index in prayerTimes, following the
                // order Fajr 0, Dhuhr 2, Asr 3, Maghrib 5, Isha 6. A name that matches none of
                // these leaves the previous time on screen.
                if (sname.equals("ফজর")) {
                    tvNamazTime.setText(conversion.convertNumberToBangla(prayerTimes.get(0).substring(0, 5)));
                } else if (sname.equals("মাগরিব")) {
                    tvNamazTime.setText(conversion.convertNumberToBangla(prayerTimes.get(5).substring(0, 5)));
                } else if (sname.equals("যোহর")) {
                    tvNamazTime.setText(conversion.convertNumberToBangla(prayerTimes.get(2).substring(0, 5)));
                } else if (sname.equals("আছর")) {
                    tvNamazTime.setText(conversion.convertNumberToBangla(prayerTimes.get(3).substring(0, 5)));
                } else if (sname.equals("এশা")) {
                    tvNamazTime.setText(conversion.convertNumberToBangla(prayerTimes.get(6).substring(0, 5)));
                }
                today.setText(conversion.getBanglaDate() + "," + conversion.getBanglaDay());
                // The day-and-month prefix of the raw date sets the model's Ramadan day, which
                // then picks one of three panels: a countdown when the day is 0 or less, greeting
                // texts when the day is 31, and sehri and iftar times otherwise.
                String temp = conversion.getRawDate().substring(0, 5);
                model.calculateRamadanDay(temp);
                if (model.getRamadanDay() <= 0) {// Ramadan has not started yet
                    seheriTime.setText("সেহেরির সময়ঃ শুরু হয়নি");
                    ifTariTime.setText("ইফতারির সময়ঃ শুরু হয়নি");
                    // The countdown is the model's offset to the start date for today's prefix,
                    // converted to Bangla digits.
                    ramadanDay.setText("রমজানঃ " + conversion.convertNumberToBangla("" + model.getRamadanOffsetStart(temp)) + " দিন বাকি");
                } else if (model.getRamadanDay() == 31) {
                    ramadanDay.setText("ঈদ মোবারক");
                    ifTariTime.setText("শুভেচ্ছা ও অভিনন্দন");
                    seheriTime.setText("সবাইকে পবিত্র ঈদ-উল-ফিতর এর");
                } else {
                    // The sehri time reuses the Fajr entry (index 0) and the iftar time reuses the
                    // Maghrib entry (index 5).
                    seheriTime.setText("সেহেরির সময়ঃ  " + conversion.convertNumberToBangla(prayerTimes.get(0).substring(0, 5)));
                    ifTariTime.setText("ইফতারির সময়ঃ  " + conversion.convertNumberToBangla(prayerTimes.get(5).substring(0, 5)));
                    ramadanDay.setText("রমজানঃ   " + conversion.convertNumberToBangla("" + model.getRamadanDay()));
                }
                // Reposts the Runnable that is in the field at that moment, 45 seconds later, so
                // the loop continues until removeCallbacks is called on that handler.
                mHandler.postDelayed(mRunnable, 45000);
            }
        };
        // post rather than a direct call: the first tick runs after the current main-thread work,
        // by which point onCreate has bound the menu views used by getSalahTime.
        mHandler.post(mRunnable);
    }

    /**
     * Hides the thirteen home cards, then schedules their flip-in reveals, an optional
     * interstitial, and a fresh ticker.
     */
    private void animateHomeItem() {
        item1=findViewById(R.id.mlay1);
        item2=findViewById(R.id.mlay2);
        item3=findViewById(R.id.mlay3);
        item4=findViewById(R.id.mlay4);
        item5=findViewById(R.id.mlay5);
        item6=findViewById(R.id.mlay6);
        item7=findViewById(R.id.mlay7);
        item8=findViewById(R.id.mlay8);
        item9=findViewById(R.id.mlay9);
        item10=findViewById(R.id.mlay10);
        item11=findViewById(R.id.mlay11);
        item12=findViewById(R.id.mlay12);
        item13=findViewById(R.id.mlay13);

        // A long press on the first card requests an interstitial; returning false leaves the long
        // click unconsumed.
        item1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                initInterAds();
                return false;
            }
        });
        // The cards start invisible so that each becomes visible only when its FlipInX animation
        // begins.
        item1.setVisibility(View.INVISIBLE);
        item2.setVisibility(View.INVISIBLE);
        item3.setVisibility(View.INVISIBLE);
        item4.setVisibility(View.INVISIBLE);
        item5.setVisibility(View.INVISIBLE);
        item6.setVisibility(View.INVISIBLE);
        item7.setVisibility(View.INVISIBLE);
        item8.setVisibility(View.INVISIBLE);
        item9.setVisibility(View.INVISIBLE);
        item10.setVisibility(View.INVISIBLE);
        item11.setVisibility(View.INVISIBLE);
        item12.setVisibility(View.INVISIBLE);
        item13.setVisibility(View.INVISIBLE);

        // The reveals are staggered from 150 ms to 6150 ms, mostly 500 ms apart, so the cards
        // appear top to bottom.
        waitAndVisible(150,item1);
        waitAndVisible(750,item2);
        waitAndVisible(1150,item3);
        waitAndVisible(1650,item4);
        waitAndVisible(2150,item5);
        waitAndVisible(2650,item6);
        waitAndVisible(3150,item7);
        waitAndVisible(3650,item8);
        waitAndVisible(4150,item9);
        waitAndVisible(4650,item10);
        waitAndVisible(5150,item11);
        waitAndVisible(5650,item12);
        waitAndVisible(6150,item13);

        // A timed interstitial runs only when the welcome dialog was already confirmed before this
        // launch, 7000 ms in, after the last card has started to appear.
        if (firstTimeDialogVersion == seenFirstTimeDialogVersion) {
            showAdsNow(7000);
        }
        // Cancels the tick queued by initView and builds a new Runnable, so onCreate leaves one
        // pending tick from this handler.
        mHandler.removeCallbacks(mRunnable);
        updateTimeDay();
    }

    /**
     * Requests an interstitial after the given delay in milliseconds, on a new main-thread
     * Handler.
     */
    private void showAdsNow(long timed) {
        Handler h = new Handler();

        Runnable r = new Runnable() {
            public void run() {
                initInterAds();
            }
        };

        h.postDelayed(r, timed);
    }
    /**
     * Posts a one-off task that shows the view and plays a 2000 ms FlipInX animation on it after
     * the delay in milliseconds.
     */
    private void waitAndVisible(long delay, final View v){
        Handler iHandler=new Handler();
        Runnable iRunnable=new Runnable() {
            @Override
            public void run() {
                v.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FlipInX)
                        .duration(2000)
                        .playOn(v);
            }
        };
        iHandler.postDelayed(iRunnable,delay);
    }

    private void checkNetwork(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        isConnected = info != null && info.isConnected();
    }
    private void shareToFacebook() {
        checkNetwork();

        if (isConnected){
            // Shares a page link with a banner image through the SDK's share dialog.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://facebook.com/examplestudio"))
                            .setImageUrl(Uri.parse("http://api.examplestudio.example/muslimdaily/offbanner.jpg"))
                            .build();
            ShareDialog.show(this,content);
        }else {
            noNetworkDialog();
        }
    }

    private void shareThisAppToFacebook() {
        checkNetwork();

        if(isConnected){
            // Shares the app's store listing link with a title.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.melvitro.muslimdaily"))
                    .setContentTitle("Best Islamic App In Bangladesh")
                    .build();
            ShareDialog.show(this,content);
        }else {
            noNetworkDialog();
        }

    }

    /**
     * The dialog cannot be cancelled by tapping outside it; its only button closes it without
     * doing anything else.
     */
    private void noNetworkDialog (){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("ইন্টারনেট সংযোগ নেই");
        alert.setMessage("ইন্টারনেট সংযোগ চালু করে পুনঃরায় চেষ্টা করুন");
        alert.setNegativeButton("ঠিক আছে", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alert.show();
    }

    // Facebook Hash KEY Generate............
    private void getHashKey() {
        // Logs a Base64 SHA digest of each signing certificate of the app's own package; lookup or
        // digest failures are swallowed and nothing is logged.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.melvitro.muslimdaily",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }
    // Facebook Page Starts from here ...........
    public final void launchFacebook(){
        // Builds a view intent from getFacebook's URI; if starting it throws, a long toast is
        // shown instead.
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        String facebookUrl = getFacebook();
        facebookIntent.setData(Uri.parse(facebookUrl));

        try {
            startActivity(facebookIntent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),"Could not Start! Please goto facebook.com/examplestudio",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chooses the URI form for the page: when the Facebook app is installed, version codes at or
     * above 3002850 get the facewebmodal link wrapping the web URL, lower ones get the page-id
     * link; otherwise, or if the version lookup fails, the plain web URL is returned.
     */
    private String getFacebook() {
        String FACEBOOK_URL = "https://www.facebook.com/examplestudio";
        String FACEBOOK_PAGE_ID = "examplestudio";
        PackageManager packageManager = getApplicationContext().getPackageManager();

        boolean installed = appInstalledOrNot("com.facebook.katana");

        try {
            if (installed) {
                int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                if (versionCode >= 3002850) {
                    return "fb://facewebmodal/f?href="+FACEBOOK_URL;
                } else {
                    return "fb://page/" + FACEBOOK_PAGE_ID;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {    }
        return FACEBOOK_URL;
    }

    /**
     * Returns true when the package manager finds the named package and false when it throws
     * NameNotFoundException.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    /**
     * Shows the interstitial only when it has loaded and the "isadon" preference is true; a
     * missing preference counts as true.
     */
    private void showInterstitial (){
        boolean isadon = sp.getBoolean("isadon",true);
        if (isadon && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }
    /**
     * Creates a new interstitial on each call, so earlier unshown ones are dropped. The unit id
     * comes from entry 0 of the ads list when the list is non-empty, and otherwise from the app
     * default.
     */
    private void initInterAds(){
        interstitialAd = new InterstitialAd(MainActivity.this);
        if(App.getmInstance().getAdsModels().size()>0 ) {
            interstitialAd.setAdUnitId(App.getmInstance().getAdsModels().get(0).getId());
            Log.e("MainActivity","loaded from web");
        }
        else {
            interstitialAd.setAdUnitId(App.getmInstance().getDefaultAds());
            Log.e("MainActivity","loaded from string file");
        }
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        // Loading is asynchronous, so setting the listener after loadAd still catches the load
        // result; only onAdLoaded acts, showing the ad at once.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    /**
     * Asks the launcher for a home-screen shortcut whose intent reopens this activity with the
     * main action, using the app icon and name.
     */
    private void addShortcut() {
        Intent shortcutIntent = new Intent(getApplicationContext(),MainActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Muslim Daily");
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.micon));

        // Sent as a broadcast with the launcher's install-shortcut action; a launcher that does
        // not handle this action just ignores it.
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(addIntent);
    }
    /**
     * A non-cancellable welcome dialog; only its button stores the current dialog version under
     * "firstints", which stops it and the shortcut on later launches.
     */
    private void showFirstTimeDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("স্বাগত");
        alert.setMessage("Daily Islam ডাউনলোড করার জন্য আনেক ধন্যবাদ \nআশা রাখি আমাদের এই ছোট্ট প্রয়াস আপনার অনেক পছন্দ হবে।\nমানুষ ভুলের উর্ধে নয়,যে কোন ত্রুটি অবশ্যই জানান\nতবে আমরা নিয়মিত এই অ্যাপটি আপডেট করে থাকি,তাই নিরবিচ্ছিন্ন অভিজ্ঞতার জন্য আপডেট রাখুন এই অ্যাপটি\nসেটিংস্\u200c এ নতুন আপডেট এর সম্পর্কে বিস্তারিত আছে");
        alert.setNegativeButton("ঠিক আছে", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                edit = sp.edit();
                // Storing the current firstTimeDialogVersion marks this value as seen.
                edit.putInt("firstints", firstTimeDialogVersion);
                edit.commit();
            }
        });
        alert.show();
    }

    /**
     * A non-cancellable change-log dialog whose button only closes it.
     */
    private void showChangeLogDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("আপডেটের তালিকা");
        alert.setMessage("**অনেক ত্রুটি সরানো হয়েছে\n**আত্তাহিয়াতু-র ভুল ঠিক করা হয়েছে\n**নামাজের সময়ের জন্য Automatic Location যুক্ত করা হয়েছে, বিস্তারিত সেটিংস্\u200c এ\n\n**ভালো লাগলে অবশ্যই শেয়ার করুন এবং রিভিউ দিন");
        alert.setNegativeButton("ঠিক আছে", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alert.show();
    }
    /**
     * Lists the districts from a new RamadanCalModel, then asks for confirmation of the chosen
     * one; only the confirm button stores the location, and cancel leaves it unchanged.
     */
    private void showLocationDialog(){
        final RamadanCalModel ramadan  = new RamadanCalModel(this);
        android.app.AlertDialog.Builder builderSingle = new android.app.AlertDialog.Builder(this);
        builderSingle.setTitle("আপনার অবস্থান নির্ণয় করুন ঃ ");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,android.R.layout.select_dialog_item);
        arrayAdapter.addAll(ramadan.getDistricts());
        builderSingle.setNegativeButton("বাতিল",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builderSingle.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // strName is final so the inner confirmation listener can pass the picked
                        // district to setUserLocation.
                        final String strName = arrayAdapter.getItem(which);
                        android.app.AlertDialog.Builder builderInner = new android.app.AlertDialog.Builder(MainActivity.this);
                        builderInner.setMessage(strName);
                        builderInner.setTitle("আপনার অবস্থানঃ");
                        builderInner.setPositiveButton("ওকে", new DialogInterface.OnClickListener()
                               {
                                   @Override
                                   public void onClick(DialogInterface dialog,int which)
                                   {
                                       ramadan.setUserLocation(strName);
                                       dialog.dismiss();
                                   }
                               });
                        builderInner.show();
                    }
                });
        builderSingle.show();
    }

    /**
     * Computes today's seven prayer times for the stored coordinates and local offset, keeps them
     * in prayerTimes for the ticker, and writes them to the menu views.
     */
    private void getSalahTime (){
        // Coordinates are stored as strings; when a key is missing the defaults in the code are
        // parsed instead, and a stored value that cannot be parsed throws NumberFormatException.
        double latitude = Double.parseDouble(sp.getString("lati","23.7550736"));
        double longitude = Double.parseDouble(sp.getString("longi", "90.3607133"));
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        // Example: in a zone six hours ahead, 21600000 ms / 3600000 = 6.0; a zone five and a half
        // hours ahead gives 5.5.
        TimeZone tz = cal.getTimeZone();
        // The zone's offset from GMT now, in hours, with its sign, half hours and daylight saving.
        double timezone = tz.getOffset(now.getTime()) / 3600000.0;
        PrayTime prayers = new PrayTime();
        // 12-hour output, the Karachi angles, Shafii Asr and angle-based high-latitude correction
        // fix how every time below is computed.
        prayers.setTimeFormat(prayers.Time12);
        prayers.setCalcMethod(prayers.Karachi);
        prayers.setAsrJuristic(prayers.Shafii);
        prayers.setAdjustHighLats(prayers.AngleBased);
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        // All-zero offsets add no minutes to any of the seven times.
        prayers.tune(offsets);
        prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, timezone);
        ArrayList<String> prayerNames = prayers.getTimeNames();
        // Prints each name and time pair to standard output and to the debug log.
        for (int i = 0; i < prayerTimes.size(); i++) {
            System.out.println(prayerNames.get(i) + " - " + prayerTimes.get(i));
            Log.d("msg:",""+prayerNames.get(i) + " - " + prayerTimes.get(i));
        }
        // Each menu view shows the first five characters of its entry in Bangla digits, in the
        // index order listed in the offsets comment.
        tvMenuFazr.setText(conversion.convertNumberToBangla(prayerTimes.get(0).substring(0, 5)));
        tvMenuSunrise.setText(conversion.convertNumberToBangla(prayerTimes.get(1).substring(0, 5)));
        tvMenuDuhr.setText(conversion.convertNumberToBangla(prayerTimes.get(2).substring(0, 5)));
        tvMenuAsr.setText(conversion.convertNumberToBangla(prayerTimes.get(3).substring(0, 5)));
        tvMenuSunset.setText(conversion.convertNumberToBangla(prayerTimes.get(4).substring(0, 5)));
        tvMenuMagreeb.setText(conversion.convertNumberToBangla(prayerTimes.get(5).substring(0, 5)));
        tvMenuEsha.setText(conversion.convertNumberToBangla(prayerTimes.get(6).substring(0, 5)));

}




}
