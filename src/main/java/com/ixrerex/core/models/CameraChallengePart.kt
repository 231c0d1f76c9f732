/*
 * Describes one adjustable camera setting in a challenge: an integer min/max range, two thresholds
 * and a hold-still time, read from JSON with defaults. The thresholds are parsed as doubles and
 * narrowed to Float. equals compares them with Float.compareTo, so NaN equals NaN while 0.0 and
 * -0.0 differ.
 */
package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel
import org.json.JSONObject

internal class CameraChallengePart(
    val min: Int,
    val max: Int,
    val setupThreshold: Float,
    val coolDownThreshold: Float,
    val holdStillTime: Long
) : StaticModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraChallengePart) return false
        return min == other.min && max == other.max &&
            setupThreshold.compareTo(other.setupThreshold) == 0 &&
            coolDownThreshold.compareTo(other.coolDownThreshold) == 0 &&
            holdStillTime == other.holdStillTime
    }

    override fun hashCode(): Int {
        // Each field is folded in as (h + field) * 31, with holdStillTime added last without a
        // multiply; floatToIntBits matches the Float.compare equality used by equals above.
        var hash = (min * 31 + max) * 31
        hash = (java.lang.Float.floatToIntBits(setupThreshold) + hash) * 31
        hash = (java.lang.Float.floatToIntBits(coolDownThreshold) + hash) * 31
        return holdStillTime.hashCode() + hash
    }

    override fun toString(): String =
        "CameraChallengePart(min=$min, max=$max, setupThreshold=$setupThreshold, " +
            "coolDownThreshold=$coolDownThreshold, holdStillTime=$holdStillTime)"

    companion object {
        /**
         * The default thresholds are used only when the key is absent or not numeric.
         * CameraChallengeConfig passes a value for each setting; callers that pass none get 0 for
         * both.
         */
        fun fromJson(
            json: JSONObject,
            defaultSetupThreshold: Double = 0.0,
            defaultCoolDownThreshold: Double = 0.0
        ): CameraChallengePart {
            val min = json.optInt("min", 1)
            val max = json.optInt("max", 1)
            val setupThreshold = json.optDouble("setupThreshold", defaultSetupThreshold).toFloat()
            val coolDownThreshold =
                json.optDouble("coolDownThreshold", defaultCoolDownThreshold).toFloat()
            // A missing holdStillTime gives 0, just as missing min and max each give 1.
            val holdStillTime = json.optLong("holdStillTime", 0L)
            return CameraChallengePart(min, max, setupThreshold, coolDownThreshold, holdStillTime)
        }
    }
}
