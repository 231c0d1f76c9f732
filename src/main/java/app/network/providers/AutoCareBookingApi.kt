package app.network.providers

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.autocare.AutoCareBooking

interface AutoCareBookingApi {
    /**
     * Returns bookings whose dates fall between the two date strings given.
     */
    suspend fun getBookingsBetween(
        dateStart: String,
        dateEnd: String
    ): Either<DomainError, List<AutoCareBooking>>
}
