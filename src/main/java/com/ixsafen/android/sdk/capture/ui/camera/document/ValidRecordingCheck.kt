package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlin.jvm.functions.Function0

/** A [Function0] that checks if the recorder in the fragment
 *  has a valid recording.
 */
internal class ValidRecordingCheck(
    private val fragment: DocumentCaptureFragment
) : Function0<Boolean> {

    /**
     * Gives false when there is no recorder, so a missing recorder counts as no valid recording.
     */
    override fun invoke(): Boolean {
        return fragment.recorder?.hasValidRecording ?: false
    }
}
