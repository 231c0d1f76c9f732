/*
 * Test doubles for the network side. `api` builds a JDK dynamic proxy for an API interface: it
 * records each call's name and arguments in a `Calls` list and returns whatever the answer lambda
 * gives. Services pass through `injected` to get the test application and a Gson converter.
 * `accountsRefusingUpdates` and `vehicleRepo` assemble repositories from these proxies, from
 * `blank` objects and from the empty `NoVehicleRows` store. The vehicle repository also gets the
 * `inline` dispatchers.
 */
package testing

import android.app.Application
import app.dispatch.DispatcherProvider
import app.model.VehicleEntity
import com.alsaria.zap.db.VehicleDao
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.BaseNetworkService
import com.alsaria.zap.network.services.VehicleActivityService
import com.alsaria.zap.network.services.VehicleDirectoryService
import com.alsaria.zap.network.services.VehicleRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.UniqueIdGenerator
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.vehicle.VehicleApi
import my.setel.client.api.vehicle_activities.VehicleActivitiesApi
import org.robolectric.RuntimeEnvironment

/** Calls made on an [api] proxy: the method's name and its arguments, continuation left out. */
class Calls : ArrayList<Pair<String, List<Any?>>>() {
    /**
     * Gives the argument lists of the calls to `name` in the order they were made. For example,
     * after updateAccount(a), getAccount(b) and updateAccount(c), of("updateAccount") is [[a],
     * [c]]; a name never called gives an empty list.
     */
    fun of(name: String) = filter { it.first == name }.map { it.second }
}

/** An API whose every call is recorded in [calls] and answers what [answer] gives for it. */
inline fun <reified T> api(calls: Calls = Calls(), crossinline answer: (String, List<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        val given = args.orEmpty().filterNot { it is Continuation<*> }
        // `args` is null for a method without parameters, which `orEmpty` turns into an empty
        // list, and the Continuation that suspend methods receive is dropped. The call is recorded
        // before `answer` runs, so it stays in `calls` even when `answer` throws.
        calls += m.name to given
        // The proxy returns this value as the method's result, so it must fit the declared return
        // type, or for a suspend method the value it yields. An unchecked exception from `answer`,
        // such as the one `refused` throws, reaches the caller unchanged.
        answer(m.name, given)
    } as T

/** The service set up as the graph injects it. */
fun <S : BaseNetworkService> S.injected(): S = apply {
    // `apply` hands back the same service, so `injected()` chains straight onto a constructor.
    application = RuntimeEnvironment.getApplication() as Application
    jsonConverter = GsonJsonConverter(Gson())
}

/** The account repository whose server turns every account update down with [status] and [body]. */
fun accountsRefusingUpdates(status: Int, body: String): AccountRepository = blank(
    AccountRepository::class.java,
    "accountApiService" to AccountApiService(
        answering<AccountsApi> { name -> if (name != "updateAccount") throw UnsupportedOperationException(name) else refused(status, body) },
        blank(UniqueIdGenerator::class.java),
        "device-1",
    ).injected(),
)

/**
 * Every dispatcher is Unconfined: coroutines launched on them start at once on the calling thread
 * and run to their first suspension, so a test can check results right after the call.
 */
val inline = object : DispatcherProvider {
    override val backgroundDispatcher = Dispatchers.Unconfined
    override val mainDispatcher = Dispatchers.Unconfined
    override val ioDispatcher = Dispatchers.Unconfined
}

/** A vehicle store that holds no rows. */
object NoVehicleRows : VehicleDao() {
    /**
     * Every read finds nothing: lookups give null, lists are empty and flows complete without
     * emitting. Writes change nothing, and inserts return no row ids.
     */
    override suspend fun getFirstVehicleByOwner(ownerId: String): VehicleEntity? = null
    override suspend fun getActiveVehicle(): VehicleEntity? = null
    override fun observeVehicle(): Flow<VehicleEntity?> = emptyFlow()
    override suspend fun getAllVehicles() = emptyList<VehicleEntity>()
    override fun clearVehicles() = Unit
    override suspend fun deleteVehicleById(vehicleId: String) = Unit
    override fun observeAllVehicles(): Flow<List<VehicleEntity>> = emptyFlow()
    override fun removeVehicle(vehicleId: String) = Unit
    override fun deleteVehiclesByOwner(ownerId: String) = Unit
    override fun updateVehicleOwner(vehicleId: String, ownerId: String) = Unit
    override fun insert(vararg entities: VehicleEntity) = emptyList<Long>()
    override fun update(entity: VehicleEntity) = Unit
    override fun delete(entity: VehicleEntity) = Unit
    override suspend fun insertAllSuspend(entities: List<VehicleEntity>) = emptyList<Long>()
    override suspend fun updateSuspend(entity: VehicleEntity) = Unit
    override suspend fun deleteSuspend(entity: VehicleEntity) = Unit
}

/** The vehicle repository over the given APIs; the preferences and directory are never reached. */
fun vehicleRepo(
    vehicles: VehicleApi,
    activities: VehicleActivitiesApi = api { name, _ -> throw UnsupportedOperationException(name) },
) = VehicleRepo(
    VehicleRepository(vehicles).injected(),
    blank(VehicleDirectoryService::class.java),
    VehicleActivityService(activities).injected(),
    NoVehicleRows,
    blank(PreferenceManager::class.java),
    inline,
)
