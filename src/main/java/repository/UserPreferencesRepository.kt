/*
 * Contract for user preferences: the remote reads and writes return Either results, and
 * personalised NBA items and NBA status are exposed as observable streams.
 */
package repository

import app.model.UserPreferences
import com.alsaria.zap.db.model.PersonalisedNBA
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.experience.PreferenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.experience.UserPreferencesResponseDto
import my.setel.client.model.experience.AlroVioDto

interface UserPreferencesRepository {

    suspend fun getPreferences(): Either<DomainError, UserPreferencesResponseDto>
    /**
     * Because value is typed Any, the compiler does not check which value type each PreferenceKey
     * accepts.
     */
    suspend fun setPreference(key: PreferenceKey, value: Any): Either<DomainError, UserPreferencesResponseDto>
    suspend fun setShuffleFrequency(shuffleFrequencyInMinute: Int)
    suspend fun saveShuffleFrequency(shuffleFrequencyInMinute: Int)
    fun observePersonalisedNba(): StateFlow<List<PersonalisedNBA>?>
    suspend fun getAlroVio(): Either<DomainError, AlroVioDto>
    /**
     * Returns UserPreferences directly, not wrapped in Either like the remote calls above.
     */
    suspend fun getNbaStatus(): UserPreferences
    fun observeNbaStatus(): Flow<UserPreferences?>
}
