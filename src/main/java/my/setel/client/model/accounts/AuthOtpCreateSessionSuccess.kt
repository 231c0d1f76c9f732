/*
 * Carries an account state plus session tokens and distinct id, which Gson maps from the JSON keys
 * shown. The state is parsed with SessionVerifyOtpOutputDTO's enum, and expiresIn may be absent.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class AuthOtpCreateSessionSuccess(

    @SerializedName("accountState")
    val accountState: SessionVerifyOtpOutputDTO.AccountStateEnum,

    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("distinctId")
    val distinctId: String,

    @SerializedName("expires_in")
    val expiresIn: Long? = null

)
