/*
 * Models announcement-banner analytics events as a sealed hierarchy of event name plus property
 * map; isEnabled returns trackBraze, which neither subclass passes, so both report false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

// Announcement Bar
sealed class AnnouncementEvent(
    override val name: String,
    override val properties: Map<String, Any?> = mapOf(),
    private val trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * campaignName is sent under the key campaign_key, with the same fixed interface values as the
     * click event.
     */
    data class PayAnnouncementBannerImpression(val campaignName: String) : AnnouncementEvent(
        "app_pay_announcement_banner_impression",
        mapOf(
            "campaign_key" to campaignName,
            "interface_id" to "setel",
            "interface_type" to "app",
        ),
    )

    data class PayAnnouncementBannerClick(val campaignName: String) : AnnouncementEvent(
        "app_pay_announcement_banner_click",
        mapOf(
            "campaign_key" to campaignName,
            "interface_id" to "setel",
            "interface_type" to "app",
        ),
    )

    companion object
}
