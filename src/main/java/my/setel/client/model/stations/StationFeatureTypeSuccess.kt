package my.setel.client.model.stations

import com.google.gson.annotations.SerializedName

/**
 * A kind of station feature (facilities, for one) with the features of that kind.
 */
data class StationFeatureTypeSuccess(
    @SerializedName("typeId")
    val typeId: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("features")
    val features: List<StationFeatureDto> = emptyList()
)
