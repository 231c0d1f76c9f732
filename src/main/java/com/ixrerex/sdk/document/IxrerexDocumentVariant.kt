package com.ixrerex.sdk.document

/**
 * Material of a physical document.
 */
enum class IxrerexDocumentVariant {
    PAPER,
    PLASTIC
}
