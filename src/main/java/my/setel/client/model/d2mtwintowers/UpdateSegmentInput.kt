/*
 * Body for updateSegment. The action string is sent as given, and no values are checked here.
 */
package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UpdateSegmentInput(
    @SerializedName("action") val action: String
) : Parcelable
