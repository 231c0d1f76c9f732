/*
 * Suspend block that delegates entirely to the view model's wallet repository to refresh wallets.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.CoroutineScope

internal class RefreshLambda(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.walletRepo.refreshWallets()
    }
}
