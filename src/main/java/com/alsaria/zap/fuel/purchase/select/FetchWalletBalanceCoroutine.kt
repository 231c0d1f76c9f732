/*
 * Reads a wallet's balance and delivers it through a caller-supplied continuation, with an
 * optional loading indicator around the read.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting caller with the wallet balance (zero on failure) before error handling finishes
suspend fun fetchWalletBalanceCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    viewModel: PumpSelectViewModel,
    walletId: String,
    continuation: Continuation<BigDecimal>
) {

    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    // Each branch resumes the continuation exactly once, because a continuation must not be
    // resumed twice.
    val either = viewModel.walletRepo.readWallet(walletId)

    when (either) {
        is Either.Failure -> {
            // A failed read resumes with zero, so the caller cannot tell an empty wallet from a
            // failed read.
            continuation.resume(BigDecimal.ZERO)
        }
        is Either.Value -> {
            val data = either.value
            continuation.resume(data.balance)
        }
    }

    when {
        handleError && either is Either.Failure -> {
            baseViewModel.handleError(either.error)
        }
        else -> {
            // no-op
        }
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
