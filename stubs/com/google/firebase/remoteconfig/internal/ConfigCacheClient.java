/*
 * Stand-in for firebase-config's internal ConfigCacheClient (not served here): holds one
 * ConfigContainer (fetched, activated or defaults) in memory. b gets it, d puts it, c reads it now.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {

    private ConfigContainer container;

    public synchronized Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> d(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer c() {
        return container;
    }
}
