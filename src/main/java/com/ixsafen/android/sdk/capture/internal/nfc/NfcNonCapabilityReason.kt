/*
 * Reasons NFC capture cannot run: no NFC hardware, or NFC switched off.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

internal enum class NfcNonCapabilityReason {
    DEVICE_WITHOUT_NFC_HARDWARE,
    DEVICE_NFC_SETTINGS_DISABLED
}
