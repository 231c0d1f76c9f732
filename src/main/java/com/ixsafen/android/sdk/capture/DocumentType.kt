package com.ixsafen.android.sdk.capture

/**
 * The kinds of identity document that the capture flow can photograph.
 */
enum class DocumentType {
    PASSPORT,
    DRIVING_LICENCE,
    NATIONAL_IDENTITY_CARD
}
