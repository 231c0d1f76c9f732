package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import y8.c_2

/**
 * The only body field of a session request; it must be a refresh token, not an access token.
 */
@Parcelize
data class CreateSessionInput(
    @c_2("refreshToken") val refreshToken: String,
) : Parcelable
