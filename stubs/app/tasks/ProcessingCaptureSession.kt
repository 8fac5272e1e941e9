/*
 * Stand-in for CameraX's processing capture session
 * (androidx.camera.camera2.internal.ProcessingCaptureSession), whose state, configs and pending
 * captures the app's merged callback app.tasks.CallbackAdapter drives but which the library keeps
 * private. There is no session processor behind it: captures issued once the processor has started
 * are recorded, earlier ones wait as pending.
 */
package app.tasks

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.SessionConfig

class ProcessingCaptureSession(val captureSession: CaptureSession, val sessionProcessor: Processor) {

    enum class ProcessorState { UNINITIALIZED, SESSION_INITIALIZED, ON_CAPTURE_SESSION_STARTED, ON_CAPTURE_SESSION_ENDED, DE_INITIALIZED }

    /** Told when the capture session it processes for has started. */
    fun interface Processor {
        fun onCaptureSessionStart()
    }

    var state: ProcessorState = ProcessorState.UNINITIALIZED

    /** The config the camera session was opened with. */
    lateinit var openedConfig: SessionConfig

    var requestProcessor: RequestProcessor? = null

    private var currentConfig: SessionConfig? = null

    val sessionConfig: SessionConfig? get() = currentConfig

    var pendingCaptureConfigs: List<CaptureConfig>? = null

    /** Captures sent to the started processor. */
    val issuedCaptureConfigs: MutableList<CaptureConfig> = ArrayList()

    fun setSessionConfig(config: SessionConfig?) {
        currentConfig = config
        if (state == ProcessorState.ON_CAPTURE_SESSION_STARTED) captureSession.applyConfig(config)
    }

    fun issueCaptureRequests(configs: List<CaptureConfig>?) {
        if (configs == null) return
        if (state == ProcessorState.ON_CAPTURE_SESSION_STARTED) {
            issuedCaptureConfigs.addAll(configs)
        } else {
            pendingCaptureConfigs = (pendingCaptureConfigs ?: emptyList()) + configs
        }
    }
}
