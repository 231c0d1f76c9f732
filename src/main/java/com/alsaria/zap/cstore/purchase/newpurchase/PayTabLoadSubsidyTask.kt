/*
 * Saves the user's fuel subsidy choice from the pay page. On success it refreshes the OTAC for the
 * current wallet with the returned subsidy state and quota, and on failure it sets the enabled
 * flag to the caller's fallback value.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import com.alsaria.zap.model.Either
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import base.BaseViewModel

suspend fun payTabLoadSubsidyTask(
    showLoader: Boolean,
    uiController: BaseViewModel,
    showErrorState: Boolean,
    model: PayTabViewModel,
    subsidyEnabled: Boolean,
    fuelSubsidy: FuelSubsidyMemberDetailsState,
    errorFlag: Boolean,
) {
    if (showLoader) {
        uiController.setLoading(true)
    }
    when (val result = model.accountRepo.updateAccountSettings(subsidyEnabled, "USER_PAY_PAGE")) {
        is Either.Failure -> {
            // On failure the flag takes errorFlag rather than subsidyEnabled.
            model._fuelSubsidyEnabled.value = errorFlag
            if (showErrorState) {
                uiController.handleError(result.error)
            }
        }
        is Either.Value -> {
            // The cast requires fuelSubsidy to be Success, and any other state throws here. The
            // info argument is SUBSIDY_DISABLED only when isSubsidy is exactly false; true or null
            // passes null.
            model.refreshOtac(
                model.getCurrentWallet(),
                result.value.isSubsidy,
                if (result.value.isSubsidy == false) FuelSubsidyInfo.SUBSIDY_DISABLED else null,
                (fuelSubsidy as FuelSubsidyMemberDetailsState.Success).subsidyMemberDetails.availableQuotaInLitre,
            )
            // A null isSubsidy counts as disabled.
            model._fuelSubsidyEnabled.value = result.value.isSubsidy == true
        }
    }
    if (showLoader) {
        uiController.setLoading(false)
    }
}
