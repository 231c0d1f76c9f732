/*
 * Builds an id-to-name lookup from zones and resolves a zone's allowed ids through it.
 */
@file:JvmName("DbklZoneKt")

package my.setel.client.model.parking.streetparking

/**
 * Zones missing an id or a name are skipped.
 */
fun List<DbklZone>.toZoneIdNameMap(): Map<Int, String> = filter {
  it.zoneId != null && it.zoneName != null
}
    .associate { (it.zoneId!!) to (it.zoneName!!) }

/**
 * Ids with no entry in the map are dropped.
 */
fun DbklZone.getAllowedZoneNames(zoneMap: Map<Int, String>): List<String> =
  this.allowedZoneIds?.mapNotNull { zoneId ->
    zoneMap[zoneId]
  } ?: emptyList()
