/*
 * Reads a wallet by walletId and passes its balance to balanceContinuation, resuming with zero
 * when the read fails. It then reports the error and clears loading as the flags request.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import base.BaseViewModel
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun walletBalanceLoader(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    showError: Boolean,
    fragment: ShopInCarCheckoutViewModel,
    walletId: String,
    balanceContinuation: Continuation<BigDecimal>,
) {
    if (showLoading) {
        viewModel.setLoading(true)
    }

    // The balance is handed back as soon as it is known; error handling and loading state follow.
    val result = fragment.walletRepo.readWallet(walletId)
    if (result is Either.Value) {
        balanceContinuation.resume(result.value.balance)
    }
    if (result is Either.Failure) {
        // For the caller, a failed read looks the same as an empty wallet, because both resume
        // with zero.
        balanceContinuation.resume(BigDecimal.ZERO)
    }

    if (showError && result is Either.Failure) {
        viewModel.handleError(result.error)
    }

    if (showLoading) {
        viewModel.setLoading(false)
    }
}
