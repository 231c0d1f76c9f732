/*
 * Region of parking states read by Gson and made Parcelable; shouldDisplayRedDot combines the
 * new-location flag with the viewed flag.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Region
(
        @SerializedName("regionName")
        val regionName: String? = null,

        @SerializedName("states")
        val states: List<State>? = null,

        @SerializedName("regionHasNewLocation")
        val regionHasNewLocation: Boolean? = false,

        @SerializedName("isDefaultRegion")
        val isDefaultRegion: Boolean? = false,

        @SerializedName("isUserViewed")
        val isUserViewed: Boolean = true
) : Parcelable {
    // True only when regionHasNewLocation is exactly true and isUserViewed is false. For example,
    // (true, false) gives true, while (null, false) gives false.
    val shouldDisplayRedDot: Boolean
        get() = this.regionHasNewLocation == true && !this.isUserViewed
}
