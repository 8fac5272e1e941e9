/*
 * Launches a caller-built Intent unchanged and returns the raw result code with the optional
 * returned Intent as an android.util.Pair.
 */
package app.contracts

import android.content.Context
import android.content.Intent
import android.util.Pair

import androidx.activity.result.contract.ActivityResultContract

class IntentResultContract : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
        return Pair.create(resultCode, intent)
    }

}
