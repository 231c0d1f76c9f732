/*
 * Drives CirclesSetMonthlyLimitVerifyPinViewModel through CirclesRepositoryImpl and
 * CirclesRemoteDataSource over a CirclesApi built by api. That api logs every call in Calls and
 * answers with Unit, or with refused(422) once refuse is set. Saved state is filled from the
 * navigation directions' arguments, so it holds the keys the PIN route passes. pinSubmitted is
 * collected on MainScope, and the main looper is idled after each step.
 */
package com.alsaria.zap.pininput.usecases.circles

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.phone.PhoneSubmitViewModel
import circles.CirclesSubmitMonthlyLimitInput
import com.alsaria.zap.data.datasource.CirclesRemoteDataSource
import com.alsaria.zap.data.repo.CirclesRepositoryImpl
import com.alsaria.zap.pininput.PinInputRouteFragmentDirections
import com.alsaria.zap.repo.AccountRepository
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.api.circles.CirclesApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.featureManager
import testing.inline
import testing.injected
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CirclesMonthlyLimitPinTest {

    @Test
    fun theVerifiedPinSetsTheCirclesMonthlyLimitAndOnlyAnAcceptedLimitReturnsToTheCircle() {
        val calls = Calls()
        var refuse = false
        // refuse is read on every API call, so flipping it later changes the answer without
        // rebuilding anything.
        val circles = CirclesRepositoryImpl(CirclesRemoteDataSource(api<CirclesApi>(calls) { _, _ -> if (refuse) refused(422) else Unit }).injected(), inline)
        // The circle that the circle screen loaded.
        CirclesRepositoryImpl::class.java.getDeclaredField("circleId").apply { isAccessible = true }.set(circles, "circle-1")
        // The PIN screen as the PIN route opens it for the circle's new limit.
        val arguments = PinInputRouteFragmentDirections.actionPinInputRouteFragmentToCirclesSetMonthlyLimitVerifyPinFragment(BigDecimal("150")).arguments
        val model = CirclesSetMonthlyLimitVerifyPinViewModel(
            blank(AccountRepository::class.java),
            blank(PhoneSubmitViewModel::class.java),
            circles,
            SavedStateHandle(arguments.keySet().associateWith { @Suppress("DEPRECATION") arguments.get(it) }),
            featureManager(),
        )
        val submitted = mutableListOf<String>()
        val scope = MainScope()
        model.pinSubmitted.onEach { submitted += it }.launchIn(scope)
        // Idle once so the collector is subscribed before the first submit.
        shadowOf(Looper.getMainLooper()).idle()

        model.submitPin("123456")
        shadowOf(Looper.getMainLooper()).idle()
        // The BigDecimal 150 from the directions reaches the API as 150f, alongside the PIN.
        assertEquals(listOf(listOf("circle-1", CirclesSubmitMonthlyLimitInput(150f, "123456"))), calls.of("submitMonthlyLimit"))
        // An accepted limit emits the PIN on pinSubmitted exactly once.
        assertEquals(listOf("123456"), submitted)

        refuse = true
        // With the API refusing, nothing more is emitted, so the list still holds only the first
        // PIN.
        model.submitPin("654321")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("123456"), submitted)
        scope.cancel()
    }
}
