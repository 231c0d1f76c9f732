/*
 * Declares a suspend call that loads AlroVio playlists, returning either a DomainError or the
 * playlist list.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.video_onboarding.AlroVioPlaylistDto

interface AlroVioRepository {
    suspend fun fetchAlroVioPlaylists(): Either<DomainError, List<AlroVioPlaylistDto>>
}
