package com.ixrerex.sdk.enums

/**
 * Updates of a running scan part that the screen shows to the user.
 */
enum class IxrerexScanUpdate {
    CAMERA_AVAILABLE,
    FALLBACK,
    CENTER_ID,
    HOLD_STILL,
    MOVE_CLOSER,
    TOO_CLOSE,
    HOLD_STRAIGHT
}
