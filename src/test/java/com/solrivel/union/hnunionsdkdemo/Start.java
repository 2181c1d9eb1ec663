/*
 * Test helpers shared with AppTest, plus one runnable test. pointAtConfigServer, runUntil,
 * startNext and launch build the launch path: the local server, then SplashActivity, then the
 * GameMainActivity built from the Intent the splash started. runUntil pairs Robolectric's paused
 * main-looper clock with real sleeps, because the SDK fetches its config on a real thread whose
 * answer reaches the looper only later.
 */
package com.solrivel.union.hnunionsdkdemo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.elvatix.adunion.core.SDKConfiguration;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as its Android host (mvn test -Dtest=Start -Dmessages=in,reward,fcm):
 * the config server stand-in on 127.0.0.1, the launcher activity, then the game screen, whose page
 * sends each word of -Dmessages over its bridge. Prints the log and each URL the WebView loads.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * One server is reused by every test in the JVM; only its port is read again.
     */
    private static HttpServer server;

    /** Points the SDK at the config server stand-in, started once. */
    static void pointAtConfigServer() throws Exception {
        if (server == null) {
            // Port 0 lets the OS pick a free port, which is read back below.
            server = ConfigServer.start(0, Paths.get("stubs/config"));
        }
        SDKConfiguration.ip = "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper, moving its clock on, until check gives something. */
    static <T> T runUntil(Callable<T> check) throws Exception {
        // 600 rounds of 100 ms looper time plus a 10 ms real sleep allow up to 60 s of looper time
        // and at least 6 s of wall time before giving up.
        for (int i = 0; i < 600; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = check.call();
            // null means "not yet", so a Boolean check must give null rather than false to keep
            // waiting; AppTest writes "? true : null" for this.
            if (result != null) {
                return result;
            }
            // The real sleep lets the init thread make progress between looper steps.
            Thread.sleep(10);
        }
        throw new AssertionError("main looper ran out of time");
    }

    /** Starts the activity that the launched one starts next, as Android would. */
    static GameMainActivity startNext(Activity launched) throws Exception {
        // Robolectric's getNextStartedActivity consumes the Intent, so each start can be taken
        // only once.
        Intent next = runUntil(() -> shadowOf(launched).getNextStartedActivity());
        return Robolectric.buildActivity(GameMainActivity.class, next).setup().get();
    }

    static GameMainActivity launch() throws Exception {
        pointAtConfigServer();
        return startNext(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        GameMainActivity game = launch();
        String url = printUrl(null);
        Dialog dialog = null;
        // With no messages property, the split gives one empty word, which is skipped.
        for (String word : System.getProperty("messages", "").split(",")) {
            if (!word.isEmpty()) {
                game.j2j.onMessage(word);
                // 100 rounds of 100 ms give each word 10 s of looper time, enough for the 5-second
                // reward video to complete.
                for (int i = 0; i < 100; i++) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                    url = printUrl(url);
                    // Compared by identity, so each new dialog is announced once.
                    if (ShadowDialog.getLatestDialog() != dialog) {
                        dialog = ShadowDialog.getLatestDialog();
                        System.out.println("An ad dialog shows over the game");
                    }
                }
            }
        }
    }

    private static String printUrl(String last) {
        String url = shadowOf(GameMainActivity.webview).getLastLoadedUrl();
        if (!Objects.equals(url, last)) {
            System.out.println("WebView loads " + url);
        }
        return url;
    }
}
