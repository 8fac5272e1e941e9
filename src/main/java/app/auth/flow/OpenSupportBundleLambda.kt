package app.auth.flow

import android.os.Bundle

// Extras for openActivity when opening the support screen.
internal object OpenSupportBundleLambda : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        // The key and the value must match what the support screen reads.
        it.putInt("support_type", 2)
    }
}
