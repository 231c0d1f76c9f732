/*
 * Defines a closed set of analytics events for home, shop, guest-mode and video-onboarding
 * screens, each with a fixed event name and a property map built once from its constructor
 * arguments. Every subtype passes its name and map up to the sealed base, which exposes them
 * through NamedProperties, so a caller only constructs an instance and hands it on. Nullable
 * arguments become keys with null values, never missing keys. Subtypes are data classes over
 * private fields, so two events with equal arguments compare equal.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.dashboard.merchandise.ItemMerchandise
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

/**
 * The properties map defaults to empty and trackBraze defaults to false, so subtypes that omit
 * either get an empty map or a disabled event.
 */
sealed class ExperienceEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    /**
     * isEnabled reports only the trackBraze flag, so an event marked enabled is one sent to Braze;
     * every event here passes false except HomepageAlroVioClick.
     */
    override val isEnabled: Boolean get() = trackBraze

    /**
     * The "option" key is always present; a null option is stored as a null value rather than
     * dropped.
     */
    data class HomeTilesClick(private val option: String?) :
        ExperienceEvent(
            name = "app_experience_home_tiles_click",
            properties = mapOf("option" to option),
            trackBraze = false,
        )

    data class AllServicesTilesClick(private val option: String?) :
        ExperienceEvent(
            name = "app_experience_all_services_tiles_click",
            properties = mapOf("option" to option),
            trackBraze = false,
        )

    data class HighlightClick(private val topic: String?) :
        ExperienceEvent(
            name = "app_experience_highlight_click",
            properties = mapOf("topic" to topic),
            trackBraze = false,
        )

    data class HighlightVideoCtaClick(private val topic: String?) :
        ExperienceEvent(
            name = "app_experience_highlight_video_cta_click",
            properties = mapOf("topic" to topic),
            trackBraze = false,
        )

    data class AdvertisingBannerClick(private val topic: String?) :
        ExperienceEvent(
            name = "app_experience_homepage_advertising_banner_click",
            properties = mapOf("topic" to topic),
            trackBraze = false,
        )

    /**
     * Unlike AdvertisingBannerClick, the topic here is non-null, so this impression's map never
     * holds a null topic.
     */
    data class AdvertisingBannerImpression(private val topic: String) :
        ExperienceEvent(
            name = "app_experience_homepage_advertising_banner_impressions",
            properties = mapOf("topic" to topic),
            trackBraze = false,
        )

    /**
     * Both values are nullable; for example topic "fuel" and a null source give {"topic": "fuel",
     * "source": null}.
     */
    data class FuelAdvertisingBannerClick(
        private val topic: String?,
        private val source: String?,
    ) : ExperienceEvent(
        name = "app_experience_fuel_advertising_banner_click",
        properties = mapOf("topic" to topic, "source" to source),
        trackBraze = false,
    )

    /**
     * Both arguments are non-null here, unlike the click event above, so neither key can carry
     * null.
     */
    data class FuelAdvertisingBannerImpression(
        private val topic: String,
        private val source: String,
    ) : ExperienceEvent(
        name = "app_experience_fuel_advertising_banner_impressions",
        properties = mapOf("topic" to topic, "source" to source),
        trackBraze = false,
    )

    /**
     * The Boolean is stored as a boxed value under "enabled"; both states are sent, so false is
     * recorded, not skipped.
     */
    data class PersonalisedContentFeedOnboardingToggle(private val enabled: Boolean) :
        ExperienceEvent(
            name = "app_experience_personalised_content_feed_onboarding_toggle",
            properties = mapOf("enabled" to enabled),
            trackBraze = false,
        )

    data class PersonalisedFuelPreferencesToggle(private val enabled: Boolean) :
        ExperienceEvent(
            name = "app_experience_personalised_fuel_preferences_toggle",
            properties = mapOf("enabled" to enabled),
            trackBraze = false,
        )

    data class PersonalisedTopupPreferencesToggle(private val enabled: Boolean) :
        ExperienceEvent(
            name = "app_experience_personalised_topup_preferences_toggle",
            properties = mapOf("enabled" to enabled),
            trackBraze = false,
        )

    /**
     * Camel-case fields map to snake_case keys; promotionId "p1" with a null title yields
     * {"promotion_id": "p1", "promotion_title": null}.
     */
    data class PromotionsHomePageClick(
        private val promotionId: String?,
        private val promotionTitle: String?,
    ) : ExperienceEvent(
        name = "app_promotions_home_page_click",
        properties = mapOf("promotion_id" to promotionId, "promotion_title" to promotionTitle),
        trackBraze = false,
    )

    /**
     * Carries the same two keys as PromotionsHomePageClick, so click and impression can be matched
     * on promotion_id.
     */
    data class PromotionsHomePageImpression(
        private val promotionId: String?,
        private val promotionTitle: String?,
    ) : ExperienceEvent(
        name = "app_promotions_home_page_impression",
        properties = mapOf("promotion_id" to promotionId, "promotion_title" to promotionTitle),
        trackBraze = false,
    )

    /**
     * A single instance with no properties; it omits trackBraze, so isEnabled is false.
     */
    data object GuestModeRegistrationDropOff :
        ExperienceEvent(
            name = "app_experience_guest_mode_registration_dropoff",
        )

    /**
     * Only the source's pageSource is sent, under "page_source"; a null source short-circuits
     * through the safe call to a null value.
     */
    data class GuestModeStartRegistration(private val source: GuestRegistrationSource?) :
        ExperienceEvent(
            name = "app_experience_guest_mode_start_registration",
            properties = mapOf("page_source" to source?.pageSource),
            trackBraze = false,
        )

    /**
     * Name and URL are coerced with orEmpty so those keys never hold null, while itemId is passed
     * as it stands; is_discount is true for any non-null discountPercentage, whatever its value.
     */
    data class ShopHomeItemClick(private val merchandise: ItemMerchandise.Merchandise) :
        ExperienceEvent(
            name = "app_experience_shop_home_item_click",
            properties = mapOf(
                "item_name" to merchandise.name.orEmpty(),
                "item_id" to merchandise.itemId,
                "item_url" to merchandise.itemUrl.orEmpty(),
                "is_discount" to (merchandise.discountPercentage != null),
            ),
            trackBraze = false,
        )

    /**
     * All five fields are nullable and each becomes a key even when null; card_position and the
     * two counts are sent as given, with no check that the position falls within either count.
     */
    data class NBAActivityCardClick(
        private val type: String?,
        private val card: String?,
        private val activityCardsCount: Int?,
        private val nbaCardsCount: Int?,
        private val cardPosition: Int?,
    ) : ExperienceEvent(
        name = "app_experience_homepage_nba_activity_card_click",
        properties = mapOf(
            "type" to type,
            "card" to card,
            "activity_cards_count" to activityCardsCount,
            "nba_cards_count" to nbaCardsCount,
            "card_position" to cardPosition,
        ),
        trackBraze = false,
    )

    /**
     * The "action" key is always the constant "get_started", whatever source is passed.
     */
    data class RegistrationAlroVioClick(private val source: String?) :
        ExperienceEvent(
            name = "app_experience_registration_video_onboarding_click",
            properties = mapOf("source" to source, "action" to "get_started"),
            trackBraze = false,
        )

    /**
     * The session length goes under "session_time_in_sec" as a Long, or null when unknown.
     */
    data class RegistrationAlroVioImpression(
        private val source: String?,
        private val sessionTimeInSec: Long?,
    ) : ExperienceEvent(
        name = "app_experience_registration_video_onboarding_impression",
        properties = mapOf("source" to source, "session_time_in_sec" to sessionTimeInSec),
        trackBraze = false,
    )

    /**
     * The key value is sent under "key"; this is the one subtype that sets trackBraze to true.
     */
    data class HomepageAlroVioClick(private val key: String?) :
        ExperienceEvent(
            name = "app_experience_homepage_video_onboarding_click",
            properties = mapOf("key" to key),
            trackBraze = true,
        )

    /** The home tab's activity cards came fully into view; the count may be null. */
    data class NBAActivityCardPageView(private val activityCardsCount: Int?) :
        ExperienceEvent(
            name = "app_experience_homepage_nba_activity_card_page_view",
            properties = mapOf("activity_cards_count" to activityCardsCount),
        )

    /**
     * trackBraze is omitted, so this event takes the default and reports isEnabled as false.
     */
    data class NBAPendingTransactionsPageView(private val pendingTransactionsCount: Int?) :
        ExperienceEvent(
            name = "app_experience_homepage_nba_pending_transactions_page_view",
            properties = mapOf("pending_transactions_count" to pendingTransactionsCount),
        )

    /**
     * The transaction id is recorded as given, or null; trackBraze falls back to false.
     */
    data class PaymentStatusPageView(private val transactionId: String?) :
        ExperienceEvent(
            name = "app_experience_homepage_payment_status_page_view",
            properties = mapOf("transaction_id" to transactionId),
        )

    /**
     * The companion has no members of its own, so anything reached through
     * ExperienceEvent.Companion must be declared as an extension.
     */
    companion object
}
