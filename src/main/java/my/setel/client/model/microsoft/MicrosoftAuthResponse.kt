package my.setel.client.model.microsoft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import u5.c_2

/**
 * Every field is non-null with no default, so idToken and refreshToken must each be supplied to
 * build an instance.
 */
@Parcelize
data class MicrosoftAuthResponse(
    @c_2("token_type")
    val tokenType: String,
    @c_2("scope")
    val scope: String,
    @c_2("expires_in")
    val expiresIn: Int,
    @c_2("access_token")
    val accessToken: String,
    @c_2("id_token")
    val idToken: String,
    @c_2("refresh_token")
    val refreshToken: String,
) : Parcelable
