/*
 * Request body for createMobileSession, holding the access token it exchanges.
 */
package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CreateMobileSessionInput(
    @SerializedName("accessToken") val accessToken: String,
) : Parcelable
