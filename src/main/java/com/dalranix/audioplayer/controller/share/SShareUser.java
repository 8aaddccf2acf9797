/*
 * Immutable value holding a sharing user's nickname, icon and UDN; the constructor takes the name
 * before the icon, the reverse of the field order.
 */
package com.dalranix.audioplayer.controller.share;

public class SShareUser {
    public final String userIcon;
    /** 分享用户NickName */
    public final String userName;
    /** 分享用户Udn */
    public final String udn;

    public SShareUser(String userName, String userIcon, String udn){
        this.userIcon = userIcon;
        this.userName = userName;
        this.udn = udn;
    }
}
