package my.setel.client.model.parking.streetparking

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Gson that writes dates as "yyyy-MM-dd'T'HH:mm:ss.SSSZ".
 */
private fun getCustomGson(): Gson = GsonBuilder()
  .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  .create()

/**
 * Serialises with the custom date format, then URL-encodes the JSON as UTF-8 so it can travel as a
 * query parameter.
 */
fun StreetParkingData.toEncodedJson(): String {
  return URLEncoder.encode(getCustomGson().toJson(this), StandardCharsets.UTF_8.toString())
}

/**
 * A null region name maps to the empty key; duplicate names keep only the last region in list
 * order.
 */
fun List<Region>.toRegionMap(): Map<String, Region> {
  return mapOf(*(this.map {
    when {
      it.regionName == null -> Pair("", it)
      else -> Pair(it.regionName, it)
    }
  }.toTypedArray()))
}

fun ZoneTimeParking.toSelectParkingZone(): SelectParkingZone {
  // Types other than the two parking kinds get an empty title.
  val title = when (type) {
    Rule.ZoneTypeParking.TWO_JAM_PARKING -> TitleZoneSelectParking.TWO_JAM_PARKING.fuelType
    Rule.ZoneTypeParking.NORMAL_PARKING -> TitleZoneSelectParking.NORMAL_PARKING.fuelType
    else -> ""
  }

  return SelectParkingZone(
      this,
      title
  )
}
