package com.ixrerex.core.performance

import android.content.Context
import androidx.core.content.ContextCompat

import java.util.concurrent.TimeUnit

internal object FrameRateUtils {
    /**
     * Check actual frame rate against threshold frame rate that should be reached
     *
     * @param actualFrameRate measured frame rate from [FrameRateObserver]
     * @param thresholdFrameRate threshold that needs to be reached to pass the check
     *
     * @return true if actual frame rate is greater than given threshold, false otherwise
     */
    fun checkThresholdForFrameRate(actualFrameRate: Int, thresholdFrameRate: Int): Boolean {
        // Strict comparison, so a rate equal to the threshold fails.
        return actualFrameRate > thresholdFrameRate
    }

    /**
     * Calculate frame rate from collected samples and sampling time
     *
     * @param frameTimingsInNs frame time samples collected from `FrameRateObserver`
     * @param samplingTimeInNs time between collecting samples from `FrameRateObserver` in nanoseconds
     *
     * @return frame rate calculated from parameters
     */
    fun getFrameRateFromSample(frameTimingsInNs: List<Long>, samplingTimeInNs: Long): Int {
        // Frames per second from the sample count and the sampling time in nanoseconds:
        // 120 frames over 2_000_000_000 ns gives 60. The result is truncated to a whole number.
        return (frameTimingsInNs.size * TimeUnit.SECONDS.toNanos(1).toDouble() /
                samplingTimeInNs).toInt()
    }

    /**
     * Get frame rate that is currently the default by the display that is used
     *
     * @param context context to determine display that is used
     *
     * @return frame rate of display
     */
    fun getFrameRate(context: Context): Int {
        // refreshRate is a Float; toInt truncates, so 59.94 Hz reports 59.
        return ContextCompat.getDisplayOrDefault(context).refreshRate.toInt()
    }

    /**
     * Check actual frame rate against calculated threshold with a [thresholdPercentage] derived from an [idealFrameRate]
     *
     * @param idealFrameRate ideal frame rate from which threshold should be derived
     * @param actualFrameRate measured frame rate from [FrameRateObserver]
     * @param thresholdPercentage percentage used for threshold calculation
     *
     * @return true if actual frame rate is above calculated threshold, false otherwise
     */
    fun checkThresholdForFrameRate(
        idealFrameRate: Int,
        actualFrameRate: Int,
        thresholdPercentage: Float
    ): Boolean {
        // Threshold is truncated toward zero: 60 fps at 0.9 gives 54, and passing needs more than
        // 54.
        return checkThresholdForFrameRate(
            actualFrameRate,
            (idealFrameRate * thresholdPercentage).toInt()
        )
    }
}
