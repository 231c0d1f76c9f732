/*
 * Passes the account, banner settings and both flags unchanged to
 * DashboardViewModel.checkMesraBanner and returns its result.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import app.model.Account

internal object MesraLinkingBannerReference {
    /**
     * No null checks happen here, so a null account or settings goes straight through.
     */
    suspend fun linkBanner(
        account: Account?,
        settings: MesraLinkingBannerSettings?,
        radar: Boolean,
        experiment: Boolean
    ) = DashboardViewModel.checkMesraBanner(account, settings, radar, experiment)
}
