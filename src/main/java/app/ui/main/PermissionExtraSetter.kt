package app.ui.main

import android.os.Bundle
import permission.Permission

/**
 * 애니메이션과 함께 퍼미션 화면을 띄우기 위해 추가하는 extra
 */
object PermissionExtraSetter : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // The permission screen gets the CAMERA type's toString() under EXTRA_PERMISSION.
        bundle.putString(
            "EXTRA_PERMISSION",
            Permission.Kind.CAMERA.toString()
        )
    }
}
