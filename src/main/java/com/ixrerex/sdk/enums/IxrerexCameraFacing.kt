/*
 * Two camera facings, front or back, as plain enum constants.
 */
package com.ixrerex.sdk.enums

enum class IxrerexCameraFacing {
    FRONT,
    BACK
}
