/*
 * Holds a catalogue set id, a trigger event and a station status; Gson fills each from its JSON
 * key and leaves it null when absent.
 */
package my.setel.client.model.stores

import com.google.gson.annotations.SerializedName
import my.setel.client.model.stations.StationStatusEnum

data class StoreTrigger(
    @SerializedName("catalogueSetId")
    val catalogueSetId: kotlin.String? = null,
    @SerializedName("event")
    val event: StoreTriggerEventEnum? = null,
    @SerializedName("status")
    val status: StationStatusEnum? = null,
)
