/*
 * Checks the fuel subsidy quota banner on the dashboard for loaded, failed and EV charging cases.
 * bannerStates builds a dashboard with a real FuelSubsidyRepository over a fake member-details API
 * that returns whatever its answer lambda gives. It then sets the charging flag, collects
 * subsidyBannerState on an unconfined scope and drains the main looper. The tests read only the
 * last state.
 */
package com.alsaria.zap.dashboard

import android.app.Application
import android.os.Looper
import app.dashboard.home.BannerState
import app.featureflags.FeatureFlag
import app.model.Account
import com.alsaria.zap.network.services.FuelSubsidyMembersService
import com.alsaria.zap.network.services.FuelSubsidyService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse
import my.setel.client.model.fuelsubsidymembers.Quota
import my.setel.client.model.fuelsubsidymembers.QuotaUnit
import my.setel.client.model.fuelsubsidymembers.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.FuelSubsidyRepository
import testing.api
import testing.blank
import testing.featureManager
import testing.injected
import testing.inline
import testing.quietAnalytics
import testing.refused
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardSubsidyQuotaTest {

    /**
     * Settings that enable the mini app and fuel-from-vehicle options of the subsidy flag, given
     * to every dashboard here.
     */
    private val shownBar = FeatureFlag.APP_FUEL_SUBSIDY to mapOf("isMiniAppEnabled" to true, "isFuelFromVehicleEnabled" to true)

    /** The banner states of a dashboard whose member-details server answers [answer], as the screen collects them. */
    private fun bannerStates(charging: Boolean = false, answer: () -> Any?): List<BannerState> {
        val members = FuelSubsidyMembersService(api<FuelSubsidyMembersApi> { _, _ -> answer() }).injected()
        val viewModel = DashboardViewModelTest().dashboard(
            DashboardViewModelTest().evChargingRepo(),
            features = featureManager(shownBar, json = GsonJsonConverter(Gson())),
            pricingRepo = FuelSubsidyRepository(blank(FuelSubsidyService::class.java), members, inline, quietAnalytics()),
            accounts = blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "user-1", phone = "60123456789"))),
        )
        // The charging flag is set before collection starts, so the states collected already
        // reflect it.
        viewModel.setEvChargingInProgress(charging)
        val states = mutableListOf<BannerState>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.subsidyBannerState().collect { states += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    /**
     * An eligible member with one litre quota; litres fills the second amount, which the banner
     * reports as quotaAvailable, so member(30) shows 30.
     */
    private fun member(litres: Int) = MemberDetailsResponse(
        isEligible = true,
        quotas = listOf(Quota("FUEL", "sku-1", listOf(QuotaUnit(UnitEnum.LITRE, BigDecimal(50), BigDecimal(litres), BigDecimal.ZERO, BigDecimal.ZERO)))),
    )

    @Test
    fun loadedMemberDetailsShowTheAvailableQuotaOnTheBanner() {
        assertEquals(BannerState.Success(quotaAvailable = 30, isUnlimitedQuota = false, actionBarTitle = null), bannerStates { member(30) }.last())
    }

    @Test
    fun aFailedLoadShowsTheClickableErrorAndChargingAnEligibleMemberTheOutage() {
        // refused(500) makes the member call fail, which is expected as a non-outage error; while
        // charging, even a loaded eligible member is expected to give the outage error.
        assertEquals(BannerState.Error(isInternetOutage = false), bannerStates { refused(500) }.last())
        assertEquals(BannerState.Error(isInternetOutage = true), bannerStates(charging = true) { member(30) }.last())
    }
}
