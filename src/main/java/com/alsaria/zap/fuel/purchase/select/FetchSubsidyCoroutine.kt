/*
 * Requests a fuel subsidy breakdown for the given amount, quantity and fuel type and writes the
 * result into the view model's subsidy state. The previous breakdown is cleared before the
 * request, so a failed or ineligible answer never leaves an old breakdown on screen. A failure
 * opens the subsidy error dialog and, when handleError is set, also shows the general error.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.ewallet.toFuelSubsidyBreakdown
import com.alsaria.zap.model.Either
import base.BaseViewModel
import my.setel.client.model.fuel_pricing.FuelPriceDto
import java.math.BigDecimal

suspend fun fetchSubsidyCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    viewModel: PumpSelectViewModel,
    fuelAmountType: FuelAmountType,
    amount: BigDecimal,
    quantity: BigDecimal,
    typeOfFuel: FuelPriceDto.FuelTypeEnum
) {

    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    viewModel.clearSubsidyBreakdown()

    val either = viewModel.fuelSubsidyRepository().getSubsidyBreakdown(
        promoType = fuelAmountType.apiKey,
        amount = amount,
        quantity = quantity,
        typeOfFuel = typeOfFuel
    )

    when (either) {
        is Either.Failure -> {
            val error = either.error

            viewModel.showSubsidyBreakdown().value = false
            // The dialog state holds a show flag together with the error's code and message.
            viewModel.subsidyErrorDialog().value = tuples.Triple(true, error.errorCode, error.errorMessage)
            viewModel.isFetchingSubsidy().value = false
            viewModel.isCalculatingSubsidy().value = false
        }

        is Either.Value -> {
            val data = either.value

            // Eligibility alone is not enough: the response's eligible fuel type must equal the
            // requested one. For example, a response eligible for a different fuel type produces
            // no breakdown.
            if (data.isEligibleSubsidy && typeOfFuel == data.eligibleTypeOfFuel) {
                viewModel.onSubsidyEligible()
                viewModel.subsidyBreakdown().value = data.toFuelSubsidyBreakdown()
            } else {
                viewModel.clearSubsidyBreakdown()
            }

            viewModel.isFetchingSubsidy().value = false
            viewModel.isCalculatingSubsidy().value = false
        }
    }

    when {
        handleError && either is Either.Failure -> {
            baseViewModel.showError(either.error)
        }

        else -> {
            // no-op
        }
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
