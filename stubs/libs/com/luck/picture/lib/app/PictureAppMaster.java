// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.app;

/**
 * Holds the application handed to the selector.
 */
public final class PictureAppMaster {

    private static final PictureAppMaster INSTANCE = new PictureAppMaster();

    private IApp mApp;

    private PictureAppMaster() {
    }

    public static PictureAppMaster getInstance() {
        return INSTANCE;
    }

    public void setApp(IApp app) {
        mApp = app;
    }
}
