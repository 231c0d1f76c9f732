/*
 * On every fuel subsidy settings value, asks the view model to refresh shop-in-car. The value
 * itself is ignored.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.FuelSubsidySettings

private class SubsidySettingsCollector(private val viewModel: DashboardViewModel) : suspend (FuelSubsidySettings) -> Unit {
    override suspend fun invoke(it: FuelSubsidySettings) {
        viewModel.refreshShopInCar()
    }
}
