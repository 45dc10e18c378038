/*
 * Immutable record of one name: its Arabic, Bangla and meaning text plus an image resource id.
 * getAllNames builds the full set by pairing, index by index, the three string arrays of
 * AllahNameModel with the paintings_images typed array.
 */
package com.melvitro.muslimdaily.adapter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;

import com.melvitro.muslimdaily.Model.AllahNameModel;
import com.melvitro.muslimdaily.R;

public class AllahName {
    /**
     * A single model instance shared by every getAllNames call.
     */
    private static AllahNameModel allahNameModel=new AllahNameModel();
    private final String arabic,bangla, meaning;
    private final int imageId;

    private AllahName(int imageId, String arabic, String bangla, String meaning) {
        this.arabic=arabic;
        this.bangla=bangla;
        this.meaning=meaning;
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
    public static AllahName[] getAllNames(Resources res) {
        String[] arabicname=allahNameModel.getAllahNameArabic();
        String[] banglaname=allahNameModel.getAllahNameBangla();
        String[] banglameaning=allahNameModel.getAllahNameBanglaMeaning();

        TypedArray images = res.obtainTypedArray(R.array.paintings_images);

        int arabic=arabicname.length;
        Log.d("msg","size: arabic name: "+arabic);
        // The array is sized by the Arabic list, but the loop fills indices 0 to 98. All three
        // string lists therefore need at least 99 entries, and any slots past 98 stay null.
        AllahName[] names = new AllahName[arabic];
        for (int i = 0; i < 99; i++) {
            names[i] = new AllahName(images.getResourceId(i, -1),arabicname[i], banglaname[i],banglameaning[i]);
        }

        // Must come after the loop, since a recycled TypedArray can no longer be read.
        images.recycle();

        return names;
    }
}
