/*
 * Loads fuel-subsidy member details for the current account into the settings model's state,
 * optionally showing loading around the call and reporting failures.
 */
package com.alsaria.zap.settings.onetapfuel

import base.BaseViewModel
import com.alsaria.zap.model.Either

// region Subsidy Details
suspend fun loadMemberDetailsJob(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    showErrors: Boolean,
    model: OneTapFuelSettingsViewModel,
) {
    if (showLoading) {
        viewModel.setLoading(true)
    }

    val me = model.fuelSubsidyRepo.getMemberDetails(model.accountRepo.observeAccountState().accountId)
    if (me is Either.Value) {
        model.memberDetails.value = me.value
        // On success the details are stored and the subsidy-enabled flag is cleared; a failure
        // below clears the details and sets that flag.
        model.subsidyEnabledState.value = false
        model.retryingState.value = false
    }
    if (me is Either.Failure) {
        model.memberDetails.value = null
        model.subsidyEnabledState.value = true
        model.retryingState.value = false

        if (showErrors) {
            viewModel.handleError(me.error)
        }
    }

    // Loading is cleared after either outcome, mirroring the showLoading check above.
    if (showLoading) {
        viewModel.setLoading(false)
    }
}
// endregion
