package com.elvatix.adunion.mads.initialize.channel;

import android.content.Context;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.mads.initialize.api.IInitializeSdkApi;

import toutiao.TouTiaoSdk;

/**
 * Hands the app id from the platform's config entry to TouTiaoSdk.init.
 */
public class TouTiaoInitialize implements IInitializeSdkApi {

    /**
     * Private, so callers cannot construct it; AppTest expects InitializeFactory to return an
     * instance of this class for name "5".
     */
    private TouTiaoInitialize() {

    }

    @Override
    public void init(Context context, PlatformData platformData) {
        TouTiaoSdk.init(context, platformData.appId);
    }
}
