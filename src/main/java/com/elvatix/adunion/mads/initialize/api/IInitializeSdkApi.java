/*
 * AdUnionSDK.init calls this with the application context and the platform's config entry.
 */
package com.elvatix.adunion.mads.initialize.api;

import android.content.Context;

import com.elvatix.adunion.core.model.PlatformData;

public interface IInitializeSdkApi {

    void init(Context context, PlatformData platformData);
}
