/*
 * Defines the MFA check and trusted-device OTP analytics events as a sealed hierarchy of
 * NamedProperties. Each subclass passes a fixed event name to the base class, along with a
 * property map built from its constructor arguments. isEnabled returns trackBraze, which every
 * subclass leaves at its default of false. Data classes and data objects give value equality, so
 * two events built with the same arguments compare equal.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class MfaEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {

    override val isEnabled: Boolean
        get() = trackBraze

    data class MfaCheckStart(
        private val source: String,
    ) : MfaEvent(
        name = "app_trust_platform_mfa_check_start",
        properties =
            mapOf(
                "source" to source,
            ),
    )

    data class MfaCheckProcess(
        private val stage: String,
        private val isCurrentDeviceTrusted: Boolean?,
        private val source: String,
    ) : MfaEvent(
        name = "app_trust_platform_mfa_check_process",
        properties =
            mapOf(
                "mfa_stage" to stage,
                "is_current_device_trusted" to isCurrentDeviceTrusted,
                "source" to source,
            ),
    )

    data class MfaCheckComplete(
        private val source: String,
    ) : MfaEvent(
        name = "app_trust_platform_mfa_check_complete",
        properties =
            mapOf(
                "source" to source,
            ),
    )

    data class MfaCheckFail(
        private val stage: String,
        private val isCurrentDeviceTrusted: Boolean,
        private val source: String,
    ) : MfaEvent(
        name = "app_trust_platform_mfa_check_fail",
        properties =
            mapOf(
                "mfa_stage" to stage,
                "is_current_device_trusted" to isCurrentDeviceTrusted,
                "source" to source,
            ),
    )

    /**
     * Events with no payload are data objects and keep the empty default properties map.
     */
    data object MfaTrustedDeviceSwitchTrustedUponLogin : MfaEvent(
        name = "app_trusted_device_switch_trusted_upon_login",
    )

    data object MfaTrustedDeviceNotToSwitchTrustedUponLogin : MfaEvent(
        name = "app_trusted_device_not_to_switch_trusted_upon_login",
    )

    /**
     * The otp_type key is shared by the enter-screen, submit-success and submit-fail events.
     */
    data class MfaTrustedDeviceEnterOtpScreen(
        private val otpType: String,
    ) : MfaEvent(
        name = "app_trusted_device_enter_OTP_screen",
        properties =
            mapOf(
                "otp_type" to otpType,
            ),
    )

    data class MfaTrustedDeviceOtpSubmitSuccess(
        private val otpType: String,
    ) : MfaEvent(
        name = "app_trusted_device_submit_OTP_verification_success",
        properties =
            mapOf(
                "otp_type" to otpType,
            ),
    )

    data class MfaTrustedDeviceOtpSubmitFail(
        private val otpType: String,
    ) : MfaEvent(
        name = "app_trusted_device_submit_OTP_verification_fail",
        properties =
            mapOf(
                "otp_type" to otpType,
            ),
    )

    data object MfaTrustedDeviceNoAccess : MfaEvent(
        name = "app_trusted_device_no_access_click",
    )

    companion object
}
