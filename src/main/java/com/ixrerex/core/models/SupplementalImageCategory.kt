package com.ixrerex.core.models

/**
 * The kinds of supplemental image that a physical ID scan part can ask for beside its main
 * picture: a flash picture, tilted pictures, the camera challenge, or one this SDK doesn't know.
 */
enum class SupplementalImageCategory {
    FLASH,
    TILTED,
    CAMERACHALLENGE,
    UNSUPPORTED,
}
