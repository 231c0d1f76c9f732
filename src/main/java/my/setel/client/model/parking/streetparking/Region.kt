package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

@Parcelize
data class Region
(
        @c_2("regionName")
        val regionName: String? = null,

        @c_2("states")
        val states: List<State>? = null,

        @c_2("regionHasNewLocation")
        val regionHasNewLocation: Boolean? = false,

        @c_2("isDefaultRegion")
        val isDefaultRegion: Boolean? = false,

        @c_2("isUserViewed")
        val isUserViewed: Boolean = true
) : Parcelable {
    // The red dot shows only when regionHasNewLocation is exactly true; null counts as false, and
    // an already viewed region never shows it.
    val shouldDisplayRedDot: Boolean
        get() = this.regionHasNewLocation == true && !this.isUserViewed
}
