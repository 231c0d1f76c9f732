/*
 * Fetches the carbon emission figures for one order from the network API and hands them back as an
 * Either. The API call runs inside eitherNetwork, which receives the application and jsonConverter
 * inherited from BaseNetworkService.
 */
package pelraro

import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.BaseNetworkService
import javax.inject.Inject
import my.setel.client.api.pelraro.PelraRoApi
import my.setel.client.model.pelraro.CarbonEmissionOfOrderDto

/**
 * Calls PelraRoApi and returns the result as an Either instead of the raw DTO.
 */
class CarbonEmissionRepository @Inject constructor(
    private val api: PelraRoApi
) : CarbonEmissionService, BaseNetworkService() {

    override suspend fun getEmissionOfOrder(
        orderId: String,
        serviceType: CarbonEmissionServiceType
    ): Either<DomainError, CarbonEmissionOfOrderDto> {
        return eitherNetwork(application, jsonConverter) {
            // The API receives the service type's type value, not the service type object itself.
            api.getCarbonEmission(
                orderId,
                serviceType.type
            )
        }
    }
}
