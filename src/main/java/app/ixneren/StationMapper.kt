package app.ixneren

import app.model.Place
import com.alsaria.zap.dashboard.model.PlaceRow
import com.google.gson.Gson
import my.setel.client.model.places.EvMetadata

/**
 * Builds the charger entries of the station picker from synced places and from the rows of the
 * charging session store; the EV metadata is the place's JSON metadata.
 */
object StationMapper {

    fun fromPlace(place: Place, gson: Gson): Station = Station(
        id = place.id,
        name = place.name.orEmpty(),
        metaData = gson.fromJson(place.metadata, EvMetadata::class.java),
        iconUrl = place.advertisingPin?.generalIcon,
        groupIdValue = place.groupId,
    )

    fun fromPlaceRow(row: PlaceRow, gson: Gson): Station = Station(
        id = row.id,
        name = row.name.orEmpty(),
        metaData = gson.fromJson(row.metadata, EvMetadata::class.java),
        iconUrl = row.advertisingPin?.generalIcon,
        groupIdValue = row.groupId,
    )
}
