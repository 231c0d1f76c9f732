/*
 * Response of createMobileSession, with JSON keys mapped by SerializedName. The session expiry
 * stays an unparsed string.
 */
package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CreateMobileSessionOutput(
    @SerializedName("userId") val userId: String,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("sessionExpire") val sessionExpire: String,
) : Parcelable
