/*
 * Builds a camera challenge deterministically from an id string. The id's hex digits form a nonce
 * that decides how many focus, exposure and white-balance settings to use, which enum values they
 * take, and the order of the resulting images. createChallenge derives a count per category within
 * the config bounds, pickSettings draws distinct enum values for each count, and
 * NonceDistributor.distributeNonce supplies both those draws and a final shuffle. Each image then
 * takes its thresholds and hold time from the config part that matches its non-AUTO setting.
 */
package com.ixrerex.core.camerachallenge

import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.core.models.CameraChallengeConfig
import com.ixrerex.core.models.CameraChallengeData
import com.ixrerex.core.models.CameraChallengePart
import com.ixrerex.core.processor.ProcessorImage
import kotlin.enums.EnumEntries
import kotlin.math.min

internal object ChallengeBuilder {
    private fun distanceSettings(distance: LensDistance) = CaptureSettings(distance = distance)
    private fun exposureSettings(level: ExposureLevel) = CaptureSettings(level = level)
    private fun whiteBalanceSettings(whiteBalance: WhiteBalance) = CaptureSettings(whiteBalance = whiteBalance)

    fun createChallenge(
        config: CameraChallengeConfig,
        id: String
    ): CameraChallengeData {

        // Each hex character becomes a digit 0..15 and any other character is dropped, so a
        // 36-character UUID yields 32 digits.
        val nonce = id.replace("-", "").mapNotNull { it.toString().toIntOrNull(16) }

        // Each max is capped at entries.size - 2 because pickSettings draws distinct values from
        // only entries.size - 2 candidates.
        val bounds = listOf(
            ChallengeBounds(config.focus.min, min(LensDistance.entries.size - 2, config.focus.max)),
            ChallengeBounds(config.exposure.min, min(ExposureLevel.entries.size - 2, config.exposure.max)),
            ChallengeBounds(config.whiteBalance.min, min(WhiteBalance.entries.size - 2, config.whiteBalance.max)),
        )

        // Digit i is added to bucket i % 3, so each category gets its own sum.
        val distributedNonces = nonce.foldIndexed(List(bounds.size) { 0 }) { i, acc, value -> acc.toMutableList().also { it[i % bounds.size] += value } }
        val sizes = bounds.map { it.max - it.min + 1 }
        val offsets = distributedNonces.zip(sizes).map { (d, s) -> d % s }
        // Each count lands in [min, max]: with bounds (1, 3) and a bucket sum of 40, 40 % 3 = 1
        // gives a count of 2.
        val sample = bounds.zip(offsets).map { (b, off) -> b.min + off }

        // With 32 digits the slices are 0..9, 10..19 and 20..31, so the last slice takes any
        // remainder.
        val thirdSize = nonce.size / 3
        val focusNonce = nonce.subList(0, thirdSize)
        val exposureNonce = nonce.subList(thirdSize, thirdSize * 2)
        val whiteBalanceNonce = nonce.subList(thirdSize * 2, nonce.size)

        val focusSettings = pickSettings(sample[0], focusNonce, LensDistance.entries, ::distanceSettings)
        val exposureSettings = pickSettings(sample[1], exposureNonce, ExposureLevel.entries, this::exposureSettings)
        val whiteBalanceSettings = pickSettings(sample[2], whiteBalanceNonce, WhiteBalance.entries, this::whiteBalanceSettings)

        val images = (focusSettings + exposureSettings + whiteBalanceSettings).let { captureSettings ->
            val indices = captureSettings.indices.toList()
            // The pool size equals the target size, so every index is removed exactly once and the
            // result is a nonce-driven permutation of all settings.
            val picked = NonceDistributor.distributeNonce(indices.size, ChallengeBounds(0, indices.size - 1), nonce)
            picked.map { captureSettings[indices[it]] }
        }.mapIndexed { i, it ->
            val challengePart = when {
                // The checks run in this order: level first, then distance, then white balance,
                // and all AUTO falls back to a fixed part.
                it.level != ExposureLevel.AUTO -> config.exposure
                it.distance != LensDistance.AUTO -> config.focus
                it.whiteBalance != WhiteBalance.AUTO -> config.whiteBalance
                else -> CameraChallengePart(1, 1, 0.0f, 0.0f, 0L)
            }

            ProcessorImage.ChallengeImage(
                "${config.classifier}_$i",
                settings = it,
                setupThreshold = challengePart.setupThreshold,
                coolDownThreshold = challengePart.coolDownThreshold,
                holdStillTime = challengePart.holdStillTime
            )
        }

        return CameraChallengeData(config.manualEnabled, config.uploadImages, config.classifier, images)
    }

    // The first two entries of each enum are skipped when picking values
    private fun <T : Enum<T>> pickSettings(
        pick: Int,
        nonce: List<Int>,
        values: EnumEntries<T>,
        builder: (T) -> CaptureSettings?
    ): List<CaptureSettings> {
        val picks = NonceDistributor.distributeNonce(pick, ChallengeBounds(0, values.size - 3), nonce)
        // Index p selects entry p + 2 of values, and null builder results are dropped.
        return picks.map { p -> values.drop(2).filterIndexed { i, _ -> i == p }.firstOrNull()?.let(builder) }.mapNotNull { it }
    }
}
