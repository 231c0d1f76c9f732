package my.setel.client.model.autocare

import java.util.Date

import u5.c_2

/**
 * Nullable fields tolerate partial payloads, but createdAt is non-null, so code reading it assumes
 * the payload always carries a creation time.
 */
data class AutoCareBooking(
    @c_2("id")
    val id: String?,
    @c_2("userId")
    val userId: String?,
    @c_2("workshop")
    val workshop: Workshop?,
    @c_2("vehicleID")
    val vehicleId: String?,
    @c_2("vehicleNumber")
    val vehicleNumber: String?,
    @c_2("vehicleModel")
    val vehicleModel: String?,
    @c_2("preferredBookingDate")
    val preferredBookingDate: String?,
    @c_2("createdAt")
    val createdAt: Date
)
