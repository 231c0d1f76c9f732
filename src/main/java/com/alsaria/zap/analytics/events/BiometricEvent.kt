/*
 * Defines the biometric and fingerprint analytics events as sealed subtypes that fix a name and
 * property map at construction and expose them through NamedProperties.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class BiometricEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    companion object

    /**
     * The Boolean is sent as a string, so true becomes status "enable" and false becomes
     * "disable".
     */
    data class AppSettingEnableFingerprint(
        private val enabled: Boolean
    ) : BiometricEvent(
        name = "settings_security_fingerprint_switch",
        properties = mapOf(
            "status" to if (enabled) "enable" else "disable",
        )
    )

    /**
     * The event name carries the state, so enabled = false yields app_account_biometric_disabled.
     * This is the only event here that sets trackBraze, so it is the only one whose isEnabled is
     * true.
     */
    data class AccountBiometric(
        private val enabled: Boolean,
        private val source: String
    ) : BiometricEvent(
        name = if (enabled) "app_account_biometric_enabled" else "app_account_biometric_disabled",
        properties = mapOf("source" to source),
        trackBraze = true
    )

    data class AccountBiometricException(
        private val errorMessage: String
    ) : BiometricEvent(
        name = "app_account_biometric_exception",
        properties = mapOf("error_message" to errorMessage)
    )
}
