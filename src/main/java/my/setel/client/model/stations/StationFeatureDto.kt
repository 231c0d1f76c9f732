package my.setel.client.model.stations

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A feature of a station (a facility such as an ATM), by its id and display name.
 */
@Parcelize
data class StationFeatureDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = null
) : Parcelable
