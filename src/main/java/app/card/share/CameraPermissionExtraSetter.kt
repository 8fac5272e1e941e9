package app.card.share

import android.os.Bundle
import app.permission.Permission

/**
 * 카메라 권한 Extra 설정 람다 객체
 */
val CameraPermissionExtraSetter: (Bundle) -> Unit = { bundle ->
    bundle.putString("EXTRA_PERMISSION", Permission.Camera.toString())
}
