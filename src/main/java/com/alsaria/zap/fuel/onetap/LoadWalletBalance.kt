/*
 * Reads a wallet's balance and resumes the suspended caller with it. When asked, it shows loading
 * around the read and passes failures to the base view model.
 */
package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.model.Either
import base.BaseViewModel
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LoadWalletBalance(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: OneTapFuelViewModel,
    private val walletId: String,
    private val continuation: Continuation<BigDecimal>
) {
    suspend fun run() {
        if (showProgress) {
            baseViewModel.setLoading(true)
        }
        val result = model.walletRepo.readWallet(walletId)
        if (result is Either.Value) {
            continuation.resume(result.value.balance)
        }
        if (result is Either.Failure) {
            // A failed read resumes with zero, so the caller sees the same value as for an empty
            // wallet.
            continuation.resume(BigDecimal.ZERO)
        }
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showProgress) {
            baseViewModel.setLoading(false)
        }
    }
}
