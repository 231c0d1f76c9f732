/*
 * Opens a mini app at the parcel-tracking host plus a path, but only when the Parcel feature flag
 * gives enabled settings. invoke is suspending, and missing or disabled settings end it without
 * opening anything.
 */
package com.alsaria.zap.home

import com.alsaria.zap.miniapp.fromParcelSettings
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import com.alsaria.zap.utils.locale.appLanguage
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.first

class TrackingMiniAppLauncher(
    private val path: String,
    private val activity: HomeActivity,
) {
    suspend operator fun invoke() {
        val url = "https://parcel-tracking.example$path"

        val trackSettings =
            activity
                .featureManager
                .observeValue(FeatureFlag.Parcel, null, ParcelSettings::class.java)
                .first()
                ?.takeIf { it.isEnabled() }
                ?.copy(
                    url = url,
                )

        val launchArgument =
            trackSettings?.fromParcelSettings(
                appLanguage = activity.appLanguage,
            )

        launchArgument?.also { argument ->
            activity.openMiniApp(argument)
        }
    }
}
