/*
 * Holds the membership analytics events; isEnabled returns trackBraze, which stays false because
 * no subclass sets it.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class MembershipEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * first_view and on_click are always opposite, so the default false gives first_view false and
     * on_click true.
     */
    data class ShowOnboardingSheet(
        val isFirstView: Boolean = false,
    ) : MembershipEvent(
        name = "app_reward_membership_onboarding_sheet",
        properties = mapOf(
            "first_view" to isFirstView,
            "on_click" to !isFirstView
        )
    )

    companion object
}
