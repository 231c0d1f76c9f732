/*
 * Exposes one feature-flag check that tells the inbox screen whether its tab is disabled.
 */
package com.alsaria.zap.inbox

import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import app.featureflags.FeatureFlag
import javax.inject.Inject

class InboxTabViewModel
    @Inject
    constructor(
        private val featureManager: FeatureManager,
    ) : BaseViewModel() {
        // True whenever the hide-support-tab flag is off, false when it is on.
        fun isTabDisabled(): Boolean = !featureManager.isEnabled(FeatureFlag.APP_INBOX_HIDE_SUPPORT_TAB)
    }
