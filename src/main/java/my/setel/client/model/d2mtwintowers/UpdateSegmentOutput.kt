/*
 * Reply to updateSegment, holding only the server's message text.
 */
package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UpdateSegmentOutput(
    @SerializedName("message") val message: String
) : Parcelable
