/*
 * Turns amount validation events from a CustomAmountEditText into error text on that same field.
 * Below-minimum and above-maximum messages embed the limit they broke, and clearing the amount
 * resets the error.
 */
package com.alsaria.zap.payments.topup.v2

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.CustomAmountEditText
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import java.math.BigDecimal

class AmountErrorCallbacks(
    private val text: CustomAmountEditText,
    private val fragment: TopupV2Fragment,
    private val minimum: BigDecimal,
    private val maximum: BigDecimal,
) : com.alsaria.zap.ui.view.CustomAmountEditText.AmountValidationCallback {
    override fun onBelowMinimum() {
        // The minimum is formatted with no space after the currency prefix and with
        // integer-or-two-decimal precision, then placed into the string resource's placeholder.
        val message = fragment.getString(
            R.string.top_up_below_minimum_amount,
            minimum.formatCurrencyDecimal(
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals,
            ),
        )
        text.setErrorText(message)
    }

    override fun onAboveMaximum() {
        // Uses the same formatting as the below-minimum case, but with the maximum limit.
        val message = fragment.getString(
            R.string.top_up_above_maximum_amount,
            maximum.formatCurrencyDecimal(
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals,
            ),
        )
        text.setErrorText(message)
    }

    override fun onAmountCleared() {
        text.setErrorText("")
    }
}
