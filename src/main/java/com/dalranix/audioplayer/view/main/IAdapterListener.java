/*
 * Contract for reading the RecyclerView's current position and scrolling it to a given position.
 */
package com.dalranix.audioplayer.view.main;

/**
 * 用以傳遞RecyclerView 這邊訊號的類別
 */
public interface IAdapterListener {
    public int getRecyclerViewCurrentPosition();
    public void autoScrollToPosition(int pos);
}
