/*
 * Passes the fuel subsidy settings, the helper and two FoodDeliverySettings values straight to
 * DashboardViewModel.loadHomeSettings; both settings share one type, so swapping dashcam and
 * recently paid would still compile.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.launchdarkly.FoodDeliverySettings
import fuelsubsidy.FuelSubsidyHelper

 internal object SettingsCombiner {
    suspend operator fun invoke(
        fuelSubsidySettings: FuelSubsidySettings,
        fuelSubsidyHelper: FuelSubsidyHelper,
        dashcamSettings: FoodDeliverySettings,
        recentlyPaidSettings: FoodDeliverySettings,
    ) = DashboardViewModel.loadHomeSettings(
        fuelSubsidySettings,
        fuelSubsidyHelper,
        dashcamSettings,
        recentlyPaidSettings
    )
}
