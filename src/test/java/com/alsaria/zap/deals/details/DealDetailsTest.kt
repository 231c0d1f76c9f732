/*
 * Exercises the deal details flow on Robolectric: a click in the catalogue should ask the home
 * navigator to show deal details, and the details view model should then load that deal id through
 * a recording deals API. The redeem test runs the screen's purchase check against one account flow
 * that is shared by the whole class. Because screen() always passes that same flow, changing
 * account.value between checks changes the balance and card status that later checks see. Each
 * check starts collecting before it loads, then idles the main looper after the load and again
 * after validating, so the returned list holds only what the validation emitted.
 */
package com.alsaria.zap.deals.details

import android.app.Application
import android.os.Looper
import app.deals.DealContent
import app.deals.DealDetails
import app.deals.RedemptionCriteria
import app.deals.RedemptionCriteriaCampaign
import app.deals.RedemptionCriteriaInfo
import app.deals.RedemptionCriteriaLinkedBadge
import app.deals.RedemptionCriteriaRuleSet
import app.deals.StrippedVoucherBatch
import app.model.Account
import app.navigation.NavigationListener
import app.navigation.NavigationView
import app.remote.api.DealsRepository
import com.alsaria.zap.deals.catalog.DealsCatalogFragment
import com.alsaria.zap.deals.main.DealPresentationModel
import com.alsaria.zap.deals.main.SourceEnum
import com.alsaria.zap.deals.main.UnitPresentation
import com.alsaria.zap.domain.entity.deals.DealPrice
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.fragment.BaseFragment
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.answering
import testing.api
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealDetailsTest {

    /**
     * Records each deals or navigation API call by method name; calls.of(name) returns one
     * argument list per call.
     */
    private val calls = Calls()
    /**
     * The account starts with 300 points and an active card; the redeem test later mutates it to
     * ISSUED, so the order of its assertions matters.
     */
    private val account = MutableStateFlow<Account?>(Account(accountId = "a1", phone = "60100000000", loyaltyTotalBalance = 300, loyaltyCardStatus = StatusEnum.ACTIVE))

    /**
     * Every deal built here has id d1 and voucher batch b1; with criteria and info left null it
     * carries no campaign lock.
     */
    private fun deal(price: DealPrice, criteria: RedemptionCriteria? = null, info: RedemptionCriteriaInfo? = null) = DealDetails(
        id = "d1",
        price = price,
        content = DealContent(emptyList(), "Two coffees", "Redeem"),
        voucherBatchId = "b1",
        voucherBatch = StrippedVoucherBatch("b1", "Coffee", null, null, "Cafe"),
        redemptionCriteria = criteria,
        redemptionCriteriaInfo = info,
    )

    /**
     * The three nulls are the discounted, minimum and monetary amounts; ratio fills pointsRatio,
     * which only the mixed-price case sets.
     */
    private fun points(amount: Int, unit: DealPrice.DealPriceUnit = DealPrice.DealPriceUnit.POINTS, ratio: BigDecimal? = null) =
        DealPrice(unit, BigDecimal(amount), null, null, null, ratio)

    /**
     * Only the deals API records into calls and answers getDeal with the given deal; the other two
     * APIs answer null to every method.
     */
    private fun screen(deal: DealDetails): DealDetailsScreenViewModel {
        val accounts = blank(AccountRepository::class.java, "badgeFlow" to account)
        return DealDetailsScreenViewModel(api<DealsRepository>(calls) { _, _ -> Either.Value(deal) }, accounts, api { _, _ -> null }, api { _, _ -> null })
    }

    // What the screen's redeem check answers for the deal, with the shown balance.
    private fun checked(deal: DealDetails): List<DealPurchaseValidationResult> {
        val model = screen(deal)
        val results = mutableListOf<DealPurchaseValidationResult>()
        // An Unconfined launch starts collecting on this thread immediately, so the collector is
        // subscribed before validatePurchase can emit.
        CoroutineScope(Dispatchers.Unconfined).launch { model.validationResults.collect { results += it } }
        // Observing the balance before the load lets the later validation compare the price with
        // the account's loyaltyTotalBalance.
        model.observePointsBalance()
        model.loadDeal(deal.id)
        // Runs the posted load so dealDetails holds the deal before validatePurchase reads it.
        shadowOf(Looper.getMainLooper()).idle()
        model.validatePurchase()
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    @Test
    fun aCatalogueDealOpensTheDetailsScreenWithThatDeal() {
        val home = api<NavigationView>(calls) { _, _ -> null }
        val catalogue = blank(DealsCatalogFragment::class.java)
        // The catalogue fragment is created without a host, so its private navigationListener is
        // set by reflection; it hands back the recording navigator only for
        // getHomeNavigationListener.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }
            .set(catalogue, answering<NavigationListener> { if (it == "getHomeNavigationListener") home else null })
        // The clicked card has id d1 and a 100-point price, matching the deal that the details
        // screen loads below.
        val clicked = DealPresentationModel("d1", null, "Coffee", "Cafe", BigDecimal(100), null, false, UnitPresentation.POINTS, false, false, null, null, null, null)

        DealsCatalogFragment::class.java.getDeclaredMethod("onDealClicked", DealPresentationModel::class.java)
            .apply { isAccessible = true }.invoke(catalogue, clicked)
        // single() fails unless showDealDetails was called exactly once; its first argument is the
        // source and its second is the deal id.
        val (source, dealId) = calls.of("showDealDetails").single()
        val shown = deal(points(100))
        val model = screen(shown)
        // The id taken from the navigation call drives the load, which ties the click to the
        // details screen.
        model.loadDeal(dealId as String)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SourceEnum.CATALOGUE_PAGE, source)
        // Exactly one getDeal call, with d1 as its only argument.
        assertEquals(listOf(listOf<Any?>("d1")), calls.of("getDeal"))
        assertEquals(shown, model.dealDetails.value)
    }

    @Test
    fun redeemingChecksThePriceAgainstTheBalanceTheCardAndTheCampaign() {
        // A price of 300 equals the 300-point balance and passes; at 301 it is one point short and
        // gives InsufficientPoints.
        val affordable = deal(points(300))
        assertEquals(listOf(DealPurchaseValidationResult.Passed(affordable)), checked(affordable))
        assertEquals(listOf(DealPurchaseValidationResult.InsufficientPoints), checked(deal(points(301))))
        // A POINTSRM price with a ratio of 1 is expected to give PassedMixedPrice with the deal id
        // and price, even though 200 points alone would already fit in the balance.
        val mixed = points(200, DealPrice.DealPriceUnit.POINTSRM, BigDecimal.ONE)
        assertEquals(listOf(DealPurchaseValidationResult.PassedMixedPrice("d1", mixed)), checked(deal(mixed)))

        // The rule set names campaign c1, and the info links c1 to badge-1; the check is expected
        // to answer DealLocked with that badge id.
        val locked = deal(
            points(100),
            RedemptionCriteria(null, RedemptionCriteriaRuleSet("c1", null, null)),
            RedemptionCriteriaInfo(RedemptionCriteriaCampaign("c1", null, null, false, listOf(RedemptionCriteriaLinkedBadge("badge-1", null, null)))),
        )
        assertEquals(listOf(DealPurchaseValidationResult.DealLocked("badge-1")), checked(locked))

        // An inactive card may still claim a free deal, but not a paid one.
        account.value = account.value!!.copy(loyaltyCardStatus = StatusEnum.ISSUED)
        // Even with the card only ISSUED, a 0-point deal is still expected to pass.
        val free = deal(points(0))
        assertEquals(listOf(DealPurchaseValidationResult.Passed(free)), checked(free))
        // A 100-point deal fails with InactiveLoyaltyCard even though the 300-point balance covers
        // it, so the card status decides before the balance does.
        assertEquals(listOf(DealPurchaseValidationResult.InactiveLoyaltyCard), checked(deal(points(100))))
    }
}
