/*
 * Optional payment method id and parking status, sent as the data field of
 * UpdateVehicleProfileInput.
 */
package my.setel.client.model.vehicle

import com.google.gson.annotations.SerializedName

data class Data (

    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,

    @SerializedName("status")
    val status: Parking.StatusEnum? = null

)
