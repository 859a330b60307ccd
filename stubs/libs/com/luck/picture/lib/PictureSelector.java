// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Entry point: {@code PictureSelector.create(activity or fragment).openGallery(mime)...forResult(listener)}.
 * The activity (or the fragment's activity) must be a ComponentActivity, as every AppCompatActivity is.
 */
public final class PictureSelector {

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * @param chooseMode {@link com.luck.picture.lib.config.PictureMimeType#ofAll()} or
     *                   {@link com.luck.picture.lib.config.PictureMimeType#ofImage()}
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /** The activity that starts the picker and receives its answer. */
    ComponentActivity getActivity() {
        Activity activity = mFragment != null ? mFragment.requireActivity() : mActivity;
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalStateException("PictureSelector needs a ComponentActivity, got " + activity);
        }
        return (ComponentActivity) activity;
    }
}
