/*
 * Checks AutoTopupViewModel against proxy repositories that answer by method name alone: saving
 * and toggling a rule, how eligibility refusals reach the screen, and editing the form.
 * Repositories that must exist but are never read are made with [blank]. The analytics manager is
 * a blank instance with tracking off, and FeatureManager is real but built over a blank cart
 * repository. Events are collected by undispatched Unconfined coroutines started before acting,
 * and the main looper is idled so the model's launches finish before the assertions.
 */
package com.alsaria.zap.payments.autotopup

import android.app.Application
import android.os.Looper
import app.kyc.GetRejectedKycStatus
import app.topup.state.AutoTopupAction
import app.topup.state.AutoTopupState
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AutoTopupEligibilityError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.AutoTopUpInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import repository.MaintenanceRepository
import repository.MaintenanceState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoTopupViewModelTest {

    /**
     * Creates an instance through Unsafe.allocateInstance, so no constructor or initializer runs
     * and every field holds its JVM default of null, zero or false.
     */
    private fun <T> blank(type: Class<T>): T = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
        .let { type.cast(it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, type)) }

    /**
     * Every call is answered from the method name only; the arguments are ignored.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /** The analytics manager with its vendors off: the eligibility result is tracked, not sent. */
    private fun analytics(): AnalyticManager = blank(AnalyticManager::class.java).also { manager ->
        AnalyticManager::class.java.getDeclaredField("analyticsEnabled\$delegate")
            .apply { isAccessible = true }.set(manager, lazyOf(false))
        // blank leaves brazeService null, so it is given a gateway that answers null to every
        // call.
        AnalyticManager::class.java.getDeclaredField("brazeService")
            .apply { isAccessible = true }.set(manager, proxy<BrazeUserGateway> { null })
    }

    private fun model(eligibility: Either<DomainError, Any>): AutoTopupViewModel {
        // Balance zero, no payment methods and no stored rule; reading the rule or the payment
        // methods fails, while updateAutoTopup succeeds.
        val wallet = proxy<WalletRepository> { name ->
            when (name) {
                "observeBalance" -> MutableStateFlow(BigDecimal.ZERO)
                "observePaymentMethods" -> flowOf(emptyList<Any>())
                "observeAutoTopup" -> MutableStateFlow(null)
                "getAutoTopup", "fetchPaymentMethods" -> Either.Failure(DomainError.SystemException(IllegalStateException()))
                "updateAutoTopup" -> Either.Value(Unit)
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The eligibility check returns what the test passes in; the user-restriction read fails.
        val limits = proxy<CustomerLimitationRepository> { name ->
            when (name) {
                "checkAutoTopupEligibility" -> eligibility
                "readCurrentUserRestriction" -> Either.Failure(DomainError.SystemException(IllegalStateException()))
                else -> throw UnsupportedOperationException(name)
            }
        }
        // Maintenance starts from a default state.
        val maintenance = proxy<MaintenanceRepository> { name ->
            if (name == "observeState") MutableStateFlow(MaintenanceState()) else throw UnsupportedOperationException(name)
        }
        // The error-body parser throws on any call and the cart repository is blank.
        val features = FeatureManager(
            RuntimeEnvironment.getApplication(),
            proxy<ErrorBodyParser> { throw UnsupportedOperationException(it) },
            blank(CartRepo::class.java),
        )
        val accounts = blank(AccountRepository::class.java)
        return AutoTopupViewModel(
            maintenance, accounts, limits, wallet, analytics(), features,
            blank(GetRejectedKycStatus::class.java),
        )
    }

    @Test
    fun aFirstSavedRuleShowsAsEnabledAndATurnedOffOneAsDisabled() {
        val model = model(Either.Value(Unit))
        val switched = mutableListOf<Boolean>()
        runBlocking {
            val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.cardUpdated.toList(switched) }
            // The first save succeeds and the status turns Enabled.
            model.updateAutoTopup(AutoTopUpInput(20.0, 50.0, "card-1", true))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(AutoTopupState.Enabled, model.autoTopupStatus.value)

            // Switching the rule off gives Disabled.
            model.toggleAutoTopup(AutoTopUpInput(isActivated = false))
            shadowOf(Looper.getMainLooper()).idle()
            job.cancel()
        }

        assertEquals(AutoTopupState.Disabled, model.autoTopupStatus.value)
        // Only the toggle emits on cardUpdated, with false; the first save emits nothing there.
        assertEquals(listOf(false), switched)
        // No update type is left set after the toggle.
        assertEquals(null, model.updateType.value)
    }

    /**
     * A 403 whose body carries the given error code and the message "Not now".
     */
    private fun eligibilityError(code: String) = Either.Failure(
        DomainError.ApiError(403, "Forbidden", AutoTopupEligibilityError(errorCode = code, message = "Not now"))
    )

    @Test
    fun aRestrictedCustomerIsSentToKycWhileOtherRefusalsShowTheirMessage() {
        val kyc = model(eligibilityError("3200022"))
        val other = model(eligibilityError("3207005"))
        // Both models' errorEvents go into this one list, so its contents show which model
        // produced an action.
        val actions = mutableListOf<AutoTopupAction>()
        val errors = mutableListOf<ViewError>()
        runBlocking {
            val jobs = listOf(
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { kyc.errorEvents.toList(actions) },
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { other.errorEvents.toList(actions) },
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { other.getViewErrors().toList(errors) },
            )
            // Code 3200022 leads to ShowKycVerification.
            kyc.checkAutoTopUpEligibility()
            // With the eligibility-errors flag off, a trusted-device refusal is shown as its text.
            other.checkAutoTopUpEligibility()
            shadowOf(Looper.getMainLooper()).idle()
            jobs.forEach { it.cancel() }
        }

        // There is only one action in total: the other refusal produced none.
        assertEquals(listOf<AutoTopupAction>(AutoTopupAction.ShowKycVerification), actions)
        // Instead, its message becomes a view error unchanged.
        assertEquals(listOf<ViewError>(ViewError.StringError("Not now")), errors)
    }

    @Test
    fun anEditIsUnsavedAtOnce() {
        val model = model(Either.Value(Unit))
        model.updateTopupForm(updatedMinimumBalance = BigDecimal(30))
        // The status turns Unsaved straight after the edit, with no looper idle needed.
        assertEquals(AutoTopupState.Unsaved, model.autoTopupStatus.value)
    }
}
