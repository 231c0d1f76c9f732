/*
 * Contract for fetching the newest promotions, capped by maxItems, and listing the promotion
 * types.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.setel_web.Promotion

interface PromotionsRepository {
    suspend fun getLatestPromotions(maxItems: Int): Either<DomainError, List<Promotion>>

    fun getPromotionTypes(): List<String>
}
