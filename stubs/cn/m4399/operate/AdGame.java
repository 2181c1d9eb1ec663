package cn.m4399.operate;

import android.app.Activity;

/**
 * Stand-in for the anti-addiction and sign-in SDK, which is not rebuilt: init takes the config
 * and answers onInitFinished.
 */
public class AdGame {

    public static void init(Activity activity, OperateConfig config, OpeInitedListener listener) {
        listener.onInitFinished();
    }
}
