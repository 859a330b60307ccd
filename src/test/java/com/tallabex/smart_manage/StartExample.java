/*
 * Starts the StandInServer, points the app at it and grants internet permission as ServerTest
 * does. It then builds LoginActivity, draws the window's decor view into a bitmap and writes that
 * bitmap out as a PNG before stopping the server.
 */
package com.tallabex.smart_manage;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tallabex.smart_manage.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import smartmanage.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in and writes the login
 * screen to target/login-screen.png. Not named *Test, so the suite leaves it out; the README
 * starts it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void showLoginScreen() throws Exception {
        StandInServer server = StandInServer.start();
        server.useAsProxy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size that setup gave the decor view; ARGB_8888 keeps full colour
        // and alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, and the target folder must
        // already exist for the stream to open.
        File png = new File("target/login-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Login screen written to " + png.getAbsolutePath());
        server.stop();
    }
}
