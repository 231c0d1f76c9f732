/*
 * Closed set of parcelable trusted-device states: one waiting state and three rejection or expiry
 * outcomes, each a singleton object.
 */
package com.alsaria.zap.auth.trusteddevice

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class TrustedDeviceStatus : Parcelable {

    @Parcelize
    data object Waiting : TrustedDeviceStatus()

    @Parcelize
    data object Reject : TrustedDeviceStatus()

    @Parcelize
    data object LoginReject : TrustedDeviceStatus()

    @Parcelize
    data object LoginExpired : TrustedDeviceStatus()
}
