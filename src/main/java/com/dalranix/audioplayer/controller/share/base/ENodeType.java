/*
 * Kinds of browse node, each carrying an integer index; identify maps an index back to its kind
 * and falls back to OTHERS.
 */
package com.dalranix.audioplayer.controller.share.base;

public enum ENodeType {
    FOLDER(0),
    TRACK(1),
    OTHERS(-1);

    public int typeIndex;

    ENodeType(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * For example, identify(1) returns TRACK and identify(5) returns OTHERS.
     */
    public static ENodeType identify(int index) {
        for (ENodeType nodeType : ENodeType.values())
            if (index == nodeType.getTypeIndex()) return nodeType;
        return OTHERS;
    }

    public int getTypeIndex() {
        return typeIndex;
    }
}
