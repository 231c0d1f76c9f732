/*
 * Defines the closed set of authentication and registration analytics events, each fixing an event
 * name and a property map at construction through the sealed base class. Success and failure
 * variants of one step share the same name and differ only in the "status" property, and each
 * failure variant also copies the error code and message from its DomainError. Callers build a
 * variant and pass it on as a NamedProperties; the maps are built once per instance because they
 * are constructor arguments.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.toBooleanEventValue

sealed class AuthEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    /**
     * Returns the private constructor flag, which defaults to false; no variant here passes it, so
     * every AuthEvent reports isEnabled as false.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Carries no state, so a single object is enough; it shares the name "login_attempt" with
     * LoginFailure and differs only by "status".
     */
    data object LoginSuccess : AuthEvent(
        name = "login_attempt",
        properties = mapOf(
            "status" to "success",
        ),
    )

    /**
     * Data class equality covers only the error, so two failures built from equal DomainError
     * values compare equal.
     */
    data class LoginFailure(
        val error: DomainError,
    ) : AuthEvent(
        name = "login_attempt",
        properties = mapOf(
            "status" to "failure",
            "http_code" to error.errorCode,
            "http_error_message" to error.errorMessage,
        ),
    )

    data class RequestOtpSuccess(
        val phone: String,
    ) : AuthEvent(
        name = "app_authentication_request_otp",
        properties = mapOf(
            "status" to "success",
            "phone" to phone,
        ),
    )

    data class RequestOtpFailure(
        val phone: String,
        val error: DomainError,
    ) : AuthEvent(
        name = "app_authentication_request_otp",
        properties = mapOf(
            "status" to "failure",
            "phone" to phone,
            "http_code" to error.errorCode,
            "http_error_message" to error.errorMessage,
        ),
    )

    data class ConfirmOtpSuccess(
        val phone: String,
    ) : AuthEvent(
        name = "app_authentication_confirm_otp",
        properties = mapOf(
            "status" to "success",
            "phone" to phone,
        ),
    )

    data class ConfirmOtpFailure(
        val phone: String,
        val error: DomainError,
    ) : AuthEvent(
        name = "app_authentication_confirm_otp",
        properties = mapOf(
            "status" to "failure",
            "phone" to phone,
            "http_code" to error.errorCode,
            "http_error_message" to error.errorMessage,
        ),
    )

    /**
     * The isVoice flag goes through toBooleanEventValue rather than into the map as a raw Boolean,
     * and the same applies in ResendOtpFailure.
     */
    data class ResendOtpSuccess(
        val phone: String,
        val isVoice: Boolean,
    ) : AuthEvent(
        name = "app_authentication_resend_otp",
        properties = mapOf(
            "status" to "success",
            "phone" to phone,
            "voice" to isVoice.toBooleanEventValue(),
        ),
    )

    data class ResendOtpFailure(
        val phone: String,
        val isVoice: Boolean,
        val error: DomainError,
    ) : AuthEvent(
        name = "app_authentication_resend_otp",
        properties = mapOf(
            "status" to "failure",
            "phone" to phone,
            "voice" to isVoice.toBooleanEventValue(),
            "http_code" to error.errorCode,
            "http_error_message" to error.errorMessage,
        ),
    )

    /**
     * A missing name or email is put into the map as null here, not replaced.
     */
    data class RegistrationFormSubmitSuccess(
        val phone: String,
        val accountName: String?,
        val email: String?,
    ) : AuthEvent(
        name = "app_registration_form_submit",
        properties = mapOf(
            "status" to "success",
            "phone" to phone,
            "name" to accountName,
            "email" to email,
        ),
    )

    /**
     * Unlike the success variant, a null accountName or email is replaced by an empty string, so a
     * null accountName yields "name" mapped to "" instead of null.
     */
    data class RegistrationFormSubmitFailure(
        val phone: String,
        val accountName: String?,
        val email: String?,
        val error: DomainError,
    ) : AuthEvent(
        name = "app_registration_form_submit",
        properties = mapOf(
            "status" to "failure",
            "phone" to phone,
            "name" to (accountName ?: ""),
            "email" to (email ?: ""),
            "http_code" to error.errorCode,
            "http_error_message" to error.errorMessage,
        ),
    )

    /**
     * The promo code is reported under the key "referrer_code", as it is in PromoCodeFailure.
     */
    data class PromoCodeSuccess(
        val promoCode: String,
    ) : AuthEvent(
        name = "app_registration_promo_code_submit",
        properties = mapOf(
            "status" to "success",
            "referrer_code" to promoCode,
        ),
    )

    data class PromoCodeFailure(
        val promoCode: String,
        val error: DomainError,
    ) : AuthEvent(
        name = "app_registration_promo_code_submit",
        properties = mapOf(
            "status" to "failure",
            "referrer_code" to promoCode,
            "http_code" to error.errorCode,
            "http_error_message" to error.errorMessage,
        ),
    )

    /**
     * Passes no properties, so it keeps the empty default map and sends only its name.
     */
    data object PromoCodeSkip : AuthEvent(
        name = "app_registration_promo_code_skip",
    )

    data class WelcomeLanguageSet(val languageTag: String) : AuthEvent(
        name = "welcome_language_set",
        properties = mapOf(
            "language" to languageTag,
        ),
    )

    /**
     * Declared empty, but it still lets code elsewhere declare extensions on AuthEvent.Companion.
     */
    companion object
}
