/*
 * Checks how LoyaltySettingsViewModel groups a card's expiring points into month rows. The loyalty
 * repository answers fetchCardBalance with a fixed balance and fails every other call. After
 * refresh, the main looper is idled and the rows are compared with labels formatted as MMM yyyy in
 * the UK locale.
 */
package com.alsaria.zap.loyalty.settings

import android.app.Application
import android.os.Looper
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.StationRepo
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.loyalty.CardBalanceResponse
import my.setel.client.model.loyalty.PointsExpiringDates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltySettingsViewModelTest {

    @Test
    fun pointsExpiringThisMonthAndTheNextTwoAreListedPerMonth() {
        // Dates are built from the current month, so the expected window holds whenever the test
        // runs.
        val now = YearMonth.now()
        // Next month's 120 and 30 add up to 150. The entry five months out lies beyond the
        // three-month window, and the entry dated soon is not a date, so neither appears.
        val balance = CardBalanceResponse(
            pointsExpiringDates = listOf(
                PointsExpiringDates(120, now.plusMonths(1).atDay(15).toString()),
                PointsExpiringDates(30, now.plusMonths(1).atDay(20).toString()),
                PointsExpiringDates(90, now.plusMonths(5).atDay(15).toString()),
                PointsExpiringDates(40, "soon"),
            ),
        )
        val loyaltyRepo = answering<LoyaltyRepository> { name ->
            if (name == "fetchCardBalance") Either.Value(balance) else Either.Failure(DomainError.UnknownError)
        }
        val viewModel = LoyaltySettingsViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to MutableStateFlow(null), "badgeState" to MutableStateFlow(null)),
            loyaltyRepo,
            blank(StationRepo::class.java),
            answering { MutableStateFlow(null) },
            blank(AnalyticManager::class.java),
            featureManager(),
        )

        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        // Months with nothing expiring still get a row, with 0 points.
        val month = DateTimeFormatter.ofPattern("MMM yyyy", Locale.UK)
        assertEquals(
            listOf(
                LoyaltyExpiringPoints(now.format(month), 0),
                LoyaltyExpiringPoints(now.plusMonths(1).format(month), 150),
                LoyaltyExpiringPoints(now.plusMonths(2).format(month), 0),
            ),
            viewModel.uiState.value.expiringPointsList,
        )
    }
}
