/*
 * Forwards a campaign setting and the force flag to refreshCampaign, passing an empty key when
 * campaignKey is null.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.PersonalisationCampaignSetting

internal suspend fun campaignSettingLambda(
    viewModel: DashboardViewModel,
    setting: PersonalisationCampaignSetting,
    force: Boolean,
) {
    viewModel.refreshCampaign(setting.campaignKey.orEmpty(), force)
}
