/*
 * Treats any existing indexed payment transaction as proof of eligibility. It then marks KYC
 * approved in the view model and records a succeeded passthrough transaction in the account
 * repository.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either

object TopupEligibilityLoader {
    suspend fun load(
        showLoading: Boolean,
        base: BaseViewModel,
        showError: Boolean,
        model: TopupSelectAmountViewModel,
    ) {
        if (showLoading) base.setLoading(true)
        // An empty list maps to false and leaves both states untouched. A fetch failure is
        // surfaced only when showError is set.
        model.paymentTransactionRepo.getIndexTransactions().map { transactions -> transactions.isNotEmpty() }.let { result ->
            if (result is Either.Value) {
                if (result.value) {
                    model.kycApprovedState.value = true
                    model.accountRepo.getPassthroughState().let {
                        model.accountRepo.setPassthroughState(
                            it.copy(isPassthroughTransactionSucceeded = true),
                        )
                    }
                }
            }
            if (showError && result is Either.Failure) {
                base.handleError(result.error)
            }
        }
        if (showLoading) base.setLoading(false)
    }
}
