package com.alsaria.zap.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.BiometricEvent
import javax.crypto.Cipher
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import prefs.AppSharedPreference

/**
 * Keeps the fingerprint (biometric) sign-in state: whether it is switched on, the PIN that the
 * biometric prompt's cipher encrypted, and the device's biometric hardware and enrolment.
 */
@Singleton
class BiometricHelper @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val appSharedPreference: AppSharedPreference,
    private val analyticManager: AnalyticManager,
) {

    /** Why the biometric prompt is shown: to switch fingerprint on, or to pay with it. */
    enum class FlowType {
        TYPE_ACTIVATION,
        TYPE_PAYMENT,
    }

    /** Results of a biometric prompt, as the authentication callbacks report them. */
    interface BiometricCallback {
        fun onBiometricSuccess(pin: String)

        fun onBiometricCancelled(pin: String)

        fun onBiometricEnabled(pin: String)

        fun onEnableCancelled(pin: String)

        fun onBiometricError(systemErrorMessage: String, errorCode: Int?)
    }

    private val biometricManager: BiometricManager
        get() = BiometricManager.from(context)

    /** The saved state of the fingerprint switch. */
    fun isFingerprintEnabled(): Boolean = preferenceManager.getBoolean(KEY_FINGERPRINT_ENABLED, false)

    /**
     * Fingerprint can be used to verify: it is switched on, a PIN is stored for it and the device
     * can still authenticate with a biometric.
     */
    fun isFingerprintActive(): Boolean =
        isFingerprintEnabled() && hasStoredPin() && isEnrolled()

    /** The device has biometric hardware that the app may use, enrolled or not. */
    fun isFingerprintAvailable(): Boolean =
        when (biometricManager.canAuthenticate(AUTHENTICATORS)) {
            BiometricManager.BIOMETRIC_SUCCESS,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            -> true
            else -> false
        }

    /** A biometric is enrolled on the device, so the prompt can authenticate. */
    fun isEnrolled(): Boolean =
        biometricManager.canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

    /** Opens the system screen where the user enrols a fingerprint. */
    fun enroll(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, AUTHENTICATORS)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        activity.startActivity(intent)
    }

    fun setEnabled(enabled: Boolean, prefKey: String = KEY_FINGERPRINT_ENABLED) {
        preferenceManager.putBoolean(prefKey, enabled)
    }

    /** Switches fingerprint off and drops the stored PIN; [source] names the screen for analytics. */
    fun disableBiometric(source: String) {
        setEnabled(false)
        appSharedPreference.setBiometricPin(null)
        appSharedPreference.setBiometricIv(null)
        appSharedPreference.setFingerprintPin(null)
        appSharedPreference.setFingerprintIv(null)
        analyticManager.trackEventModel(BiometricEvent.AccountBiometric(enabled = false, source = source))
    }

    /** Encrypts [pin] with the prompt's [cipher] and stores it with the cipher's IV. */
    fun encryptAndSave(cipher: Cipher, pin: String) {
        appSharedPreference.setBiometricPin(cipher.doFinal(pin.toByteArray(Charsets.UTF_8)))
        appSharedPreference.setBiometricIv(cipher.iv)
    }

    /** Only a PIN stored by the older fingerprint flow is left, so it must be read from there. */
    fun useAlternateDecryption(): Boolean =
        appSharedPreference.getBiometricPin() == null && appSharedPreference.getFingerprintPin() != null

    fun decryptDefault(cipher: Cipher): String? = decrypt(cipher, appSharedPreference.getBiometricPin())

    fun decryptAlternate(cipher: Cipher): String? = decrypt(cipher, appSharedPreference.getFingerprintPin())

    fun logError(tag: String, message: String) {
        Logger.e(tag, message)
        analyticManager.trackEventModel(BiometricEvent.AccountBiometricException(message))
    }

    private fun hasStoredPin(): Boolean =
        appSharedPreference.getBiometricPin() != null || appSharedPreference.getFingerprintPin() != null

    private fun decrypt(cipher: Cipher, encrypted: ByteArray?): String? {
        encrypted ?: return null
        return try {
            String(cipher.doFinal(encrypted), Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.e(e, "biometric decryption failed")
            null
        }
    }

    companion object {
        const val KEY_FINGERPRINT_ENABLED = "KEY_FINGERPRINT_ENABLED"
        private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG
    }
}
