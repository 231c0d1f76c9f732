package com.ixrerex.core.models

import com.ixrerex.sdk.enums.IxrerexCredentialPart
import org.json.JSONObject

internal class CameraChallengeConfig(
    val part: IxrerexCredentialPart,
    val manualEnabled: Boolean,
    val uploadImages: Boolean,
    val classifier: String,
    val exposure: CameraChallengePart,
    val focus: CameraChallengePart,
    val whiteBalance: CameraChallengePart
) {
    companion object {
        fun fromJson(json: JSONObject): CameraChallengeConfig {
            // An unknown or missing side falls back to FRONT; matching is case-insensitive on the
            // JSON side only.
            val side = json.optString("side", "FRONT")
            val manualEnabled = json.optBoolean("manualEnabled", true)
            val uploadImages = json.optBoolean("uploadImages", false)
            // An absent classifier becomes an empty string, never null.
            val classifier = json.optString("classifier", "")
            val exposureJson = json.optJSONObject("exposure") ?: JSONObject()
            // Each challenge part gets its own default thresholds, used only when the JSON omits
            // them; a missing object yields min and max of 1.
            val exposure = CameraChallengePart.fromJson(exposureJson, 0.5, 0.2)
            val focusJson = json.optJSONObject("focus") ?: JSONObject()
            val focus = CameraChallengePart.fromJson(focusJson, 0.5, 0.1)
            val whiteBalanceJson = json.optJSONObject("whiteBalance") ?: JSONObject()
            // White balance defaults differ from exposure and focus: setup 0.35, cool-down 0.15.
            val whiteBalance =
                CameraChallengePart.fromJson(whiteBalanceJson, 0.35, 0.15)
            val part =
                IxrerexCredentialPart.entries.firstOrNull { it.name == side.uppercase() }
                    ?: IxrerexCredentialPart.FRONT
            return CameraChallengeConfig(
                part,
                manualEnabled,
                uploadImages,
                classifier,
                exposure,
                focus,
                whiteBalance
            )
        }
    }
}
