package app.network.providers

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.experience.PreferenceKey
import my.setel.client.model.experience.PersonalisedNBADto
import my.setel.client.model.experience.UserPreferencesResponseDto
import my.setel.client.model.experience.AlroVioDto

interface PreferencesApi {
    suspend fun getPreferences(): Either<DomainError, UserPreferencesResponseDto>
    /**
     * Any value type is accepted for a key, and the result is the whole preferences response.
     */
    suspend fun setPreference(
        key: PreferenceKey,
        value: Any
    ): Either<DomainError, UserPreferencesResponseDto>

    suspend fun getAlroVio(userCreatedAt: String): Either<DomainError, AlroVioDto>
    suspend fun getPersonalisedNba(userCreatedAt: String): Either<DomainError, PersonalisedNBADto>
}
