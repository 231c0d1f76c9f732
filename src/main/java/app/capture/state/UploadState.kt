package app.capture.state

import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.model.UploadedArtifact
import com.ixsafen.android.sdk.capture.ui.camera.exception.UnknownCameraException
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessPerformedChallenges

sealed class UploadState {

    object Initial : UploadState()

    object Done : UploadState()

    /**
     * All failure outcomes share this base so a when over Failure covers them exhaustively.
     */
    sealed class Failure : UploadState() {
        object Unavailable : Failure()

        class Message(val message: String) : Failure()

        class CameraUnavailable(val cause: UnknownCameraException) : Failure()
    }

    /**
     * An [UploadState] state where a document is being uploaded.
     */
    data class DocumentUpload(
        val captureStepDataBundle: CaptureStepDataBundle,
        val documentUploadPayload: DocumentInfo
    ) : UploadState()

    /**
     * An [UploadState] state where a face photo is being uploaded.
     */
    data class FaceUploadPhoto(val uploadArtifact: UploadedArtifact) : UploadState()

    /**
     * An [UploadState] state where a face video is being uploaded.
     */
    data class FaceUploadVideo(
        val videoPath: String,
        val livenessChallenges: LivenessPerformedChallenges
    ) : UploadState()
}
