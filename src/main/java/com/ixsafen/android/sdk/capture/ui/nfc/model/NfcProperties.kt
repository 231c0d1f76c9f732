package com.ixsafen.android.sdk.capture.ui.nfc.model

/**
 * The NFC chip details of an uploaded document that supports NFC reading.
 */
class NfcProperties
