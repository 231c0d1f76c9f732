package my.setel.client.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * The vehicle sent to create or update one; every field is optional and each JSON key matches the
 * key that [Vehicle] reads back.
 */
data class CreateVehicleInput(
    @SerializedName("vehicleNumber")
    val vehicleNumber: String? = null,
    @SerializedName("vehicleType")
    val vehicleType: String? = null,
    @SerializedName("vehicleColor")
    val vehicleColor: String? = null,
    @SerializedName("vehicleBrand")
    val vehicleBrand: VehicleBrand? = null,
    @SerializedName("vehicleModel")
    val vehicleModel: VehicleModel? = null,
    @SerializedName("engineType")
    val engineType: String? = null,
    @SerializedName("engineCapacity")
    val engineCapacity: Number? = null,
    @SerializedName("engineCapacityUnit")
    val engineCapacityUnit: String? = null,
    @SerializedName("connectors")
    val connectors: List<ConnectorType>? = null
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

    /**
     * A connector of an electric vehicle and its power ("AC" or "DC").
     */
    data class ConnectorType(
        @SerializedName("connectorType")
        val connectorType: String? = null,
        @SerializedName("connectorPower")
        val connectorPower: String? = null
    )
}
