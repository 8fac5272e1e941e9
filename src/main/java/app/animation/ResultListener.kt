/*
 * Routes four kinds of callbacks into screen and config updates: a fragment result, a cropping
 * activity result, a config task continuation and a plain success callback. Each method casts the
 * same target to a different type, so only the method matching the object passed in may be called
 * on an instance, and a mismatch fails with a cast exception. The continuation resets the
 * activated config cache and its file before it pushes the fetched experiments and rollout state
 * to their handlers.
 */
package app.animation

import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.experiments.ExperimentException
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.FragmentResultListener
import app.glide.GlideOptions
import com.google.firebase.remoteconfig.internal.ConfigContainer as ConfigFetchRecord
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException as RemoteConfigException
import app.tasks.DeferredRunnable
import app.ui.editprofile.AvatarLoadCallback
import app.ui.editprofile.EditProfileFragment
import dalradex.DalraDexFragment
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.theartofdev.edmodo.cropper.CropImage
import androidx.activity.result.ActivityResultCallback
import org.json.JSONException

internal class ResultListener(private val target: Any) : FragmentResultListener,
    ActivityResultCallback<ActivityResult>,
    OnSuccessListener<Any>, Continuation<Any?, Any?> {

    /**
     * Stores the picked animation id from the bundle, which is null when the key is absent, then
     * refreshes the save button so its state reflects the new source.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as DalraDexFragment
        fragment.source = result.getString("ARG_ANIMATION_ID")
        fragment.updateSaveButtonState()
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as EditProfileFragment
        val activityResult = result as ActivityResult
        val resultCode = activityResult.resultCode
        // -1 is the activity success code; the crop URI is stored on the fragment first because
        // both the published bundle and the image load read it back from there.
        if (resultCode == -1) {
            fragment.avatarUri = CropImage.getActivityResult(activityResult.data).uri
            val bundle = Bundle()
            bundle.putParcelable("ARG_URI", fragment.avatarUri)
            fragment.setFragmentResult("REQUEST_EDIT_PROFILE", bundle)
            // Loads the cropped image as a bitmap into the avatar view, and AvatarLoadCallback
            // receives the outcome of the load.
            Glide.with(fragment).asBitmap().load(fragment.avatarUri).apply(GlideOptions.defaultOptions)
                .listener(AvatarLoadCallback(fragment)).into(fragment.binding.imgAvatar)
        } else if (resultCode == 204) {
            // Crop failed; the error text is not used
            CropImage.getActivityResult(activityResult.data).error?.toString()
        }
    }

    /**
     * Returns true whenever the task succeeded, even if its result is null or the experiment and
     * rollout updates throw, and returns false otherwise without touching the cache.
     */
    override fun then(task: Task<Any?>): Any? {
        val client = target as RemoteConfigClient
        val activated: Boolean
        if (task.isSuccessful) {
            // Clear the cached configs and their stored file
            val activatedConfigs = client.activatedConfigs
            synchronized(activatedConfigs) {
                activatedConfigs.cachedContainerTask = Tasks.forResult(null)
            }
            val storage = activatedConfigs.storage
            synchronized(storage) {
                storage.context.deleteFile(storage.fileName)
            }
            // A null record leaves only the cache reset above done.
            val record = task.result as ConfigFetchRecord?
            if (record != null) {
                val experiments = record.experiments
                if (client.experimentsHandler != null) {
                    try {
                        val experimentMaps = RemoteConfigClient.toExperimentMaps(experiments)
                        client.experimentsHandler!!.replaceAllExperiments(experimentMaps)
                    } catch (e: JSONException) {
                    } catch (e: ExperimentException) {
                    }
                }
                val rolloutsHandler = client.rolloutsHandler
                // The rollout state is mapped once, and each subscriber gets its own runnable on
                // the handler's executor; a mapping failure skips every subscriber.
                try {
                    val rolloutsState = rolloutsHandler.stateMapper.map(record)
                    for (subscriber in rolloutsHandler.subscribers) {
                        rolloutsHandler.executor.execute(DeferredRunnable(subscriber, rolloutsState, 4))
                    }
                } catch (e: RemoteConfigException) {
                }
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    /**
     * The target is called as a function, and its return value is discarded.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }
}
