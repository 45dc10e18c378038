package com.melvitro.muslimdaily.Model;

/**
 * One ad slot: its unit id and, for banners, its size as "WWWxHHH".
 */
public class AdsModel {
    private final String id;
    private final String size;

    public AdsModel(String id, String size) {
        this.id = id;
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }
}
