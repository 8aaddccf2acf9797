/*
 * Callback through which a child fragment reports a page index to its activity.
 */
package com.dalranix.audioplayer.view.search;

public interface IChildFragmentToActivityListenter {
    void onFlagFragment(int prevPageIndex);
}
