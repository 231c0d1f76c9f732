/*
 * Checks that entering a complete code on the OTP screen for a phone change verifies the code and
 * then sends the number change. The repository's OTP service always verifies and returns tokens,
 * and its account service refuses the change with 422. The view model gets the phone and IC
 * through a SavedStateHandle, and the fragment is hosted in a themed activity with that model
 * supplied lazily. `calls` records every API call made through both stubs.
 */
package com.alsaria.zap.profile.otp

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.databinding.FragmentOtpLoginConfirmBinding
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.PaymentOtpService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.payments.PaymentOtpApi
import my.setel.client.model.accounts.ChangeMobileNumberDto
import my.setel.client.model.accounts.VerifyOtpOutputDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.hosted
import testing.injected
import testing.quietAnalytics
import testing.refused
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpUpdatePhoneFragmentTest {

    @Test
    fun aVerifiedCodeSubmitsTheNewNumber() {
        // Shared by both API stubs, so `calls.of(name)` lists the argument lists of every call to
        // that method.
        val calls = Calls()
        val accounts = blank(
            AccountRepository::class.java,
            "paymentOtpService" to PaymentOtpService(api<PaymentOtpApi>(calls) { _, _ -> VerifyOtpOutputDTO("otp-token", "phone-token") }).injected(),
            // The server turns the change down, so the screen stays open to be looked at.
            "accountApiService" to AccountApiService(api<AccountsApi>(calls) { _, _ -> refused(422) }, blank(UniqueIdGenerator::class.java), "device-1").injected(),
            "badgeState" to MutableStateFlow(null),
        )
        // The SavedStateHandle keys "phone" and "nric" carry the same values that are passed to
        // `newInstance` below.
        val viewModel = OtpViewModel(accounts, quietAnalytics(), SavedStateHandle(mapOf("phone" to "60123456789", "nric" to "900101011234")))
        val screen = hosted(OtpUpdatePhoneFragment.newInstance("60123456789", "900101011234"), lazyOf(viewModel), activity = themedActivity().setup().get())

        // Entering six digits into the PIN field is enough to start verification, with no button
        // press.
        FragmentOtpLoginConfirmBinding.bind(screen.requireView()).editPin.setText("123456")
        // Idling runs the OTP check and the number change that follows it.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one `updateMobileNumber` call is made, whose only argument pairs the phone and
        // the IC.
        assertEquals(listOf(listOf(ChangeMobileNumberDto("60123456789", "900101011234"))), calls.of("updateMobileNumber"))
    }
}
