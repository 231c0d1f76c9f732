package my.setel.client.model.stations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A feature of a station; it travels in the station's parcel and nothing reads its fields.
 */
@Parcelize
class StationFeatureDto : Parcelable
