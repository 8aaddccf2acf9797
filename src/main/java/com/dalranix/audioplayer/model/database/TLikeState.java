/*
 * Like state stored as 1, -1 or 0; identify maps an integer back to its constant and treats any
 * unknown value as NONE.
 */
package com.dalranix.audioplayer.model.database;

public enum TLikeState {
    LIKE(1),
    DISLIKE(-1),
    NONE(0);

    public int value;

    TLikeState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TLikeState identify(int likeState) {
        switch (likeState) {
            case 1:
                return LIKE;

            case -1:
                return DISLIKE;

            case 0:
            default:
                return NONE;
        }
    }
}
