/*
 * Models a closed set of seven Parcelable cases so one can travel in a Bundle; three objects carry
 * no data, while four data classes carry a string, and the two DuitNow code cases also carry a
 * DuitNowSessionResponse.
 */
package com.alsaria.zap.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import my.setel.client.model.payments.DuitNowSessionResponse

/**
 * Being sealed lets a when over MfaSource be exhaustive without an else branch.
 */
sealed class MfaSource : Parcelable {
    @Parcelize
    data object Notification : MfaSource()

    @Parcelize
    data object Preference : MfaSource()

    @Parcelize
    data object DuitNowTransfer : MfaSource()

    @Parcelize
    data class Security(val deeplinkType: String) : MfaSource()

    @Parcelize
    data class DuitNowP2P(val code: String, val duitNowSessionResponse: DuitNowSessionResponse) : MfaSource()

    @Parcelize
    data class DuitNowQr(val code: String, val duitNowSessionResponse: DuitNowSessionResponse) : MfaSource()

    @Parcelize
    data class Profile(val source: String) : MfaSource()
}
