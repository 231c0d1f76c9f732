/*
 * Lists car-care bookings filtered by status and a preferred booking date range.
 */
package my.setel.client.api.autocare

import my.setel.client.model.autocare.AutoCareBooking

import retrofit2.http.GET
import retrofit2.http.Query

interface AutoCareApi {

    /**
     * Because status has a default but the later date bounds don't, callers who want the default
     * must name the date arguments.
     */
    @GET("bookings")
    suspend fun getBookings(
        @Query("status") status: String = "submitted",
        @Query("preferredBookingDateStart") preferredBookingDateStart: String,
        @Query("preferredBookingDateEnd") preferredBookingDateEnd: String
    ): List<AutoCareBooking>
}
