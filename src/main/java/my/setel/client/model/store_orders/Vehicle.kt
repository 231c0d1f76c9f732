/*
 * Describes a vehicle tied to a store order, read from JSON keys named by the annotations, with
 * brand, model and color held as their own types.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName
import my.setel.client.model.vehicle.VehicleColor
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * property null.
 */
data class Vehicle(
    @SerializedName("vehicleId")
    val vehicleId: String? = null,

    @SerializedName("plateNumber")
    val plateNumber: String? = null,

    @SerializedName("brand")
    val brand: VehicleBrand? = null,

    @SerializedName("model")
    val model: VehicleModel? = null,

    @SerializedName("color")
    val color: VehicleColor? = null,

    @SerializedName("type")
    val type: String? = null
)
