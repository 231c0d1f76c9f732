/*
 * Immutable snapshot of the amount field: text, enablement, hint visibility, limit pair and focus
 * request.
 */
package com.alsaria.zap.payments.autotopup.screen

import java.math.BigDecimal

data class TopupAmountTextFieldState(
    val amountValue: String,
    val isFieldEnabled: Boolean,
    val showTopupAmountHint: Boolean,
    val autoTopupLimit: Pair<BigDecimal, BigDecimal>,
    val shouldRequestFocus: Boolean,
)
