package com.ixrerex.sdk.document

/**
 * Types of physical identity documents.
 */
enum class IxrerexDocumentType {
    PASSPORT,
    DRIVING_LICENSE,
    ID_CARD,
    VISA;

    companion object
}
