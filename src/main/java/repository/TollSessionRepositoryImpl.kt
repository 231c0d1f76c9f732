/*
 * Implements TollSessionRepository as a Singleton that forwards each session lookup to
 * TollNetworkService on a dispatcher from DispatcherProvider.
 */
package repository

import app.dispatch.DispatcherProvider
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.TollNetworkService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import my.setel.client.model.toll.TollSessionDto

@Singleton
class TollSessionRepositoryImpl @Inject constructor(
    private val tollService: TollNetworkService,
    private val dispatchersProvider: DispatcherProvider
) : TollSessionRepository {
    
    /**
     * Passes sessionId to the service unchecked, so a blank id still reaches the network call. The
     * work runs on backgroundDispatcher, and the service's Either is returned as it comes.
     */
    override suspend fun getTollSession(sessionId: String): Either<DomainError, TollSessionDto> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            tollService.getTollSession(sessionId)
        }
}
