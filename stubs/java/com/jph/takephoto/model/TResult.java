package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for TakePhoto's result (not served): the images one pick gave.
 */
public class TResult {
    public final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
