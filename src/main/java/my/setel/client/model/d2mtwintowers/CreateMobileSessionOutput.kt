package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import y8.c_2

/**
 * Expiry arrives as a raw string; any parsing of it happens outside this class.
 */
@Parcelize
data class CreateMobileSessionOutput(
    @c_2("userId") val userId: String,
    @c_2("accessToken") val accessToken: String,
    @c_2("sessionExpire") val sessionExpire: String,
) : Parcelable
