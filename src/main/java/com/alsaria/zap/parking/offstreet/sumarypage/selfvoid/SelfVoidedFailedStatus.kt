/*
 * Models the two kinds of self-void failure, one retriable and one not, as parcelable singleton
 * objects.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelfVoidedFailedStatus : Parcelable {
    @Parcelize
    data object NotRetriableError : SelfVoidedFailedStatus()

    @Parcelize
    data object GeneralRetriableError : SelfVoidedFailedStatus()
}
