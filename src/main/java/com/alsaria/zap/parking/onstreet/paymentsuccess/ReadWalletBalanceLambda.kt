/*
 * Reads a wallet by id and resumes the given continuation with its balance, so a suspended caller
 * receives the amount. A failed read resumes it with zero instead of an error, and the error is
 * passed to the base view model only when handleError is set.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReadWalletBalanceLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: PaymentSuccessViewModel,
    private val walletId: String,
    private val continuation: Continuation<BigDecimal>
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = model.walletRepo.readWallet(walletId)
        when (result) {
            is Either.Value -> {
                continuation.resume(result.value.balance)
            }
            is Either.Failure -> {
                result.error
                // The caller cannot tell this zero from a wallet whose balance really is zero.
                continuation.resume(BigDecimal.ZERO)
            }
        }
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }

    }

}
