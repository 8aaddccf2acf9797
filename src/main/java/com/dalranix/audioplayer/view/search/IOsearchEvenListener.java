/*
 * Single callback that receives a search keyword to run.
 */
package com.dalranix.audioplayer.view.search;

public interface IOsearchEvenListener {
    void vSearch(String keyword);
}
