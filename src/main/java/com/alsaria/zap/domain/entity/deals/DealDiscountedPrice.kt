/*
 * Parcelable discount amount with a validity window, checked against the clock on every isActive
 * read.
 */
package com.alsaria.zap.domain.entity.deals

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Date

@Parcelize
data class DealDiscountedPrice(
    val newAmount: BigDecimal,
    val startDate: Date,
    val endDate: Date?
) : Parcelable {
    val isActive: Boolean
        get() {
            val now = Date()
            // The comparisons are strict, so the discount is inactive at exactly startDate or
            // endDate, and a null endDate never expires.
            return startDate.before(now) && (endDate?.after(now) ?: true)
        }
}
