/*
 * Parcelable value holding an optional name and amount, plus a count that defaults to zero.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class OngoingTransaction(
    val name: String? = null,
    val amount: BigDecimal? = null,
    val total: Int = 0,
) : Parcelable
