package my.setel.client.model.vehicle

import u5.c_2

/**
 * Every field is optional; the status update sits inside the nested data object.
 */
data class UpdateVehicleProfileInput (

    @c_2("data")
    val data: Data? = null,

    @c_2("vehicleId")
    val vehicleId: String? = null,

    @c_2("id")
    val id: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("userId")
    val userId: String? = null

)
