/*
 * Bundles the amount field's callbacks for text edits, clicks, focus changes and focus requests.
 */
package com.alsaria.zap.payments.autotopup.screen

data class TopupAmountTextFieldAction(
    val onTopupAmountValueChange: (String) -> Unit,
    val onTopupAmountTextFieldClick: () -> Unit,
    val onTextFieldFocusChanged: (Boolean) -> Unit,
    val onFocusRequested: () -> Unit,
)
