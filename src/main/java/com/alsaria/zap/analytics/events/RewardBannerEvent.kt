/*
 * Defines the reward banner analytics events. Subclasses either pass a name with a property map,
 * or, as data objects, a name alone with the default empty map. isEnabled copies trackBraze. No
 * subclass here passes trackBraze, so isEnabled is false for all of them.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class RewardBannerEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    trackBraze: Boolean = false,
) : NamedProperties {

    data class MembershipClick(
        private val userId: String?,
        private val membershipTierLevel: String,
    ) : RewardBannerEvent(
        name = "app_reward_banner_membership_click",
        properties = mapOf(
            "user_id" to userId,
            "membership_tier_level" to membershipTierLevel,
        ),
    )

    /**
     * These data objects are singletons with no properties. Each one sends only its fixed name.
     */
    data object MesraCardLinkingToastActivate : RewardBannerEvent(
        name = "app_reward_mesra_card_linking_toast_activate",
    )

    data object MesraCardLinkingToastLinkNow : RewardBannerEvent(
        name = "app_reward_mesra_card_linking_toast_link_now",
    )

    /**
     * Unless the caller passes one, userId defaults to an empty string rather than null.
     */
    data class RedeemPointClick(
        private val source: String,
        private val page: String,
        private val userId: String? = "",
    ) : RewardBannerEvent(
        name = "app_reward_banner_redeem_point_click",
        properties = mapOf(
            "source" to source,
            "page" to page,
            "user_id" to userId,
        ),
    )

    override val isEnabled: Boolean = trackBraze

    companion object
}
