package gdt;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT ad network's SDK, which is not rebuilt: its init only logs the app id.
 */
public class GdtSdk {

    public static void init(Context context, String appId) {
        Log.i("GdtSdk", "init appId = " + appId);
    }
}
