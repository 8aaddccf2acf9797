package com.jph.takephoto.compress;

/**
 * Stand-in for TakePhoto's compression setting (not served): images are compressed with Luban.
 */
public class CompressConfig {
    public final LubanOptions lubanOptions;

    public CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }
}
