package my.setel.client.model.payments

import android.util.Base64

import com.google.gson.annotations.SerializedName

data class SubmitAddCardResponse(
    @SerializedName("html")
    val html: String? = null,
    @SerializedName("returnUrl")
    val returnUrl: String? = null,
    @SerializedName("authTag")
    val authTag: String? = null,
    @SerializedName("iv")
    val iv: String? = null
) {
    /**
     * These getters decode the Base64 text again on every access, using NO_WRAP, without caching.
     */
    val authTagBytes: ByteArray?
        get() = Base64.decode(authTag, Base64.NO_WRAP)

    val htmlBytes: ByteArray?
        get() = Base64.decode(html, Base64.NO_WRAP)

    val ivBytes: ByteArray?
        get() = Base64.decode(iv, Base64.NO_WRAP)

    // The html is treated as encrypted when both an auth tag and an IV are present
    val isEncryptedHtml
        get() = authTag != null && iv != null
}
