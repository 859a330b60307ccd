// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.entity;

/**
 * One picked item: a readable file on this device. The device picker neither crops nor
 * compresses, so there is no cut, compressed or original copy.
 */
public class LocalMedia {

    private final String path;
    private final long size;
    private final String mimeType;
    private final int width;
    private final int height;

    public LocalMedia(String path, long size, String mimeType, int width, int height) {
        this.path = path;
        this.size = size;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    /** The readable copy on Android Q is the same file as {@link #getPath()}. */
    public String getAndroidQToPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return null;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
