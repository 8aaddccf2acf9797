/*
 * Lists play modes, each reporting its constant name, such as REPEAT_ONE, as its property name.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum PlayMode implements PropertyValue {
    NORMAL,
    SHUFFLE,
    REPEAT_ONE,
    REPEAT_ALL,
    RANDOM,
    DIRECT_1,
    INTRO;


    @Override
    public String getName() {
        return name();
    }
}
