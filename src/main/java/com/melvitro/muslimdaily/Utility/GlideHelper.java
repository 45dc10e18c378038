/*
 * Loads an AllahName's image resource into an ImageView through Glide, with the crossfade turned
 * off and the request bound to the application context rather than to an activity.
 */
package com.melvitro.muslimdaily.Utility;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvitro.muslimdaily.adapter.AllahName;

public class GlideHelper {

    private GlideHelper() {}

    /**
     * Paintings bypass Glide's disk cache entirely.
     */
    public static void loadPaintingImage(ImageView imageView, AllahName allahName) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(allahName.getImageId())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Names keep both source and transformed images in the disk cache, so rows that scroll back in
     * can reload from it.
     */
    public static void loadAllahName(ImageView imageView, AllahName allahName) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(allahName.getImageId())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
