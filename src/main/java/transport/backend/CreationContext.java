package transport.backend;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Context for backend creation
 */
public abstract class CreationContext {

    /** The Context. */
    public abstract Context getApplicationContext();

    /** The name of the backend. */
    @NonNull
    public abstract String getBackendName();

    /**
     * Wall-clock time source for the backend being created.
     */
    public abstract Clock getWallClock();

    /**
     * Uptime time source, kept separate from the wall clock.
     */
    public abstract Clock getUptimeClock();
}
