/*
 * Models one-tap fuel choices as a closed set of three parcelable variants, each with a fuel
 * amount type and a selection flag. Callers check an entered amount with matchesAmount, which
 * returns false for null and otherwise defers to the equalsInt or equalsDecimal helpers. Preset
 * amounts are whole numbers, while custom and full-tank amounts are decimals.
 */
package com.alsaria.zap.settings.onetapfuel.model

import android.os.Parcelable
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.utils.equalsDecimal
import com.alsaria.zap.utils.equalsInt
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class OneTapFuelItem : Parcelable {

    abstract val type: FuelAmountType

    abstract fun matchesAmount(value: BigDecimal?): Boolean

    abstract val isSelected: Boolean

    companion object

    @Parcelize
    data class Preset(
        val amount: Int,
        override val type: FuelAmountType,
        override val isSelected: Boolean = false,
    ) : OneTapFuelItem() {
        override fun matchesAmount(value: BigDecimal?): Boolean {
            if (value == null) return false
            return value equalsInt amount
        }

        /**
         * Returns a new copy with only the flag changed, so the original preset, its amount and
         * its type stay as they were.
         */
        fun withSelected(selected: Boolean): Preset = copy(isSelected = selected)
    }

    @Parcelize
    data class Custom(
        val amount: BigDecimal,
        override val type: FuelAmountType,
        override val isSelected: Boolean = false,
    ) : OneTapFuelItem() {

        override fun matchesAmount(value: BigDecimal?): Boolean {
            if (value == null) return false
            return value equalsDecimal amount
        }

        /**
         * contains relies on BigDecimal.equals, which also compares scale, so an amount of 20
         * counts but 20.00 does not.
         */
        val isQuickAmount: Boolean
            get() = listOf(20, 40, 60, 80).map { it.toBigDecimal() }.contains(amount)

        val isSmallAmount: Boolean
            get() = listOf(10, 20, 30, 40).map { it.toBigDecimal() }.contains(amount)
    }

    @Parcelize
    data class FullTank(
        val amount: BigDecimal,
        override val type: FuelAmountType,
        override val isSelected: Boolean = false,
    ) : OneTapFuelItem() {

        override fun matchesAmount(value: BigDecimal?): Boolean {
            if (value == null) return false
            return value equalsDecimal amount
        }
    }
}
