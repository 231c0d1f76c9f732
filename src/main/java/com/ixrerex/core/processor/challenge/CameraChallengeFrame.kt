/*
 * Records one camera frame from a challenge: its classifier, colour and deviation with their
 * times, capture settings, frame metadata and a mutable state. It also serialises that frame into
 * a JSONObject.
 */
package com.ixrerex.core.processor.challenge

import android.graphics.Color
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.Frame
import org.json.JSONArray
import org.json.JSONObject

internal data class CameraChallengeFrame(
    val classifier: String, val color: Int,
    val colorTime: Long,
    val deviation: Double,
    val deviationTime: Long,
    var settings: CaptureSettings,
    val metadata: Frame.Metadata,
    var state: CameraChallengeState
) {
    /**
     * Only some fields are written; colorTime, deviationTime and settings do not appear in the
     * JSON.
     */
    fun toJsonObject(): JSONObject = JSONObject().apply {
        put("classifier", classifier)
        put("state", state.name)
        put("timestamp", metadata.timestamp)

        // The colour is a packed ARGB int, so it is split into separate 0–255 channels, and alpha
        // is dropped.
        put("red", Color.red(color))
        put("green", Color.green(color))
        put("blue", Color.blue(color))

        // deviation scaled by 255^3
        put("focus", deviation.div(16581375))
        put("fNumber", metadata.aperture)
        put("exposure", metadata.shutterSpeed)
        put("iso", metadata.iso)
        put("lensPosition", metadata.lensPosition)

        // A null colour-space transform writes an empty array, so the colorMatrix key is always
        // present.
        put("colorMatrix", metadata.colorSpaceTransform?.let { JSONArray(it) } ?: JSONArray())
    }
}
