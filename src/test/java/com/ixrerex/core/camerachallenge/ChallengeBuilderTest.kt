/*
 * Tests the camera challenge builder. NonceDistributor picks values from a bounded pool, and
 * ChallengeBuilder.createChallenge builds the same images from the same id, with one setting
 * changed per image. Each image carries the thresholds and hold time of the config part it came
 * from.
 */
package com.ixrerex.core.camerachallenge

import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.core.models.CameraChallengeConfig
import com.ixrerex.core.models.CameraChallengePart
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import org.junit.Assert.assertEquals
import org.junit.Test

class ChallengeBuilderTest {

    @Test
    fun `the nonce picks from the pool by its running sum, never the same value twice`() {
        // Buckets [4, 5]: 4 % 3 takes index 1 of [0, 1, 2], then 9 % 2 takes index 1 of [0, 2].
        assertEquals(listOf(1, 2), NonceDistributor.distributeNonce(2, ChallengeBounds(0, 2), listOf(4, 5)))
        // Three picks out of three values give every value once.
        assertEquals(listOf(0, 1, 2), NonceDistributor.distributeNonce(3, ChallengeBounds(0, 2), listOf(3, 2, 1)).sorted())
    }

    @Test
    fun `a challenge is rebuilt the same from its id, one setting per image with its part's thresholds`() {
        // Each part has different numbers, so every assertion below can tell which part an image
        // was built from.
        val config = CameraChallengeConfig(
            part = IxrerexCredentialPart.FRONT,
            manualEnabled = false,
            uploadImages = true,
            classifier = "id",
            exposure = CameraChallengePart(1, 1, 0.2f, 0.3f, 200L),
            focus = CameraChallengePart(1, 1, 0.4f, 0.5f, 400L),
            whiteBalance = CameraChallengePart(1, 1, 0.6f, 0.7f, 600L),
        )
        // A fixed id makes the challenge repeatable, since the same id must give the same images.
        val id = "3f2a9c1e-07b4-4d8e-a1c2-5e6f7a8b9c0d"

        val challenge = ChallengeBuilder.createChallenge(config, id)

        assertEquals(challenge.images, ChallengeBuilder.createChallenge(config, id).images)
        // Dashes and the case of the hex digits change nothing.
        assertEquals(challenge.images, ChallengeBuilder.createChallenge(config, id.uppercase().replace("-", "")).images)
        // One image per part, named in order.
        assertEquals(listOf("id_0", "id_1", "id_2"), challenge.images.map { it.classifier })
        // single() also checks that exactly one image changes exposure from AUTO. For that image,
        // the other two settings stay AUTO.
        val exposure = challenge.images.single { it.settings.level != ExposureLevel.AUTO }
        assertEquals(LensDistance.AUTO, exposure.settings.distance)
        assertEquals(WhiteBalance.AUTO, exposure.settings.whiteBalance)
        // 0.2 and 200 are the exposure part's third and fifth arguments: its setup threshold and
        // hold time.
        assertEquals(0.2f, exposure.setupThreshold)
        assertEquals(200L, exposure.holdStillTime)
        val focus = challenge.images.single { it.settings.distance != LensDistance.AUTO }
        assertEquals(ExposureLevel.AUTO, focus.settings.level)
        // Focus carries its part's fourth argument, the cool-down threshold, 0.5.
        assertEquals(0.5f, focus.coolDownThreshold)
        assertEquals(400L, focus.holdStillTime)
        val whiteBalance = challenge.images.single { it.settings.whiteBalance != WhiteBalance.AUTO }
        // 0.6 is the white balance part's setup threshold.
        assertEquals(0.6f, whiteBalance.setupThreshold)
    }
}
