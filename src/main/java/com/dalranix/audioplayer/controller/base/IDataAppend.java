/*
 * Single-method callback that hands one result of type T to the implementer.
 */
package com.dalranix.audioplayer.controller.base;

public interface IDataAppend<T> {
    void onDataAppend(T result);
}
