/*
 * Defines the badge analytics events as a closed set of subtypes, each fixing an event name and
 * building its property map from its constructor values. Consumers read name, properties and
 * isEnabled through NamedProperties. No subtype here passes trackBraze, so isEnabled is false for
 * all of them.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import org.json.JSONArray

sealed class BadgeEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    /**
     * Returns the trackBraze constructor flag, which is false unless a subtype passes it.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    companion object

    /**
     * The constructor parameters are private and reach consumers only through properties, though
     * data-class equality and hashCode still compare them.
     */
    data class RewardBadgeSectionGroupClick(
        private val badgeGroupId: String,
        private val badgeGroupName: String
    ) : BadgeEvent(
        name = "app_gamification_reward_badge_section_group_click",
        properties = mapOf(
            "badge_group_id" to badgeGroupId,
            "badge_group_name" to badgeGroupName
        )
    )

    /**
     * Both lists are wrapped in JSONArray, so consumers get a JSON array rather than a Kotlin
     * List: badgeIds ["a","b"] becomes the array ["a","b"] under badge_id. total_badges is taken
     * as passed and is not computed from the list sizes.
     */
    data class RewardBadgeSectionHighlightClick(
        private val badgeIds: List<String>,
        private val badgeTitles: List<String>,
        private val totalBadges: Int
    ) : BadgeEvent(
        name = "app_gamification_reward_badge_section_highlight_click",
        properties = mapOf(
            "badge_id" to JSONArray(badgeIds),
            "badge_title" to JSONArray(badgeTitles),
            "total_badges" to totalBadges
        )
    )

    /**
     * Has no properties, so it uses the empty-map default, and as a data object it has a single
     * instance.
     */
    data object ViewBadgeGallery : BadgeEvent(
        name = "app_gamification_badge_view_badge_gallery"
    )

    data class ViewBadgeDetails(
        private val badgeId: String,
        private val badgeTitle: String,
        private val badgeCampaignId: String
    ) : BadgeEvent(
        name = "app_gamification_badge_view_badge_details",
        properties = mapOf(
            "badge_id" to badgeId,
            "badge_title" to badgeTitle,
            "badge_campaign_id" to badgeCampaignId
        )
    )

    data class BadgeSharingWhatsapp(
        private val badgeId: String,
        private val badgeTitle: String,
        private val badgeCampaignId: String
    ) : BadgeEvent(
        name = "app_gamification_badge_sharing_whatsapp",
        properties = mapOf(
            "badge_id" to badgeId,
            "badge_title" to badgeTitle,
            "badge_campaign_id" to badgeCampaignId
        )
    )

    /**
     * Unlike the other sharing events, this adds a fixed sharing_option of "story", because the
     * event name alone does not name the story option.
     */
    data class BadgeSharingInstagramStory(
        private val badgeId: String,
        private val badgeTitle: String,
        private val badgeCampaignId: String
    ) : BadgeEvent(
        name = "app_gamification_badge_sharing_instagram",
        properties = mapOf(
            "badge_id" to badgeId,
            "badge_title" to badgeTitle,
            "badge_campaign_id" to badgeCampaignId,
            "sharing_option" to "story"
        )
    )

    data class BadgeSharingTwitter(
        private val badgeId: String,
        private val badgeTitle: String,
        private val badgeCampaignId: String
    ) : BadgeEvent(
        name = "app_gamification_badge_sharing_twitter",
        properties = mapOf(
            "badge_id" to badgeId,
            "badge_title" to badgeTitle,
            "badge_campaign_id" to badgeCampaignId
        )
    )

    data class BadgeSharingMore(
        private val badgeId: String,
        private val badgeTitle: String,
        private val badgeCampaignId: String
    ) : BadgeEvent(
        name = "app_gamification_badge_sharing_more",
        properties = mapOf(
            "badge_id" to badgeId,
            "badge_title" to badgeTitle,
            "badge_campaign_id" to badgeCampaignId
        )
    )

    data class BadgeSharingDownloadImage(
        private val badgeId: String,
        private val badgeTitle: String,
        private val badgeCampaignId: String
    ) : BadgeEvent(
        name = "app_gamification_badge_sharing_download_image",
        properties = mapOf(
            "badge_id" to badgeId,
            "badge_title" to badgeTitle,
            "badge_campaign_id" to badgeCampaignId
        )
    )
}
