package testing

import app.featureflags.FeatureFlag
import app.model.AppVariable
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.ErrorBodyParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.variables.AppVariableContent
import org.robolectric.RuntimeEnvironment

/** A feature manager whose stored variables hold the given flag values; every other flag is stored without a value. Flag objects are read through [json]. */
fun featureManager(vararg flags: Pair<FeatureFlag<*>, Any?>, json: ErrorBodyParser = answering { null }): FeatureManager {
    val values = flags.associate { (flag, value) -> flag.key to value }
    return FeatureManager(RuntimeEnvironment.getApplication(), json, blank(CartRepo::class.java, "appVariablesDao" to storedVariables { key -> flowOf(AppVariable(key, AppVariableContent(value = values[key]))) }))
}

/** Stored app variables: a key reads what [query] gives, all of them read [all] and count [count]; writes are dropped. */
fun storedVariables(
    all: Flow<List<AppVariable>> = emptyFlow(),
    count: Int = 0,
    query: (String) -> Flow<AppVariable?> = { emptyFlow() },
): KeyValueDao = object : KeyValueDao() {
    override fun deleteByKey(key: String) = Unit
    override suspend fun deleteAll() = Unit
    override fun queryByKey(key: String): Flow<AppVariable?> = query(key)
    override fun observeAll(): Flow<List<AppVariable>> = all
    override suspend fun countEntries() = count
    override fun insert(vararg entities: AppVariable) = emptyList<Long>()
    override fun update(entity: AppVariable) = Unit
    override fun delete(entity: AppVariable) = Unit
    override suspend fun insertAllSuspend(entities: List<AppVariable>) = emptyList<Long>()
    override suspend fun updateSuspend(entity: AppVariable) = Unit
    override suspend fun deleteSuspend(entity: AppVariable) = Unit
}
