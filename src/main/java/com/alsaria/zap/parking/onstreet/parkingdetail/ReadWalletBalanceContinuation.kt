/*
 * Reads a wallet's balance for a caller suspended on the given continuation, with loading and
 * error display controlled by the flags.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.model.Either
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting caller with the wallet balance, or zero when reading the wallet fails.
internal suspend fun ParkingDetailViewModel.readWalletBalance(showLoading: Boolean, base: BaseViewModel, showError: Boolean, walletId: String, continuation: Continuation<BigDecimal>) {
  if (showLoading) base.setLoading(true)
  val result = walletRepo.readWallet(walletId)
  if (result is Either.Value) {
      continuation.resume(result.value.balance)
  }
  if (result is Either.Failure) {
      // Resuming on failure too keeps the caller from staying suspended; it receives a zero
      // balance instead.
      continuation.resume(BigDecimal.ZERO)
  }
  if (showError && (result is Either.Failure)) base.handleError(result.error)
  if (showLoading) base.setLoading(false)
}
