package my.setel.client.model.maintenance

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

data class MaintenanceScheduleResponse(

    @SerializedName("data")
    var settings: JsonObject?
) {
    // Parses the outage list stored under the given key; yields an empty list when absent or unparsable.
    fun getOutageSetting(key: String): List<ScheduleOutage> {
        try {
            // The key must be present; a missing key or null settings gives an empty list without
            // parsing.
            return if (settings?.has(key) == true) {
                val type = TypeToken.getParameterized(List::class.java, ScheduleOutage::class.java).type
                Gson().fromJson(settings!!.get(key), type)
            } else {
                emptyList<ScheduleOutage>()
            }
        } catch (e: Exception) {
            return emptyList()
        }
    }
}
