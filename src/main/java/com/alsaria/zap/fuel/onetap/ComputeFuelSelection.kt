/*
 * Works out the subsidy flags for the one-tap fuel screen from the saved settings. It matches the
 * fuel type by apiKey, then checks subsidy support, the feature flag, the subsidy state and the
 * account's eligibility.
 */
package com.alsaria.zap.fuel.onetap

import app.model.Account
import app.model.OneTapFuelSettings
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.toFuelTypeEnum
import com.alsaria.zap.fuelsubsidy.FuelSubsidyState
import com.alsaria.zap.fuelsubsidy.FuelSubsidySupportedFuelTypes

private object ComputeFuelSelection {
    /**
     * Resolve the currently-selected one-tap fuel config: pick the selected fuel type by apiKey
     * (null when none matches), then check subsidy support + whether subsidy UI should show.
     */
    suspend fun resolve(
        currentAccount: Account?,
        oneTapFuelSettings: OneTapFuelSettings,
        isFuelSubsidyEnabled: Boolean,
        fuelSubsidyState: FuelSubsidyState,
        fuelTypes: List<FuelType>,
        fuelSubsidySupportedFuelTypes: FuelSubsidySupportedFuelTypes,
    ): Triple<OneTapFuelSettings?, Boolean, Boolean> {
        val selectedFuelType = fuelTypes.find { it.apiKey == oneTapFuelSettings.fuelType }
        val isSupportedByFuelSubsidy = fuelSubsidySupportedFuelTypes.isFuelTypeSupported(
            selectedFuelType = selectedFuelType.toFuelTypeEnum(),
        )
        // All three conditions must hold. For example, enabled and supported with a state of Error
        // still gives false.
        val isShowFuelSubsidy = isFuelSubsidyEnabled && isSupportedByFuelSubsidy &&
            fuelSubsidyState !is FuelSubsidyState.Error
        val showSubsidyFeature = currentAccount?.isEligibleForSubsidyAndEKYCed ?: false
        // The settings are returned as given, so the first element is never null here even though
        // its type allows null.
        return Triple(oneTapFuelSettings, isShowFuelSubsidy, showSubsidyFeature)
    }
}
