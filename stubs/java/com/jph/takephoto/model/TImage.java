package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's image (not served): the picked (and cropped) file, and its compressed
 * copy once there is one.
 */
public class TImage {
    public final String originalPath;
    public String compressPath;
    public boolean compressed;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
