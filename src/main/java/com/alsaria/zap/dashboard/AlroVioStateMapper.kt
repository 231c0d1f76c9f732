/*
 * Builds a PersonalisedAlroVioRule from optional settings and an optional remote payload. A null
 * config means the rule is disabled and has no title, and the last flag is passed through
 * unchanged.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.alrovio.PersonalisedAlroVioRule
import com.alsaria.zap.dashboard.alrovio.toAlroVioStates
import com.alsaria.zap.model.launchdarkly.AlroVioSettings
import my.setel.client.model.experience.AlroVioDto

object AlroVioStateMapper {
    fun createState(
        config: AlroVioSettings?,
        remote: AlroVioDto?,
        hasAnyEnabledShortLivedWifiOrder: Boolean
    ): PersonalisedAlroVioRule {
        val personalisedOnboardingEnabled = config?.enable ?: false
        val onboardingTitle = config?.title
        // A null remote or null data gives an empty list rather than null.
        val personalisedOnboardingItems = remote?.data?.toAlroVioStates().orEmpty()

        // The flag goes in positionally, so it must stay the constructor's third parameter.
        return PersonalisedAlroVioRule(
            isSettingEnabled = personalisedOnboardingEnabled,
            title = onboardingTitle,
            hasAnyEnabledShortLivedWifiOrder,
            alroVioList = personalisedOnboardingItems
        )
    }
}
