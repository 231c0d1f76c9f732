/*
 * Defines a closed set of analytics events for the eKYC verification flow. Each subclass passes a
 * fixed event name, a property map and a trackBraze flag to the base constructor, and the base
 * implements NamedProperties from them. Most subclasses build the map from their own constructor
 * values, two take a ready-made map, and two data objects send no properties.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

/**
 * The properties argument defaults to an empty map and trackBraze defaults to false, so any
 * subclass that omits trackBraze reports isEnabled as false.
 */
sealed class KycEvent(
    override val name: String,
    override val properties: Map<String, Any?> = mapOf(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    /**
     * Returns the trackBraze flag given at construction. For example, AcceptUserConsent gives
     * false and GlobalLimitEkycError gives true.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    companion object

    // Accept user consent
    data class AcceptUserConsent(
        private val value: Boolean
    ) : KycEvent(
        name = "app_verification_eKYC_accept_terms_submit",
        properties = mapOf("is_checked" to value)
    )

    data class GlobalLimitEkycError(private val dateTime: String) : KycEvent(
        name = "app_verification_eKYC_view_global_limit_page",
        properties = mapOf("datetime" to dateTime),
        trackBraze = true
    )

    /**
     * The event name comes verbatim from the caller, with no properties and trackBraze left false.
     * Any string the caller passes becomes the event name.
     */
    data class IxsafenEvent(private val eventName: String) : KycEvent(name = eventName)

    /**
     * The date-of-birth string goes into the map unchanged, with no parsing or checking.
     */
    data class UserUnderAged(private val value: String) : KycEvent(
        name = "app_compliance_control_verification_ekyc_underaged",
        properties = mapOf("date_of_birth" to value),
        trackBraze = true
    )

    data class VerificationEkycCancel(private val step: String) : KycEvent(
        name = "app_compliance_control_verification_ekyc_cancel",
        properties = mapOf("step" to step),
        trackBraze = true
    )

    data class DailyLimitEkycError(private val dateTime: String) : KycEvent(
        name = "app_verification_eKYC_view_daily_limit_page",
        properties = mapOf("datetime" to dateTime),
        trackBraze = true
    )

    data class VerificationEkycIdHelp(private val source: String) : KycEvent(
        name = "app_verification_ekyc_id_help",
        properties = mapOf("source" to source)
    )

    /**
     * Has no constructor values, so a single shared instance is used with an empty property map.
     */
    data object VerificationEkycManualSelfieCapture : KycEvent(
        name = "app_verification_eKYC_manual_selfie_capture",
        trackBraze = true
    )

    /**
     * The constructor parameter overrides the base properties and is also passed to the base, so
     * the getter returns the map the caller gave. No keys are added here.
     */
    data class VerificationEkycIdRetake(override val properties: Map<String, Any?>) : KycEvent(
        name = "app_verification_eKYC_id_retake",
        properties = properties,
        trackBraze = true
    )

    data class VerificationEkycIdSubmit(override val properties: Map<String, Any?>) : KycEvent(
        name = "app_verification_eKYC_id_submit",
        properties = properties,
        trackBraze = true
    )

    /**
     * Sends three string properties, but trackBraze is left at its default, so isEnabled is false
     * for this event.
     */
    data class VerificationEkycStartScanDocument(
        private val ixrerexSelectedCountry: String,
        private val ixrerexDocumentType: String,
        private val dateTime: String
    ) : KycEvent(
        name = "app_compliance_control_verification_ekyc_id_scan_start",
        properties = mapOf(
            "ixrerex_selected_country" to ixrerexSelectedCountry,
            "ixrerex_document_type" to ixrerexDocumentType,
            "datetime" to dateTime
        )
    )

    data class VerificationEkycView(private val source: String) : KycEvent(
        name = "app_verification_eKYC_view",
        properties = mapOf("source" to source),
        trackBraze = true
    )

    data object VerificationEkycResubmit : KycEvent(
        name = "app_verification_eKYC_resubmit",
        trackBraze = true
    )

    /**
     * All four keys are always put in the map, even when a value is null. A null code or message
     * becomes a null entry because the map type is Map<String, Any?>.
     */
    data class VerificationEkycIdScanError(
        private val frontErrorCode: String?,
        private val frontErrorMessage: String?,
        private val backErrorCode: String?,
        private val backErrorMessage: String?
    ) : KycEvent(
        name = "app_compliance_control_verification_ekyc_ixrerex_id_scan_error",
        properties = mapOf(
            "front_error_code" to frontErrorCode,
            "front_error_message" to frontErrorMessage,
            "back_error_code" to backErrorCode,
            "back_error_message" to backErrorMessage
        )
    )

    /**
     * The retry reason code is sent as a single string property, and isEnabled stays false.
     */
    data class VerificationEkycIxrerexRetrySelfieScan(private val ixrerexRetryReasonCode: String) :
        KycEvent(
            name = "app_compliance_control_verification_ekyc_ixrerex_retry_selfie_scan",
            properties = mapOf("ixrerex_retry_reason_code" to ixrerexRetryReasonCode)
        )

    data class VerificationEkycSelfieStart(private val type: String) : KycEvent(
        name = "app_verification_eKYC_selfie_start",
        properties = mapOf("type" to type),
        trackBraze = true
    )

    data class VerificationEkycStart(private val dateTime: String) : KycEvent(
        name = "app_verification_eKYC_start",
        properties = mapOf("datetime" to dateTime),
        trackBraze = true
    )

    /**
     * Sends the datetime and state strings together as two properties of one event.
     */
    data class VerificationEkycSubmit(
        private val dateTime: String,
        private val state: String
    ) : KycEvent(
        name = "app_verification_eKYC_submit",
        properties = mapOf("datetime" to dateTime, "state" to state),
        trackBraze = true
    )

    /**
     * Sends the version string next to the datetime string, and isEnabled is true.
     */
    data class HighTrafficPage(
        private val dateTime: String,
        private val version: String
    ) : KycEvent(
        name = "app_verification_eKYC_view_high_load_page",
        properties = mapOf("datetime" to dateTime, "version" to version),
        trackBraze = true
    )
}
