package ui

import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.manager.Clock
import com.alsaria.zap.manager.FeatureManager
import javax.inject.Inject
import prefs.AppSharedPreference

/**
 * Backs LinkTrustedDeviceBottomSheetFragment: the sheet reads whether
 * the trusted-device feature is on and reports when it is shown.
 */
class LinkTrustedDeviceViewModel @Inject constructor(
    featureManager: FeatureManager,
    private val appSharedPreference: AppSharedPreference,
    private val clock: Clock,
) : BaseViewModel() {

    /** With the feature on, the sheet only informs (got it, how to unlink) instead of sending to settings. */
    val isFeatureEnabled: Boolean = featureManager.getBoolean(FeatureFlag.TrustedDeviceFeatureEnabled)

    /** Keeps the time the sheet was last shown, which the daily prompt reads. */
    fun onViewShown() {
        appSharedPreference.setLinkTrustedDeviceShowedTime(clock.getCurrentTimeMillis())
    }
}
