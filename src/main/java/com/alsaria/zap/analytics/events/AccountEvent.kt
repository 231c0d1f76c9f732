/*
 * Defines the closed set of account analytics events, each pairing a fixed event name with a map
 * of properties built from its constructor values. Callers construct a subclass and hand it on as
 * a NamedProperties, whose name, properties and isEnabled are all fixed by the shared parent
 * constructor. Several subclasses reuse one event name and are told apart only by their property
 * keys and a fixed status value.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

/**
 * No subclass passes trackBraze, so it stays false and isEnabled is false for every event declared
 * here; properties default to an empty map when a subclass omits them.
 */
sealed class AccountEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {
    /**
     * Reads the constructor flag on each access; nothing in this class changes it after
     * construction.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * The OTP type is reported under the generic key "type".
     */
    data class ChangePinByOtpType(
        private val otpType: String,
    ) : AccountEvent(
            name = "app_account_change_pin_verification_method_view",
            properties = mapOf("type" to otpType),
        )

    /**
     * Shares its event name with the profile update results below but sends only "experience",
     * with no type or status keys.
     */
    data class UpdateProfileViewHelpDesk(
        private val experience: String,
    ) : AccountEvent(
            name = "app_account_update_profile_submit",
            properties = mapOf("experience" to experience),
        )

    /**
     * The constant status "success" is what separates this from UpdateProfileFailed, which uses
     * the same event name and the same "type" key.
     */
    data class UpdateProfileSuccess(
        private val updateType: String,
        private val oldProfile: String,
        private val newProfile: String,
    ) : AccountEvent(
            name = "app_account_update_profile_submit",
            properties =
                mapOf(
                    "type" to updateType,
                    "status" to "success",
                ),
        )

    /**
     * Adds error_code and error_message next to status "failed", so a failure carries four keys
     * against the success case's two.
     */
    data class UpdateProfileFailed(
        private val updateType: String,
        private val oldProfile: String,
        private val newProfile: String,
        private val errorCode: String,
        private val errorMessage: String,
    ) : AccountEvent(
            name = "app_account_update_profile_submit",
            properties =
                mapOf(
                    "type" to updateType,
                    "error_code" to errorCode,
                    "error_message" to errorMessage,
                    "status" to "failed",
                ),
        )

    /**
     * The "type" value is the constant "identification number", not a caller value; for example
     * idType "passport" yields type, id_type "passport" and status "success".
     */
    data class UpdateIdentificationNumberSuccess(
        private val idType: String,
        private val oldProfile: String,
        private val newProfile: String,
    ) : AccountEvent(
            name = "app_account_update_profile_submit",
            properties =
                mapOf(
                    "type" to "identification number",
                    "id_type" to idType,
                    "status" to "success",
                ),
        )

    /**
     * Same fixed type and id_type as the success case, plus both error fields and status "failed".
     */
    data class UpdateIdentificationNumberFailed(
        private val idType: String,
        private val oldProfile: String,
        private val newProfile: String,
        private val errorCode: String,
        private val errorMessage: String,
    ) : AccountEvent(
            name = "app_account_update_profile_submit",
            properties =
                mapOf(
                    "type" to "identification number",
                    "id_type" to idType,
                    "error_code" to errorCode,
                    "error_message" to errorMessage,
                    "status" to "failed",
                ),
        )

    /**
     * A data object with no properties, so it sends the event name with the parent's empty map.
     */
    data object AccountChangePhoneNumberWebFormInitiate : AccountEvent(
            name = "app_account_change_phone_number_web_form_initiate",
        )

    /**
     * All three values are nullable and the map allows null values, so a null userId still
     * produces a "user_id" entry whose value is null.
     */
    data class AccountChangePhoneNumberError(
        private val userId: String?,
        private val errorMessage: String?,
        private val screenName: String?,
    ) : AccountEvent(
            name = "app_account_change_phone_number_error",
            properties =
                mapOf(
                    "user_id" to userId,
                    "error_message" to errorMessage,
                    "screen_name" to screenName,
                ),
        )

    /**
     * The current phone number is sent as given, and a null value still produces its key.
     */
    data class AccountChangePhoneNumberInitiate(
        private val userId: String?,
        private val currentPhoneNumber: String?,
    ) : AccountEvent(
            name = "app_account_change_phone_number_initiate",
            properties =
                mapOf(
                    "user_id" to userId,
                    "current_phone_number" to currentPhoneNumber,
                ),
        )

    /**
     * Both values pass through unchanged under keys matching their parameter names.
     */
    data class AccountSecurityPasscodeSettingsSwitch(
        private val type: String,
        private val settings: String,
    ) : AccountEvent(
            name = "app_account_security_passcode_settings_switch",
            properties =
                mapOf(
                    "type" to type,
                    "settings" to settings,
                ),
        )

    data class AccountSecurityDisablePasscodeSettingsConfirm(
        private val type: String,
    ) : AccountEvent(
            name = "app_account_security_disable_passcode_settings_confirm",
            properties =
                mapOf(
                    "type" to type,
                ),
        )

    /**
     * Success has no status key and is recognised only by lacking the error keys, unlike the
     * profile update events.
     */
    data class AccountSecurityVerificationSuccess(
        private val source: String,
        private val securityType: String,
    ) : AccountEvent(
            name = "app_account_security_verification_confirm",
            properties =
                mapOf(
                    "security_type" to securityType,
                    "source" to source,
                ),
        )

    /**
     * Sends the error pair together with the same security_type and source keys as the success
     * event.
     */
    data class AccountSecurityVerificationFail(
        private val source: String,
        private val securityType: String,
        private val errorCode: String,
        private val errorMessage: String,
    ) : AccountEvent(
            name = "app_account_security_verification_confirm",
            properties =
                mapOf(
                    "security_type" to securityType,
                    "error_code" to errorCode,
                    "error_message" to errorMessage,
                    "source" to source,
                ),
        )

    /**
     * needVerification is a String here, so whatever text the caller gives is sent without change.
     */
    data class AccountUpdateProfileAttempt(
        private val source: String,
        private val needVerification: String,
    ) : AccountEvent(
            name = "app_account_update_profile_attempt",
            properties =
                mapOf(
                    "source" to source,
                    "need_verification" to needVerification,
                ),
        )

    /**
     * An empty companion gives AccountEvent.Companion as a receiver that extension functions can
     * be declared on.
     */
    companion object
}
