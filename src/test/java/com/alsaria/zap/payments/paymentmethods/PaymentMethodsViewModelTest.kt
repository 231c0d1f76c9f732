/*
 * Builds PaymentMethodsViewModel on repositories that answer by method name. The wallet holds
 * 12.50 expiring and 3 withdrawable, and every KYC call fails. One test checks which banner
 * bannerFlow yields. The other hosts PaymentMethodFragment, taps its overlay, and expects
 * ExpiringBalanceFragment to be added. Each test idles the main looper after setup so the model's
 * start-up loads finish before anything is read.
 */
package com.alsaria.zap.payments.paymentmethods

import android.app.Application
import android.os.Looper
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alsaria.zap.R
import com.alsaria.zap.expirywallet.ExpiringBalanceFragment
import com.alsaria.zap.expirywallet.ExpiringBalanceViewModel
import com.alsaria.zap.model.errors.DomainError
import org.junit.Assert.assertTrue
import testing.hosted
import testing.injected
import testing.themedActivity
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.model.AppVariable
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.payments.ExpiryWalletDto
import my.setel.client.model.variables.AppVariableContent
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
import repository.TransactionsRepository
import testing.blank
import testing.answering
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsViewModelTest {

    /**
     * Every method hands off to a new Gson. The same parser is used as the verification service's
     * converter and as FeatureManager's converter.
     */
    private val gson = object : ErrorBodyParser {
        override fun <T> fromJson(json: String, clazz: Class<out T>): T = Gson().fromJson(json, clazz)
        override fun <T> fromJson(reader: Reader, typeOfT: Type): T = Gson().fromJson(reader, typeOfT)
        override fun <T> toJson(data: T): String = Gson().toJson(data)
    }

    /** Every flag is stored without a value, so each takes its fallback. */
    private val emptyFlags = storedVariables(query = { key -> flowOf(AppVariable(key, AppVariableContent(key, null))) })

    /** The screen's model on a wallet with 12.50 expiring and 3 incoming. */
    private fun model(): PaymentMethodsViewModel {
        // No backend: the KYC and account reads fail, which leaves the banner to the balances.
        val verifications = VerificationService(answering<VerificationApi> { throw IllegalStateException("offline") })
            .apply { application = RuntimeEnvironment.getApplication(); jsonConverter = gson }
        // The same accounts object goes to both the model and FetchLatestVerification, so both
        // read the failing verification service.
        val accounts = blank(
            AccountRepository::class.java,
            "badgeState" to MutableStateFlow(null),
            "accountApiService" to blank(AccountApiService::class.java),
            "verificationService" to verifications,
        )
        // Only the wallet calls listed here are answered; any other throws, so an unexpected read
        // fails the test. readExpiryWallet gives 12.50 and fetchWithdrawableBalance gives 3, the
        // two balances that compete for the banner.
        val wallets = answering<WalletRepository> { name ->
            when (name) {
                "observePaymentMethods" -> flowOf(emptyList<Any>())
                "observePaymentState" -> MutableStateFlow(WalletOutageState())
                "observeWalletList", "observeDefaultWallet" -> MutableStateFlow(null)
                "observeWalletUpdates" -> MutableSharedFlow<Any?>()
                "fetchCreditCards" -> Either.Value(emptyList<Any>())
                "readExpiryWallet" -> Either.Value(ExpiryWalletDto(BigDecimal("12.50")))
                "fetchWithdrawableBalance" -> Either.Value(BigDecimal("3"))
                "refreshWallets" -> Unit
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The fraud profile read succeeds with an empty profile; any other limitation call throws.
        val limits = answering<CustomerLimitationRepository> { name ->
            if (name == "readCurrentUserFraudProfile") Either.Value(FraudProfileDto()) else throw UnsupportedOperationException(name)
        }
        // FeatureManager reads its flags through a CartRepo whose appVariablesDao is emptyFlags.
        // The transactions repository reports loading as false, and the maintenance repository
        // reports a default state.
        return PaymentMethodsViewModel(
            accounts,
            limits,
            wallets,
            FeatureManager(RuntimeEnvironment.getApplication(), gson, blank(CartRepo::class.java, "appVariablesDao" to emptyFlags)),
            blank(AnalyticManager::class.java),
            answering<TransactionsRepository> { name -> if (name == "getLoadingState") MutableStateFlow(false) else null },
            answering<MaintenanceRepository> { name -> if (name == "observeState") MutableStateFlow(MaintenanceState()) else null },
            FetchLatestVerification(accounts),
            blank(GetRejectedKycStatus::class.java),
        )
    }

    @Test
    fun theExpiringBalanceThatTheWalletReadReturnsIsTheBanner() {
        val model = model()
        // Runs the main-looper work the model started while it was built, before bannerFlow is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Both balances are positive: the expiring one outranks the incoming one.
        assertEquals(PaymentMethodBanner.ExpiringBalance(BigDecimal("12.50")), runBlocking { model.bannerFlow.first() })
    }

    @Test
    fun theExpiringBalanceBannerOpensTheListOfExpiringBalances() {
        val activity = themedActivity().setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container_main })
        // The list is readied as it attaches, on a wallet that reads no expiring credit.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // This callback fires before the fragment attaches, so injected can give it an
            // ExpiringBalanceViewModel before it looks one up. That model's second repository
            // fails with UnknownError on every call. The false argument limits the callback to
            // fragments of this manager, not their children.
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is ExpiringBalanceFragment) injected(f, activity, lazyOf(ExpiringBalanceViewModel(answering { null }, answering { Either.Failure(DomainError.UnknownError) })))
            }
        }, false)
        // Hosts the screen in the prepared activity, with the model from model() as its view
        // model.
        val screen = hosted(PaymentMethodFragment(), lazyOf(model()), activity = activity)
        // Lets the fragment's setup and the model's loads finish, so the banner is shown before
        // the tap.
        shadowOf(Looper.getMainLooper()).idle()

        // view_overlay is the view tapped to open the expiring balances.
        screen.requireView().requireViewById<View>(R.id.view_overlay).performClick()
        // Runs the fragment transaction that the tap posted, so the new fragment is in the manager
        // when checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is ExpiringBalanceFragment })
    }
}
