/*
 * Drives the app-versions sync worker through the Hilt worker factory. A version checker is built
 * over a fake versions API that logs its calls into calls. The module's map entry for the worker
 * is found by its StringKey and called by reflection, and the factory it returns goes into Hilt's
 * worker factory. The worker that factory creates is run blocking, and the test checks its result,
 * the logged API call and the checker's maintenance flag.
 */
package app.di2

import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.alsaria.zap.network.services.MobileVersionsService
import com.alsaria.zap.worker.SyncAppVersionsWorker
import dagger.multibindings.StringKey
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import my.setel.client.api.maintenance.MobileVersionsApi
import my.setel.client.model.maintenance.MobileVersionStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.MaintenanceStatusSource
import repository.MobileVersionCheckerImpl
import testing.Calls
import testing.api
import testing.blank
import testing.injected

@RunWith(RobolectricTestRunner::class)
class WorkerModuleTest {

    @Test
    fun workManagerGetsTheAppVersionsSyncUnderItsClassNameAndItChecksTheVersion() {
        val calls = Calls()
        // The fake answers every call with an INACTIVE status, which the checker must read as
        // under maintenance by the end.
        val checker = MobileVersionCheckerImpl(MobileVersionsService(api<MobileVersionsApi>(calls) { _, _ ->
            MobileVersionStatus(MobileVersionStatus.StatusEnum.INACTIVE)
        }).injected())
        val name = SyncAppVersionsWorker::class.java.name
        // The module's entry under the key that WorkManager asks for, as the graph puts it in the map.
        val entry = WorkerModule::class.java.declaredMethods.single { it.getAnnotation(StringKey::class.java)?.value == name }
        // invoke with a null receiver works only if the entry is a static method; isAccessible
        // lets reflection reach it even if it is not public. Its one argument is a Provider of the
        // checker.
        @Suppress("UNCHECKED_CAST")
        val factory = entry.apply { isAccessible = true }
            .invoke(null, Provider<MaintenanceStatusSource> { checker }) as WorkerAssistedFactory<out ListenableWorker>
        // The map key is the worker's class name, which createWorkerWithDefaultFallback passes on
        // to find the factory.
        val workers = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOf(name to Provider { factory }))

        val worker = workers.createWorkerWithDefaultFallback(
            RuntimeEnvironment.getApplication(), name, blank(WorkerParameters::class.java),
        ) as CoroutineWorker

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Exactly one status request was made, with the arguments android and 1.196.1 in that
        // order.
        assertEquals(listOf(listOf<Any?>("android", "1.196.1")), calls.of("mobileVersionsStatusGet"))
        assertEquals(true, checker.isUnderMaintenance.value)
    }
}
