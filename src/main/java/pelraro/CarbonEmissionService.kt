/*
 * Remote source of order emission data, returning a DomainError or the raw DTO.
 */
package pelraro

import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.pelraro.CarbonEmissionOfOrderDto

interface CarbonEmissionService {
    /**
     * Wrapped in Either so callers branch on failure rather than catching exceptions.
     */
    suspend fun getEmissionOfOrder(
        orderId: String,
        serviceType: CarbonEmissionServiceType,
    ): Either<DomainError, CarbonEmissionOfOrderDto>
}
