/*
 * Fetches the wallet balance through the view model's wallet repository, wrapping the call in
 * setLoading(true) and setLoading(false) when showLoading is set and passing a failure's error to
 * handleError when showErrors is set.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel

class FetchBalanceAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val model: PumpSelectViewModel
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = model.walletRepo.fetchBalance()
        if (showErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
