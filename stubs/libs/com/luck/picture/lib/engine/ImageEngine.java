// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image into a view for the selector.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
