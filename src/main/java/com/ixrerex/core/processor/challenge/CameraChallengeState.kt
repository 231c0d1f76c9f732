/*
 * Names the three phases of a camera challenge: setup, image taken and cool down.
 */
package com.ixrerex.core.processor.challenge

internal enum class CameraChallengeState {
    SETUP,
    IMAGE_TAKEN,
    COOL_DOWN
}
