/*
 * Lists the capture and verification modes a scan can run in.
 */
package com.ixrerex.core.data

enum class ScanMode {
    PDF417,

    DOCFINDER,

    FACE_MANUAL,

    FACE_JALLELOR,

    MANUAL,

    NFC,

    FILE,

    WEB,

    IXREREX_LIVENESS,

    IXREREX_PREMIUM
}
