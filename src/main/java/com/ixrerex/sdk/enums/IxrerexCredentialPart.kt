/*
 * Names seven credential parts, from document sides to face, NFC and digital.
 */
package com.ixrerex.sdk.enums

enum class IxrerexCredentialPart {
    FRONT,
    BACK,
    MULTIPART,
    FACE,
    DOCUMENT,
    NFC,
    DIGITAL
}
