/*
 * Declares the contract for loading one toll session by its id.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.toll.TollSessionDto

interface TollSessionRepository {
    suspend fun getTollSession(sessionId: String): Either<DomainError, TollSessionDto>
}
