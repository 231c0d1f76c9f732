package my.setel.client.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Body of a vehicle profile create or update; fields left null are sent as null.
 */
data class CreateVehicleInput(
    @SerializedName("registrationVehicleNumber")
    val registrationVehicleNumber: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("brand")
    val brand: VehicleBrand? = null,
    @SerializedName("model")
    val model: VehicleModel? = null,
    @SerializedName("engineCapacity")
    val engineCapacity: Number? = null,
    @SerializedName("engineCapacityUnit")
    val engineCapacityUnit: String? = null
) {

    data class VehicleBrand(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null
    )

    data class VehicleModel(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null
    )
}
