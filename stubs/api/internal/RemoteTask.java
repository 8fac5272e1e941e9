/*
 * Stand-in for Play services' internal task call built by TaskApiCall.Builder (package-private in
 * play-services-base). It is a real TaskApiCall, so a GoogleApi can run it; Config carries the
 * remote call that ExecutableTask delegates to.
 */
package api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask extends TaskApiCall<Api.Client, Object> {

    public RemoteTask(Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        super(features, autoResolveMissingFeatures, methodKey);
    }

    public static final class Config {
        public final com.google.android.gms.common.api.internal.RemoteCall<Api.Client, TaskCompletionSource> call;

        public Config(com.google.android.gms.common.api.internal.RemoteCall<Api.Client, TaskCompletionSource> call) {
            this.call = call;
        }
    }
}
