package com.dalranix.audioplayer.api;

public class SDebug {
    public static SDebug instance;
    public short clickCount;

    public static SDebug getInstance() {
        if (instance == null) {
            instance = new SDebug();
        }

        return instance;
    }

    // Enabled once the version code has been clicked at least 10 times
    public boolean isDebugPanelEnable() {
        return clickCount >= 10;
    }

    public void onVersionCodeClick() {
        clickCount++;
    }

}
