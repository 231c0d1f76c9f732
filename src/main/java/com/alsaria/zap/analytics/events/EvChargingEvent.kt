/*
 * Defines the analytics events for the EV charging flow as a closed set of data classes under one
 * sealed base. Each subclass fixes its event name string. At construction, each subclass also
 * copies its constructor values into a snake_case property map and passes it up to the base. The
 * base then exposes name, properties and isEnabled through NamedProperties. Every subclass passes
 * trackBraze = true, so isEnabled is true for all of them, and nullable inputs stay in the map as
 * null entries rather than being dropped.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import java.util.Date

/**
 * Each subclass builds its map once, in its super call, so the map holds the values given at
 * creation. The data class fields are private, so the name and properties are the only public view
 * of an event's data.
 */
sealed class EvChargingEvent(
    override val name: String,
    override val properties: Map<String, Any?>,
    private val trackBraze: Boolean
) : NamedProperties {

    /**
     * Returns the constructor flag unchanged. No subclass passes false, so this is true for every
     * event here.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Uses the same five fields and keys as StationDetailsShow and SelectionView, and only the
     * event name differs. Keep the three key sets in step when adding a field. connector_available
     * is not checked against connector_total.
     */
    data class StationDetailsGetDirection(
        private val placeId: String,
        private val placeName: String,
        private val providerType: String,
        private val connectorTotal: Int,
        private val connectorAvailable: Int
    ) : EvChargingEvent(
        name = "app_ev_charging_station_details_get_direction",
        properties = mapOf(
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "connector_total" to connectorTotal,
            "connector_available" to connectorAvailable
        ),
        trackBraze = true
    )

    /**
     * sessionId defaults to null, and the session_id key stays in the map even when it is omitted.
     * For example, StationDetailsStartCharging("p1", "A", "x", 4, 2) yields six entries, the last
     * being session_id to null.
     */
    data class StationDetailsStartCharging(
        private val placeId: String,
        private val placeName: String,
        private val providerType: String,
        private val connectorTotal: Int,
        private val connectorAvailable: Int,
        private val sessionId: String? = null
    ) : EvChargingEvent(
        name = "app_ev_charging_station_details_start_charging",
        properties = mapOf(
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "connector_total" to connectorTotal,
            "connector_available" to connectorAvailable,
            "session_id" to sessionId
        ),
        trackBraze = true
    )

    /**
     * Station-details view event, carrying the same station snapshot as the get-direction and
     * start-charging events.
     */
    data class StationDetailsShow(
        private val placeId: String,
        private val placeName: String,
        private val providerType: String,
        private val connectorTotal: Int,
        private val connectorAvailable: Int
    ) : EvChargingEvent(
        name = "app_ev_charging_station_details_show",
        properties = mapOf(
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "connector_total" to connectorTotal,
            "connector_available" to connectorAvailable
        ),
        trackBraze = true
    )

    /**
     * Unlike the station events, the place fields here are nullable and there are no connector
     * counts. timeSpent (a Long) and topUp (a Boolean) go under time_spent and top_up as given,
     * with no unit conversion.
     */
    data class SelectionClickStart(
        private val timeSpent: Long,
        private val topUp: Boolean,
        private val placeId: String?,
        private val placeName: String?,
        private val providerType: String?
    ) : EvChargingEvent(
        name = "app_ev_charging_selection_click_start",
        properties = mapOf(
            "time_spent" to timeSpent,
            "top_up" to topUp,
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType
        ),
        trackBraze = true
    )

    /**
     * Selection-screen view event, using the same five station keys as the station-details events.
     */
    data class SelectionView(
        private val placeId: String,
        private val placeName: String,
        private val providerType: String,
        private val connectorTotal: Int,
        private val connectorAvailable: Int
    ) : EvChargingEvent(
        name = "app_ev_charging_selection_view",
        properties = mapOf(
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "connector_total" to connectorTotal,
            "connector_available" to connectorAvailable
        ),
        trackBraze = true
    )

    /**
     * attempt is recorded exactly as passed, and nothing here increments or validates it. All
     * place and session fields may be null and still appear as keys.
     */
    data class SessionClickStopCharging(
        private val attempt: Int,
        private val placeId: String?,
        private val placeName: String?,
        private val providerType: String?,
        private val sessionId: String?
    ) : EvChargingEvent(
        name = "app_ev_charging_session_click_stop_charging",
        properties = mapOf(
            "attempt" to attempt,
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "session_id" to sessionId
        ),
        trackBraze = true
    )

    /**
     * Builds eleven keys. state, providerType and response are non-null, while the identifiers may
     * be null. overall_session_time is a Long with no unit fixed here; SessionProcessState uses
     * the same key, so both should be fed in the same unit.
     */
    data class SessionError(
        private val state: String,
        private val sessionId: String?,
        private val userId: String?,
        private val merchantId: String?,
        private val placeId: String?,
        private val placeName: String?,
        private val providerType: String,
        private val chargingPointNumber: String?,
        private val connectorType: String?,
        private val overallSessionTime: Long,
        private val response: String
    ) : EvChargingEvent(
        name = "app_ev_charging_session_error",
        properties = mapOf(
            "state" to state,
            "session_id" to sessionId,
            "user_id" to userId,
            "merchant_id" to merchantId,
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "charging_point_number" to chargingPointNumber,
            "connector_type" to connectorType,
            "overall_session_time" to overallSessionTime,
            "response" to response
        ),
        trackBraze = true
    )

    /**
     * Carries SessionError's identifiers plus duration, attempt, flow and payment_method, and
     * drops response. createdAt goes into the map as a Date object rather than a formatted string,
     * so whatever reads properties decides how to serialize it. A null createdAt gives a null
     * created_at entry.
     */
    data class SessionProcessState(
        private val state: String,
        private val sessionId: String?,
        private val userId: String?,
        private val merchantId: String?,
        private val placeId: String?,
        private val placeName: String?,
        private val providerType: String,
        private val chargingPointNumber: String?,
        private val connectorType: String?,
        private val duration: Long,
        private val overallSessionTime: Long,
        private val attempt: Int,
        private val flow: String,
        private val paymentMethod: String,
        private val createdAt: Date?
    ) : EvChargingEvent(
        name = "app_ev_charging_session_process_state",
        properties = mapOf(
            "state" to state,
            "session_id" to sessionId,
            "user_id" to userId,
            "merchant_id" to merchantId,
            "place_id" to placeId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "charging_point_number" to chargingPointNumber,
            "connector_type" to connectorType,
            "duration" to duration,
            "overall_session_time" to overallSessionTime,
            "attempt" to attempt,
            "flow" to flow,
            "payment_method" to paymentMethod,
            "created_at" to createdAt
        ),
        trackBraze = true
    )

    /**
     * The rating key is spelled "rating_Score" to a capital S, unlike the other snake_case keys.
     * Anything that reads this event must match that exact spelling.
     */
    data class FeedbackCompleted(
        private val sessionId: String?,
        private val placeName: String?,
        private val providerType: String?,
        private val ratingScore: String?,
        private val feedback: String?,
        private val appVersion: String?,
        private val osName: String?
    ) : EvChargingEvent(
        name = "app_ev_charging_feedback_completed",
        properties = mapOf(
            "session_id" to sessionId,
            "place_name" to placeName,
            "provider_type" to providerType,
            "rating_Score" to ratingScore,
            "feedback" to feedback,
            "app_version" to appVersion,
            "os_name" to osName
        ),
        trackBraze = true
    )

    /**
     * Declares no members; extensions on EvChargingEvent.Companion can still attach to it.
     */
    companion object
}
