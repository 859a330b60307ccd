// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.listener;

import java.util.List;

/**
 * Receives the items picked, or the news that nothing was picked.
 */
public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
