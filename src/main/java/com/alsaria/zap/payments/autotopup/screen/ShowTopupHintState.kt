/*
 * Pairs the hint's visibility flag with a callback that clears it.
 */
package com.alsaria.zap.payments.autotopup.screen

data class ShowTopupHintState(
    val showTopupAmountHint: Boolean,
    val onSetTopupAmountHintFalse: () -> Unit,
)
