package toutiao;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TouTiao ad network's SDK, which is not rebuilt: its init only logs the app id.
 */
public class TouTiaoSdk {

    public static void init(Context context, String appId) {
        Log.i("TouTiaoSdk", "init appId = " + appId);
    }
}
