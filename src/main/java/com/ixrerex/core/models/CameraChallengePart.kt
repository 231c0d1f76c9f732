package com.ixrerex.core.models

import org.json.JSONObject

internal class CameraChallengePart(
    val min: Int,
    val max: Int,
    val setupThreshold: Float,
    val coolDownThreshold: Float,
    val holdStillTime: Long
) {
    companion object {
        fun fromJson(
            json: JSONObject,
            defaultSetupThreshold: Double = 0.0,
            defaultCoolDownThreshold: Double = 0.0
        ): CameraChallengePart {
            // Absent bounds both default to 1, so an empty object describes a single-step
            // challenge with no hold time.
            val min = json.optInt("min", 1)
            val max = json.optInt("max", 1)
            // Thresholds are read as doubles and narrowed to Float, so 0.35 is stored as its
            // nearest Float value.
            val setupThreshold = json.optDouble("setupThreshold", defaultSetupThreshold).toFloat()
            val coolDownThreshold =
                json.optDouble("coolDownThreshold", defaultCoolDownThreshold).toFloat()
            val holdStillTime = json.optLong("holdStillTime", 0L)
            return CameraChallengePart(min, max, setupThreshold, coolDownThreshold, holdStillTime)
        }
    }
}
