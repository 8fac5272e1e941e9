package app.card.social

import android.os.Bundle

/**
 * Puts nothing into the bundle that setResultOk builds.
 */
val ResultOkBundleAction : Bundle.() -> Unit = {}
