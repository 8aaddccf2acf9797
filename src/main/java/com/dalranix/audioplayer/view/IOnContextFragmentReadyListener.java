/*
 * Single-method callback that passes a ViewPager to its implementer.
 */
package com.dalranix.audioplayer.view;

import android.support.v4.view.ViewPager;

public interface IOnContextFragmentReadyListener {
    void onContextFragmentReady(ViewPager viewPager);
}
