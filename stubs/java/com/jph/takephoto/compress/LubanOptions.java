package com.jph.takephoto.compress;

/**
 * Stand-in for TakePhoto's Luban settings (not served): the largest size in KB, width and height
 * of a compressed image.
 */
public class LubanOptions {
    public int maxSize;
    public int maxWidth;
    public int maxHeight;

    public static class Builder {
        public final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int kilobytes) {
            options.maxSize = kilobytes;
            return this;
        }

        public Builder setMaxWidth(int width) {
            options.maxWidth = width;
            return this;
        }

        public Builder setMaxHeight(int height) {
            options.maxHeight = height;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
