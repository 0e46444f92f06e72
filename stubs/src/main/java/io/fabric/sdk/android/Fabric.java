// Stand-in for Fabric's io.fabric.sdk.android.Fabric: records the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {
    private static Fabric sInstance;
    private final Map<Class<?>, Kit> mKits = new LinkedHashMap<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sInstance == null) {
            sInstance = new Fabric();
        }
        for (Kit kit : kits) {
            if (!sInstance.mKits.containsKey(kit.getClass())) {
                // Kits are only stored and logged here and are never started, as the library would
                // start them.
                sInstance.mKits.put(kit.getClass(), kit);
                Log.i("Fabric", "Initializing " + kit.getIdentifier());
            }
        }
        return sInstance;
    }
}
