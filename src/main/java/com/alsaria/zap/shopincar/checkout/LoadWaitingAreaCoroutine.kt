/*
 * Looks up the current station's waiting areas and stores the first matching cage in the checkout
 * view model, with optional loading and error reporting.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import base.BaseViewModel
import my.setel.client.model.stores.StoreToggleEnum

internal class LoadWaitingAreaCoroutine(
    val showLoading: Boolean,
    val baseViewModel: BaseViewModel,
    val handleErrors: Boolean,
    val checkoutViewModel: ShopInCarCheckoutViewModel,
) {
    suspend fun execute() {
        if (showLoading) baseViewModel.setLoading(true)

        val either =
            checkoutViewModel.shopInCarRepo.fetchWaitingAreas(
                checkoutViewModel.stationRepo.currentStation?.id.orEmpty(),
                1,
                Int.MAX_VALUE,
            )

        when (either) {
            is Either.Value -> {
                // First active cooking gas cage, or null if there is none
                checkoutViewModel.waitingArea =
                    either.value.find { it.isCookingGasCage && it.status == StoreToggleEnum.ON }
            }
            is Either.Failure -> Unit
        }

        // Errors reach the base view model only when the caller asked for it with handleErrors.
        if (handleErrors && either is Either.Failure) {
            baseViewModel.handleError(either.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
