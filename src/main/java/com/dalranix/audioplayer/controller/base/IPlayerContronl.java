/*
 * Single-method contract that receives a folder id and a music id as strings.
 */
package com.dalranix.audioplayer.controller.base;

public interface IPlayerContronl {
    void playMusics(String folderId, String musicId);
}
