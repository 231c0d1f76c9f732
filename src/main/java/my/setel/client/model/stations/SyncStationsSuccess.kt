/*
 * Gson-mapped result of a station sync, holding the stations, their total count and a last-synced
 * timestamp string.
 */
package my.setel.client.model.stations

import com.google.gson.annotations.SerializedName

data class SyncStationsSuccess(
    @SerializedName("lastSyncedTimestamp")
    val lastSyncedTimestamp: String,

    @SerializedName("stations")
    val stations: List<IndexStationsSuccess>,

    @SerializedName("totalCount")
    val totalCount: Int
)
