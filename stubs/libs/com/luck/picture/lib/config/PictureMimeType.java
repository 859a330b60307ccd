// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.config;

/**
 * The kinds of media a gallery is opened for.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pictures and videos. */
    public static int ofAll() {
        return 0;
    }

    /** Pictures only. */
    public static int ofImage() {
        return 1;
    }
}
