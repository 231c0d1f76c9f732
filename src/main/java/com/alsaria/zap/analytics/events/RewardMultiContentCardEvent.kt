/*
 * Defines the analytics event for a click on a multi-content reward card. The parent has no
 * default for properties, so each subclass must supply its map. isEnabled follows trackBraze.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class RewardMultiContentCardEvent(
    override val name: String,
    override val properties: Map<String, Any?>,
    trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean = trackBraze

    data class OnCardClick(
        private val campaignKey: String,
    ) : RewardMultiContentCardEvent(
        name = "app_reward_multi_content_card_click",
        properties = mapOf(
            "campaign_key" to campaignKey,
        ),
    )

    companion object
}
