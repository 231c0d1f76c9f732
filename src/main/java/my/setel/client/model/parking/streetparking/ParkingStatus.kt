package my.setel.client.model.parking.streetparking

import u5.c_2

/**
 * Every field defaults to null, so a response without "status" still builds an instance with no
 * payment status.
 */
data class ParkingStatus(
    @c_2("status")
    val paymentProcessingStatus: PaymentProcessingStatus? = null
)
