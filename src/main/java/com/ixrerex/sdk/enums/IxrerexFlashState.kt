/*
 * Flash state as a two-value enum, off or on.
 */
package com.ixrerex.sdk.enums

enum class IxrerexFlashState {
    OFF,
    ON
}
