package com.dalranix.audioplayer.view.search;

/**
 * Called for a fragment when it is ready
 */
public interface IOnFragmentReadyListener {
    /**
     * Receives a child fragment's index when its view is ready or destroyed.
     */
    void onChildFragmentReady(int index);
    void onChildFragmentDestroyView(int index);
}
