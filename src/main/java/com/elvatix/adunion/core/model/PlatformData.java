/*
 * Filled from one entry of the config's "platforms" array by AdUnionSDK.init.
 */
package com.elvatix.adunion.core.model;

/**
 * One ad platform of the app's config: its name ("1" GDT, "5" TouTiao) and the app id it has there.
 */
public class PlatformData {

    public String name;
    public String appId;
}
