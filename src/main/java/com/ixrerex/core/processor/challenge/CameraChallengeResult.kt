/*
 * Packages a camera challenge's captured frames and camera capabilities as an extraction result.
 * getExtractionResult turns the model into JSON through toJson, gzips the JSON text into a
 * ByteArrayData and wraps it in a DataExtractionResult. Because capabilities and frames are
 * mutable, the output reflects their state at the time of the call.
 */
package com.ixrerex.core.processor.challenge

import com.ixrerex.commons.camera.CameraCapabilities
import com.ixrerex.commons.camera.DefaultCameraCapabilities
import com.ixrerex.core.data.scan.ByteArrayData
import com.ixrerex.core.extraction.result.DataExtractionResult
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ExtractionResultProvider
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.toGzip
import org.json.JSONArray
import org.json.JSONObject

internal data class CameraChallengeResult(
    val classifier: String,
    var capabilities: CameraCapabilities = DefaultCameraCapabilities(),
    var frames: MutableList<CameraChallengeFrame> = mutableListOf()
) : StaticModel, ExtractionResultProvider {

    override fun getExtractionResult(side: String, classifier: String, batchId: String?): ExtractionResult {
        val data = ByteArrayData()
        data.data = toJson().toString().toGzip()
        data.mimeType = "application/x-gzip-compressed"

        // The result carries this challenge's own classifier, not the one passed in
        return DataExtractionResult(
            side,
            this.classifier,
            batchId,
            data
        )
    }

    /**
     * Capability flags become names in a fixed order, so a camera that supports focus and white
     * balance but not exposure yields ["FOCUS","WHITE_BALANCE"]. Each frame adds one object under
     * images.
     */
    internal fun toJson() = JSONObject().apply {
        put("capabilities", JSONArray().apply {
            if (capabilities.canAdjustFocus) put("FOCUS")
            if (capabilities.canAdjustExposure) put("EXPOSURE")
            if (capabilities.canAdjustWhiteBalance) put("WHITE_BALANCE")
        })
        put("images", JSONArray(frames.map { it.toJsonObject() }))
        put("cameraInfo", capabilities.info)
        // The whiteBalanceModes key is left out when no modes are available, instead of being
        // written as an empty array.
        capabilities.availableWhiteBalanceModes.takeUnless { it.isEmpty() }?.let {
            put("whiteBalanceModes", JSONArray(it))
        }
    }
}
