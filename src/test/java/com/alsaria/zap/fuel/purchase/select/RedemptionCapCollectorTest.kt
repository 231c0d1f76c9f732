/*
 * Runs RedemptionCapCollector against a PumpSelectViewModel made by the blank helper, with only
 * its redemption state flow and feature manager filled in, and reads back the state the collector
 * writes. Each case passes a six-part tuple: an account, a wallet, two flags, a redemption count
 * and the cap response. Each case changes one part of a baseline: an active account paying with a
 * Setel wallet, below its cap. The expected states show which input decides each result.
 */
package com.alsaria.zap.fuel.purchase.select

import android.app.Application
import app.model.Account
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModel.LoyaltyRedemptionState
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.Sextuple
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import my.setel.client.model.loyalty.PointConversionRatioDto
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.loyalty.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.blank
import testing.featureManager
import java.math.BigDecimal

/** The pump select screen's loyalty redemption state, as its view model computes it from the redemption cap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedemptionCapCollectorTest {

    /**
     * This flow is the model's _loyaltyRedemptionState, so state.value holds whatever the
     * collector last wrote.
     */
    private val state = MutableStateFlow<LoyaltyRedemptionState>(LoyaltyRedemptionState.Hidden)
    private val model = blank(
        PumpSelectViewModel::class.java,
        "_loyaltyRedemptionState" to state,
        "featureManager" to featureManager(),
    )

    /**
     * The helper's redeemed, balance and cap fill the second, third and last constructor
     * arguments; the other values stay fixed.
     */
    private fun cap(redeemed: Int = 100, balance: Int = 500, cap: String = "1000") =
        RedemptionCapResponse(10, BigDecimal(redeemed), BigDecimal(balance), PointConversionRatioDto(100, 1f), cap)

    private fun collect(
        status: StatusEnum? = StatusEnum.ACTIVE,
        wallet: WalletType = WalletType.SETEL,
        redemptions: Int = 0,
        response: RedemptionCapResponse? = cap(),
    ): LoyaltyRedemptionState = runBlocking {
        // The collector is called as a function inside runBlocking, and the state is read once the
        // call returns.
        RedemptionCapCollector(model)(
            Sextuple(Account(accountId = "user-1", phone = "60120000000", loyaltyCardStatus = status), Wallet(type = wallet), true, false, redemptions, response),
        )
        state.value
    }

    @Test
    fun anActiveCardUnderItsCapCanRedeem() {
        // With the defaults (100 redeemed against a cap of "1000", 500 points), the state is
        // Enabled with the response and true.
        assertEquals(LoyaltyRedemptionState.Enabled(cap(), true), collect())
    }

    @Test
    fun theGatesAndLimitsComeInTheirOrder() {
        // A card wallet rather than a Setel one hides redemption, and so does a null cap response.
        assertEquals(LoyaltyRedemptionState.Hidden, collect(wallet = WalletType.VISA_CARD))
        assertEquals(LoyaltyRedemptionState.Hidden, collect(response = null))
        // A FROZEN card with 2 redemptions gives TemporarilyDisabled rather than Frozen, so the
        // redemption count is checked before the frozen status.
        assertEquals(LoyaltyRedemptionState.TemporarilyDisabled, collect(status = StatusEnum.FROZEN, redemptions = 2))
        assertEquals(LoyaltyRedemptionState.Frozen, collect(status = StatusEnum.FROZEN))
        assertEquals(LoyaltyRedemptionState.TemporarilyFrozen, collect(status = StatusEnum.TEMPORARILYFROZEN))
        // 1000 redeemed against a cap of "1000" counts as the monthly limit reached.
        assertEquals(LoyaltyRedemptionState.MonthlyLimitReached(cap(redeemed = 1000)), collect(response = cap(redeemed = 1000)))
        // A cap that isn't a number, "abc", is also treated as the monthly limit reached.
        assertEquals(LoyaltyRedemptionState.MonthlyLimitReached(cap(cap = "abc")), collect(response = cap(cap = "abc")))
        // A zero balance with 100 redeemed, below the cap, gives ZeroPoints.
        assertEquals(LoyaltyRedemptionState.ZeroPoints(cap(balance = 0)), collect(response = cap(balance = 0)))
    }
}
