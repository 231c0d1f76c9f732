/*
 * Reads the parcel flag once, builds a mini-app route from it and opens that route, doing nothing
 * when the flag has no value or is disabled.
 */
package com.alsaria.zap.home

import app.featureflags.FeatureFlag
import com.alsaria.zap.miniapp.fromParcelSettings
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import com.alsaria.zap.utils.locale.appLanguage
import kotlinx.coroutines.flow.first

// Launches the parcel mini-app at the given path when the parcel feature flag is enabled
private suspend fun parcelSettingsMiniAppLauncher(path: String, activity: HomeActivity) {
    val ugpResource = "https://send-parcel.example$path"
    // Only the first emitted value is used; copy replaces the url with one built from path and
    // keeps every other setting.
    val parcelSettings = activity.featureManager.observeValue(
        FeatureFlag.MoreMiniSendParcel,
        null,
        ParcelSettings::class.java
    ).first()?.takeIf { it.isEnabled() }?.copy(
        url = ugpResource
    )
    val route = parcelSettings?.fromParcelSettings(activity.appLanguage)
    route?.let { activity.openMiniApp(it) }
}
