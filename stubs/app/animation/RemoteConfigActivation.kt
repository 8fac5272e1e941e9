/*
 * Stand-in access to the Remote Config internals that app.animation.ResultListener (an inlined
 * copy of FirebaseRemoteConfig.activate's continuation) reaches into; the library is not in the
 * build (see stubs/com/google/firebase/remoteconfig). activatedConfigs is the cache that is
 * emptied once its values are activated (the fetched one), its storage the file the library would
 * keep it in (the stand-in keeps it in memory, so there is none); the stand-in has no A/B Testing
 * (experimentsHandler is null, a template has no experiments) and no rollout subscribers.
 */
package app.animation

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.json.JSONArray
import java.util.concurrent.Executor

internal val FirebaseRemoteConfig.activatedConfigs: ConfigCacheClient
    get() = g.e

internal var ConfigCacheClient.cachedContainerTask: Task<ConfigContainer?>
    get() = b()
    set(value) {
        d(if (value.isComplete && value.isSuccessful) value.result else null)
    }

internal class ConfigStorage(val context: Context, val fileName: String)

internal val ConfigCacheClient.storage: ConfigStorage
    get() = ConfigStorage(FirebaseApp.getInstance().applicationContext, "frc_firebase_fetch.json")

internal val ConfigContainer.experiments: JSONArray
    get() = JSONArray()

internal class ExperimentsHandler {
    fun replaceAllExperiments(experiments: List<Map<String, String>>) {}
}

internal val FirebaseRemoteConfig.experimentsHandler: ExperimentsHandler?
    get() = null

internal class RolloutsHandler(val executor: Executor) {
    val subscribers: Set<Any> = emptySet()
    val stateMapper = StateMapper()

    class StateMapper {
        /** The rollouts of a template: the stand-in's templates carry none. */
        fun map(record: ConfigContainer): Any = emptyList<Any>()
    }
}

internal val FirebaseRemoteConfig.rolloutsHandler: RolloutsHandler
    get() = RolloutsHandler(c)
