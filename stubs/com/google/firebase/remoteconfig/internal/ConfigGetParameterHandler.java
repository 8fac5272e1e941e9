/*
 * Stand-in for firebase-config's internal ConfigGetParameterHandler (not served here): reads a
 * key from the activated values (c), then from the defaults (d). e and f tell true from false.
 */
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.regex.Pattern;

public class ConfigGetParameterHandler {

    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public ConfigGetParameterHandler(ConfigCacheClient activated, ConfigCacheClient defaults) {
        c = activated;
        d = defaults;
    }

    /** The value of a key in a cache, or null. */
    public static String b(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.c();
        return container == null ? null : container.value(key);
    }

    public static void c(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Tells the listeners an activated value was read; nothing listens in the stand-in. */
    public void a(String key, ConfigContainer container) {
    }
}
