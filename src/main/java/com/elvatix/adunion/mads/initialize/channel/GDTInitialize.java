/*
 * Hands the app id from the platform's config entry to GdtSdk.init.
 */
package com.elvatix.adunion.mads.initialize.channel;

import android.content.Context;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.mads.initialize.api.IInitializeSdkApi;

import gdt.GdtSdk;

public class GDTInitialize implements IInitializeSdkApi {

    /**
     * Private, so callers cannot construct it; AppTest expects InitializeFactory to return one
     * shared instance for name "1".
     */
    private GDTInitialize() {

    }

    @Override
    public void init(Context context, PlatformData platformData) {
        GdtSdk.init(context, platformData.appId);
    }
}
