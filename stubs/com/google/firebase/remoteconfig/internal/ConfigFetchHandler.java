/*
 * Stand-in for firebase-config's internal ConfigFetchHandler (not served here; the app also names
 * it internal.b_2). There is no Remote Config server: a fetch whose cached values are older than
 * the minimum interval "fetches" an empty set of values stamped now, stores it in the fetched
 * cache (e) and records the status in the metadata client (g). c runs the steps, h holds the
 * custom request headers, i is the minimum fetch interval when none is set (12 hours).
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {

    public static final long i = 43200L;

    public final Executor c;
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final c_2 g;
    public final Map<String, String> h = new HashMap<>();

    public ConfigFetchHandler(Executor executor, c_2 metadata) {
        c = executor;
        g = metadata;
    }

    /** Fetches unless the cached values (a Task of ConfigContainer) are younger than the interval. */
    public Task<a_2> b(Task<?> cached, long minimumFetchIntervalInSeconds, Map<?, ?> headers) {
        long now = System.currentTimeMillis();
        ConfigContainer last = cached.isSuccessful() ? (ConfigContainer) cached.getResult() : null;
        if (last != null && now - last.c.getTime() < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(new a_2(last));
        }
        ConfigContainer fetched = new ConfigContainer(new JSONObject(), new Date(now), new JSONArray(),
                new JSONObject(), 0L, new JSONArray());
        synchronized (g.b) {
            g.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", now).apply();
        }
        return e.d(fetched).onSuccessTask(c, container -> Tasks.forResult(new a_2(container)));
    }

    /** The outcome of a fetch: the values now in the fetched cache. */
    public static class a_2 {
        final ConfigContainer container;

        a_2(ConfigContainer container) {
            this.container = container;
        }
    }
}
