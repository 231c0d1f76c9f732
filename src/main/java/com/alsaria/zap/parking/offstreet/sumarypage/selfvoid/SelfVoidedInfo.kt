/*
 * Holds one self-void attempt's session, failure kind and reason as a parcelable value, with every
 * field defaulting to null or false.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelfVoidedInfo(
    val sessionId: String? = null,
    val errorType: SelfVoidedFailedStatus? = null,
    val reason: String? = null,
    val isOtherReason: Boolean = false,
) : Parcelable
