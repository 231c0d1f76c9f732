package com.alsaria.zap.manager

import android.annotation.SuppressLint
import androidx.biometric.BiometricPrompt

/**
 * Callback for the biometric prompt that enables biometric authentication.
 */
@SuppressLint("RestrictedApi")
class EnableAuthenticationCallback internal constructor(
    /**
     * Callback instance to interact with the current context.
     */
    private val callback: BiometricHelper.BiometricCallback,

    /**
     * Value to store with the authenticated cipher.
     */
    private val key: String,

    /**
     * BiometricHelper instance associated with the current context.
     */
    private val helper: BiometricHelper,

    /**
     * Key under which the enabled state is saved.
     */
    private val prefKey: String,
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Called by BiometricPrompt when an error is encountered
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Cancelling during enrolment passes back the value that would have been stored, so the
        // caller can keep it without enabling biometrics.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
            errorCode == BiometricPrompt.ERROR_CANCELED ||
            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            callback.onEnableCancelled(key)
        } else {
            callback.onBiometricError(errString.toString(), errorCode)
        }
    }

    /**
     * Called by BiometricPrompt upon successful authentication.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Without a cipher the value cannot be encrypted, so nothing is saved and the enabled flag
        // stays unchanged.
        val cipher = result.cryptoObject?.cipher

        cipher?.let {
            // The value is saved before the enabled flag is set, so the flag is never true while
            // no encrypted value exists.
            helper.encryptAndSave(cipher, key)
            helper.setEnabled(true, prefKey)
            callback.onBiometricEnabled(key)
        } ?: onAuthenticationFailed()
    }
}
