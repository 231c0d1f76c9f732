/*
 * Groups self-void details with a plate number and location name into one parcelable value.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionInfo(
    val selfVoidedInfo: SelfVoidedInfo?,
    val plateNumber: String?,
    val locationName: String?
) : Parcelable
