/*
 * Checks the point redemption and amount preview of RedemptionViewModel, plus the manual-input and
 * confirm sheets that feed it. model builds a user whose account carries the given wallet id. Its
 * transactions API answers redeemCap with cap and every other call through redeemed, and its
 * wallet repository logs method names and returns null. Every state from resultFlow is gathered in
 * states. The tests wait on the number of states, so each redemption is expected to emit a start
 * state and then one outcome.
 */
package com.alsaria.zap.loyalty.redemption

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.model.Account
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.fragment.HiltBottomSheet
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.PointConversionRatioDto
import my.setel.client.model.loyalty.RedeemPointsInput
import my.setel.client.model.loyalty.RedeemPointsResponse
import my.setel.client.model.loyalty.RedeemPointsResponse.StatusEnum
import my.setel.client.model.loyalty.RedemptionCapResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.call
import testing.hosted
import testing.loyaltyRepo
import testing.quietAnalytics
import testing.refused
import testing.resumedWithoutView
import testing.settle
import testing.tapSheetButton
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedemptionViewModelTest {

    private val calls = Calls()
    private val walletCalls = mutableListOf<String>()
    private val states = mutableListOf<MesraRedemptionState>()

    /**
     * The ratio gives 1.0 for every 3 points, so 1 point previews as 1/3, which rounds up to 0.34.
     */
    private val cap = RedemptionCapResponse(
        pointsCap = 1000,
        redeemedPoints = BigDecimal.ZERO,
        cardPointsBalance = BigDecimal("500"),
        pointsRatio = PointConversionRatioDto(pointsAmount = 3, redemptionAmount = 1.0f),
        redemptionCap = "1000",
    )

    /** The user with [wallet] (w1 unless given), whose redemption the server answers with [redeemed]. */
    private fun model(wallet: String? = "w1", redeemed: () -> Any?) = RedemptionViewModel(
        blank(AccountRepository::class.java, "badgeFlow" to flowOf(blank(Account::class.java, "walletId" to wallet))),
        loyaltyRepo(transactions = api(calls) { name, _ -> if (name == "redeemCap") cap else redeemed() }),
        answering<WalletRepository> { name -> walletCalls.add(name); null },
        quietAnalytics(),
    ).apply { CoroutineScope(Dispatchers.Unconfined).launch { resultFlow.collect { states += it } } }

    /**
     * The first of the two states is REDEMPTION_START and the second carries the outcome.
     */
    @Test
    fun redeemedPointsGoToTheWalletWhichIsThenRefreshed() {
        val model = model { RedeemPointsResponse(StatusEnum.SUCCESSFUL, BigDecimal("250"), BigDecimal("2.50")) }
        // The points chosen here become the amount in RedeemPointsInput, which is sent to the
        // account's wallet id.
        model.onPointsChanged(250)
        model.redeemPoints()
        settle { states.size == 2 }

        val sent = calls.of("redeemPoints").single().single() as RedeemPointsInput
        assertEquals("w1" to BigDecimal("250"), sent.redemptionDestinationId to sent.amount)
        assertEquals(listOf(MesraRedemptionStatus.REDEMPTION_START, MesraRedemptionStatus.REDEMPTION_SUCCESS), states.map { it.status })
        assertEquals("250" to BigDecimal("2.50"), states[1].successRedeemedPoints to states[1].successRedeemedAmount)
        // After a successful redemption the wallet is fetched exactly once.
        assertEquals(listOf("fetchWallet"), walletCalls)
    }

    @Test
    fun pointsShowTheirValueByTheCapsRatioRoundedUpToTheCent() {
        val model = model { throw AssertionError("redeemed") }
        // Before the cap is fetched there is no ratio, so 1 point previews as 0.00.
        model.onPointsChanged(1)
        assertEquals("0.00", model.amountText.value)

        model.fetchRedemptionCap()
        // calls becomes non-empty once redeemCap is requested, and loading turning false marks the
        // cap as applied.
        settle { calls.isNotEmpty() && !model.getLoadingEvent().value }
        model.onPointsChanged(1)
        assertEquals("0.34", model.amountText.value)

        // Zero points leave redeeming disabled.
        model.onPointsChanged(0)
        assertFalse(model.enabledFlow.value)

        // One point worth a tenth of a ringgit is 0.10, not the 0.11 of the Float's binary value.
        model.setPointsAmount(1)
        model.setRedemptionAmount(0.1f)
        model.onPointsChanged(1)
        assertEquals("0.10", model.amountText.value)
    }

    @Test
    fun redeemingWithoutAWalletEndsInTheExceptionState() {
        // Without a wallet id the redemption ends in the exception state. The redeemed lambda
        // throws if it is ever consulted.
        model(wallet = null) { throw AssertionError("redeemed") }.redeemPoints()
        settle { states.size == 2 }

        assertEquals(listOf(MesraRedemptionStatus.REDEMPTION_START, MesraRedemptionStatus.REDEMPTION_ERROR_EXCEPTION), states.map { it.status })
    }

    @Test
    fun aPendingRedemptionIsProcessingAndA422IsTheWalletLimit() {
        model { RedeemPointsResponse(StatusEnum.PENDING) }.redeemPoints()
        model { refused(422) }.redeemPoints()
        // Both models append to the same states list. Reading states[1] and states[3] assumes the
        // pending model's two states arrive before the refused model's.
        settle { states.size == 4 }

        assertEquals(
            listOf(MesraRedemptionStatus.REDEMPTION_PROCESSING, MesraRedemptionStatus.REDEMPTION_ERROR_WALLET_BALANCE_LIMIT_REACHED),
            listOf(states[1].status, states[3].status),
        )
        // The refusal's HTTP code is kept on the state as text.
        assertEquals("422", states[3].responseCode)
    }

    @Test
    fun typedPointsWithADecimalFractionGiveTheirWholePoints() {
        val activity = themedActivity().setup().get()
        val picked = mutableListOf<Int>()
        // The listener receives the picked points as an Int. The two field writes below mark the
        // sheet as injected and give it the activity as its component context.
        val sheet = ManualInputRedemptionBottomSheetFragment.newInstance(0, 1000).setOnPointsSelectedListener { _, points -> picked += points }
        HiltBottomSheet::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(sheet, true)
        HiltBottomSheet::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(sheet, activity)
        sheet.analyticManager = quietAnalytics()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        sheet.submitInput("12.5")
        // 12.5 gives 12: the fraction is dropped, not rounded.
        assertEquals(listOf(12), picked)
    }

    @Test
    fun theConfirmSheetRedeemsOnItsConfirmButtonAndItsCancelOnlyClosesIt() {
        val model = model { RedeemPointsResponse(StatusEnum.SUCCESSFUL, BigDecimal("250"), BigDecimal("2.50")) }
        model.onPointsChanged(250)
        // The fragment is capped at CREATED and then resumed without a view, so the dialog is
        // opened by calling its method by name.
        val screen = hosted(MesraRedemptionFragment(), lazyOf(model), Lifecycle.State.CREATED).resumedWithoutView()

        screen.call("showConfirmRedemptionDialog")
        screen.tapSheetButton("button_negative")
        // Cancelling only closes the sheet, with no redeemPoints call.
        assertEquals(emptyList<Any>(), calls.of("redeemPoints"))

        screen.call("showConfirmRedemptionDialog")
        screen.tapSheetButton("button_positive")
        settle { states.size == 2 }
        assertEquals(1, calls.of("redeemPoints").size)
    }
}
