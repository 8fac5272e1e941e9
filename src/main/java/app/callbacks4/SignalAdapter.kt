/*
 * Routes six callback interfaces through one untyped channel, which each method casts to the type
 * its interface needs; invoke alone ignores it.
 */
package app.callbacks4

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.bundle.BundleOwner
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.TrackGroup
import app.owner.Owner
import app.tree.TreeBuilder.TreeChild
import app.tree.TreeBuilder.TreeEntry.ChildFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters as TreeNode
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFf1iSDK
import com.appsflyer.internal.AFf1lSDK
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.collect.ImmutableList
import datastore.EventRegistry.ResultListener

class SignalAdapter(@JvmField val channel: Any?) : ResultListener, ChildFactory,
    AFf1iSDK, FragmentResultListener, ActivityResultCallback<Any?>, OnSuccessListener<Any?> {

    override fun buildChildren(
        selfIndex: Int,
        childCount: TrackGroup,
        childOffsets: IntArray,
    ): List<Any?> {
        // The channel holds the track selector Parameters, imported here as TreeNode.
        val node = channel as TreeNode
        val builder = ImmutableList.builder<Any?>()

        // One child per track in the group: a group of length 3 yields children at indices 0, 1
        // and 2 with childOffsets[0], [1] and [2], so childOffsets needs at least that many
        // entries; an empty group yields an empty list.
        var n = 0
        while (n < childCount.length) {
            builder.add(TreeChild(selfIndex, childCount, n,
                    node,
                    childOffsets.get(n)
                ))
            n++
        }
        return builder.build()
    }

    override fun onActivityResult(result: Any?) {
        val captureSession = channel as Owner
        result as ActivityResult
        // -1 is the "OK" result code
        if (result.resultCode == -1) {
            // Any other code, such as RESULT_CANCELED (0), applies nothing.
            captureSession.applyResult(captureSession.pendingResult)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        BundleOwner.handleBundleResult(
            channel as BundleOwner,
            requestKey,
            result
        )
    }

    override fun invoke(listener: Any?) {
        (listener as Callbacks).onAdapterEvent()
    }

    override fun onRemoteConfigUpdateFinished(onUpdate: AFf1lSDK) {
        AFa1eSDK.f(channel as AFa1eSDK,
            onUpdate
        )
    }

    override fun onSuccess(updateData: Any?) {
        // The cast to a function type is unchecked after erasure, so only the Function1 shape is
        // verified, not its parameter type.
        val result = updateData
        (channel as (Any?) -> Unit).invoke(result)
    }
}
