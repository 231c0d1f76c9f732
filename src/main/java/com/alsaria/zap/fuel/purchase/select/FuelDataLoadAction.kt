/*
 * Fetches the credit cards through the wallet repository; with showLoading the call is wrapped in
 * setLoading(true) and setLoading(false), and with showErrors a failed result's error goes to
 * handleError.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel

class FuelDataLoadAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val model: PumpSelectViewModel
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = model.walletRepo.fetchCreditCards()
        if (showErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
