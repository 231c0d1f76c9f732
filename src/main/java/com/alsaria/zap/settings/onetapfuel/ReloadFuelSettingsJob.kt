/*
 * Reloads the user's fuel options by delegating to the settings view model.
 */
package com.alsaria.zap.settings.onetapfuel

suspend fun reloadFuelSettingsJob(model: OneTapFuelSettingsViewModel) {
    model.loadUserFuelOptions()
}
