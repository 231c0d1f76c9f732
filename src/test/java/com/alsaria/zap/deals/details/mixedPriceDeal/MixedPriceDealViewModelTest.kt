/*
 * Checks how MixedPriceDealViewModel turns a 500-point POINTSRM price and the account balance into
 * redemption options, what purchase request it sends, and how one option row rebinds. model()
 * passes proxies that throw UnsupportedOperationException for any method not expected, so an extra
 * call to a repository fails the test. The only repository answers given are getLoadingState on
 * the transactions proxy and, in the purchase test, purchaseMixedPriceDeal. The account comes from
 * a one-shot flow. Idling the main looper lets the options be built before redemptionOptionsFlow
 * is read.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import app.remote.api.DealsRepository
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.deals.DealPrice
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult.PassedMixedPrice
import com.alsaria.zap.domain.entity.deals.MixedPriceRedemptionOption
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.deals.PurchaseDealRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MixedPriceDealViewModelTest {

    /**
     * Uses Unsafe.allocateInstance to create the object without running any constructor, leaving
     * every field at null, 0 or false for the caller to fill.
     */
    private fun <T> blank(type: Class<T>): T = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
        .let { type.cast(it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, type)) }

    /**
     * Every method of the proxy returns answer(method name) and ignores its arguments; a value of
     * the wrong type fails where the caller uses it.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun options(balance: Long): List<MixedPriceRedemptionOption> {
        // The minimum is 101 points, and the deals proxy throws on any call, so building the
        // options must not touch it.
        val model = model(balance, BigDecimal(101), proxy<DealsRepository> { throw UnsupportedOperationException(it) })
        shadowOf(Looper.getMainLooper()).idle()
        return model.redemptionOptionsFlow.value
    }

    private fun model(balance: Long, minAmount: BigDecimal, deals: DealsRepository): MixedPriceDealViewModel {
        val accounts = blank(AccountRepository::class.java).also {
            // badgeFlow is set by reflection to a flow emitting one account with the given
            // balance.
            AccountRepository::class.java.getDeclaredField("badgeFlow").apply { isAccessible = true }
                .set(it, flowOf(Account(accountId = "a1", phone = "60100000000", loyaltyTotalBalance = balance)))
        }
        val price = DealPrice(
            unit = DealPrice.DealPriceUnit.POINTSRM,
            amount = BigDecimal(500),
            discounted = null,
            minAmount = minAmount,
            monetaryAmount = null,
            pointsRatio = null,
        )
        return MixedPriceDealViewModel(
            SavedStateHandle(mapOf("dealPurchaseValidationResult" to PassedMixedPrice("d1", price))),
            proxy<WalletRepository> { throw UnsupportedOperationException(it) },
            proxy<MaintenanceRepository> { throw UnsupportedOperationException(it) },
            proxy<TransactionsRepository> { if (it == "getLoadingState") MutableStateFlow(false) else throw UnsupportedOperationException(it) },
            blank(LocationRequester::class.java),
            deals,
            proxy<LoyaltyRepository> { throw UnsupportedOperationException(it) },
            accounts,
        )
    }

    @Test
    fun aCoveringBalanceOffersAllPointsAHalfWaySplitTheMinimumAndACustomAmount() {
        // A balance of 1000 covers the full 500 points.
        val found = options(balance = 1000)

        // The options come in this order: all points, half-way, minimum, then custom.
        assertEquals(4, found.size)
        assertEquals(BigDecimal(500), found[0].points)
        // signum checks for zero whatever the scale of the money amount.
        assertEquals(0, found[0].monetaryAmount.signum())
        // (500 - 101) / 2 + 101 = 300.5, rounded down; the other 200 points cost 0.01 each.
        assertEquals(BigDecimal(300), found[1].points)
        // compareTo ignores scale, so 2 and 2.00 compare equal where equals would not.
        assertEquals(0, BigDecimal("2.00").compareTo(found[1].monetaryAmount))
        assertEquals(BigDecimal(101), found[2].points)
        // 101 points leave 399 to pay at 0.01, which is 3.99.
        assertEquals(0, BigDecimal("3.99").compareTo(found[2].monetaryAmount))
        assertEquals(MixedPriceRedemptionOption(isCustom = true), found[3])
    }

    @Test
    fun aShortBalanceIsSpentWholeAndTheRestIsChargedInMoney() {
        // 251 is below the 500-point price, so the balance caps the points.
        val found = options(balance = 251)

        assertEquals(BigDecimal(251), found[0].points)
        // 500 − 251 = 249 points at 0.01 gives 2.49.
        assertEquals(0, BigDecimal("2.49").compareTo(found[0].monetaryAmount))
        // (101 + 251) / 2 = 176 points.
        assertEquals(BigDecimal(176), found[1].points)
        assertEquals(BigDecimal(101), found[2].points)
        assertEquals(true, found[3].isCustom)
    }

    @Test
    fun anOptionWithNoMoneyPartIsPurchasedWithoutAMoneyAmount() {
        // The request is captured from the second argument of purchaseMixedPriceDeal; the call
        // answers a failure, and any other method throws.
        var request: PurchaseDealRequest? = null
        val deals = Proxy.newProxyInstance(DealsRepository::class.java.classLoader, arrayOf(DealsRepository::class.java)) { _, m, args ->
            if (m.name != "purchaseMixedPriceDeal") throw UnsupportedOperationException(m.name)
            request = args[1] as PurchaseDealRequest
            Either.Failure(DomainError.UnknownError)
        } as DealsRepository
        // The minimum is the full amount, so the half-way option leaves no points to pay in money: 0.00.
        val model = model(balance = 1000, minAmount = BigDecimal(500), deals = deals)
        shadowOf(Looper.getMainLooper()).idle()

        // Index 1 is the half-way option, which here is the full 500 points.
        model.selectRedemptionOption(model.redemptionOptionsFlow.value[1])
        model.purchaseSelectedOption()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BigDecimal(500), request?.amountPoints)
        // A zero money part is sent as null, not as 0.00.
        assertEquals(null, request?.amountRm)
    }

    @Test
    fun aRowThatShowedAFixedOptionShowsTheEditControlOfTheCustomOptionWithNoPointsYet() {
        var edits = 0
        // A single holder is bound twice to mimic a recycled row; the parent comes from a themed
        // activity so the row layout can inflate.
        val row = MixedPriceDealRedemptionOptionAdapter({}, {}).onCreateViewHolder(FrameLayout(themedActivity().get()), 0)

        row.bind(MixedPriceRedemptionOption(points = BigDecimal(500)), {}, { edits++ })
        row.bind(MixedPriceRedemptionOption(isCustom = true), {}, { edits++ })
        val edit = row.itemView.requireViewById<View>(R.id.text)
        // edits counts 1, so one click fires only one edit callback.
        edit.performClick()

        assertEquals(View.VISIBLE, edit.visibility)
        assertEquals(1, edits)
    }
}
