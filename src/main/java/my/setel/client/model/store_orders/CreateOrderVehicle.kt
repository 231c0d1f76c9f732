/*
 * Holds the vehicle details attached to a store order. Gson maps JSON keys that match each
 * property name, and every field is nullable, so a key missing from the JSON leaves its field
 * null.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.VehicleColor

data class CreateOrderVehicle(
    @SerializedName("vehicleId") val vehicleId: String?,
    @SerializedName("plateNumber") val plateNumber: String?,
    @SerializedName("brand") val brand: CreateVehicleInput.VehicleBrand?,
    @SerializedName("color") val color: VehicleColor?,
    @SerializedName("type") val type: String?
)
