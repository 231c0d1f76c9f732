package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import y8.c_2

/**
 * Holds two expiries, one for the refresh token and one for the session, each kept as an unparsed
 * string.
 */
@Parcelize
data class CreateSessionOutput(
    @c_2("userId") val userId: String,
    @c_2("refreshToken") val refreshToken: String,
    @c_2("refreshTokenExpire") val refreshTokenExpire: String,
    @c_2("sessionExpire") val sessionExpire: String,
) : Parcelable
