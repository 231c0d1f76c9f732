/*
 * Bundles the callbacks a screen calls on user actions, passing the toggle's new state and
 * BigDecimal values for the minimum balance and top-up amount.
 */
package com.alsaria.zap.payments.autotopup.screen

import java.math.BigDecimal

/**
 * Being a data class, equality compares the lambda references, so two instances built with new
 * lambdas are not equal.
 */
data class AutoTopupV2ClickAction(
    val onBackClick: () -> Unit,
    val onHelpClick: () -> Unit,
    val onTutorialLinkClick: () -> Unit,
    val onPaymentCardSelectionClick: () -> Unit,
    val onAutoTopupToggleClick: (Boolean) -> Unit,
    val onMinimumBalanceValueChanged: (BigDecimal) -> Unit,
    val onTopUpAmountValueChanged: (BigDecimal) -> Unit,
    val onSaveButtonClick: () -> Unit,
)
