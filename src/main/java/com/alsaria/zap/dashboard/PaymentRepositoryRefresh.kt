/*
 * Exposes clearing walletRepo's cached data as a suspending DashboardViewModel extension.
 */
package com.alsaria.zap.dashboard

internal suspend fun DashboardViewModel.clearPaymentRepositoryCache() {
    walletRepo.clearCachedData()
}
