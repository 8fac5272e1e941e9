package app.card.social

import android.os.Bundle

/**
 * Puts nothing into the bundle that setResultWithExtras builds.
 */
val ResultOkBundleAction : Bundle.() -> Unit = {}
