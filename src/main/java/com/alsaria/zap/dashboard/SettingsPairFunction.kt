/*
 * Pairs fuel subsidy settings with auto-assistance settings, unchanged and in that order, so
 * callers can hold both as one value.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.autoassistance.AutoAssistanceSettings
import com.alsaria.zap.model.FuelSubsidySettings

internal object SettingsPairFunction {

    suspend operator fun invoke(
        settings: FuelSubsidySettings,
        autoAssistanceSettings: AutoAssistanceSettings
    ) = Pair(settings, autoAssistanceSettings)
}
