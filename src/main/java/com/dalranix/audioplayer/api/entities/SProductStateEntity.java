package com.dalranix.audioplayer.api.entities;

/**
 * The Spotify account's product, e.g. "premium", "free" or "open".
 */
public class SProductStateEntity {
    public final String product;

    public SProductStateEntity(String product) {
        this.product = product;
    }
}
