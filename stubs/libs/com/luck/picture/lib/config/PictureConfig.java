// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.config;

/**
 * Selection modes.
 */
public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
