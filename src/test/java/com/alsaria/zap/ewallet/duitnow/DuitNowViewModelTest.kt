/*
 * Checks that verifyProxy rejects a too-short mobile number before any request, and that it turns
 * an error code in the session response into a not-registered status. The repositories are JDK
 * dynamic proxies. The wallet repository accepts only createDuitNowTransferSession and records its
 * inputs, and the contacts repository throws on any call. The account repository is allocated
 * without running its constructor. Statuses are collected on Dispatchers.Unconfined, so each one
 * is recorded as it is emitted.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import android.os.Looper
import app.remote.api.ContactsRepository
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.DuitNowTransferSessionInput
import my.setel.client.model.payments.ErrorResponse
import my.setel.client.model.payments.ProxyType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuitNowViewModelTest {

    /** The account repository, which verifyProxy never reads, made without its constructor. */
    private fun unusedAccountRepo(): AccountRepository {
        // theUnsafe is read by reflection; allocateInstance then creates the object without
        // running any constructor or initializer, so all its fields stay null or zero.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, AccountRepository::class.java) as AccountRepository
    }

    /**
     * Every call on the result throws with the method's name, including toString, equals and
     * hashCode, so any use fails the test.
     */
    private inline fun <reified T> refusing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun aShortNumberNeverReachesTheServerAndAnErrorCodeBecomesItsStatus() {
        val inputs = mutableListOf<DuitNowTransferSessionInput>()
        // Every session request gets a response carrying the error code "U804" and no session.
        val wallet = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            if (method.name != "createDuitNowTransferSession") throw UnsupportedOperationException(method.name)
            inputs += args[0] as DuitNowTransferSessionInput
            Either.Value(DuitNowSessionResponse(error = ErrorResponse(code = "U804")))
        } as WalletRepository
        val model = DuitNowViewModel(unusedAccountRepo(), refusing<ContactsRepository>(), wallet)
        val statuses = mutableListOf<VerifyProxyStatus>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { model.proxyStatuses.collect { statuses += it } }

        // "0123" yields InvalidMobileNumber at once, with no Loading and no request: inputs ends
        // up holding only the second number.
        model.verifyProxy(mobileNumber = "0123")
        shadowOf(Looper.getMainLooper()).idle()
        model.verifyProxy(mobileNumber = "0123456789")
        shadowOf(Looper.getMainLooper()).idle()

        // Only the second number goes through Loading; its status carries the proxy type and the
        // code from the response.
        assertEquals(
            listOf(
                VerifyProxyStatus.InvalidMobileNumber,
                VerifyProxyStatus.Loading,
                VerifyProxyStatus.NotRegisteredError(ProxyType.MOBILE_NUMBER, "U804"),
            ),
            statuses,
        )
        // The ten-digit "0123456789" reaches the server as "60123456789", with its leading 0
        // replaced by 60.
        assertEquals(listOf(DuitNowTransferSessionInput(ProxyType.MOBILE_NUMBER, "60123456789")), inputs)
        // The collector's scope is never cancelled, so the job is stopped here.
        collecting.cancel()
    }
}
