/*
 * Tests how NewPurchaseViewModel handles a scanned shop QR. model builds the view model with a
 * proxy wallet repository that reports a VISA card as both current and default wallet. That proxy
 * records each preparePurchase call's two string arguments in prepared and returns the given
 * response. The other dependencies throw or are blank. scanShopQr subscribes to two flows, feeds a
 * QR naming merchant shop-9, idles the main looper and returns what each flow emitted.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.app.Application
import android.os.Looper
import app.kyc.GetRejectedKycStatus
import app.model.AppVariable
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.Merchant
import my.setel.client.model.payments.PreparePurchaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import repository.CustomerLimitationRepository
import repository.TransactionsRepository
import testing.answering
import testing.blank
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewPurchaseViewModelTest {

    /**
     * The variable store every FeatureManager built here reads from. It is created with no
     * arguments, unlike the flag-backed store in SelectPaymentMethodViewModelTest.
     */
    private val noVariables = storedVariables()

    /**
     * One pair per preparePurchase call: the first argument, which the first test searches for the
     * card marker and card id, then the merchant id.
     */
    private val prepared = mutableListOf<Pair<String, String>>()

    private fun model(response: PreparePurchaseResponse): NewPurchaseViewModel {
        // The card id card-7 is expected to appear inside the payment-method string sent to
        // preparePurchase.
        val card = Wallet(id = "visa", type = WalletType.VISA_CARD, cardId = "card-7")
        // Any wallet method not listed throws UnsupportedOperationException naming it, so an
        // unexpected call fails the test.
        val wallets = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeWallet", "observeDefaultWallet" -> MutableStateFlow(card)
                "observePaymentState" -> MutableStateFlow(WalletOutageState())
                "preparePurchase" -> Either.Value(response).also { prepared += args[0] as String to args[1] as String }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as WalletRepository
        val gson = GsonJsonConverter(Gson())
        return NewPurchaseViewModel(
            blank(AccountRepository::class.java),
            answering<CustomerLimitationRepository> { throw UnsupportedOperationException(it) },
            wallets,
            answering<TransactionsRepository> { throw UnsupportedOperationException(it) },
            blank(EvChargingRepository::class.java),
            gson,
            FeatureManager(RuntimeEnvironment.getApplication(), gson, blank(CartRepo::class.java, "appVariablesDao" to noVariables)),
            blank(
                AnalyticManager::class.java,
                "analyticsEnabled\$delegate" to lazyOf(false),
                "brazeService" to answering<BrazeUserGateway> { null },
            ),
            blank(PreferenceStore::class.java),
            blank(GetRejectedKycStatus::class.java),
        )
    }

    private fun scanShopQr(response: PreparePurchaseResponse): Pair<List<ScanningQRStatus>, List<Boolean>> {
        val model = model(response)
        val statuses = mutableListOf<ScanningQRStatus>()
        val restricted = mutableListOf<Boolean>()
        // Unconfined collectors start running inside launch, so both subscriptions exist before
        // onScanResult emits anything.
        CoroutineScope(Dispatchers.Unconfined).launch { model.scanningQrStatus.collect { statuses += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { model.payRestricted.collect { restricted += it } }
        // The QR JSON carries its type and merchant id. The second argument is null.
        model.onScanResult("""{"qrType":"PAY_WITH_SETEL_WALLET","merchantId":"shop-9"}""", null)
        shadowOf(Looper.getMainLooper()).idle()
        return statuses to restricted
    }

    @Test
    fun aShopQrPreparesThePurchaseWithTheCurrentCardAndShowsTheMerchant() {
        // With payments enabled, one ShowMerchantInfo carrying the response is expected, and
        // payRestricted stays silent.
        val response = PreparePurchaseResponse(merchant = Merchant(merchantId = "shop-9", name = "Kedai", isPaymentEnabled = true))

        assertEquals(listOf<ScanningQRStatus>(ScanningQRStatus.ShowMerchantInfo(response)) to emptyList<Boolean>(), scanShopQr(response))
        // single() throws unless preparePurchase was called exactly once.
        val (method, merchant) = prepared.single()
        assertEquals("shop-9", merchant)
        // On failure, the message shows the whole method string, which must contain the quoted
        // card marker and the card id.
        assertTrue(method, method.contains("\"card\"") && method.contains("card-7"))
    }

    @Test
    fun aMerchantWithPaymentsOffIsReportedAsRestricted() {
        // With payments off, no scan status is emitted, and payRestricted emits true once.
        val response = PreparePurchaseResponse(merchant = Merchant(merchantId = "shop-9", isPaymentEnabled = false))

        assertEquals(emptyList<ScanningQRStatus>() to listOf(true), scanShopQr(response))
    }
}
