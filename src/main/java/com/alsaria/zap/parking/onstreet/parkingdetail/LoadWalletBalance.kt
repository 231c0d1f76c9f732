/*
 * Turns a wallet read into a suspending call. The caller resumes with the wallet balance on
 * success, or with zero on failure. The launched coroutine keeps running afterwards to show any
 * error and clear the shared loading indicator.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import base.BaseViewModel

// The balance is handed back as soon as it is read; error display and loading reset follow afterwards.
suspend fun ParkingDetailViewModel.loadWalletBalance(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean,
    wallletId: String,
): BigDecimal = suspendCoroutine { continuation ->
    viewModelScope.launch {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = walletRepo.readWallet(wallletId)
        if (result is Either.Value) {
            continuation.resume(result.value.balance)
        }
        // A failure resolves to BigDecimal.ZERO instead of throwing, so the awaiting caller still
        // gets a number.
        if (result is Either.Failure) {
            continuation.resume(BigDecimal.ZERO)
        }
        if (showErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
