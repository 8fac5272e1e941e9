package app.scan

import androidx.fragment.app.FragmentTransaction
import kotlin.jvm.internal.Lambda

object IgnoreResultAction : Lambda<Unit>(1), Function1<FragmentTransaction, Unit> {
    /**
     * Does nothing, for callers that require a FragmentTransaction callback but need no setup.
     */
    override fun invoke(it: FragmentTransaction) {
    }
}
