/*
 * Sets the purchase view model's status to CancelSuccess; the given scope only serves as the
 * receiver for run.
 */
package com.alsaria.zap.fuel.purchase

import kotlinx.coroutines.CoroutineScope

class SetDefaultStateAction(
    private val model: FuelPurchaseViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        coroutineScope.run { model.updateStatus(FuelPurchaseState.CancelSuccess) }
}
