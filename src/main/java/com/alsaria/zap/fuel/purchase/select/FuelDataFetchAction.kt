/*
 * Fetches the wallet through the wallet repository, turning loading on before and off after when
 * showLoading is set, and passing a failure's error to handleError only when showErrors is set.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel

class FuelDataFetchAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val model: PumpSelectViewModel
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = model.walletRepo.fetchWallet()
        if (showErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
