/*
 * Pays a scanned merchant twice through the amount-input view model, against a wallet proxy whose
 * payWithScanQRCode answers are queued in order: a success, then a 400 failure. The test checks
 * that each answer becomes the matching result event. It also checks that the first request
 * carried the PIN, merchant, amount, wallet id and the selected wallet's card id.
 */
package com.alsaria.zap.ewallet

import android.app.Application
import android.os.Looper
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import my.setel.client.model.payments.EWalletTransaction
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PreparePurchaseResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payqr.PayWithQRResult
import repository.FuelSubsidyRepository
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayWithQRAmountInputViewModelTest {

    @Test
    fun aScannedMerchantIsPaidFromTheSelectedWalletAndARefusalIsReportedWithItsMessage() {
        val paid = PayWithScanQRCodeResponse(EWalletTransaction(id = "t1"))
        // removeAt(0) takes these in order, so the first payment succeeds and the second fails; a
        // third call would throw IndexOutOfBoundsException.
        val answers = mutableListOf<Either<DomainError, PayWithScanQRCodeResponse>>(
            Either.Value(paid),
            Either.Failure(DomainError.ApiError<Nothing>(400, "Insufficient balance")),
        )
        // Each entry pairs the PIN argument with the request input, in call order.
        val sent = mutableListOf<Pair<String?, PayWithScanQRCodeInput>>()
        val wallets = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            when (method.name) {
                "getSelectedWallet" -> Wallet(id = "w1", cardId = "card-1")
                "payWithScanQRCode" -> answers.removeAt(0).also { sent += args[0] as String? to args[1] as PayWithScanQRCodeInput }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as WalletRepository
        val model = PayWithQRAmountInputViewModel(wallets, blank(FuelSubsidyRepository::class.java), blank(PreferenceManager::class.java), featureManager())
        // An empty prepare-purchase response is assigned before any payment is submitted.
        model.paymentDetailOf = PreparePurchaseResponse()

        model.submitPayment("m1", "w1", BigDecimal("12.50"), "hashed-pin")
        shadowOf(Looper.getMainLooper()).idle()
        // eventsFlow holds only the latest result, so it is checked before the second payment
        // replaces it.
        assertEquals(PayWithQRResult.Success(paid), model.eventsFlow.value)
        model.submitPayment("m1", "w1", BigDecimal("99"), "hashed-pin")
        shadowOf(Looper.getMainLooper()).idle()

        // The failure's message text becomes the Fail result.
        assertEquals(PayWithQRResult.Fail("Insufficient balance"), model.eventsFlow.value)
        val (pin, input) = sent.first()
        assertEquals("hashed-pin", pin)
        // BigDecimal equality counts scale, so 12.50 must reach the request unchanged and not as
        // 12.5. The wallet id goes in as referenceId, and the card id comes from
        // getSelectedWallet, not from the arguments.
        assertEquals(listOf("m1", BigDecimal("12.50"), "w1", "card-1"), listOf(input.merchantId, input.amount, input.referenceId, input.paymentMethodData.creditCardId))
    }
}
