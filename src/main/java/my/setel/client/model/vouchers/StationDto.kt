/*
 * A station with a required id and name. It uses the JSON key "id", unlike OutletDto's "_id".
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName

data class StationDto(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String

)
