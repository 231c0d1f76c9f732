package app.network.providers

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.setel_web.Promotion

interface LatestPromotionsApi {
    /**
     * Fetches at most maxItems promotions; failures come back as a DomainError.
     */
    suspend fun getLatestPromotions(maxItems: Int): Either<DomainError, List<Promotion>>
}
