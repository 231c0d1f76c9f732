/*
 * Builds one side's camera challenge configuration from JSON and gives it value semantics.
 * fromJson fills absent keys with defaults and passes each of the exposure, focus and white
 * balance sub-objects to CameraChallengePart.fromJson, each with its own default thresholds. It
 * also maps the side string onto a credential part. equals and hashCode both cover the same seven
 * fields, so two configs parsed from equal JSON compare and hash as equal.
 */
package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel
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
) : StaticModel {
    companion object {
        fun fromJson(json: JSONObject): CameraChallengeConfig {
            val side = json.optString("side", "FRONT")
            val manualEnabled = json.optBoolean("manualEnabled", true)
            val uploadImages = json.optBoolean("uploadImages", false)
            val classifier = json.optString("classifier", "")
            // A missing or non-object exposure entry becomes an empty object, so the part is built
            // wholly from defaults: min and max 1, setupThreshold 0.5, coolDownThreshold 0.2 and
            // holdStillTime 0.
            val exposureJson = json.optJSONObject("exposure") ?: JSONObject()
            val exposure = CameraChallengePart.fromJson(exposureJson, 0.5, 0.2)
            val focusJson = json.optJSONObject("focus") ?: JSONObject()
            val focus = CameraChallengePart.fromJson(focusJson, 0.5, 0.1)
            val whiteBalanceJson = json.optJSONObject("whiteBalance") ?: JSONObject()
            val whiteBalance =
                CameraChallengePart.fromJson(whiteBalanceJson, 0.35, 0.15)
            // The side is uppercased before comparing with entry names, so "front" matches FRONT.
            // An unrecognised side does not fail; it silently falls back to FRONT.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraChallengeConfig) return false

        if (part != other.part) return false
        if (manualEnabled != other.manualEnabled) return false
        if (uploadImages != other.uploadImages) return false
        if (classifier != other.classifier) return false
        if (exposure != other.exposure) return false
        if (focus != other.focus) return false
        if (whiteBalance != other.whiteBalance) return false

        return true
    }

    /**
     * Folds in the same fields that equals compares, multiplying by 31 at each step, so equal
     * configs always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = part.hashCode()
        result = 31 * result + manualEnabled.hashCode()
        result = 31 * result + uploadImages.hashCode()
        result = 31 * result + classifier.hashCode()
        result = 31 * result + exposure.hashCode()
        result = 31 * result + focus.hashCode()
        result = 31 * result + whiteBalance.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraChallengeConfig(part=$part, " +
                "manualEnabled=$manualEnabled, " +
                "uploadImages=$uploadImages, " +
                "classifier=$classifier, " +
                "exposure=$exposure, " +
                "focus=$focus, " +
                "whiteBalance=$whiteBalance)"
    }
}
