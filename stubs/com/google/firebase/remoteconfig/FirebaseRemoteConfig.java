/*
 * Stand-in for firebase-config's FirebaseRemoteConfig (com.google.firebase:firebase-config, not
 * served here). Remote Config is a host; this plain stand-in has no server: a fetch brings no
 * remote values, so the getters answer from the activated values (none) and then the defaults the
 * app puts into the defaults cache (f). Fetch and activate complete successfully. All caches live
 * in memory; fetch settings and status go to the metadata client's SharedPreferences.
 *
 * The public fields are the parts the app's code reaches into (the app holds inlined copies of
 * the library's own setDefaults/fetch/activate/getBoolean steps): a the context, c the executor,
 * e the activated cache, f the defaults cache, g the fetch handler, h the parameter reader.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    public final Context a;
    /** Runs the config steps on the calling thread: every cache is in memory. */
    public final Executor c = Runnable::run;
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigFetchHandler g;
    public final ConfigGetParameterHandler h = new ConfigGetParameterHandler(e, f);

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        a = app.getApplicationContext();
        g = new ConfigFetchHandler(c, new c_2(
                a.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE)));
    }

    /** The instance of the default FirebaseApp (which must be initialized, as for the real one). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Each experiment of a fetched template as a map of its fields, the form A/B Testing takes. */
    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments)
            throws org.json.JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            java.util.Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(c, () -> {
            synchronized (g.g.b) {
                g.g.a.edit().putLong("minimum_fetch_interval_in_seconds",
                        settings.getMinimumFetchIntervalInSeconds()).apply();
            }
            return null;
        });
    }

    /** Puts the given values into the defaults cache. */
    public Task<Void> setDefaultsAsync(Map<String, ?> defaults) {
        ConfigContainer container = new ConfigContainer(new JSONObject(defaults), ConfigContainer.h,
                new JSONArray(), new JSONObject(), 0L, new JSONArray());
        return f.d(container).continueWith(c, task -> null);
    }

    /** Fetches (no server here, so no remote values arrive) and then activates what was fetched. */
    public Task<Boolean> fetchAndActivate() {
        long interval = g.g.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.i);
        return g.b(g.e.b(), interval, new HashMap<>()).onSuccessTask(c, fetched -> activate());
    }

    /** Makes the last fetched values the active ones; true when they were not active yet. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = g.e.c();
        ConfigContainer active = e.c();
        if (fetched == null || (active != null && fetched.c.equals(active.c))) {
            return Tasks.forResult(false);
        }
        return e.d(fetched).continueWith(c, task -> true);
    }

    public String getString(String key) {
        List<String> values = values(key);
        return values.isEmpty() ? "" : values.get(0);
    }

    public boolean getBoolean(String key) {
        for (String value : values(key)) {
            if (ConfigGetParameterHandler.e.matcher(value).matches()) return true;
            if (ConfigGetParameterHandler.f.matcher(value).matches()) return false;
        }
        return false;
    }

    public long getLong(String key) {
        for (String value : values(key)) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
                // the next candidate
            }
        }
        return 0L;
    }

    public double getDouble(String key) {
        for (String value : values(key)) {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException ignored) {
                // the next candidate
            }
        }
        return 0.0;
    }

    /** The activated value of a key, then its default, whichever exist. */
    private List<String> values(String key) {
        List<String> values = new ArrayList<>(2);
        String activated = ConfigGetParameterHandler.b(e, key);
        if (activated != null) {
            h.a(key, e.c());
            values.add(activated);
        }
        String fallback = ConfigGetParameterHandler.b(f, key);
        if (fallback != null) values.add(fallback);
        return values;
    }
}
