/*
 * Follows a mixed-price deal purchase across three pieces: the options view model, the PIN input
 * route with its deal purchase PIN fragment, and the redemption bottom sheet. Requesting a
 * purchase only signals redirectToTopupFlow. The PIN screen then checks the PIN through the shared
 * account repository, whose AccountsApi stub accepts only 123456 and refuses anything else with a
 * 400. A verified PIN only sets RESULT_OK on the host activity. The purchase itself happens only
 * when that result is handed to the sheet, which acts on the same options view model. Reflection
 * reaches private members and builds a view lifecycle owner, so the fragment runs without a real
 * fragment transaction.
 */
package com.alsaria.zap.deals.details

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavDirections
import app.deals.EndDealOrder
import app.model.Account
import app.navigation.NavigationListener
import app.phone.PhoneSubmitViewModel
import app.remote.api.DealsRepository
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.deals.details.mixedPriceDeal.MixedPriceDealRedemptionOptionsBottomSheetFragment
import com.alsaria.zap.deals.details.mixedPriceDeal.MixedPriceDealViewModel
import com.alsaria.zap.domain.entity.deals.DealPrice
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.pininput.PinInputRouteFragment
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.dealpurchase.DealPurchaseVerifyPinFragment
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.UniqueIdGenerator
import com.securepreferences.SecurePreferences
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.EmptyResponse
import my.setel.client.model.deals.PurchaseDealRequest
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.payments.VerifyPinInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.TransactionsRepository
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.injected
import testing.movingNavController
import testing.quietAnalytics
import testing.refused
import testing.screen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealPurchasePinTest {

    private val app = RuntimeEnvironment.getApplication()
    private val calls = Calls()
    private val account = MutableStateFlow<Account?>(Account(accountId = "a1", phone = "60100000000", loyaltyTotalBalance = 300, loyaltyCardStatus = StatusEnum.ACTIVE))
    /**
     * This single repository serves both the options view model and the PIN screen, so the PIN
     * check and the purchase share one account flow and one recording AccountsApi.
     */
    private val accounts = blank(
        AccountRepository::class.java,
        "badgeFlow" to account,
        "accountApiService" to AccountApiService(
            api<AccountsApi>(calls) { _, (input) -> if ((input as VerifyPinInput).pin == "123456") EmptyResponse() else refused(400) },
            blank(UniqueIdGenerator::class.java),
            "device-1",
        ).injected(),
    )

    /**
     * Drains pending main-looper work; each step that posts to the main thread is followed by it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looks up a declared method of the given class by name alone, so it fails if the name is
     * overloaded or inherited; it then makes the method accessible and invokes it on the receiver.
     */
    private fun Any.call(type: Class<*>, name: String, vararg args: Any?): Any? =
        type.declaredMethods.single { it.name == name }.apply { isAccessible = true }.invoke(this, *args)

    /**
     * Writes a private field declared on the given class, so it can reach fields of superclasses
     * such as BaseFragment.
     */
    private fun Any.set(type: Class<*>, field: String, value: Any?) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(this, value)

    /** The options of a 500-point deal (100 points at least, RM0.01 a point) for 300 points and RM10 in the wallet. */
    private fun options() = MixedPriceDealViewModel(
        SavedStateHandle(mapOf("dealPurchaseValidationResult" to DealPurchaseValidationResult.PassedMixedPrice("d1", DealPrice(DealPrice.DealPriceUnit.POINTSRM, BigDecimal(500), null, BigDecimal(100), null, BigDecimal("0.01"))))),
        answering<WalletRepository> { name ->
            when (name) {
                "getSelectedWallet" -> Wallet(balance = BigDecimal(10))
                "observeSelectedPaymentMethod" -> flowOf(null)
                else -> null
            }
        },
        answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
        answering<TransactionsRepository> { MutableStateFlow(false) },
        blank(LocationRequester::class.java),
        api<DealsRepository>(calls) { _, _ -> Either.Value(EndDealOrder("v1", "a1", "d1", "m1")) },
        api<LoyaltyRepository> { _, _ -> null },
        accounts,
    )

    /** The deal purchase PIN screen as the PIN input hosts it, its view started. */
    private fun pinScreen(arguments: android.os.Bundle?, host: PinInputActivity): DealPurchaseVerifyPinFragment {
        val features = featureManager()
        val screen = DealPurchaseVerifyPinFragment().also { it.arguments = arguments }
        // The biometric helper reads its preferences from a SecurePreferences file that exists
        // only for this test.
        screen.biometricHelper = blank(
            BiometricHelper::class.java,
            "preferenceManager" to blank(PreferenceManager::class.java, "prefs" to SecurePreferences(app, "test", "deal_pin_test_prefs")),
        )
        // The listener returns the given host activity for getPinInputNavigationListener and false
        // for every other method.
        screen.set(BaseFragment::class.java, "navigationListener", answering<NavigationListener> { if (it == "getPinInputNavigationListener") host else false })
        // Replacing the lazy delegate makes the fragment use an EnterPinViewModel built over the
        // same accounts, so the PIN stub decides the result.
        screen.set(DealPurchaseVerifyPinFragment::class.java, "viewModel\$delegate", lazyOf(EnterPinViewModel(accounts, PhoneSubmitViewModel(accounts, features), quietAnalytics(), features)))
        // The view lifecycle owner is constructed by reflection with the fragment, a fresh
        // ViewModelStore and a no-op runnable.
        val view = Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(screen, ViewModelStore(), Runnable {})
        // initialize has to run first, because the restore and state calls work on the lifecycle
        // and saved-state objects that it creates.
        view.call(view.javaClass, "initialize")
        view.call(view.javaClass, "performRestore", null)
        view.call(view.javaClass, "setCurrentState", Lifecycle.State.RESUMED)
        // Setting the owner as the fragment's view lifecycle owner lets setupView observe against
        // a resumed lifecycle without a view being inflated.
        screen.set(Fragment::class.java, "mViewLifecycleOwner", view)
        // setupView is private, so it is invoked directly in place of the normal view creation.
        screen.call(DealPurchaseVerifyPinFragment::class.java, "setupView")
        idle()
        return screen
    }

    @Test
    fun aMixedPriceDealIsBoughtWithTheChosenSplitOnlyOnceItsPinIsVerified() {
        val options = options()
        // Unit lists work as counters of how many times each flow emitted.
        val asked = mutableListOf<Unit>()
        val bought = mutableListOf<Unit>()
        CoroutineScope(Dispatchers.Unconfined).launch { options.redirectToTopupFlow.collect { asked += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { options.purchaseSuccessFlow.collect { bought += it } }
        idle()
        // The first option is 300 points plus RM2.00.
        options.selectRedemptionOption(options.redemptionOptionsFlow.value.first())
        options.requestPurchase()
        idle()
        // Requesting the purchase emits exactly once on redirectToTopupFlow and buys nothing yet.
        assertEquals(1, asked.size)

        // The sheet asks the PIN input for a deal purchase; its route opens the deal purchase PIN screen.
        val intent = PinInputActivity.newIntent(app, PinInputArgument.DealPurchase(null))
        // The route receives the intent extras as its arguments, as it would inside the activity.
        val route = PinInputRouteFragment().also { it.arguments = intent.extras }
        val nav = movingNavController(app, R.navigation.nav_graph_pin_input)
        nav.navigate(route.call(PinInputRouteFragment::class.java, "buildNavDirections") as NavDirections)
        assertEquals(DealPurchaseVerifyPinFragment::class.java.name, nav.screen)

        // The activity is created but not started; it only records the result and whether it is
        // finishing.
        val host = Robolectric.buildActivity(PinInputActivity::class.java, intent).get()
        val screen = pinScreen(nav.currentBackStackEntry?.arguments, host)
        // 000000 is refused with a 400, so the host must not finish.
        screen.call(DealPurchaseVerifyPinFragment::class.java, "submitPinWithType", "000000", SecurityType.PIN)
        idle()
        assertEquals(false, host.isFinishing)
        // 123456 passes the stub, so the host finishes with RESULT_OK.
        screen.call(DealPurchaseVerifyPinFragment::class.java, "submitPinWithType", "123456", SecurityType.PIN)
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        // A verified PIN alone does not buy the deal.
        assertEquals(emptyList<Any>(), calls.of("purchaseMixedPriceDeal"))

        // The PIN input's result comes back to the sheet, which buys 300 points and RM2.00.
        val sheet = blank(MixedPriceDealRedemptionOptionsBottomSheetFragment::class.java, "viewModel\$delegate" to lazyOf(options))
        sheet.call(MixedPriceDealRedemptionOptionsBottomSheetFragment::class.java, "onPinInputResult", ActivityResult(shadowOf(host).resultCode, shadowOf(host).resultIntent))
        idle()
        // The request carries the unit name, RM2.00 and 300 points: 500 − 300 = 200 points at 0.01
        // each.
        assertEquals(listOf(listOf<Any?>("d1", PurchaseDealRequest("POINTSRM", BigDecimal("2.00"), BigDecimal(300)))), calls.of("purchaseMixedPriceDeal"))
        assertEquals(1, bought.size)
    }
}
