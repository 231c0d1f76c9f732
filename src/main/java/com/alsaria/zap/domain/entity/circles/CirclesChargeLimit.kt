/*
 * Holds daily, monthly and annual charge limits as exact BigDecimal values in one Parcelable.
 */
package com.alsaria.zap.domain.entity.circles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class CirclesChargeLimit(
    val daily: BigDecimal,
    val monthly: BigDecimal,
    val annually: BigDecimal
) : Parcelable
