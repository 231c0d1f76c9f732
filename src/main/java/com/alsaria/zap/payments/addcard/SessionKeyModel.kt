/*
 * Carries an AES key and IV and encrypts them, as this object's JSON, with an RSA public key
 * through the shared decodePublicKey and rsaEncrypt. encrypt returns null when there is no key or
 * when any step fails, and it reports failures to CrashReporter instead of throwing. Because this
 * is a plain class, equality, hashing and text form are written by hand over both fields.
 */
package com.alsaria.zap.payments.addcard

import android.util.Base64
import app.codec.StringDecoder
import com.alsaria.zap.manager.CrashReporter
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * AES session key and IV, serialized to JSON and encrypted with an RSA public key.
 */
@Serializable
class SessionKeyModel(
    private val aesKey: String?,
    private val iv: String,
) {

    companion object {
        @JvmField
        val SECONDARY_LABEL = StringDecoder.decode(396540907749021041L)
        @JvmField
        val PRIMARY_LABEL = StringDecoder.decode(396540924928890225L)
    }

    /**
     * Returns a single-line Base64 string (NO_WRAP), or null.
     */
    fun encrypt(publicKey: String): String? {
        if (aesKey == null) return null

        try {
            val publicKeyBytes = decodePublicKey(publicKey)
                ?: throw RuntimeException(StringDecoder.decode(396541311475946865L))
            // Serializes this object itself, so both private fields go into the encrypted JSON.
            val sessionKeyJson = Json.encodeToString(serializer(), this).toByteArray()

            val encrypted = rsaEncrypt(sessionKeyJson, publicKeyBytes)

            return Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionKeyModel) return false

        if (aesKey != other.aesKey) return false
        if (iv != other.iv) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, with a null key contributing 0, which stays
        // consistent with equals.
        var result = aesKey?.hashCode() ?: 0
        result = 31 * result + iv.hashCode()
        return result
    }

    override fun toString(): String {
        // Puts the raw key and IV values between decoded labels; a null key prints as "null".
        return StringDecoder.decode(396541053777909105L) +
            aesKey +
            StringDecoder.decode(396540950698694001L) + iv +
            ")"
    }
}
