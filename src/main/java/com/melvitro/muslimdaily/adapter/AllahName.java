package com.melvitro.muslimdaily.adapter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;

import com.melvitro.muslimdaily.Model.AllahNameModel;
import com.melvitro.muslimdaily.R;

/**
 * One immutable entry of the names list. The shared model supplies the three parallel text arrays.
 */
public class AllahName {
    private static AllahNameModel duahs=new AllahNameModel();
    private final String arabic,bangla, meaning;
    private final int imageId;

    /**
     * The parameters map in order: title to arabic, description to bangla, price to meaning.
     */
    private AllahName(int imageId, String title, String description, String price) {
        this.arabic=title;
        this.bangla=description;
        this.meaning=price;
        this.imageId = imageId;
    }

    public String getArabic() {
        return arabic;
    }

    public String getBangla() {
        return bangla;
    }

    public String getMeaning() {
        return meaning;
    }



    public int getImageId() {
        return imageId;
    }

    /**
     * Entry i takes image i of the typed array, or -1 where it has none. The typed array is
     * obtained and recycled within this call.
     */
    public static AllahName[] getAllPaintings(Resources res) {
        String[] arabicname=duahs.getAllahNameArabic();
        String[] banglaname=duahs.getAllahNameBangla();
        String[] banglameaning=duahs.getAllahNameBanglaMeaning();

        TypedArray images = res.obtainTypedArray(R.array.paintings_images);

        int arabic=arabicname.length;
        Log.d("msg","size: arabic name: "+arabic);
        AllahName[] paintings = new AllahName[arabic];
        // The loop runs a fixed 99 times. The result is sized by the Arabic array, so all three
        // arrays need at least 99 entries.
        for (int i = 0; i < 99; i++) {
            paintings[i] = new AllahName(images.getResourceId(i, -1),arabicname[i], banglaname[i],banglameaning[i]);
        }

        images.recycle();

        return paintings;
    }
}
