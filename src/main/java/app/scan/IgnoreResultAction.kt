package app.scan

import app.fragment.FragmentHost
import kotlin.jvm.internal.Lambda

object IgnoreResultAction : Lambda<Unit>(1), Function1<FragmentHost, Unit> {
    /**
     * Does nothing, for callers that require a FragmentHost callback but need no setup.
     */
    override fun invoke(it: FragmentHost) {
    }
}
