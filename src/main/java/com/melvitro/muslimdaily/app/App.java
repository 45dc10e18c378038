/*
 * Application that stores itself in a static field on creation so other code can reach it, keeps
 * an ad-slot list, and builds default ad settings from string resources.
 */
package com.melvitro.muslimdaily.app;

import android.app.Application;
import android.content.Context;

import com.melvitro.muslimdaily.Model.AdsModel;
import com.melvitro.muslimdaily.R;

import java.util.ArrayList;

public class App extends Application {
    private static App mInstance;
    // The remote ad list (index 0 interstitial, 1 banner). Nothing fills it, so the defaults serve.
    private final ArrayList<AdsModel> adsModels = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // getmInstance() returns null until this line has run.
        mInstance = this;
    }

    public static App getmInstance() {
        return mInstance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public ArrayList<AdsModel> getAdsModels() {
        return adsModels;
    }

    public AdsModel getDefaultNativeAds() {
        // Builds a new AdsModel from the resources on each call.
        return new AdsModel(getString(R.string.native_ads_id), getString(R.string.native_ads_size));
    }

    public String getDefaultAds() {
        return getString(R.string.interstitial_id);
    }
}
