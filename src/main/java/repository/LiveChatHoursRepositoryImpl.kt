/*
 * Implements LiveChatHoursRepository by delegating to LiveChatHoursService inside a coroutine
 * context switch; being a Singleton, one shared instance serves every injection point.
 */
package repository

import app.dispatch.DispatcherProvider
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.LiveChatHoursService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import my.setel.client.model.assets.LiveChatHours

@Singleton
class LiveChatHoursRepositoryImpl @Inject constructor(
    private val assetsService: LiveChatHoursService,
    private val dispatchersProvider: DispatcherProvider
) : LiveChatHoursRepository {

    /**
     * Runs fetchOperationalHours on the provider's mainDispatcher and returns the service's Either
     * as it comes, with no mapping or caching.
     */
    override suspend fun getLiveChatHours(): Either<DomainError, LiveChatHours> =
        withContext(dispatchersProvider.mainDispatcher) {
            assetsService.fetchOperationalHours()
        }
}
