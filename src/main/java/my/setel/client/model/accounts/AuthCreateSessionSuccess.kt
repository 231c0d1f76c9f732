/*
 * Carries a created session's tokens and distinct id, which Gson maps from the JSON keys shown.
 * Either expiry field may be absent and then stays null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class AuthCreateSessionSuccess(

    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("distinctId")
    val distinctId: String,

    @SerializedName("expires_in")
    val expiresIn: Long? = null,

    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Long? = null

)
