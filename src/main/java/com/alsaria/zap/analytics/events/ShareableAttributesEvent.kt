/*
 * Defines the fixed set of analytics events for the referral shareable-attributes screen, each
 * giving NamedProperties an event name and a property map. No subclass passes trackBraze, so every
 * one keeps the default of true and reports isEnabled as true.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class ShareableAttributesEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    // If true, this event will be tracked on Braze
    private val trackBraze: Boolean = true
) : NamedProperties {

    // If true, this event will be tracked on Braze
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * As a data class, two previews with the same source are equal; source is the only property
     * sent.
     */
    data class ShareableAttributesPreview(private val source: String) :
        ShareableAttributesEvent(
            name = "app_gamification_referral_shareable_attributes_preview",
            properties = mapOf("source" to source)
        )

    data object ShareableAttributesInstagramStory : ShareableAttributesEvent(
        name = "app_gamification_referral_shareable_attributes_instagram",
        properties = mapOf("sharing_option" to "story")
    )

    /**
     * Passes no properties, so the empty default map is sent.
     */
    data object ShareableAttributesShareMore :
        ShareableAttributesEvent(
            name = "app_gamification_referral_shareable_attributes_share_more",
        )

    data object ShareableAttributesDownload :
        ShareableAttributesEvent(
            name = "app_gamification_referral_shareable_attributes_download",
        )

    companion object
}
