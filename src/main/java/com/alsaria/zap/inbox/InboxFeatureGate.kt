/*
 * Reports the inbox feature as disabled exactly when the APP_INBOX_HIDE_SUPPORT_TAB flag is off,
 * as an injected view model.
 */
package com.alsaria.zap.inbox

import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import app.featureflags.FeatureFlag
import javax.inject.Inject

class InboxFeatureGate @Inject constructor(
    private val featureManager: FeatureManager
) : BaseViewModel() {

    fun isFeatureDisabled(): Boolean {
        return !featureManager.isEnabled(FeatureFlag.APP_INBOX_HIDE_SUPPORT_TAB)
    }
}
