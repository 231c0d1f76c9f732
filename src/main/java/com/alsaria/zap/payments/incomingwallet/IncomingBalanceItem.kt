/*
 * Defines the row kinds of an incoming balance list: three singleton markers and one data row per
 * transaction.
 */
package com.alsaria.zap.payments.incomingwallet

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed class IncomingBalanceItem {

    data object Banner : IncomingBalanceItem()

    data object ContentHeader : IncomingBalanceItem()

    /**
     * All fields are nullable and default to null, and Parcelable lets a row be passed in a
     * Bundle.
     */
    @Parcelize
    data class IncomingBalancePresentationModel(
        val transactionId: String? = null,
        val amount: BigDecimal? = null,
        val addedDate: String? = null,
        val title: String? = null
    ) : IncomingBalanceItem(), Parcelable

    data object StickyHeader : IncomingBalanceItem()
}
