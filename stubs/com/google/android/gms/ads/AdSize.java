// Stand-in for the ad service's banner size (stubs/, see README).
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
