/*
 * Interface that holds one shared int constant, set to 7.
 */
package com.dalranix.audioplayer.view;

public interface ViewConfig {

    int REFRESH_POINT_ITEM_COUNT_TO_END = 7;
}
