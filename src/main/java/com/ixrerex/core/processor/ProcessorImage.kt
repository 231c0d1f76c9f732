package com.ixrerex.core.processor

import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.core.models.TiltRange
import java.io.Serializable

/**
 * implements the different ProcessorImage entries used in the credentials
 * [classifier] identifies the image
 * [holdStillTime] Time to hold still
 * [usabilityExpected] is a quality check for the image usability expected
 */
sealed interface ProcessorImage : Serializable {
    /**
     * Each entry is identified by this string. Nothing here enforces uniqueness, so two entries
     * may share a classifier.
     */
    val classifier: String
    /**
     * Only BaseImage defaults to DEFAULT_HOLD_STILL_TIME. FlashImage and ChallengeImage default to
     * 0, and TiltedImage must be given a value.
     */
    val holdStillTime: Long
    /**
     * All four kinds default this to false, so it must be requested explicitly.
     */
    val usabilityExpected: Boolean

    /**
     * Used to take regular capture pictures
     */
    data class BaseImage(
        override val classifier: String,
        override val holdStillTime: Long = DEFAULT_HOLD_STILL_TIME,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

    /**
     * Used to take flash capture pictures
     */
    data class FlashImage(
        override val classifier: String,
        override val holdStillTime: Long = 0L,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

    /**
     * Used to take tilted pictures
     * [flash] value defines the usage of the CameraFlash
     * [tiltRange] is the gyro angle range
     */
    data class TiltedImage(
        override val classifier: String,
        val flash: Boolean,
        val tiltRange: TiltRange,
        override val holdStillTime: Long,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

    /**
     * Used to take capture using settings and thresholds
     * [settings] capture settings
     * [setupThreshold] is a border setup threshold
     * [coolDownThreshold] is the border threshold until a capture happens
     */
    data class ChallengeImage(
        override val classifier: String,
        val settings: CaptureSettings,
        val setupThreshold: Float = 0f,
        val coolDownThreshold: Float = 0f,
        override val holdStillTime: Long = 0L,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

    companion object {
        /**
         * Used only as BaseImage's default, so changing it does not affect the other image kinds.
         */
        const val DEFAULT_HOLD_STILL_TIME = 1500L
    }
}
