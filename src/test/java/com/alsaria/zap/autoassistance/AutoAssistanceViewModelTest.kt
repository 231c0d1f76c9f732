/*
 * Runs the auto-assistance view model against a repository that answers getServiceTypes with a
 * fixed result and a FeatureManager started over given flag variables. It then drains the main
 * looper and reads the state. The cases covered are under maintenance, open with no opening hours
 * set, and an API failure.
 */
package com.alsaria.zap.autoassistance

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.featureflags.FeatureFlag
import app.model.AppVariable
import app.remote.api.AutoAssistanceRepository
import autoassistance.ServiceType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.math.BigDecimal
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.variables.AppVariableContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoAssistanceViewModelTest {

    private val towing = ServiceType("tow", "Towing", "Up to 50 km", BigDecimal("120.00"), "https://img/tow.png")

    /** The flag store holds [flags], which the feature manager mirrors once started. */
    private fun features(vararg flags: Pair<String, Any>): FeatureManager {
        val variables = storedVariables(flowOf(flags.map { (key, value) -> AppVariable(key, AppVariableContent(key, value)) }), flags.size)
        val manager = FeatureManager(
            RuntimeEnvironment.getApplication(),
            GsonJsonConverter(Gson()),
            blank(CartRepo::class.java, "appVariablesDao" to variables),
        )
        manager.onStart(ProcessLifecycleOwner.get())
        // Waits up to five seconds, in 10 ms sleeps, for the maintenance flag to show; with no
        // flags it returns at once. The loop watches only that flag, so any other non-empty set of
        // flags waits the full five seconds. A timeout returns here without failing.
        val deadline = System.currentTimeMillis() + 5_000
        while (flags.isNotEmpty() && !manager.isEnabled(FeatureFlag.AutoAssistanceServiceMaintenanceMode) &&
            System.currentTimeMillis() < deadline
        ) Thread.sleep(10)
        return manager
    }

    /**
     * The lambda receives the called method's name, and anything other than getServiceTypes throws
     * with that name.
     */
    private fun services(result: Either<DomainError, List<ServiceType>>) =
        answering<AutoAssistanceRepository> { if (it == "getServiceTypes") result else throw UnsupportedOperationException(it) }

    /**
     * Returns the same model after running all work posted to the main looper.
     */
    private fun AutoAssistanceViewModel.settled() = also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun duringMaintenanceTheServicesShowButCannotBeBooked() {
        val model = AutoAssistanceViewModel(
            services(Either.Value(listOf(towing))),
            features(FeatureFlag.AutoAssistanceServiceMaintenanceMode.key to true),
        ).settled()

        // Under maintenance the services are still carried in the state, so they can be shown.
        assertEquals(AutoAssistanceState.Unavailable.UnderMaintenance(listOf(towing)), model.state.value)
    }

    @Test
    fun withNoOpeningHoursSetTheServicesAreOpen() {
        val model = AutoAssistanceViewModel(services(Either.Value(listOf(towing))), features()).settled()

        // features() stores no variables at all, so no opening hours are set.
        assertEquals(AutoAssistanceState.Success(listOf(towing)), model.state.value)
    }

    @Test
    fun aFailedServiceReadShowsTheApiFailure() {
        val model = AutoAssistanceViewModel(
            services(Either.Failure(DomainError.SystemException(IllegalStateException("offline")))),
            features(),
        ).settled()

        assertEquals(AutoAssistanceState.Error(AutoAssistanceFailure.ApiFailure), model.state.value)
    }
}
