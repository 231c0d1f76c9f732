/*
 * Keeps a user's preferences and a personalised NBA list in step between the remote PreferencesApi
 * and the local Room database. It also publishes the list to observers through a StateFlow.
 * Preference reads and writes go to the server first, and the preferences in the response are then
 * upserted locally. setShuffleFrequency fetches the remote list, stores it when it differs from
 * the local one, and otherwise hands off to saveShuffleFrequency. That method uses a first-served
 * timestamp kept in shared preferences to choose between republishing the stored list, the active
 * list or a fresh shuffle. Every DAO write here runs inside a Room transaction.
 */
package repository

import androidx.room.withTransaction
import app.dispatch.DispatcherProvider
import app.model.UserPreferences
import app.model.toPersonalisedNba
import app.model.toUserPreferences
import app.network.providers.PreferencesApi
import com.alsaria.zap.db.PersonalisedNbaDao
import com.alsaria.zap.db.PreferenceDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.PersonalisedNBA
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.experience.PreferenceKey
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.DateUtils2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import prefs.AppSharedPreference
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import my.setel.client.model.experience.UserPreferencesResponseDto

class PersonalisedNbaRepository @Inject constructor(
    private val experienceService: PreferencesApi,
    private val dispatchersProvider: DispatcherProvider,
    private val database: ZapDatabase,
    private val userPreferencesDao: PreferenceDao,
    private val personalisedNbaDao: PersonalisedNbaDao,
    private val appSharedPreference: AppSharedPreference,
    private val accountRepo: AccountRepository,
) : UserPreferencesRepository {
    /**
     * The DAO flow is created once per repository instance and shared by observeNbaStatus and
     * getNbaStatus.
     */
    private val preferencesFlow = userPreferencesDao.observePreferences()

    /**
     * Holds null until a list is published, and again after the server returns no NBA data.
     */
    private val nbaMutableState: MutableStateFlow<List<PersonalisedNBA>?> = MutableStateFlow(null)
    private val nbaState = nbaMutableState.asStateFlow()

    /**
     * On success the response is converted and upserted locally. The Either returned by onValue is
     * what the caller receives, so failures pass through untouched.
     */
    override suspend fun getPreferences(): Either<DomainError, UserPreferencesResponseDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            experienceService.getPreferences()
                .onValue { insertPreferences(it.toUserPreferences()) }
        }

    override suspend fun setPreference(
        key: PreferenceKey,
        value: Any,
    ): Either<DomainError, UserPreferencesResponseDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            experienceService.setPreference(key = key, value = value)
                .onValue { insertPreferences(it.toUserPreferences()) }
        }

    /**
     * Leaves the stored list and the first-served timer alone when the fetch fails or the list is
     * unchanged. In both of those cases saveShuffleFrequency picks what to publish.
     */
    override suspend fun setShuffleFrequency(shuffleFrequencyInMinute: Int) {
        // Account creation time, or 0 when unknown
        val acctCreatedTime = accountRepo.badgeState.value?.createdTimestamp ?: 0L
        // A creation time of 0 formats as the epoch instant.
        val timeIso = DateUtils2.formatIsoDateTime(Date(acctCreatedTime))
        val nbaResult = experienceService.getPersonalisedNba(userCreatedAt = timeIso)

        when (nbaResult) {
            is Either.Failure -> {
                // Handle the error case
                nbaResult.error
                saveShuffleFrequency(shuffleFrequencyInMinute)
            }
            is Either.Value -> {
                // Handle the success case
                val values = nbaResult.value
                // Update fetchTime regardless of changes
                appSharedPreference.setPersonalisedNbaLastEndpointSyncedSuccessTimestamp(System.currentTimeMillis())
                // An empty or missing list wipes the local NBAs and restarts the first-served
                // timer, so observers see null.
                if (values.data.isNullOrEmpty()) {
                    clearNbaCache()
                    appSharedPreference.setPersonalisedNbaContentFirstServedAt(System.currentTimeMillis())
                    nbaMutableState.value = null
                } else {
                    // Fresh server items are tagged "original", while items from a local shuffle
                    // are tagged "shuffled".
                    val personalisedNbas = values.data?.map { it.toPersonalisedNba("original") }!!
                    // check if the updated result if the same/not
                    // if yes - do nothing but update the userPref
                    // if no - update nba & userpref
                    val hasChange = personalisedNbaDao.getNbas() != personalisedNbas
                    if (!hasChange) {
                        saveShuffleFrequency(shuffleFrequencyInMinute)
                    } else {
                        // Replaces all rows in one transaction and restarts the timer, so the next
                        // shuffle window counts from now.
                        insertNbas(personalisedNbas)
                        appSharedPreference.setPersonalisedNbaContentFirstServedAt(System.currentTimeMillis())
                        nbaMutableState.value = personalisedNbas
                    }
                }
            }
        }
    }

    override fun observePersonalisedNba(): StateFlow<List<PersonalisedNBA>?> = nbaState

    /**
     * Suspends until the preferences table holds a row.
     */
    override suspend fun getNbaStatus(): UserPreferences = observeNbaStatus().filterNotNull().distinctUntilChanged().first()

    override fun observeNbaStatus() = preferencesFlow

    /**
     * Both times are truncated to whole minutes. For example, a first-served time of 600,000 ms is
     * 10 minutes, and a frequency of 30 gives 40. At minute 35 the active list is kept, and from
     * minute 40 the list is reshuffled.
     */
    override suspend fun saveShuffleFrequency(shuffleFrequencyInMinute: Int) {
        // Get stored list and active list from local DB
        val nbas = personalisedNbaDao.getNbas()
        val activeNbas = personalisedNbaDao.getActiveNbas()
        val timeLapsed =
            TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) // currTime in mins
        val timeTriggered =
            TimeUnit.MILLISECONDS.toMinutes(appSharedPreference.getPersonalisedNbaContentFirstServedAt()) // refTime in mins
        val timeElapsed = timeTriggered // refTime
            .plus(shuffleFrequencyInMinute) // refTime + triggerTime
        when {
            // A negative frequency turns shuffling off and republishes the stored order.
            shuffleFrequencyInMinute < 0 -> {
                nbaMutableState.value = nbas
            }
            // Still within the shuffle interval: keep the active list, or the stored one if none is active
            timeLapsed < timeElapsed -> {
                nbaMutableState.value = activeNbas.ifEmpty { nbas }
            }
            else -> {
                // The flow receives the shuffled items with their existing type, while the rows
                // written carry "shuffled".
                val newShuffledList = nbas.shuffled()
                val updatedNba = newShuffledList.map { it.copy(type = "shuffled") }
                replaceNbas(updatedNba)
                appSharedPreference.setPersonalisedNbaContentFirstServedAt(System.currentTimeMillis())
                nbaMutableState.value = newShuffledList
            }
        }
    }

    /**
     * Sends the same account-creation timestamp as setShuffleFrequency and returns the service
     * result unchanged.
     */
    override suspend fun getAlroVio() = withContext(dispatchersProvider.mainDispatcher) {
        val acctCreatedTime = accountRepo.badgeState.value?.createdTimestamp ?: 0L
        val timeIso = DateUtils2.formatIsoDateTime(Date(acctCreatedTime))
        experienceService.getAlroVio(userCreatedAt = timeIso)
    }

    private suspend fun insertPreferences(preferences: UserPreferences) {
        database.withTransaction { userPreferencesDao.upsertAll(listOf(preferences)) }
    }

    private suspend fun clearNbaCache() {
        database.withTransaction { personalisedNbaDao.clearNbas() }
    }

    /**
     * Room rolls the transaction back if the insert throws, so the clear never lands without the
     * new rows.
     */
    private suspend fun insertNbas(personalisedNbas: List<PersonalisedNBA>) {
        database.withTransaction {
            personalisedNbaDao.clearNbas()
            personalisedNbaDao.insertAllSuspend(personalisedNbas)
        }
    }

    /**
     * Unlike insertNbas, this calls removeStaleNbas rather than clearNbas before inserting.
     */
    private suspend fun replaceNbas(personalisedNbas: List<PersonalisedNBA>) {
        database.withTransaction {
            personalisedNbaDao.removeStaleNbas()
            personalisedNbaDao.insertAllSuspend(personalisedNbas)
        }
    }
}
