/*
 * Request body for updating a vehicle profile: vehicle, record, type and user identifiers plus a
 * nested Data payload. Every field is optional.
 */
package my.setel.client.model.vehicle

import com.google.gson.annotations.SerializedName

data class UpdateVehicleProfileInput (

    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("vehicleId")
    val vehicleId: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("userId")
    val userId: String? = null

)
