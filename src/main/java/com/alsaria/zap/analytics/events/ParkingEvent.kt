/*
 * Defines the closed set of parking analytics events. Each subclass fixes an event name and builds
 * its property map from its constructor arguments when it is constructed. A consumer reads name,
 * properties and isEnabled through NamedProperties, and isEnabled only echoes the trackBraze flag,
 * which defaults to false. Subclasses that do not pass trackBraze = true, such as the vehicle
 * enable/disable and QR feedback events here, therefore report isEnabled as false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.utils.capitalizeFirst
import my.setel.client.model.vehicle.Vehicle

sealed class ParkingEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    /**
     * Exposes the private trackBraze flag as the interface's enabled switch, so an event becomes
     * enabled only by passing trackBraze = true in its subclass's constructor call.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    data object AppParkingSetupPage : ParkingEvent(name = "app_parking_parking_setup_page", trackBraze = true)

    /**
     * plateNumber may be null, and the map then holds a null value under plate_number instead of
     * dropping the key.
     */
    data class AppParkingVehicleDisabledSuccess(private val plateNumber: String?) : ParkingEvent(
        name = "app_parking_vehicle_disabled_success",
        properties = mapOf(
            "plate_number" to plateNumber,
        ),
    )

    data class AppParkingVehicleEnabledSuccess(private val plateNumber: String?) : ParkingEvent(
        name = "app_parking_vehicle_enabled_success",
        properties = mapOf(
            "plate_number" to plateNumber,
        ),
    )

    /**
     * A null vehicle type, brand or colour becomes an empty string through orEmpty before
     * capitalizeFirst is applied to type and colour. Brand is sent as stored, and channel is
     * parking when callers omit it.
     */
    data class AppVehicleCreate(
        private val vehicle: Vehicle,
        private val channel: String = "parking",
    ) : ParkingEvent(
        name = "app_vehicle_create",
        properties = mapOf(
            "vehicle_type" to vehicle.vehicleType.orEmpty().capitalizeFirst(),
            "vehicle_brand" to vehicle.vehicleBrand.orEmpty(),
            "vehicle_colour" to vehicle.vehicleColor?.type.orEmpty().capitalizeFirst(),
            "channel" to channel,
        ),
        trackBraze = true,
    )

    data class AutomatedParkingSubmitRating(
        private val sessionID: String,
        private val locationId: String,
        private val locationName: String,
        private val plateNumber: String,
        private val rating: Int,
        private val feedback: String,
    ) : ParkingEvent(
        name = "app_parking_feedback_completed",
        properties = mapOf(
            "session_id" to sessionID,
            "location_id" to locationId,
            "location_name" to locationName,
            "plate_number" to plateNumber,
            "rating_score" to rating,
            "feedback" to feedback,
        ),
        trackBraze = true,
    )

    /**
     * Besides the rating, it sends constant product, OS and app version strings that never vary
     * with any argument.
     */
    data class FeedbackSubmitRating(private val rating: Int) : ParkingEvent(
        name = "feedback_submit_rating",
        properties = mapOf(
            "rating" to rating,
            "product_type" to "Automated parking",
            "OS" to "Android",
            "app_version" to "1.196.1",
        ),
        trackBraze = true,
    )

    data class SubmitRating(
        private val userId: String,
        private val sessionID: String,
        private val merchantName: String,
        private val rating: Int,
        private val feedback: String,
    ) : ParkingEvent(
        name = "app_parking_QR_feedback_completed",
        properties = mapOf(
            "user_id" to userId,
            "session_id" to sessionID,
            "merchant_name" to merchantName,
            "rating_score" to rating,
            "feedback" to feedback,
        ),
    )

    companion object
}
