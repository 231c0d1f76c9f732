/*
 * Runs LoginViewModel.verifyOtp against a real session service whose SessionsApi proxy records
 * each call and either answers with tokens for a new account or refuses with 400. The view model's
 * results and view errors are collected on MainScope, and the main looper is idled after each step
 * so queued work has run before the assertions. A first code for a number written with spaces and
 * a dash must reach the API as a normalized number and lead to a registration state; after refuse
 * is set, a second code leads to a failed state and one view error.
 */
package com.alsaria.zap.auth.confirm

import android.app.Application
import android.os.Looper
import app.login.LoginViewModel
import app.login.OtpLoginConfirmState
import com.alsaria.zap.manager.Clock
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.SessionServiceImpl
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import com.securepreferences.SecurePreferences
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.api.accounts.SessionsApi
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO.AccountStateEnum
import my.setel.client.model.accounts.VerifyOtpInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppSharedPreference
import testing.Calls
import testing.ThemeChoices
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.injected
import testing.quietAnalytics
import testing.refused

/** The OTP step of the phone sign-in, with the view model that its screen (OtpLoginConfirmFragment) reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpLoginConfirmTest {

    @Test
    fun aNewNumbersCodeCarriesItsTokensToRegistrationAndAWrongCodeStaysOnTheStep() {
        val calls = Calls()
        // The API lambda reads this flag at call time, so setting it later changes only the calls
        // after that.
        var refuse = false
        val sessions = SessionServiceImpl(
            api<SessionsApi>(calls) { _, _ -> if (refuse) refused(400) else SessionVerifyOtpOutputDTO("otp-t", "phone-t", null, AccountStateEnum.CREATE_ACCOUNT) },
            "device-1",
            UniqueIdGenerator(),
            quietAnalytics(),
        ).injected()
        val app = RuntimeEnvironment.getApplication()
        // The account repository carries only the session service, preferences are kept in a
        // SecurePreferences file, the clock answers 0, and the shared preferences store theme
        // choices with setLoggedInOsVersion doing nothing.
        val model = LoginViewModel(
            blank(AccountRepository::class.java, "sessionService" to sessions),
            blank(PreferenceManager::class.java, "prefs" to SecurePreferences(app, "test", "otp_confirm_test_prefs")),
            quietAnalytics(),
            answering<Clock> { 0L },
            object : AppSharedPreference by ThemeChoices() { override fun setLoggedInOsVersion(value: Int) = Unit },
            featureManager(),
            blank(GuestModeManager::class.java),
        )
        val results = mutableListOf<OtpLoginConfirmState>()
        val errors = mutableListOf<ViewError>()
        val scope = MainScope()
        model.results.onEach { results += it }.launchIn(scope)
        model.getViewErrors().onEach { errors += it }.launchIn(scope)
        // Runs the two collectors' launch on the main looper, so they are subscribed before the
        // first verification.
        shadowOf(Looper.getMainLooper()).idle()

        // "012-345 6789" loses its separators and its leading 0 gets 60 in front, giving
        // "60123456789", as the next assertion shows.
        model.verifyOtp("012-345 6789", "123456")
        shadowOf(Looper.getMainLooper()).idle()
        val sent = calls.of("confirmOtpLogin").single()
        // The first argument is the OTP input with phone and code; the second is the device id
        // handed to the service.
        assertEquals(listOf("60123456789", "123456", "device-1"), listOf((sent[0] as VerifyOtpInput).phone, (sent[0] as VerifyOtpInput).otp, sent[1]))
        // Without the optional-registration setting, the registration form gets both tokens.
        val registration = OtpLoginConfirmState(true, AccountStateEnum.CREATE_ACCOUNT, "60123456789", "phone-t", "otp-t")
        assertEquals(listOf(registration), results)
        assertEquals(emptyList<ViewError>(), errors)

        refuse = true
        model.verifyOtp("60123456789", "000000")
        shadowOf(Looper.getMainLooper()).idle()
        // A refused code emits a failed state that still keeps the normalized phone, and adds no
        // registration state.
        assertEquals(listOf(registration, OtpLoginConfirmState(success = false, phone = "60123456789")), results)
        assertEquals(1, errors.size)
        // Stops both collectors so they do not outlive the test.
        scope.cancel()
    }
}
