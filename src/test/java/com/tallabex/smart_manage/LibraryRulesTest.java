/*
 * Checks library rules in two groups that the Enclosed runner runs separately. Plain runs on the
 * JVM: it tests FileSize conversions and how HttpInterceptor maps a failed HTTP call to an
 * exception, using its own loopback server and client. OnAndroid runs under Robolectric through
 * ServerTest. It covers the saved-preferences store and how a failed login request travels back to
 * the login screen.
 */
package com.tallabex.smart_manage;

import android.app.Dialog;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talvatia.utilseverywhere.module.unit.FileSize;
import com.tallabex.smart_manage.net.http.basis.exception.ConnectionException;
import com.tallabex.smart_manage.net.http.basis.exception.ResultInvalidException;
import com.tallabex.smart_manage.net.http.basis.interceptor.HttpInterceptor;
import com.tallabex.smart_manage.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the screens rest on: FileSize, HttpInterceptor, SharedPreferencesUtil, BaseRemoteDataSource. */
@RunWith(Enclosed.class)
public class LibraryRulesTest {

    /** Rules that need no Android. */
    public static class Plain {
        @Test
        public void fileSizeScalesByPowersOf1024() {
            // Converting down multiplies by 1024 per step, so 2 MB is 2 × 1024 = 2048 KB;
            // converting up divides, so 512 KB is 512 / 1024 = 0.5 MB.
            assertEquals(2048f, FileSize.format(2, FileSize.MB, FileSize.KB), 0f);
            assertEquals(0.5f, FileSize.format(512, FileSize.KB, FileSize.MB), 0f);
            // One GB in bytes is 1024^3 = 1073741824, a power of two and so exact in a float.
            assertEquals(1073741824f, FileSize.formatByte(1, FileSize.GB), 0f);
            // a long above 2^24 is rounded to the nearest float
            assertEquals(16777216f, FileSize.formatByte(16777217L, FileSize.B), 0f);
        }

        @Test
        public void interceptorTurnsNon200AndNoConnectionIntoTheirExceptions() throws Exception {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            // NO_PROXY makes the client connect straight to the loopback address, whatever proxy
            // the JVM has been set to use.
            OkHttpClient client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                    .addInterceptor(new HttpInterceptor()).build();
            // Port 0 lets the system pick a free port, which getAddress reads back.
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            http.createContext("/", exchange -> {
                // A length of -1 sends the 500 with no body, so only the status can cause the
                // exception.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            http.start();
            try {
                Request failing = get(loopback, http.getAddress().getPort());
                assertThrows(ResultInvalidException.class, () -> client.newCall(failing).execute());
            } finally {
                http.stop(0);
            }
            int closedPort;
            // The socket is bound only to obtain a free port number and is closed when the block
            // ends, so nothing listens there and the connection is refused.
            try (ServerSocket socket = new ServerSocket(0, 1, loopback)) {
                closedPort = socket.getLocalPort();
            }
            Request unreachable = get(loopback, closedPort);
            assertThrows(ConnectionException.class, () -> client.newCall(unreachable).execute());
        }

        private static Request get(InetAddress host, int port) {
            // getHostAddress gives the literal address, so the URL needs no name lookup.
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(host.getHostAddress()).port(port)
                    .addPathSegment("index.php").build();
            return new Request.Builder().url(url).build();
        }
    }

    /** Rules that need the app running under Robolectric. */
    public static class OnAndroid extends ServerTest {
        @Test
        public void savedValuesReadBackAndAbsentKeysReadEmpty() {
            // Robolectric starts each test with empty preferences, so the key is absent and its
            // read is expected to be the empty string, not null.
            assertEquals("", App.sp.getSP("phoneNum"));
            App.sp.putSP("phoneNum", "13800000001");
            assertEquals("13800000001", App.sp.getSP("phoneNum"));
            App.sp.removeSP("phoneNum");
            assertEquals("", App.sp.getSP("phoneNum"));
        }

        @Test
        public void failedRequestClosesTheLoadingAndReachesOnFailAsBaseException() {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Stopping the StandInServer after setup makes the login request fail to connect.
            server.stop();
            ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800000001");
            ((TextView) login.findViewById(R.id.et_login_password)).setText("123456");
            login.findViewById(R.id.btn_login_commit).performClick();
            // The loading dialog is the latest dialog shown once the commit tap has run.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertNotNull(loading);
            await(() -> !loading.isShowing());
            // LoginViewModel.onFail logs the message of the BaseException it got: the interceptor's ConnectionException
            assertTrue(ShadowLog.getLogsForTag("LoginViewModel").stream()
                    .anyMatch(log -> log.msg.endsWith(new ConnectionException().getMessage())));
            assertNull(shadowOf(login).getNextStartedActivity());
            assertNull(latestToast());
        }
    }
}
