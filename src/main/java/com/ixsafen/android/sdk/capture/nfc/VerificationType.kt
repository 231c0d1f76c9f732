package com.ixsafen.android.sdk.capture.nfc

/**
 * How the chip proves it is genuine.
 */
enum class VerificationType {
    ActiveAuthentication,
    ChipAuthentication,
}
