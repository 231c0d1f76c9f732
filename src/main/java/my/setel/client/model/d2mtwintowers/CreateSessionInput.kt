/*
 * Request body for createSession, holding the refresh token sent under key refreshToken.
 */
package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CreateSessionInput(
    @SerializedName("refreshToken") val refreshToken: String,
) : Parcelable
