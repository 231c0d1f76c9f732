/*
 * Invoking it calls loadTierProgress on the view model it was built with.
 */
package com.alsaria.zap.deals.main

import kotlinx.coroutines.CoroutineScope

internal class ReloadCardsAction(private val model: MesraDealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.loadTierProgress()
    }
}
