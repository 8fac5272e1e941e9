package app.card.share

import android.os.Bundle
import permission.Permission

/**
 * 저장소 권한 Extra 설정 람다 객체
 */
val StoragePermissionExtraSetter: (Bundle) -> Unit = { bundle ->
    bundle.putString("EXTRA_PERMISSION", Permission.Kind.STORAGE.name)
}
