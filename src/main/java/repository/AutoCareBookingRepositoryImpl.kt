/*
 * Delegates booking reads to AutoCareBookingApi inside withContext on the provider's main
 * dispatcher, returning the API's Either result unchanged.
 */
package repository

import app.dispatch.DispatcherProvider
import app.network.providers.AutoCareBookingApi
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import kotlinx.coroutines.withContext
import my.setel.client.model.autocare.AutoCareBooking

/**
 * Implementation of [AutoCareBookingRepository]
 */
internal class AutoCareBookingRepositoryImpl @Inject constructor(
    private val autoCareService: AutoCareBookingApi,
    private val dispatchersProvider: DispatcherProvider
) : AutoCareBookingRepository {
    /**
     * The date strings are passed through as given, with no parsing, ordering or range check here.
     */
    override suspend fun getBookingsBetween(
        dateStart: String,
        dateEnd: String
    ): Either<DomainError, List<AutoCareBooking>> =
        withContext(dispatchersProvider.mainDispatcher) {
            // After the block finishes, withContext resumes the caller on its own original
            // context.
            return@withContext autoCareService.getBookingsBetween(dateStart, dateEnd)
        }
}
