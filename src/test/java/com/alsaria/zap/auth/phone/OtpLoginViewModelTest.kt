/*
 * Runs the OTP login view model's sendOtp against a recording PaymentOtpApi proxy that either
 * succeeds or throws. It then reads what reached the API, the phone flow and the error flow.
 */
package com.alsaria.zap.auth.phone

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.PaymentOtpService
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.payments.PaymentOtpApi
import my.setel.client.model.accounts.PhoneParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import testing.blank
import testing.injected
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpLoginViewModelTest {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private val requested = mutableListOf<String>()

    private fun model(failing: Boolean): OtpLoginViewModel {
        // Any method other than requestOtp throws with its own name, so the proxy answers only the
        // call under test.
        val api = Proxy.newProxyInstance(PaymentOtpApi::class.java.classLoader, arrayOf(PaymentOtpApi::class.java)) { _, method, args ->
            if (method.name != "requestOtp") throw UnsupportedOperationException(method.name)
            // The number is recorded before the failure is thrown, so a failing request still
            // shows up here.
            requested += (args[0] as PhoneParam).phone
            if (failing) throw IllegalStateException("offline")
            Unit
        } as PaymentOtpApi
        val otp = PaymentOtpService(api).injected()
        val analytics = quietAnalytics()
        return OtpLoginViewModel(blank(AccountRepository::class.java, "paymentOtpService" to otp), analytics)
    }

    private fun run(model: OtpLoginViewModel, phone: String): Pair<List<String>, List<ViewError>> {
        val phones = mutableListOf<String>()
        val errors = mutableListOf<ViewError>()
        // Unconfined collectors start at once on this thread, so both are already collecting when
        // sendOtp runs.
        CoroutineScope(Dispatchers.Unconfined).launch { model.phoneFlow.collect { phones += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        model.sendOtp(phone)
        // Runs what has been posted to the main looper, so the view model's coroutines finish
        // before the lists are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return phones to errors
    }

    @Test
    fun aLocalNumberIsSentInItsInternationalFormAndLeadsToTheConfirmStep() {
        // The dashes and space are dropped and the leading 0 gives way to 60, so 012-345 6789
        // becomes 60123456789.
        val (phones, errors) = run(model(failing = false), "012-345 6789")

        assertEquals(listOf("60123456789"), requested)
        assertEquals(listOf("60123456789"), phones)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aFailedRequestShowsAnErrorAndStaysOnThePhoneStep() {
        val model = model(failing = true)
        val (phones, errors) = run(model, "60123456789")

        assertEquals(listOf("60123456789"), requested)
        assertTrue(phones.isEmpty())
        assertEquals(1, errors.size)
        // Loading must be off again after the failure, not left running.
        assertEquals(false, model.getLoadingEvent().value)
    }
}
