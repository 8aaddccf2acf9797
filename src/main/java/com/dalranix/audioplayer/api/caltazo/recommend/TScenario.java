/*
 * Attaches an integer code to each scenario; NONE is -1 and the rest run from 1 to 3.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

public enum  TScenario {
    NONE(-1), one(1), two(2), three(3);

    public int value;

    private TScenario(int value) {
        this.value = value;
    }

    public int getValue() { return this.value;}
}
