package com.alsaria.zap.data.entity

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * The products of a top-up receipt (kWh lines of a charge top-up); empty when the top-up has none.
 */
@Parcelize
data class TopUpProducts(
    val product: List<TopUpProduct> = emptyList(),
) : Parcelable

/**
 * One product line: its name, price per kWh, quantity in kWh and the reward points it earned.
 */
@Parcelize
data class TopUpProduct(
    val name: String? = null,
    val amount: TopUpProductAmount = TopUpProductAmount(),
    val quantity: BigDecimal = BigDecimal.ZERO,
    val setelRewardsPointsEarned: BigDecimal = BigDecimal.ZERO,
) : Parcelable {
    fun productLabel(): String = name.orEmpty()
}

@Parcelize
data class TopUpProductAmount(
    val value: BigDecimal = BigDecimal.ZERO,
) : Parcelable
