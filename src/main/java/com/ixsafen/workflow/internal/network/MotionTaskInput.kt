/*
 * Decodes the list under the key encrypted_biometric_token and exposes the matching token value.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MotionTaskInput(
    @SerialName("encrypted_biometric_token")
    private val tokenItems: List<MotionTaskInputItem> = emptyList(),
) {
    /**
     * Returns the value of the first item typed encrypted_biometric_token, or null when none
     * matches or the list is empty.
     */
    val encryptedBiometricToken: String? get() = tokenItems.find { it.type == "encrypted_biometric_token" }?.value
}
