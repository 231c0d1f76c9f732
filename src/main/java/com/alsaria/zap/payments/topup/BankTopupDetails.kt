/*
 * Carries a bank top-up's input, its source tab, the server-given reference, transaction id and
 * both URLs as a Parcelable.
 */
package com.alsaria.zap.payments.topup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankTopupDetails(
    val topupInput: TopupInput.Bank,
    val source: String,
    val referenceId: String?,
    val transactionId: String,
    val redirectUrl: String,
    val callbackUrl: String,
) : Parcelable
