package app.model2

/**
 * Annotation keys differ from property names, such as "long" for longitude; keep them when
 * renaming.
 */
data class StationLog(
    @u5.c_2("id")
    val id: String,
    @u5.c_2("lat")
    val latitude: Double,
    @u5.c_2("long")
    val longitude: Double,
    @u5.c_2("updatedAt")
    val updatedDate: Long,
    @u5.c_2("geoLat")
    val geofenceLat: Double,
    @u5.c_2("geoLong")
    val geofenceLong: Double,
    @u5.c_2("geoRadius")
    val geofenceRadius: Double,
    @u5.c_2("name")
    val name: String,
)
