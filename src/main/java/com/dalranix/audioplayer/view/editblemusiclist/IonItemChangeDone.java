/*
 * Declares a callback interface whose single method takes no arguments and returns nothing.
 */
package com.dalranix.audioplayer.view.editblemusiclist;

public interface IonItemChangeDone {
    void onItemChangeDone();
}
