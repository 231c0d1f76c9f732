/*
 * Bundles the settings behind the mini-app tiles: an enabled switch, dynamic and custom tiles,
 * parking, auto-assistance and fuel-subsidy settings, preview visibility and category setup.
 */
package com.alsaria.zap.dashboard.miniapp

import com.alsaria.zap.autoassistance.AutoAssistanceSettings
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.launchdarkly.CustomFeatureTileSettings
import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import com.alsaria.zap.model.launchdarkly.TilesCategorySettings
import com.alsaria.zap.parking.ParkingMoreSettings

/**
 * By default the rule is disabled, has empty tile lists and shows the preview.
 */
data class MiniAppRule(
    val isEnabled: Boolean = false,
    val dynamicTiles: List<DynamicFeatureTileSettings> = listOf(),
    val customTiles: List<CustomFeatureTileSettings> = listOf(),
    val parkingMoreSettings: ParkingMoreSettings = ParkingMoreSettings(),
    val isParkingShowNewLabel: Boolean = false,
    val autoAssistanceSettings: AutoAssistanceSettings = AutoAssistanceSettings(),
    val fuelSubsidySettings: FuelSubsidySettings = FuelSubsidySettings(),
    val shouldShowPreview: Boolean = true,
    val tilesCategory: TilesCategorySettings = TilesCategorySettings()
) {
    companion object {
        /**
         * Compile-time constant, readable as MiniAppRule.TILE_ROW_LIMIT without an instance.
         */
        const val TILE_ROW_LIMIT = 8
    }
}
