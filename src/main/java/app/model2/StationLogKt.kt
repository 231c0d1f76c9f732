/*
 * Converts a database Station into a StationLog field by field, turning the update date into its
 * Long time value.
 */
package app.model2

import com.alsaria.zap.db.model.Station

fun Station.toStationLog(): StationLog {
    return StationLog(
        id = id,
        latitude = latitude,
        longitude = longitude,
        updatedDate = updatedDate.time,
        geofenceLat = geofenceLatitude,
        geofenceLong = geofenceLongitude,
        geofenceRadius = geofenceRadius,
        name = name,
    )
}
