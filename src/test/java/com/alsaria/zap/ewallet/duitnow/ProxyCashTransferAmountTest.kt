/*
 * Checks the proxy cash transfer amount step: its navigation from a verified number to the
 * confirmation sheet and the progress screen, and the status view model's balance and limit
 * checks. transferModel, at the end, builds DuitNowStatusViewModel over a wallet of 80 with 30
 * transferable and the transferable-balance flag on. Its limit repository answers with the lambda
 * each test passes. The limit test collects events on Dispatchers.Unconfined and waits with settle
 * until the balance has loaded. It then idles the looper after each check, so every check has
 * emitted before the next amount is set.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.duitnow.DuitNowStatusViewModel.Event
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.CustomerChargeLimitError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.EmptyResponse
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.SubWalletBalancesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import testing.answering
import testing.blank
import testing.movingNavController
import testing.featureManager
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProxyCashTransferAmountTest {

    @Test
    fun aVerifiedNumberOpensTheAmountStepWhoseConfirmedPinStartsTheTransfer() {
        val nav = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        nav.navigate(R.id.action_global_proxyCashTransferFragment)
        // The true reaches the amount step as shouldTrackMfaCompleteEvent, asserted below.
        nav.navigate(ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(true))
        val session = ProxyCashTransferSession("S1", ProxyType.MOBILE_NUMBER, "60123456789", "ALI")

        nav.navigate(
            ProxyCashTransferMobileNumberFragmentDirections
                .actionProxyCashTransferMobileNumberFragmentToProxyCashTransferAmountInputFragment(session, true),
        )
        assertEquals(R.id.proxyCashTransferAmountInputFragment, nav.currentDestination?.id)
        assertTrue(ProxyCashTransferAmountInputFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).shouldTrackMfaCompleteEvent)
        nav.navigate(
            ProxyCashTransferAmountInputFragmentDirections
                .actionProxyCashTransferAmountInputFragmentToConfirmProxyCashTransferBottomSheetFragment("10", "", "ALI", "012", true, true),
        )
        assertEquals(R.id.confirmProxyCashTransferBottomSheetFragment, nav.currentDestination?.id)
        // The amount screen closes the sheet before it opens the progress screen.
        nav.popBackStack(R.id.proxyCashTransferAmountInputFragment, false)
        nav.navigate(
            ProxyCashTransferAmountInputFragmentDirections
                .actionProxyCashTransferAmountInputFragmentToProxyCashTransferProgressFragment(session.copy(pin = "123456", amount = "10")),
        )

        assertEquals(R.id.proxy_cash_transfer_progress_fragment, nav.currentDestination?.id)
        assertEquals("10", nav.currentBackStackEntry?.arguments?.getParcelable<ProxyCashTransferSession>("proxyCashTransferSession")?.amount)
    }

    @Test
    fun anAmountOverTheTransferableBalanceAsksForTheShortfallAndARefusedLimitStopsTheChecks() {
        // removeAt(0) hands out these answers in order, one per check: two successes and then a
        // charge limit error with limit 500. A fourth check would throw because the list would be
        // empty.
        val limitAnswers = mutableListOf<Either<DomainError, EmptyResponse>>(
            Either.Value(EmptyResponse()),
            Either.Value(EmptyResponse()),
            Either.Failure(DomainError.ApiError(400, "", CustomerChargeLimitError("3204004", details = CustomerChargeLimitError.Details(null, null, BigDecimal(500))))),
        )
        // The third repository must not be called on this path.
        val model = transferModel({ limitAnswers.removeAt(0) }) { throw UnsupportedOperationException(it) }
        val events = mutableListOf<Event>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { model.events.collect { events += it } }
        settle { model.transferableBalance.value != null }

        // Against 30 transferable: 50 is over, 30 is exactly at the balance and 20 is under.
        for (amount in listOf(50, 30, 20)) {
            model.setAmount(BigDecimal(amount))
            model.checkCustomerLimit()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // For 50, the event carries the wallet's 80, the 30 transferable and 20, which is 50 less
        // 30.
        assertEquals(Event.InsufficientTransferableBalance(BigDecimal(80), BigDecimal(30), BigDecimal(20)), events[0])
        // 30 equals the transferable balance, so there is no shortfall and the check emits None.
        assertEquals(Event.None, events[1])
        // 20 fits the balance, but the refused limit check turns into ExceedDailyLimit with the
        // error's limit of 500.
        assertEquals(BigDecimal(500), (events[2] as Event.ExceedDailyLimit).details.limit)
        // Exactly one event per check, and none after the refusal.
        assertEquals(3, events.size)
        collecting.cancel()
    }
}

/**
 * The DuitNow status model over a wallet of 80 with 30 transferable and the transferable-balance
 * flag on, whose limit checks answer [limits] and whose third repository answers [third].
 */
internal fun transferModel(limits: () -> Either<DomainError, EmptyResponse>, third: (String) -> Any?): DuitNowStatusViewModel {
    // The two values are the wallet's 80 and the 30 that can be transferred.
    val balances = MutableStateFlow<SubWalletBalancesResponse?>(SubWalletBalancesResponse(BigDecimal(80), BigDecimal(30)))
    // Only these three wallet methods answer; any other throws with its name.
    val wallets = answering<WalletRepository> { name ->
        when (name) {
            "observeSubWalletBalances" -> balances
            "observeDefaultWallet" -> flowOf(Wallet(balance = BigDecimal(80)))
            "fetchSubWalletBalances" -> Either.Value(balances.value!!)
            else -> throw UnsupportedOperationException(name)
        }
    }
    return DuitNowStatusViewModel(
        answering<CustomerLimitationRepository> { limits() },
        wallets,
        answering(third),
        answering { throw UnsupportedOperationException(it) },
        blank(LocationRequester::class.java),
        answering { MutableStateFlow(false) },
        featureManager(FeatureFlag.DuitNowP2pTransferableBalanceEnabled to true, json = object : ErrorBodyParser {
            override fun <T> fromJson(json: String, clazz: Class<out T>): T = Gson().fromJson(json, clazz)
            override fun <T> fromJson(reader: Reader, typeOfT: Type): T = Gson().fromJson(reader, typeOfT)
            override fun <T> toJson(data: T): String = Gson().toJson(data)
        }),
    )
}
