/*
 * Robolectric tests that follow the demo app from launch to ad display. Most go through
 * Start.launch, which points the SDK at the local config server and creates SplashActivity, then
 * the GameMainActivity it starts. Ad timers are driven by moving the main looper's clock rather
 * than by waiting, and the log checks read the log Robolectric captured. Some tests change static
 * state in SDKConfiguration, which later tests reset or restore.
 */
package com.solrivel.union.hnunionsdkdemo;

import static android.os.Looper.getMainLooper;
import static com.solrivel.union.hnunionsdkdemo.Start.launch;
import static com.solrivel.union.hnunionsdkdemo.Start.pointAtConfigServer;
import static com.solrivel.union.hnunionsdkdemo.Start.runUntil;
import static com.solrivel.union.hnunionsdkdemo.Start.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;

import com.elvatix.adunion.core.SDKConfiguration;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.mads.initialize.InitializeFactory;
import com.elvatix.adunion.mads.initialize.channel.GDTInitialize;
import com.elvatix.adunion.mads.initialize.channel.TouTiaoInitialize;
import com.xmgame.ciji.m4399.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchShowsTheSplashAdThenTheGame() throws Exception {
        pointAtConfigServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup container = splash.findViewById(R.id.layout_splash_container);
        // Waits until the splash view is in the container; the splash must not have finished while
        // it shows.
        runUntil(() -> container.getChildCount() > 0 ? true : null);
        assertFalse(splash.isFinishing());
        // startNext advances the looper until the next activity is started, which comes after the
        // splash view's timed removal, so the container is empty by then.
        startNext(splash);
        assertEquals(0, container.getChildCount());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedInitStillReachesTheGame() throws Exception {
        // Port 1 on loopback normally has nothing listening, so init fails; the game must still
        // start. Later tests are unaffected because pointAtConfigServer sets ip again.
        SDKConfiguration.ip = "127.0.0.1:1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        startNext(splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreenLoadsThePageWithItsBridgeAndPreloadsAds() throws Exception {
        GameMainActivity game = launch();
        assertEquals("file:///android_asset/index.html", shadowOf(GameMainActivity.webview).getLastLoadedUrl());
        assertSame(game.j2j, shadowOf(GameMainActivity.webview).getJavascriptInterface("j2j"));
        assertTrue(logged("VideoAd loaded"));
    }

    @Test
    public void inShowsTheInterstitial() throws Exception {
        launch().j2j.onMessage("in");
        // idle runs whatever onMessage left queued on the main looper before the dialog is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardPlayedToItsEndAnswers11() throws Exception {
        launch().j2j.onMessage("reward");
        // Ten seconds passes the 5-second play time, so completion fires and the page gets 11.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("javascript:onMessage(11)", shadowOf(GameMainActivity.webview).getLastLoadedUrl());
        // Closing after completion must not change the answer; the last URL stays onMessage(11).
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(getMainLooper()).idle();
        assertEquals("javascript:onMessage(11)", shadowOf(GameMainActivity.webview).getLastLoadedUrl());
    }

    @Test
    public void rewardClosedBeforeItsEndAnswers10() throws Exception {
        launch().j2j.onMessage("reward");
        shadowOf(getMainLooper()).idle();
        // Cancelled before the 5-second mark, so the pending completion is removed; ten more
        // seconds must still leave onMessage(10).
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("javascript:onMessage(10)", shadowOf(GameMainActivity.webview).getLastLoadedUrl());
    }

    @Test
    public void fcmInitializesTheAntiAddictionSdk() throws Exception {
        launch().j2j.onMessage("fcm");
        // No looper step: the log line is expected as soon as onMessage returns.
        assertTrue(logged("onInitFinished"));
    }

    @Test
    public void setEnvSwitchesOnlyWithItsMarkerFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SDKConfiguration.initApplicationContext(context);
        // Without the marker file in the app's files dir, setEnv refuses and the env stays "1";
        // once the file exists, the same call switches it to "2".
        assertFalse(SDKConfiguration.setEnv("yiwan.flag", "2"));
        assertEquals("1", SDKConfiguration.getEnv());
        assertTrue(new File(context.getFilesDir(), "yiwan.flag").createNewFile());
        assertTrue(SDKConfiguration.setEnv("yiwan.flag", "2"));
        assertEquals("2", SDKConfiguration.getEnv());
    }

    @Test
    public void factoryGivesOneChannelPerPlatformAndLogsOnlyInDebug() {
        InitializeFactory factory = InitializeFactory.getInstance();
        assertTrue(factory.createApi(platform("1")) instanceof GDTInitialize);
        assertTrue(factory.createApi(platform("5")) instanceof TouTiaoInitialize);
        // Two lookups of the same name must give the same object.
        assertSame(factory.createApi(platform("1")), factory.createApi(platform("1")));
        assertNull(factory.createApi(platform("9")));
        // An unknown name gives null, and nothing is logged while debug is off.
        assertTrue(ShadowLog.getLogsForTag("InitializeFactory").isEmpty());
        SDKConfiguration.setDebug(true);
        assertNull(factory.createApi(platform("9")));
        // Restored to false so tests that run after this one do not log; exactly one entry must
        // come from the lookup made with debug on.
        SDKConfiguration.setDebug(false);
        assertEquals(1, ShadowLog.getLogsForTag("InitializeFactory").size());
    }

    /**
     * Only name is set; appId stays null.
     */
    private static PlatformData platform(String name) {
        PlatformData platformData = new PlatformData();
        platformData.name = name;
        return platformData;
    }

    private static boolean logged(String msg) {
        // Exact match on message text, among everything Robolectric captured under AdManager.TAG.
        return ShadowLog.getLogsForTag(AdManager.TAG).stream().anyMatch(log -> log.msg.equals(msg));
    }
}
