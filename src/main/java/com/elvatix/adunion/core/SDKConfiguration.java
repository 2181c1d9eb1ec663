/*
 * Holds process-wide SDK settings in static fields: the application context, app ID, debug flag
 * and an environment code. initApplicationContext must run before getPackageName returns a real
 * value and before setEnv, which reads the context's files directory. setEnv switches the
 * environment only when a flag file with the given name exists there.
 */
package com.elvatix.adunion.core;

import android.content.Context;

import java.io.File;

/**
 * 全局参数配置
 */

public class SDKConfiguration {

    public static String ip="203.0.113.10";
    private static Context applicationContext;

    public static void initApplicationContext(Context context) {
        applicationContext = context;
    }
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getPackageName(){
        // Returns an empty string rather than throwing when no context has been set yet.
        return applicationContext == null ? "" : applicationContext.getPackageName();
    }

    private static boolean debug;//日志打印开关

    //1. 游戏中心；2. 一玩；
    private static final String ENV_GAME_CENTER = "1";
    private static final String ENV_YI_WAN_FREE_INSTALL = "2";
    private static final String ENV_GAME_CENTER_FREE_INSTALL = "3";
    private static final String FLAG_GAME_CENTER = "com.m4399.gamecenter";
    private static final String FLAG_YI_WAN = "com.diskplay.app";
    /**
     * Starts as "1" and changes only through a successful setEnv call.
     */
    private static String sEnv = ENV_GAME_CENTER;

    private static String appId;

    public static void setAppId(String appId) {
        SDKConfiguration.appId = appId;
    }


    public static void setDebug(boolean debug) {
        SDKConfiguration.debug = debug;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getSDKVersion() {
        return "1.5.5.0";//SDK版本号
    }

    public static String getEnv() {
        return sEnv;
    }

    public static boolean setEnv(String env_file_name,String env) {

        // Requires initApplicationContext to have run first, because the context supplies the
        // files directory searched for the flag file.
        File flag = new File(applicationContext.getFilesDir(), env_file_name);
        // Only the file's existence matters and its contents are never read; when it is absent,
        // sEnv keeps its previous value and false is returned.
        if (flag.exists()) {
            sEnv = env;
            return true;
        }
        return false;
    }
}
