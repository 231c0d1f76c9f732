/*
 * Loads member details for the current account and copies the outcome into the view model's state
 * holders, with an optional loading indicator around the call. All state is written before any
 * error is shown, and the details-loading flag is cleared in both branches.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun fetchMemberDetailsCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    viewModel: PumpSelectViewModel
) {

    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val either = viewModel.fuelSubsidyRepository().getMemberDetails(
        accountId = viewModel.accountRepository().observeAccountState().accountId
    )

    when (either) {
        is Either.Failure -> {
            val error = either.error

            // Failure forces eligibility to false and clears details, so data from an earlier
            // success does not linger.
            viewModel.memberEligible().value = false
            viewModel.memberDetails().value = null
            viewModel.memberDetailsFailed().value = true
            viewModel.memberDetailsLoading().value = false
        }

        is Either.Value -> {
            val data = either.value

            // Eligibility is stored in the account repository as well as in the view model.
            viewModel.accountRepository().setLocalFlag(data.isEligible)
            viewModel.memberEligible().value = data.isEligible
            viewModel.memberDetails().value = data

            viewModel.memberDetailsFailed().value = false
            viewModel.memberDetailsLoading().value = false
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
