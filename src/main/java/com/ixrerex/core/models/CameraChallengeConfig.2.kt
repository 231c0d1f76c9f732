package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart

/**
 * Value semantics are written by hand: two configs are equal when all seven properties match, and
 * hashCode combines the same seven.
 */
internal class CameraChallengeConfig(
    val part: IxrerexCredentialPart,
    val manualEnabled: Boolean,
    val uploadImages: Boolean,
    val classifier: String,
    val exposure: CameraChallengePart,
    val focus: CameraChallengePart,
    val whiteBalance: CameraChallengePart
) : StaticModel {

    /**
     * Empty companion object, kept so extension functions can be declared on
     * CameraChallengeConfig.Companion.
     */
    companion object

    /**
     * Every property compared here must also feed hashCode, or equal configs could hash
     * differently and break map and set lookups.
     */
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
     * Standard 31-multiplier fold in declaration order; keep it aligned with equals when adding or
     * removing a property.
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

    /**
     * Lists every property so logs show the full config, including the three challenge parts.
     */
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
