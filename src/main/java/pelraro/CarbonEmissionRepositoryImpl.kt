/*
 * Fetches an order's carbon emission data from CarbonEmissionService on the background dispatcher,
 * returning failures unchanged and converting successful DTOs with toEmissionSummary.
 */
package pelraro

import app.dispatch.DispatcherProvider
import carbon.CarbonEmissionRepository
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.model.Either
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * Singleton scope gives one shared instance per injection component.
 */
@Singleton
class CarbonEmissionRepositoryImpl @Inject constructor(
    private val pelraRoService: CarbonEmissionService,
    private val dispatchersProvider: DispatcherProvider,
) : CarbonEmissionRepository {

    /**
     * Switching to the background dispatcher means callers may invoke this from the main thread.
     */
    override suspend fun getEmissionDetails(
        orderId: String,
        serviceType: CarbonEmissionServiceType,
    ) = withContext(dispatchersProvider.backgroundDispatcher) {
        // The Failure branch returns the service's response object as it is, without rewrapping.
        when (val response = pelraRoService.getEmissionOfOrder(orderId, serviceType)) {
            is Either.Failure -> response
            is Either.Value -> Either.Value(toEmissionSummary(response.value))
        }
    }
}
