package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's crop options (not served): the aspect ratio of the crop and the largest
 * size of its output.
 */
public class CropOptions {
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;

    public static class Builder {
        public final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
