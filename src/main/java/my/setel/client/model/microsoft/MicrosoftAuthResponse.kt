/*
 * Holds a token response parsed by Gson, mapping its snake_case JSON keys onto properties, and is
 * Parcelable so it can pass between Android components.
 */
package my.setel.client.model.microsoft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * In OAuth 2.0, expiresIn counts seconds; absent keys leave these non-null properties null or
 * zero.
 */
@Parcelize
data class MicrosoftAuthResponse(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("id_token")
    val idToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
) : Parcelable
