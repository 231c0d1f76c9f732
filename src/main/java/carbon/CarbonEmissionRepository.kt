package carbon

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType

/**
 * The carbon emission of an order or a charging session, fetched from the emission service.
 */
interface CarbonEmissionRepository {
    suspend fun getEmissionDetails(
        orderId: String,
        serviceType: CarbonEmissionServiceType,
    ): Either<DomainError, CarbonEmissionDetails>
}
