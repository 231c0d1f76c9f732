/*
 * Builds a suspend block that submits the currently selected top-up input with amount errors and
 * top-up success shown.
 */
package com.alsaria.zap.payments.topup.v2

import com.alsaria.zap.payments.topup.TopupInput

internal fun TopupV2Fragment.collectTopupInputCoroutine(): suspend () -> Unit = {
    val input: TopupInput? = topupV2ViewModel.selectedTopupInput.value
    if (input != null) {
        submitTopupInput(
            input = input,
            showAmountError = true,
            showTopupSuccess = true,
        )
    }
}
