/*
 * Gson model that reads the JSON "status" field into a nullable PaymentProcessingStatus.
 */
package my.setel.client.model.parking.streetparking

import com.google.gson.annotations.SerializedName

data class ParkingStatus(
    @SerializedName("status")
    val paymentProcessingStatus: PaymentProcessingStatus? = null
)
