package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks. The three check names answer the same question: has the user
 * granted this permission to the app.
 */
object PermissionUtils {
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)

    fun isPermissionGranted(context: Context, permission: String): Boolean =
        hasPermission(context, permission)

    /**
     * A permission the user has refused for good can only be granted in the system settings, so
     * this opens the app's settings page through [launcher]; its callback runs on return.
     */
    fun requestPermission(launcher: ActivityResultLauncher<Intent>, activity: Activity) {
        launcher.launch(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
        )
    }
}
