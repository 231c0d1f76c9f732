/*
 * Carries document code, country, number, birth and expiry dates as plain strings.
 */
package com.ixsafen.android.sdk.capture.nfc

data class MRTDDocumentInfo(
    val documentCode: String,
    val countryCode: String,
    val documentNumber: String,
    val birthDate: String,
    val expiryDate: String
)
