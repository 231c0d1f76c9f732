/*
 * Submits two feedbacks from the QR pay success view model against a feedback proxy that records
 * the first four arguments of each submission. A rating of 9 hides the text prompt and sends no
 * text, while a rating of 5 shows the prompt and sends the text. Each transaction type maps to its
 * own feedback topic. The other dependencies either throw on any call or are built without a
 * constructor.
 */
package com.alsaria.zap.ewallet

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.payments.QRCodeTransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.FeedbackRepository
import repository.FuelSubsidyRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayWithQRSuccessViewModelTest {

    /** A class-typed dependency that the feedback path never reads, made without its constructor. */
    private inline fun <reified T> unread(): T {
        // allocateInstance skips every constructor, so all fields hold JVM defaults and any method
        // that reads them may fail.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    /**
     * Every call throws UnsupportedOperationException, so the test fails if the feedback path
     * reaches one of these dependencies.
     */
    private inline fun <reified T> refusing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun theTextGoesOnlyWithARatingBelowEight() {
        val sent = mutableListOf<List<Any?>>()
        // Only submitFeedback is allowed, and it answers a success value.
        val feedbacks = Proxy.newProxyInstance(FeedbackRepository::class.java.classLoader, arrayOf(FeedbackRepository::class.java)) { _, method, args ->
            if (method.name != "submitFeedback") throw UnsupportedOperationException(method.name)
            // The first four arguments are topic, text, rating and transaction id, in the order of
            // the expected lists below.
            sent += args.take(4)
            Either.Value(Unit)
        } as FeedbackRepository
        val model = PayWithQRSuccessViewModel(
            refusing<WalletRepository>(),
            unread<AccountRepository>(),
            refusing<LoyaltyRepository>(),
            refusing<TransactionsRepository>(),
            unread<FuelSubsidyRepository>(),
            feedbacks,
        )

        // Only ratings 9 and 5 are tried, so this test does not pin down the exact cutoff between
        // them.
        model.setRating(9)
        assertFalse(model.showFeedbackPrompt.value)
        // The text passed here is still "slow"; the assertion expects null to be sent because the
        // rating is high.
        model.submitFeedback("txn-1", QRCodeTransactionType.DUITNOW, "slow")
        shadowOf(Looper.getMainLooper()).idle()
        model.setRating(5)
        assertTrue(model.showFeedbackPrompt.value)
        model.submitFeedback("txn-2", QRCodeTransactionType.TPA, "slow")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                listOf(FeedbackTopicEnum.DUITNOW_QR, null, 9, "txn-1"),
                listOf(FeedbackTopicEnum.SHOW_QR_VIA_TPA, "slow", 5, "txn-2"),
            ),
            sent,
        )
        // The flag is set once the submissions have gone through.
        assertTrue(model.feedbackSubmitted.value)
    }
}
