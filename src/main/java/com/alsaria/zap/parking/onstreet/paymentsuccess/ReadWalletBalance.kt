/*
 * Reads one wallet by id and passes the outcome to a caller suspended on the given continuation,
 * and loading is shown around the read only when showLoading is set.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReadWalletBalance(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentSuccessViewModel,
    private val walletId: String,
    private val continuation: Continuation<BigDecimal>,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val result = viewModel.walletRepo.readWallet(walletId)
        // The waiting caller gets the balance, or zero when the wallet can't be read
        if (result is Either.Value) {
            continuation.resume(result.value.balance)
        }
        if (result is Either.Failure) {
            result.error
            continuation.resume(BigDecimal.ZERO)
        }
        // The error reaches the base view model only with handleErrors, and only after the caller
        // has already been resumed with zero.
        if (handleErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
