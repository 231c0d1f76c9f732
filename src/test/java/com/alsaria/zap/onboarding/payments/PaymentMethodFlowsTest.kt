/*
 * Feeds payment method lists from a WalletRepository proxy into the add card and top-up view
 * models and reads what each exposes. The proxy answers only observePaymentMethods, so any other
 * repository call throws with the method's name.
 */
package com.alsaria.zap.onboarding.payments

import android.app.Application
import android.os.Looper
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.onboarding.payments.addcard.PaymentMethodViewModel
import com.alsaria.zap.onboarding.payments.addcardwithtopup.TopUpViewModel
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodFlowsTest {

    private fun repo(methods: Flow<List<PaymentMethod>>) =
        Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, _ ->
            if (method.name == "observePaymentMethods") methods else throw UnsupportedOperationException(method.name)
        } as WalletRepository

    private val card = PaymentMethod(id = "card-1")
    private val other = PaymentMethod(id = "card-2")

    @Test
    fun theAddCardScreenShowsTheFirstMethodOrNone() {
        val methods = MutableStateFlow(listOf(card, other))
        val model = PaymentMethodViewModel(repo(methods))
        // Idling the main looper lets the view model collect the state flow before its value is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // With two saved methods, the first in the list is shown.
        assertEquals(card, model.paymentMethod.value)

        // Emptying the list clears the shown method to null.
        methods.value = emptyList()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.paymentMethod.value)
    }

    @Test
    fun topUpTellsForEachListWhetherAnyMethodIsSaved() {
        val model = TopUpViewModel(repo(flowOf(emptyList(), listOf(card), listOf(card))))
        // flowOf finishes after three lists, so toList returns. The repeated true shows one value
        // per list, equal ones included.
        assertEquals(listOf(false, true, true), runBlocking { model.hasPaymentMethods.toList() })
    }
}
