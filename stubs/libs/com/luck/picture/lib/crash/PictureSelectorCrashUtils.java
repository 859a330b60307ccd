// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib.crash;

/**
 * Lets the app see an uncaught exception before the default handling (which ends the process)
 * goes on.
 */
public final class PictureSelectorCrashUtils {

    /** Told of an uncaught exception and the thread it ended. */
    public interface CrashListener {
        void onCrash(Thread thread, Throwable e);
    }

    private static volatile CrashListener sListener;
    private static boolean sInstalled;

    private PictureSelectorCrashUtils() {
    }

    /**
     * Sets the listener; the handler that calls it is installed once, in front of the one
     * already there.
     */
    public static synchronized void init(CrashListener listener) {
        sListener = listener;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            CrashListener current = sListener;
            if (current != null) {
                current.onCrash(thread, e);
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
