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
        type = FuelAmountType.RINGGIT.apiKey,
        value = (payButtonState as PayButtonState.PayButtonInfo).fuelAmountValue,
        fuelType = FuelPriceDto.FuelTypeEnum.PRIMAX_95
    )

    (result as? Either.Value)?.value?.let {
        // An ineligible result leaves any earlier breakdown in place but still marks the check as
        // performed.
        if (it.isEligibleSubsidy) {
            subsidyBreakdownState.value = it.toFuelSubsidyBreakdown()
        }
        updateState(isSubsidyPerformed = true)
    }

    (result as? Either.Failure)?.error?.let { error ->
        subsidyErrorState.value = Triple(true, error.errorCode, error.errorMessage)
        // Marked as performed on failure too, so the flow does not wait on a retry.
        updateState(isSubsidyPerformed = true)
    }

    if (shouldHandleErrors) (result as? Either.Failure)?.error?.let { baseViewModel.handleError(it) }

    if (shouldSetLoadingState) baseViewModel.setLoading(false)
}
