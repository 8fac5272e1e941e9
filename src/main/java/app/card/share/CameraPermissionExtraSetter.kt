package app.card.share

import android.os.Bundle
import permission.Permission

/**
 * 카메라 권한 Extra 설정 람다 객체
 */
val CameraPermissionExtraSetter: (Bundle) -> Unit = { bundle ->
    bundle.putString("EXTRA_PERMISSION", Permission.Kind.CAMERA.name)
}
