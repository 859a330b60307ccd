package com.tallabex.smart_manage;

import android.Manifest;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import smartmanage.server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the server stand-in: a fresh server for each test,
 * reached through the JVM's proxy setting, as the app would reach its own server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        server.useAsProxy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    @After
    public void stopServer() throws Exception {
        // ButterKnife re-enables clicks from a posted task, kept in a static: let it run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Screens of one test stay subscribed to the shared default bus; the next test starts a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds: answers arrive from RxJava's io threads. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** Saves what LoginActivity saves after a successful login, for screens behind it. */
    protected static void signIn(String userId, String phone, String password) {
        App.sp.putSP("phoneNum", phone);
        App.sp.putSP("password", password);
        App.sp.putSP("USID", userId);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
