package app.scan

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight
import kotlin.jvm.internal.Lambda

object ScanResultAction : Lambda<Unit>(1), Function1<FragmentHost, Unit> {
    override fun invoke(it: FragmentHost) {
        // Runs the slide-in-from-right transition on the host.
        it.applySlideInRight()
    }
}
