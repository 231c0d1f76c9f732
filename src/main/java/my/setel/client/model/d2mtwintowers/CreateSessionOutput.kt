/*
 * Response of createSession. Both expiry fields stay unparsed strings, and Parcelable lets the
 * result pass between Android components.
 */
package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CreateSessionOutput(
    @SerializedName("userId") val userId: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("refreshTokenExpire") val refreshTokenExpire: String,
    @SerializedName("sessionExpire") val sessionExpire: String,
) : Parcelable
