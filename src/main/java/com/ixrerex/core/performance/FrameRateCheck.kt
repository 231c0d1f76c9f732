package com.ixrerex.core.performance

import com.ixrerex.commons.log.Log

/**
 * Class handling some basic flow of frame rate information provided by a [FrameRateObserver] and determines, if it
 * is stable enough to use extraction
 *
 * @param frameRateThreshold threshold that needs to be kept (for an ideal frame rate of 60 fps and a threshold of
 *    90% you would set this to 54 fps.
 * @param maxViolations determines the amount of times the frame rate is allowed to be below the threshold
 */
class FrameRateCheck(private val frameRateThreshold: Int, private val maxViolations: Int) {

    /**
     * Counts net violations: each passing frame rate cancels one earlier failure, so isolated dips
     * recover over time.
     */
    private var violations = 0

    /**
     * Check given framerate whether the amount of violations is still below the threshold
     *
     * @param frameRate frame rate to use for checking
     *
     * @return true if amount of frame rate violations is below the allowed threshold, false otherwise
     */
    fun checkFrameRate(frameRate: Int): Boolean {
        // The rate must be strictly above the threshold; equal to it counts as a violation.
        return if (FrameRateUtils.checkThresholdForFrameRate(frameRate, frameRateThreshold)) {
            Log.v("FrameRateCheck", "Frame Rate is $frameRate, threshold is $frameRateThreshold")
            violations--
            violations = violations.coerceIn(0, maxViolations)
            true
        } else {
            Log.w("FrameRateCheck", "Frame Rate is $frameRate, threshold is $frameRateThreshold")
            // Failures are not clamped here, so the count can exceed maxViolations and keep
            // returning false until enough passes bring it back down.
            violations++
            if (violations >= maxViolations) {
                Log.w("FrameRateCheck",
                    "Frame Rate below threshold $violations times, falling back to other extraction method")
                false
            } else {
                true
            }
        }
    }
}
