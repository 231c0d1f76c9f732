/*
 * Switches the app in and out of guest mode by updating the stored guest flag and the GUEST_MODE
 * analytics super property. It also reads the guest state and the guest distinct id back from
 * shared preferences.
 */
package com.alsaria.zap.manager

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.SuperProperty
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.firstOrNull
import prefs.AppSharedPreference

class GuestModeManager(
    private val appSharedPreference: AppSharedPreference,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) {

    fun isGuestUser() = appSharedPreference.isGuestIsGuestMode()

    fun getGuestId(): String = appSharedPreference.getGuestDistinctId()

    /**
     * Suspends until the DefaultGuestMode feature flag emits its first value.
     */
    suspend fun awaitFeatureEnabled(): Boolean =
        featureManager.observeBoolean(FeatureFlag.DefaultGuestMode).firstOrNull() ?: false

    /**
     * Writes the stored flag before registering the super property and refreshing the push token.
     */
    fun enableGuestMode() {
        appSharedPreference.setGuestIsGuestMode(true)
        analyticManager.registerSuperProperty(SuperProperty.GUEST_MODE, value = "true")
        analyticManager.refreshPushToken()
    }

    /**
     * Pass false to leave the GUEST_MODE super property at whatever value it last had.
     */
    fun disableGuestMode(resetSuperProperty: Boolean = true) {
        appSharedPreference.clearGuestUser()
        if (resetSuperProperty) {
            analyticManager.registerSuperProperty(SuperProperty.GUEST_MODE, value = "false")
        }
        // The guest-mode flag is also written false, after the keys are removed.
        appSharedPreference.setGuestIsGuestMode(false)
    }
}
