package com.ixrerex.sdk.enums

/**
 * Region of the backend that a session is served from.
 */
enum class IxrerexDataCenter {
    US,
    EU,
    SG
}
