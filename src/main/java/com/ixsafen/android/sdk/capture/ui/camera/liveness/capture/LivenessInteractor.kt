package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import android.content.Context
import android.os.StatFs

/**
 * What the face video capture reads from the device and its settings: the free storage that the
 * recording may use and how long the instructions show before it starts.
 */
internal class LivenessInteractor(
    private val context: Context,
    val preRecordingInstructionsReadingTimeMilisseconds: Int
) {
    /** Free bytes in the app's files folder, where the video is written. */
    val availableStorageSpace: Long
        get() = StatFs(context.filesDir.path).availableBytes
}
