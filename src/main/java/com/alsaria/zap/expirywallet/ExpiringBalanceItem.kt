/*
 * Defines the row kinds for the expiring balance list: one parcelable data row whose fields are
 * all nullable and default to null, and two single-instance header markers.
 */
package com.alsaria.zap.expirywallet

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed class ExpiringBalanceItem {

    @Parcelize
    data class ExpiringBalancePresentationModel(
        val transactionId: String? = null,
        val amount: BigDecimal? = null,
        val expiryDate: String? = null,
        val expiredIn: Int? = null,
        val title: String? = null
    ) : ExpiringBalanceItem(), Parcelable

    data object StickyHeader : ExpiringBalanceItem()

    data object ContentHeader : ExpiringBalanceItem()
}
