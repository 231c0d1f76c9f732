/*
 * Suspending action that stores the given checked value on the view model, then emits ERROR_ON or
 * ERROR_OFF to the toggle event stream depending on isError.
 */
package com.alsaria.zap.fuel.purchase.select

import kotlinx.coroutines.CoroutineScope
import my.setel.client.model.fuelsubsidy.ToggleState

internal class ErrorToggleEmitter(
    private val viewModel: PumpSelectViewModel,
    private val enabled: Boolean,
    private val isError: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._isFuelSubsidyToggleChecked.value = enabled
        if (isError) {
            viewModel._fuelSubsidyToggleEvent.emit(ToggleState.ERROR_ON)
        } else {
            viewModel._fuelSubsidyToggleEvent.emit(ToggleState.ERROR_OFF)
        }
    }
}
