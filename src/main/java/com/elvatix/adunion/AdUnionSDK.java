/*
 * Fetches the app's config over plain HTTP from the host in SDKConfiguration.ip, runs the
 * InitializeFactory initializer for each listed platform, then replaces the set of valid position
 * ids. The ad classes read that set through isValidPositionID, so they should be created after
 * onSucceed. The work runs on a new thread, and both outcomes are posted to the activity's UI
 * thread.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.core.SDKConfiguration;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.mads.initialize.InitializeFactory;
import com.elvatix.adunion.mads.initialize.api.IInitializeSdkApi;

import com.elvatix.library.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * SDK 入口：向广告联盟配置服务器取应用的配置，初始化其中每个平台的 SDK。
 */
public class AdUnionSDK {

    private static final String TAG = "AdUnionSDK";
    /** The position ids of the app's config, filled by a successful init. */
    private static final Set<String> sPositionIds = new HashSet<>();

    public static void init(final Activity activity, String appId, boolean doublePush, final OnAuInitListener listener) {
        // Both are stored before the thread starts, because fetchConfig builds its URL from
        // getAppId().
        SDKConfiguration.initApplicationContext(activity.getApplicationContext());
        SDKConfiguration.setAppId(appId);
        // The config is fetched off the UI thread; the listener is answered on it.
        new Thread(() -> {
            try {
                JSONObject config = new JSONObject(fetchConfig());
                // A non-200 answer, bad JSON or a missing "platforms" or "positions" array throws
                // into the catch and reports onFailed. If "positions" is missing, the platforms
                // are already initialized but the old ids stay.
                JSONArray platforms = config.getJSONArray("platforms");
                for (int i = 0; i < platforms.length(); i++) {
                    JSONObject platform = platforms.getJSONObject(i);
                    PlatformData platformData = new PlatformData();
                    platformData.name = platform.getString("name");
                    platformData.appId = platform.getString("appId");
                    // A platform name the factory does not know gives null and is skipped, so it
                    // does not fail init.
                    IInitializeSdkApi api = InitializeFactory.getInstance().createApi(platformData);
                    if (api != null) {
                        api.init(SDKConfiguration.getApplicationContext(), platformData);
                    }
                }
                JSONArray positions = config.getJSONArray("positions");
                synchronized (sPositionIds) {
                    // Cleared and refilled under one lock, so readers never see a half-filled set;
                    // a repeat init replaces the ids rather than adding to them.
                    sPositionIds.clear();
                    for (int i = 0; i < positions.length(); i++) {
                        sPositionIds.add(positions.getString(i));
                    }
                }
                activity.runOnUiThread(listener::onSucceed);
            } catch (Exception ex) {
                LogUtils.e(TAG, "init failed," + ex);
                activity.runOnUiThread(() -> listener.onFailed(ex.toString()));
            }
        }).start();
    }

    private static String fetchConfig() throws IOException {
        // ip holds host and port; the app id is appended unencoded as the appId query value.
        URL url = new URL("http://" + SDKConfiguration.ip + "/config?appId=" + SDKConfiguration.getAppId());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("config server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including the non-200 throw.
            connection.disconnect();
        }
    }

    public static boolean isValidPositionID(String positionId) {
        synchronized (sPositionIds) {
            return sPositionIds.contains(positionId);
        }
    }
}
