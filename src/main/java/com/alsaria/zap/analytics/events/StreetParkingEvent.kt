/*
 * Groups the street-parking analytics events into regions by screen or flow. Only
 * StreetParkingSubmitRating extends StreetParkingEvent and so takes its default trackBraze of
 * false; the other nested types extend ParkingEvent, whose defaults decide their properties and
 * flag. StreetParkingSubmitRating sends all eight of its string fields, unchanged, as properties.
 * FeedbackSubmitRating adds a fixed product type, platform and app version to the rating and
 * passes trackBraze as true to ParkingEvent.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

/**
 * isEnabled returns the private constructor flag, so a subclass that passes nothing here is not
 * tracked on Braze.
 */
sealed class StreetParkingEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    // If true, this event will be tracked on Braze
    private val trackBraze: Boolean = false
) : NamedProperties {
    // If true, this event will be tracked on Braze
    override val isEnabled: Boolean
        get() = trackBraze

    // region MAIN
    data object AppStreetParkingMapContinue : ParkingEvent(name = "app_street_parking_map_continue")
    // endregion

    // region MONTHLY PASS
    data object AppStreetParkingMonthlyPassHome :
        ParkingEvent(name = "app_street_parking_monthly_pass_home")
    // endregion

    // region SETUP PAGE
    data object AppStreetParkingSetupPage :
        ParkingEvent(name = "app_street_parking_setup_page")
    // endregion

    // region SURVEY
    data class StreetParkingSubmitRating(
        val userId: String,
        val sessionId: String,
        val plateNumber: String,
        val councilName: String,
        val locationName: String,
        val parkingType: String,
        val ratingScore: String,
        val feedback: String
    ) : StreetParkingEvent(
            name = "app_street_parking_feedback_completed",
            properties = mapOf(
                "session_id" to sessionId,
                "user_id" to userId,
                "plate_number" to plateNumber,
                "council_name" to councilName,
                "location_name" to locationName,
                "parking_type" to parkingType,
                "rating_score" to ratingScore,
                "feedback" to feedback
            )
        )
    // endregion

    // region SNACKBAR
    data object AppStreetParkingSelectNearMe :
        ParkingEvent(name = "app_street_parking_select_near_me")

    /**
     * Passes only a name, so its properties and enablement come from ParkingEvent's defaults.
     */
    data object AppStreetParkingExtendParkingSession :
        ParkingEvent(name = "app_street_parking_extend_parking_session")
    // endregion

    // region FEEDBACK
    data class FeedbackSubmitRating(
        val rating: Int
    ) : ParkingEvent(
            name = "feedback_submit_rating",
            properties = mapOf(
                "rating" to rating,
                "product_type" to "Street parking",
                "os" to "Android",
                "app_version" to "1.196.1"
            ),
            trackBraze = true
        )
    // endregion

    companion object
}
