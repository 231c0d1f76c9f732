package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.autocare.AutoCareBooking

/**
 * For reading the details of booking from API
 */
interface AutoCareBookingRepository {
    /**
     * Read the list of booking in between of start date and end date
     *
     * @param dateStart start date of the range
     * @param dateEnd end date of the range
     * @return Either<DomainError, List<AutoCareBooking>>
     */
    suspend fun getBookingsBetween(
        dateStart: String,
        dateEnd: String
    ): Either<DomainError, List<AutoCareBooking>>
}
