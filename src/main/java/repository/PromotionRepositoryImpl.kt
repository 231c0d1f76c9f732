/*
 * Serves promotion data: getLatestPromotions asks LatestPromotionsApi for up to the requested
 * number of promotions on the provider's main dispatcher and returns its Either as is.
 */
package repository

import app.dispatch.DispatcherProvider
import app.network.providers.LatestPromotionsApi
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import kotlinx.coroutines.withContext
import my.setel.client.model.setel_web.Promotion

class PromotionRepositoryImpl @Inject constructor(
    private val setelWebService: LatestPromotionsApi,
    private val dispatchersProvider: DispatcherProvider
) : PromotionsRepository {
    override fun getPromotionTypes(): List<String> {
        return promotionIds
    }

    /**
     * The count is passed through unchecked, so how zero or negative values behave depends on the
     * API.
     */
    override suspend fun getLatestPromotions(count: Int): Either<DomainError, List<Promotion>> =
        withContext(dispatchersProvider.mainDispatcher) {
            setelWebService.getLatestPromotions(
                count
            )
        }

    private val promotionIds = mutableListOf<String>()
}
