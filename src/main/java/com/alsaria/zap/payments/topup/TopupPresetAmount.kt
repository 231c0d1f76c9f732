/*
 * Models one top-up amount tile as a parcelable sealed type, either a fixed preset or a
 * user-entered custom amount. Both variants carry a position index, the amount, the top-up limits
 * and the enabled and selected flags.
 */
package com.alsaria.zap.payments.topup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class TopupPresetAmount : Parcelable {

    abstract val index: Int
    abstract val amount: BigDecimal
    abstract val minTopupLimit: BigDecimal
    abstract val maxTopupLimit: BigDecimal
    abstract val isEnabled: Boolean
    abstract val isSelected: Boolean
    /**
     * True when the amount exceeds the maximum limit, or when the maximum is zero. Because the
     * limit defaults to ZERO, an item built with defaults always counts as over limit. Amount 50
     * with a maximum of 40 is also true.
     */
    val isOverLimit
        get() = amount > maxTopupLimit || maxTopupLimit.signum() == 0

    @Parcelize
    data class PresetAmount(
        override val index: Int,
        override val amount: BigDecimal = BigDecimal.ZERO,
        override val minTopupLimit: BigDecimal = BigDecimal.ZERO,
        override val maxTopupLimit: BigDecimal = BigDecimal.ZERO,
        override val isEnabled: Boolean = true,
        override val isSelected: Boolean = false,
        val isPersonalised: Boolean = false,
        val balance: BigDecimal = BigDecimal.ZERO,
        val campaignId: String? = null,
    ) : TopupPresetAmount()

    @Parcelize
    data class CustomAmount(
        override val index: Int,
        override val amount: BigDecimal = BigDecimal.ZERO,
        override val minTopupLimit: BigDecimal = BigDecimal.ZERO,
        override val maxTopupLimit: BigDecimal = BigDecimal.ZERO,
        override val isEnabled: Boolean = true,
        override val isSelected: Boolean = false,
        val balance: BigDecimal = BigDecimal.ZERO,
    ) : TopupPresetAmount()
}
