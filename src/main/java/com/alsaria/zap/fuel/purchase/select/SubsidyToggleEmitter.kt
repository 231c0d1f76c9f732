/*
 * Suspending action that mirrors the account settings' isSubsidy onto the view model's checked
 * state, then emits ON or OFF to the toggle event stream.
 */
package com.alsaria.zap.fuel.purchase.select

import kotlinx.coroutines.CoroutineScope
import my.setel.client.model.accounts.AccountSettingsSuccess
import my.setel.client.model.fuelsubsidy.ToggleState

internal class SubsidyToggleEmitter(
    private val viewModel: PumpSelectViewModel,
    private val success: AccountSettingsSuccess,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null isSubsidy counts as off, both here and for the event below.
        viewModel._isFuelSubsidyToggleChecked.value = success.isSubsidy == true
        if (success.isSubsidy == true) {
            viewModel._fuelSubsidyToggleEvent.emit(ToggleState.ON)
        } else {
            viewModel._fuelSubsidyToggleEvent.emit(ToggleState.OFF)
        }
    }
}
