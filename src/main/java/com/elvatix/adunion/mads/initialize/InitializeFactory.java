/*
 * Maps a platform name to an initializer class and builds that class by reflection through its
 * no-argument constructor, reusing an instance per class name from a cache. createApi looks up the
 * name and passes the class name to createPlatformInstance, which checks the cache before calling
 * internalCreate. A null PlatformData, or any lookup or construction failure, yields null, and
 * failures are logged. The factory itself is a singleton held in a nested holder class.
 */
package com.elvatix.adunion.mads.initialize;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.mads.initialize.api.IInitializeSdkApi;
import com.elvatix.adunion.mads.initialize.channel.GDTInitialize;
import com.elvatix.adunion.mads.initialize.channel.TouTiaoInitialize;
import com.elvatix.library.util.LogUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class InitializeFactory {

    private static final String TAG = "InitializeFactory";

    /**
     * Keyed by class name; as a WeakHashMap it may drop an entry once its key is no longer
     * strongly referenced elsewhere, after which a fresh instance is built.
     */
    private static Map<String, IInitializeSdkApi> platformCache = new WeakHashMap<>();

    private static Map<String, String> sChannelAdMap = new HashMap<>();

    static {
        // Keys "1" and "5" are matched against PlatformData.name in createApi.
        sChannelAdMap.put("1", GDTInitialize.class.getName());
        sChannelAdMap.put("5", TouTiaoInitialize.class.getName());
    }

    private InitializeFactory() {

    }

    public static InitializeFactory getInstance() {
        return Inner.INSTANCE;
    }

    public IInitializeSdkApi createApi(PlatformData platformData) {
        IInitializeSdkApi api = null;
        if (platformData == null) {
            return api;
        }
        try {
            // An unmapped name gives a null class name, which makes Class.forName throw; the catch
            // below turns that into a null result.
            String channelClassName = sChannelAdMap.get(platformData.name);
            api = createPlatformInstance(channelClassName);
            // Reached only after creation succeeded, since any exception skips straight to the
            // catch.
            LogUtils.i(TAG, "InitializeSDK instantiate success channelClassName = " + channelClassName);
        } catch (Exception ex) {
            LogUtils.e(TAG, "InitializeSDK instantiate failed," + ex.getMessage());
        }
        return api;
    }

    private IInitializeSdkApi createPlatformInstance(String initializeClassName) throws Exception {
        IInitializeSdkApi initializeInstance;
        // 为防止创建两个相同对象，需要判断缓存中的内存
        if (platformCache.get(initializeClassName) == null) {
            initializeInstance = internalCreate(initializeClassName, IInitializeSdkApi.class);
            platformCache.put(initializeClassName, initializeInstance);
        } else {
            initializeInstance = platformCache.get(initializeClassName);
        }
        return initializeInstance;
    }

    protected IInitializeSdkApi internalCreate(String className,
                                         Class<IInitializeSdkApi> superClass)
            throws Exception {
        Class<? extends IInitializeSdkApi> platform = Class.forName(className)
                .asSubclass(superClass);
        Constructor<? extends IInitializeSdkApi> ctor = platform
                .getDeclaredConstructor();
        // Lets a non-public constructor be invoked as well.
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    private static class Inner {

        /**
         * Created on the first getInstance call, and the JVM's class initialization guarantees a
         * single instance.
         */
        public static final InitializeFactory INSTANCE = new InitializeFactory();
    }

}
