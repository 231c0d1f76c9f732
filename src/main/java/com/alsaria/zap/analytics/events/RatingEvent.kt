/*
 * Defines the rating-related analytics events, each built by passing a fixed event name and a
 * property map to a sealed parent that implements NamedProperties. Callers create one data class
 * per event. The RatingSource enum tags where the rating came from. isEnabled copies the
 * trackBraze argument. Among the RatingEvent subclasses, only SubmitRating sets trackBraze to
 * true.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.fuel.purchase.complete.HuaweiInAppReviewResult

sealed class RatingEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean = trackBraze

    /**
     * status and resultCode are read from the Huawei review result when the event is built. source
     * is sent as its value string here, not as the enum.
     */
    data class InAppRatingHuaweiStatus(
        private val result: HuaweiInAppReviewResult,
        private val source: RatingSource,
    ) : RatingEvent(
            name = "app_store_in_app_rating_huawei_status",
            properties = mapOf(
                "status" to result.status,
                "result_code" to result.resultCode,
                "source" to source.value,
            ),
        )

    data class InAppRatingPrompt(
        private val source: RatingSource,
    ) : RatingEvent(
        name = "app_store_in_app_rating_prompt",
        properties = mapOf(
            "source" to source,
        ),
    )

    /**
     * Although nested here, this event extends ExperienceEvent rather than RatingEvent. Its name,
     * properties and any flag handling therefore follow that class's constructor. For example,
     * isRateNow = true sends action EventValue.RATED, and false sends EventValue.LATER.
     */
    data class RatingPrompt(
        private val isRateNow: Boolean,
        private val source: RatingSource,
    ) : ExperienceEvent(
            name = "app_experience_rating_prompt",
            properties = mapOf(
                "action" to if (isRateNow) EventValue.RATED else EventValue.LATER,
                "source" to source,
            ),
        )

    @Suppress("kotlin:S107")
    data class SubmitRating(
        private val rating: Int,
        private val orderId: String,
        private val stationId: String,
        private val source: RatingSource,
        private val isOneTapOrder: Boolean? = null,
        private val isEligibleSubsidy: Boolean? = null,
        private val enableSubsidy: Boolean? = null,
        private val isFuelInStore: Boolean? = null,
    ) : RatingEvent(
            name = "app_fuel_order_submit_rating",
            trackBraze = true,
            properties = mapOf(
                "rating" to rating,
                "order_id" to orderId,
                "station_id" to stationId,
                "source" to source,
                "is_one_tap" to isOneTapOrder,
                "is_eligible_subsidy" to isEligibleSubsidy,
                "enable_subsidy" to enableSubsidy,
                "fuel_in_store" to isFuelInStore,
            ),
        )

    /**
     * value holds the text form of each source, as used by InAppRatingHuaweiStatus.
     */
    enum class RatingSource(val value: String) {
        FUEL("fuel"),
        CSTORE("cstore"),
        ON_STREET_PARKING("On-street parking"),
        OFF_STREET_PARKING("Off-street parking"),
        QR_PARKING("QR parking"),
        EV_CHARGING("EV charging"),
        TOLL("Toll"),
        EMPTY(""),
    }

    companion object
}
