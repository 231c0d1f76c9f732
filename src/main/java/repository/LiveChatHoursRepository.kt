/*
 * Declares the contract for loading live chat hours, returning either a DomainError or the hours.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.assets.LiveChatHours

interface LiveChatHoursRepository {
    suspend fun getLiveChatHours(): Either<DomainError, LiveChatHours>
}
