/*
 * Fetches a subsidy breakdown for the pay button's amount in ringgit, always for the same fixed
 * fuel type. It then updates the breakdown, error and subsidy-loading states from the result.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.ewallet.toFuelSubsidyBreakdown
import com.alsaria.zap.model.Either
import base.BaseViewModel
import my.setel.client.model.fuel_pricing.FuelPriceDto

suspend fun PumpSelectViewModel.subsidyFetchAction(
    shouldSetLoadingState: Boolean,
    baseViewModel: BaseViewModel,
    shouldHandleErrors: Boolean,
    payButtonState: PayButtonState
) {
    if (shouldSetLoadingState) baseViewModel.setLoading(true)

    val result = fuelSubsidyRepo.getSubsidyBreakdown(
        id = FuelAmountType.RINGGIT.apiKey,
        amount = (payButtonState as PayButtonState.PayButtonInfo).fuelAmountValue,
        fuelType = FuelPriceDto.FuelTypeEnum.PRIMAX_95
    )

    (result as? Either.Value)?.value?.let {
        // An ineligible result keeps any earlier breakdown but still ends the subsidy loading
        // state.
        if (it.isEligibleSubsidy) {
            _fuelSubsidyBreakdown.value = it.toFuelSubsidyBreakdown()
        }
        _isFuelSubsidyLoading.value = false
    }

    (result as? Either.Failure)?.error?.let { error ->
        _fuelSubsidyError.value = Triple(true, error.errorCode, error.errorMessage)
        _isFuelSubsidyLoading.value = false
    }

    if (shouldHandleErrors) (result as? Either.Failure)?.error?.let { baseViewModel.handleError(it) }

    if (shouldSetLoadingState) baseViewModel.setLoading(false)
}
