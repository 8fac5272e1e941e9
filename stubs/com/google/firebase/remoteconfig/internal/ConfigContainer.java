/*
 * Stand-in for firebase-config's internal ConfigContainer (not served here): one set of config
 * values and when they were fetched (c). h is the fetch time given to defaults.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {

    public static final Date h = new Date(0L);

    private final JSONObject configs;
    public final Date c;

    /** Only the values and the fetch time are kept; the stand-in has no experiments or rollouts. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata, long templateVersion, JSONArray rolloutMetadata) {
        this.configs = configs;
        this.c = fetchTime;
    }

    /** The value of a key, or null. */
    String value(String key) {
        return configs.has(key) ? configs.optString(key, null) : null;
    }
}
