/*
 * One callback with no arguments and no return value for implementers.
 */
package com.dalranix.audioplayer.view;

public interface ListCallBack {
    void preferMoreData();
}
