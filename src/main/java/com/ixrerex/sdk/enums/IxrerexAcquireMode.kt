/*
 * Two acquire modes: capture from the camera or take a file.
 */
package com.ixrerex.sdk.enums

enum class IxrerexAcquireMode {
    CAMERA,
    FILE
}
