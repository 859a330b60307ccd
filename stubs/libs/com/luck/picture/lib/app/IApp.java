// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.app;

import android.content.Context;

/**
 * The application as the selector sees it.
 */
public interface IApp {

    Context getAppContext();
}
