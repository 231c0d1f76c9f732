/*
 * Implements the playlist repository by delegating to the AlroVio network service and passing its
 * Either result back unchanged.
 */
package repository

import app.dispatch.DispatcherProvider
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.AlroVioService
import javax.inject.Inject
import kotlinx.coroutines.withContext
import my.setel.client.model.video_onboarding.AlroVioPlaylistDto

class AlroVioRepositoryImpl @Inject constructor(
    private val onboardingService: AlroVioService,
    private val dispatchersProvider: DispatcherProvider,
) : AlroVioRepository {
    override suspend fun fetchAlroVioPlaylists(): Either<DomainError, List<AlroVioPlaylistDto>> =
        withContext(dispatchersProvider.mainDispatcher) {
            onboardingService.getAlroVioPlaylist()
        }
}
