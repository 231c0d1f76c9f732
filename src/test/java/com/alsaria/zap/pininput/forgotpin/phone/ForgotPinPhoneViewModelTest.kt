/*
 * Tests ForgotPinPhoneViewModel against a PaymentOtpApi object that records each verify body and
 * each OTP request, and that can throw a chosen exception instead of sending. The model is wired
 * through PaymentOtpService, given a Gson-backed error parser and the application, and passed to
 * blank under the name paymentOtpService. The saved-state "phone" key carries the number. One test
 * covers code entry and verification. The other covers the resend countdown and error reporting,
 * moving time by idling the main looper.
 */
package com.alsaria.zap.pininput.forgotpin.phone

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.PaymentOtpService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.ErrorBodyParser
import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.payments.PaymentOtpApi
import my.setel.client.model.accounts.OtpParam
import my.setel.client.model.accounts.PhoneParam
import my.setel.client.model.accounts.VerifyOtpInput
import my.setel.client.model.accounts.VerifyOtpOutputDTO
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPinPhoneViewModelTest {

    private val phone = "60123456789"
    /**
     * confirmOtp returns this same object for every body, so the verified list can be compared
     * with it directly.
     */
    private val token = VerifyOtpOutputDTO("otp-token", "phone-token")
    private val checked = mutableListOf<VerifyOtpInput>()
    /**
     * Each request is kept as [phone, isVoice, isResend].
     */
    private val sent = mutableListOf<List<Any>>()
    /**
     * When set, requestOtp throws it before recording anything, so a refused request never appears
     * in sent.
     */
    private var refusal: Exception? = null

    private val api = object : PaymentOtpApi {
        override suspend fun confirmOtp(body: VerifyOtpInput): VerifyOtpOutputDTO = token.also { checked += body }
        override suspend fun requestOtp(body: PhoneParam, isVoice: Boolean, isResend: Boolean) {
            refusal?.let { throw it }
            sent += listOf(body.phone, isVoice, isResend)
        }
    }

    /**
     * Handed to the service as jsonConverter; the second test expects the 429 body's message to
     * surface as a StringError.
     */
    private val gson = object : ErrorBodyParser {
        override fun <T> fromJson(json: String, clazz: Class<out T>): T = Gson().fromJson(json, clazz)
        override fun <T> fromJson(reader: Reader, typeOfT: Type): T = Gson().fromJson(reader, typeOfT)
        override fun <T> toJson(data: T): String = Gson().toJson(data)
    }

    /**
     * Built on first use inside a test. JUnit makes a new test instance per test, so each test has
     * its own model, lists and refusal.
     */
    private val model by lazy {
        ForgotPinPhoneViewModel(
            blank(
                AccountRepository::class.java,
                "paymentOtpService" to PaymentOtpService(api).apply { application = RuntimeEnvironment.getApplication(); jsonConverter = gson },
            ),
            SavedStateHandle(mapOf("phone" to phone)),
        )
    }

    @Test
    fun aSixDigitCodeIsVerifiedForThePhoneAndZeroClearsTheEntry() {
        val verified = mutableListOf<VerifyOtpOutputDTO>()
        runBlocking {
            // UNDISPATCHED on Unconfined subscribes before the first onPinEntered runs, so
            // emissions made during the calls are collected.
            val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.verified.toList(verified) }
            // Five digits are not verified, six are, and "0" clears the entry.
            model.onPinEntered("12345")
            model.onPinEntered("123456")
            model.onPinEntered("0")
            job.cancel()
        }

        // Only the six-digit code reaches confirmOtp, paired with the phone number, a null second
        // field and the PHONE type.
        assertEquals(listOf(VerifyOtpInput(phone, null, "123456", OtpParam.OtpType.PHONE)), checked)
        assertEquals(listOf(token), verified)
        // The trailing "0" leaves the entry empty.
        assertEquals("", model.pinFlow.value)
    }

    @Test
    fun aResentCodeRestartsTheCountdownWhileARefusedOneKeepsItAndShowsWhy() {
        val looper = shadowOf(Looper.getMainLooper())
        val channels = mutableListOf<Boolean>()
        val errors = mutableListOf<ViewError>()
        runBlocking {
            val jobs = listOf(
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.otpSent.toList(channels) },
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.getViewErrors().toList(errors) },
            )
            // Ten seconds pass before any request. The countdown value at this point is not
            // checked.
            looper.idleFor(Duration.ofSeconds(10))
            // A partial entry is typed so that the next assert can show the resend clearing it.
            model.onPinEntered("12")
            model.requestVoiceOtp()
            // Right after a successful resend the countdown restarts at 60.
            assertEquals(60, model.countdownFlow.value)
            assertEquals("", model.pinFlow.value)

            // Ten more seconds take the countdown from 60 to 50.
            looper.idleFor(Duration.ofSeconds(10))
            // From here on requestOtp throws a 429 whose body carries a message.
            refusal = HttpException(Response.error<Any>(429, """{"message":"Too many requests"}""".toResponseBody()))
            model.requestSmsOtp()
            jobs.forEach { it.cancel() }
        }

        // The refused SMS request leaves the countdown where it was (50) instead of restarting it.
        assertEquals(50, model.countdownFlow.value)
        // Only the voice request was sent, flagged as voice and as a resend.
        assertEquals(listOf(listOf<Any>(phone, true, true)), sent)
        // otpSent emitted once, with true for the voice channel, and nothing for the refused SMS
        // request.
        assertEquals(listOf(true), channels)
        // The refusal shows as one StringError carrying the body's message text.
        assertEquals(listOf<ViewError>(ViewError.StringError("Too many requests")), errors)
    }
}
