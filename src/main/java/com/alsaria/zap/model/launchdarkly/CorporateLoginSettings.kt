/*
 * Carries corporate login settings that can travel between Android components as a Parcelable, and
 * recovers the client secret: a key is derived by digesting the client id and tenant id, and that
 * key decrypts the Base64-encoded secret.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import android.util.Base64
import com.google.gson.annotations.SerializedName
import app.codec.StringDecoder
import kotlinx.parcelize.Parcelize
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Parcelize
data class CorporateLoginSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("clientId")
    val clientId: String? = null,

    @SerializedName("tenantId")
    val tenantId: String? = null,

    @SerializedName("secret")
    val secret: String? = null
) : Parcelable {

    /**
     * True only when the flag is on and all three strings are non-null and non-blank; check it
     * before calling getClientSecret.
     */
    val isEnabled: Boolean
        get() = (
            enabled &&
                !clientId.isNullOrBlank() &&
                !tenantId.isNullOrBlank() &&
                !secret.isNullOrBlank()
            )

    // Key is the digest of the client id followed by the tenant id
    private val secretKey: ByteArray
        get() {
            // The key is recomputed on every access, and a null id enters the template as the text
            // null.
            val instance: MessageDigest = MessageDigest.getInstance(StringDecoder.decode(-191893703699434L))
            val input = "$clientId$tenantId".toByteArray(StandardCharsets.UTF_8)
            return instance.digest(input)
        }

    /**
     * Base64-decodes secret, decrypts it with a cipher keyed by secretKey and built with a 16-byte
     * IV, and reads the result as UTF-8.
     */
    fun getClientSecret(): String {
        val instance: Cipher = Cipher.getInstance(StringDecoder.decode(-191726199974890L))
        instance.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(secretKey, StringDecoder.decode(-191636005661674L)),
            IvParameterSpec(ByteArray(16))
        )
        // secret!! throws NullPointerException when secret is null, and doFinal throws if the
        // decoded bytes do not decrypt under this key.
        return String(instance.doFinal(Base64.decode(secret!!, Base64.DEFAULT))!!, Charsets.UTF_8)
    }

    /**
     * Lists all four constructor fields between decoded labels, including the raw secret.
     */
    override fun toString(): String {
        return (StringDecoder.decode(-191618825792490L) + enabled + StringDecoder.decode(
            -191756264745962L
        ) + clientId + StringDecoder.decode(-191429847231466L) + tenantId + StringDecoder.decode(
            -191378307623914L
        ) + secret + ')')
    }
}
