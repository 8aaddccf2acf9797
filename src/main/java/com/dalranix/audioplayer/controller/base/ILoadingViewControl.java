/*
 * Two no-argument callbacks, one to show and one to hide a loading view.
 */
package com.dalranix.audioplayer.controller.base;

public interface ILoadingViewControl {
    void showLoadingView();
    void hideLoadingView();
}
