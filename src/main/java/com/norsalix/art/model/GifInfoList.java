package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** The GIF banners offered to the app. */
public class GifInfoList {
    private List<GifInfo> gifList = new ArrayList<>();

    public List<GifInfo> getGifList() {
        return gifList;
    }

    public void setGifList(List<GifInfo> gifList) {
        this.gifList = gifList;
    }
}
