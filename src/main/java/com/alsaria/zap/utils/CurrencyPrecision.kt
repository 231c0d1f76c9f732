package com.alsaria.zap.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A sealed class representing different precision settings for handling monetary values.
 * Each subclass defines how the precision should be applied to a given monetary value.
 */
sealed class CurrencyPrecision : Parcelable {

    /**
     * Shared by every caller of a data object, so it holds whichever scale the last applyPrecision
     * call chose, not a per-value setting.
     */
    private var currentScale: Int = 0

    /**
     * The scale to be applied to the value.
     */
    open val scale: Int
        get() = currentScale

    @VisibleForTesting
    fun setCurrentScale(value: Int) {
        currentScale = value
    }

    /**
     * The rounding mode used for precision calculations.
     * Defaults to HALF_EVEN.
     */
    val roundingMode: RoundingMode = RoundingMode.HALF_EVEN

    /**
     * Applies the precision setting to a BigDecimal value.
     *
     * @param value The monetary value to apply precision to
     * @return The adjusted BigDecimal value according to the precision settings
     */
    abstract fun applyPrecision(value: BigDecimal): BigDecimal

    /**
     * Parcelable object for IntegerOrOneDecimal precision
     */
    @Parcelize
    data object IntegerOrOneDecimal : CurrencyPrecision() {
        /**
         * A value with no fractional digits after stripping trailing zeros, such as 12.00, becomes
         * 12; any other, such as 12.34, is rounded to one place with HALF_EVEN, giving 12.3.
         */
        override fun applyPrecision(value: BigDecimal): BigDecimal = if (value.stripTrailingZeros().scale() <= 0) {
            // Records the chosen scale so scale reports it until the next call.
            setCurrentScale(0)
            // Needs no rounding mode because only zero digits are dropped, so this never throws.
            value.setScale(0)
        } else {
            setCurrentScale(1)
            value.setScale(1, roundingMode)
        }
    }

    /**
     * Parcelable object for IntegerOrTwoDecimal precision
     */
    @Parcelize
    data object IntegerOrTwoDecimals : CurrencyPrecision() {
        /**
         * 5.10 becomes 5.10 and 5.00 becomes 5; 5.125 rounds HALF_EVEN to 5.12.
         */
        override fun applyPrecision(value: BigDecimal): BigDecimal = if (value.stripTrailingZeros().scale() <= 0) {
            setCurrentScale(0)
            value.setScale(0)
        } else {
            setCurrentScale(2)
            value.setScale(2, roundingMode)
        }
    }

    /**
     * Parcelable object for TwoDecimals precision
     * Keeps its own scale value, which defaults to 2.
     */
    @Parcelize
    data object TwoDecimals : CurrencyPrecision() {

        /**
         * The number of decimal places for display.
         */
        override var scale: Int = 2
            @VisibleForTesting
            set

        /**
         * Always uses two places and never updates scale, which stays at its own value.
         */
        override fun applyPrecision(value: BigDecimal): BigDecimal = value.setScale(2, roundingMode)
    }
}
