/*
 * Saves the fuel-from-vehicle toggle to the account through model.accountRepository, optionally
 * wrapped in a loading indicator. On success, the returned settings go to the view model's amount
 * state. On failure, the toggle state is pushed again and the error may be reported.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.FuelSubsidySettings
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.AccountSettingsSuccess

internal class SaveAccountSettingsCoroutine(
    val model: PumpSelectViewModel,
    val settingValue: Boolean,
    val showLoading: Boolean,
    val baseViewModel: BaseViewModel,
    val handleErrors: Boolean,
    val previousValue: Boolean,
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        // Suspends until the repository answers, and every call from this class sends the same
        // fixed referenceId.
        val result = model.accountRepository.updateAccountSettings(
            isFuelSubsidyEnabled = settingValue,
            referenceId = "USER_PUMP_SELECT"
        )

        if (result is Either.Value) {
            val settings: AccountSettingsSuccess = result.value

            // This is launched on viewModelScope, so run() does not wait for the state write to
            // finish.
            model.viewModelScope.launch {
                model.amountState.accountSettingsSuccess = settings
            }
        }

        val isError = result is Either.Failure
        if (isError) {
            result.error

            // Restore the toggle state after a failed update
            model.viewModelScope.launch {
                // Both updates run in order inside this one coroutine, previousValue first and
                // settingValue second, and each is marked available.
                model.amountState.updateIsFuelFromVehicle(
                    settings = FuelSubsidySettings(
                        isAvailable = true,
                        toggleValue = previousValue
                    ),
                )

                model.amountState.updateIsFuelFromVehicle(
                    settings = FuelSubsidySettings(
                        isAvailable = true,
                        toggleValue = settingValue
                    ),
                )
            }
        }

        if (handleErrors && isError) {
            val errorResp = result.error
            baseViewModel.handleError(errorResp)
        }

        // This clears the indicator only when showLoading is true, which pairs it with the earlier
        // setLoading(true).
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
