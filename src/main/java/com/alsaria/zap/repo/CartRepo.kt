/*
 * Keeps a local table of app variables in step with a remote variables service. refreshVariables
 * first seeds the table from an encrypted bundled snapshot if the table is nearly empty and there
 * is no access token. It then skips network calls made within 30 seconds of the last success for
 * that sync kind. Otherwise it asks only for changes since that success, unless the stored app
 * version differs. Fetched rows, the success timestamp and the app version are written inside one
 * database transaction block; single-row save, delete and flag observation go through the same
 * DAO.
 */
package com.alsaria.zap.repo

import android.content.Context
import androidx.room.withTransaction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alsaria.zap.R
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.VariablesService
import com.alsaria.zap.utils.decryptPayload
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import logging.Logger
import app.model.AppVariable
import my.setel.client.model.variables.SyncVariablesSuccess
import prefs.AppSharedPreference
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CartRepo @Inject constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val preferenceManager: PreferenceManager,
    private val variablesService: VariablesService,
    override val database: ZapDatabase,
    private val appVariablesDao: KeyValueDao,
    private val appSharedPreference: AppSharedPreference,
    private val tokenManager: SessionManager,
    private val context: Context
) : TransactionalRepository() {

    /**
     * These keys serve two roles. They are sent as server-side excludes for the onboarding sync,
     * and their count is the row threshold below which the snapshot import may run.
     */
    private val excludedKeys = listOf(
        FeatureFlag.RegistrationAlroVioKey.key
    )

    /**
     * Supplies the inherited repository base with the injected dispatchers.
     */
    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    fun getAppVariablesDao(): KeyValueDao {
        return appVariablesDao
    }

    /**
     * Removal goes through the inherited runInTransaction; only the row's key is used to match.
     */
    fun deleteVariable(appVariable: AppVariable) {
        runInTransaction {
            getAppVariablesDao().deleteByKey(appVariable.key)
        }
    }

    @Throws(IOException::class)
    suspend fun refreshVariables(forceCall: Boolean, isSyncOnboardingVariable: Boolean) {
        importSnapshotVariables()
        // Onboarding and regular syncs keep separate timestamps, so each is throttled on its own.
        val lastRefreshKey = if (isSyncOnboardingVariable) "KEY_LAST_ONBOARDING_VARIABLES_SUCCESS_TIMESTAMP" else "KEY_LAST_VARIABLES_SUCCESS_TIMESTAMP"
        val lastRefreshTimestampInMillis = preferenceManager.getLong(lastRefreshKey, 0)
        // With no stored timestamp the default is 0, so the elapsed time is huge and the call
        // proceeds. If the last success was 20 seconds ago, 20 < 30 and the call is skipped unless
        // forceCall is set.
        val secondsSinceLastRefresh = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastRefreshTimestampInMillis)

        if (secondsSinceLastRefresh < 30 && !forceCall) {
            Logger.i("VariablesService Skipped, last call was $secondsSinceLastRefresh seconds ago")
            return
        }
        Logger.i("VariablesService Calling")
        val localAppVersion = "1.196.1"
        // A null value asks for a full fetch, which happens after the app version changes.
        // Otherwise the last success time is sent in whole seconds, narrowed to Int.
        val lastUpdatedSince = let {
            val currentAppversion = appSharedPreference.getLastVariablesSuccessAppVersion()
            if (localAppVersion != currentAppversion) {
                null
            } else {
                TimeUnit.MILLISECONDS.toSeconds(lastRefreshTimestampInMillis).toInt()
            }
        }

        val excludes = if (isSyncOnboardingVariable) excludedKeys else null
        val call = variablesService.getAppVariables(lastUpdatedSince, excludes)
        // Any non-Value result is dropped silently. The timestamp stays as it was, so the next
        // call is not throttled by this attempt.
        if (call is Either.Value) {
            val entries = call.value.map {
                AppVariable(it.key, it.value)
            }

            // The timestamp and version are written after the insert. If the insert throws, they
            // are not updated and the next refresh requests the same range again.
            database.withTransaction {
                getAppVariablesDao().insertAllSuspend(entries)
                preferenceManager.putLong(lastRefreshKey, System.currentTimeMillis())
                appSharedPreference.setLastVariablesSuccessAppVersion(localAppVersion)
            }
        }
    }

    /**
     * Imports the bundled snapshot variables when hardly any variables are stored yet and no access token is present.
     */
    private suspend fun importSnapshotVariables() {
        try {
            val variableCount = appVariablesDao.countEntries()
            // With one excluded key, the import runs only when at most 1 row is stored and the
            // access token is empty.
            if (variableCount > excludedKeys.size || tokenManager.accessToken.isNotEmpty()) {
                return
            }

            val gson = Gson()
            // A failed read or decrypt yields null here. A null payload from decryptPayload then
            // stops the import quietly at the elvis below.
            val syncSuccessBnpl = try {
                context.resources.openRawResource(
                    R.raw.snapshot_variables
                ).let { inputStream ->
                    val result = decryptPayload(inputStream)
                    result?.let {
                        if (List::class.java.isAssignableFrom(SyncVariablesSuccess::class.java)) {
                            gson.fromJson<SyncVariablesSuccess>(it, object : TypeToken<SyncVariablesSuccess>() {}.type)
                        } else {
                            gson.fromJson(it, SyncVariablesSuccess::class.java)
                        }
                    }
                }
            } catch (e: Exception) {
                null
            }

            val syncSuccess = syncSuccessBnpl ?: return
            val dbVariables = syncSuccess.variables.map { variable ->
                val key = variable.key
                    ?: return
                AppVariable(key, variable)
            }
            Logger.i("Inserting ${dbVariables.size} variables from snapshot")
            database.withTransaction {
                // The table is cleared before inserting, so the snapshot replaces rather than
                // merges.
                getAppVariablesDao().deleteAll()
                getAppVariablesDao().insertAllSuspend(dbVariables)
                // The regular sync timestamp is taken from the snapshot. A later refresh then asks
                // only for changes since the snapshot was made.
                preferenceManager.putLong(
                    "KEY_LAST_VARIABLES_SUCCESS_TIMESTAMP",
                    syncSuccess.lastSyncedTimestampUnix
                )
                appSharedPreference.setLastVariablesSuccessAppVersion("1.196.1")
            }
        } catch (e: Exception) {
            Logger.e(e, "Failed to import snapshot variables")
        }
    }

    fun saveVariable(appVariable: AppVariable) {
        runInTransaction {
            getAppVariablesDao().insertAllSuspend(listOf(appVariable))
        }
    }

    /**
     * The flag's type parameter plays no part; the stored row is looked up by key alone.
     */
    fun <T> observeFeatureFlag(featureFlag: FeatureFlag<T>): Flow<AppVariable?> =
        appVariablesDao.observeByKey(featureFlag.key)
}
