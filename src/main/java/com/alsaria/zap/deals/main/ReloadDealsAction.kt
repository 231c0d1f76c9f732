/*
 * Invoking it calls refreshLoyaltyPoints on the view model it was built with.
 */
package com.alsaria.zap.deals.main

import kotlinx.coroutines.CoroutineScope

internal class ReloadDealsAction(private val model: MesraDealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.refreshLoyaltyPoints()
    }
}
