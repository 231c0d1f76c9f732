package com.alsaria.zap.manager

import android.annotation.SuppressLint
import androidx.biometric.BiometricPrompt
import app.codec.StringDecoder

/**
 * Callback for the biometric prompt that decrypts the stored value.
 */
@SuppressLint("RestrictedApi")
class AuthenticationErrorCallback internal constructor(
    /**
     * Callback instance to interact with the current context.
     */
    private val callback: BiometricHelper.BiometricCallback,

    /**
     * BiometricHelper instance associated with the current context.
     */
    private val helper: BiometricHelper,
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Called by BiometricPrompt when an error is encountered
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Cancelling, whether by the system cancel or the negative button, is reported separately
        // from real errors so callers need not treat it as a failure.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
            errorCode == BiometricPrompt.ERROR_CANCELED ||
            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            callback.onBiometricCancelled(StringDecoder.decode(396530123086140785L))
        } else {
            callback.onBiometricError(errString.toString(), errorCode)
        }
    }

    /**
     * Called by BiometricPrompt upon successful authentication.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // A successful prompt without a crypto object or cipher cannot decrypt anything, so it is
        // handled as a failed authentication.
        val cipher = result.cryptoObject?.cipher

        cipher?.let {
            // The helper decides which decryption scheme produced the stored value; using the
            // wrong one would yield null or garbage.
            val decryptedPassword = if (helper.useAlternateDecryption()) {
                helper.decryptAlternate(cipher)
            } else {
                helper.decryptDefault(cipher)
            }
            // A null result means decryption failed even though authentication succeeded; it is
            // logged and reported as an error with no error code.
            if (decryptedPassword != null) {
                 callback.onBiometricSuccess(decryptedPassword)
            } else {
                helper.logError(StringDecoder.decode(396530088726402417L), StringDecoder.decode(396530058661631345L))
                callback.onBiometricError(StringDecoder.decode(396529994237121905L), null)
            }
        } ?: onAuthenticationFailed()
    }
}
