/*
 * Checks that asking the security view model for an OTP, with the default feature manager,
 * requests it by text message for the account's phone in full form. The OTP API is a proxy that
 * logs the arguments of each requestOtp call. The repository gets the OTP service and a
 * one-account flow by field name, and a collector records the numbers the model posts as notices.
 */
package app.settings.security

import android.app.Application
import android.os.Looper
import app.model.Account
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.network.services.PaymentOtpService
import com.alsaria.zap.repo.AccountRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.payments.PaymentOtpApi
import my.setel.client.model.accounts.PhoneParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.featureManager
import testing.injected

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityViewModelTest {

    @Test
    fun withoutThePhoneCheckTheOtpGoesByTextToTheAccountPhoneInFullForm() {
        val requests = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(PaymentOtpApi::class.java.classLoader, arrayOf(PaymentOtpApi::class.java)) { _, method, args ->
            if (method.name != "requestOtp") throw UnsupportedOperationException(method.name)
            // The last argument is dropped before logging, so only the leading arguments are
            // compared.
            requests += args.dropLast(1)
            Unit
        } as PaymentOtpApi
        val otp = PaymentOtpService(api).injected()
        // The account's phone is stored in local form with a dash and a space, 012-345 6789; the
        // request has to carry it as 60123456789.
        val accounts = blank(
            AccountRepository::class.java,
            "paymentOtpService" to otp,
            "badgeFlow" to flowOf(Account(accountId = "user-1", email = "ali@mail.com", phone = "012-345 6789")),
        )
        val features = featureManager()
        // The same repository and feature manager go to both the phone view model and the security
        // view model.
        val model = SecurityViewModel(accounts, PhoneSubmitViewModel(accounts, features), features)
        val sentTo = mutableListOf<String>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.notices.collect { sentTo += it } }

        model.requestOtp()
        shadowOf(Looper.getMainLooper()).idle()

        // A single request, made with the full-form phone and two false flags.
        assertEquals(listOf(listOf<Any?>(PhoneParam("60123456789"), false, false)), requests)
        // The notice carries the same full-form number.
        assertEquals(listOf("60123456789"), sentTo)
        // Loading is off once the request is done.
        assertFalse(model.getLoadingEvent().value)
    }
}
