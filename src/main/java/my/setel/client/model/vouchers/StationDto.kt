package my.setel.client.model.vouchers

import u5.SerializedName

/**
 * Here the key is "id", unlike the "_id" key in OutletDto.
 */
data class StationDto(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String

)
