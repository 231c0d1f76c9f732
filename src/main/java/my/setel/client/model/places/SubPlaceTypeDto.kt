/*
 * Gson maps a sub-place type and its id, both nullable and defaulting to empty strings.
 */
package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

data class SubPlaceTypeDto(
    @SerializedName("subPlaceType")
    val subPlaceType: String? = "",
    @SerializedName("id")
    val id: String? = ""
)
