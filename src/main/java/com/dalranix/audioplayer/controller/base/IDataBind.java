/*
 * Single-method callback that hands one value of type T to the implementer.
 */
package com.dalranix.audioplayer.controller.base;

public interface IDataBind<T> {
    void onDataBind(T t);
}
