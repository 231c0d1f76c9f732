/*
 * Ten scan modes, from barcode and face capture to NFC, file and web.
 */
package com.ixrerex.sdk.enums

enum class IxrerexScanMode {
    BARCODE,
    FACE_MANUAL,
    FACE_JALLELOR,
    MANUAL,
    DOCFINDER,
    NFC,
    FILE,
    WEB,
    IXREREX_LIVENESS,
    IXREREX_PREMIUM
}
