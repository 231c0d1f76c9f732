/*
 * Models one fuel amount choice as a parcelable sealed type with three shapes: a fixed preset, a
 * user-entered custom amount, and a full tank with an optional limit. Each shape carries a unit
 * type and a selection flag. withSelected returns a copy with only that flag changed.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class FuelAmountItem : Parcelable {

    abstract val type: FuelAmountType
    abstract val isSelected: Boolean

    abstract fun withSelected(selected: Boolean): FuelAmountItem

    /**
     * The when has no else, so it must list every FuelAmountType: RINGGIT maps to "amount" and
     * LITRES maps to "litres".
     */
    val unitName: String
        get() = when (type) {
            FuelAmountType.RINGGIT -> "amount"
            FuelAmountType.LITRES -> "litres"
        }

    val isRinggit: Boolean
        get() = type == FuelAmountType.RINGGIT

    val isLitres: Boolean
        get() = type == FuelAmountType.LITRES

    @Parcelize
    data class Preset(
        override val type: FuelAmountType,
        val index: Int,
        val amount: Int,
        val isPersonalised: Boolean = false,
        override val isSelected: Boolean = false
    ) : FuelAmountItem() {

        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    @Parcelize
    data class Custom(
        override val type: FuelAmountType,
        val amount: BigDecimal = BigDecimal.ONE,
        val isFromHistory: Boolean = false,
        override val isSelected: Boolean = false
    ) : FuelAmountItem() {

        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    @Parcelize
    data class FullTank(
        override val type: FuelAmountType,
        val limit: BigDecimal? = null,
        override val isSelected: Boolean = false
    ) : FuelAmountItem() {

        val hasLimit: Boolean
            get() = limit != null

        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }
}
