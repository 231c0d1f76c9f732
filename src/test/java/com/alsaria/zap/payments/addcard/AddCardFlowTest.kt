/*
 * Runs the add-card flow end to end against a fake card server that does real cryptography. The
 * view model fetches an RSA public key, sends the card and a session key sealed under it, and
 * receives the bank page sealed with AES-GCM under that session key. Once the return URL reports
 * success, it creates the card and stores it as the selected wallet. The test holds the private
 * key, so it can open what the app sent and check the card fields, while the shared [Calls] show
 * which server methods ran with which arguments.
 */
package com.alsaria.zap.payments.addcard

import android.app.Application
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import app.featureflags.FeatureFlag
import app.model.Account
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepositoryImpl
import java.security.KeyPairGenerator
import java.security.PrivateKey
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.payments.CreditCardsApi
import my.setel.client.api.payments.SchemeCardApi
import my.setel.client.model.payments.AddCardEncryptResponse
import my.setel.client.model.payments.AddCardResponse
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.SubmitAddCardResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppSharedPreference
import repository.TransactionsRepository
import testing.Calls
import testing.ThemeChoices
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.inline
import testing.injected
import testing.memoryDatabase
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCardFlowTest {

    /**
     * One 2048-bit RSA pair per test instance; the public half is served to the app and the
     * private half lets the test open what the app sealed.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /**
     * Decodes Base64 text and decrypts it with RSA OAEP (SHA-1, MGF1), then reads the bytes as a
     * string in the platform charset.
     */
    private fun PrivateKey.open(sealed: String) = String(
        Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, this@open) }
            .doFinal(Base64.decode(sealed, Base64.DEFAULT)),
    )

    /** The card server: it hands out the public key and answers the submitted card with its bank page, sealed under the session key it was sent. */
    private fun server(calls: Calls, page: String) = api<SchemeCardApi>(calls) { name, args ->
        when (name) {
            "getAddCardEncryptPublicKey" -> AddCardEncryptResponse(key = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP))
            "submitAddCardRequest" -> {
                // The session key arrives as RSA-sealed JSON carrying a Base64 "aesKey" and "iv".
                val session = JSONObject(keys.private.open((args[0] as SubmitAddCardRequest).encryptedSessionKey!!))
                val iv = Base64.decode(session.getString("iv"), Base64.NO_WRAP)
                // GCM with a 128-bit tag: the JCE cipher appends the 16-byte tag to the
                // ciphertext, so the 36-byte page seals to 52 bytes.
                val sealed = Cipher.getInstance("AES/GCM/NoPadding").apply {
                    init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.decode(session.getString("aesKey"), Base64.NO_WRAP), "AES"), GCMParameterSpec(128, iv))
                }.doFinal(page.toByteArray())
                fun text(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
                // Splits the sealed bytes the way the response carries them: for the 36-byte page,
                // html gets bytes 0 to 36 and authTag bytes 36 to 52, both Base64 without line
                // breaks.
                SubmitAddCardResponse(
                    html = text(sealed.copyOfRange(0, sealed.size - 16)),
                    returnUrl = "https://pay.test/return",
                    authTag = text(sealed.copyOfRange(sealed.size - 16, sealed.size)),
                    iv = text(iv),
                )
            }
            "createCard" -> AddCardResponse(cardId = "card-9")
            "getCards" -> listOf(CreditCardSuccessDto(id = "card-9", cardSchema = "visa", lastFourDigits = "1111"))
            else -> throw UnsupportedOperationException(name)
        }
    }

    @Test
    fun aNewCardGoesSealedToTheServerAndAfterItsBankPageIsStoredAsTheSelectedWallet() {
        val calls = Calls()
        // 36 bytes long; it must come back byte for byte from the app's decryption.
        val page = "<html><body>3-D Secure</body></html>"
        // An in-memory database backs the wallet and screen-config DAOs, so the stored wallet can
        // be read back at the end.
        val database = memoryDatabase()
        // Keeps the fetched encryption key in memory; every other preference comes from
        // ThemeChoices.
        val cached = object : AppSharedPreference by ThemeChoices() {
            var key: AddCardEncryptResponse? = null
            override fun setAddCardEncrypt(value: AddCardEncryptResponse?) { key = value }
            override fun getAddCardEncrypt() = key
        }
        // The same flag set, with PaymentBindCard20Flag on, goes to both the wallet repository and
        // the view model.
        val flags = featureManager(FeatureFlag.PaymentBindCard20Flag to true)
        // Builds the repository with the named fields set; the CreditCardsApi throws on any call,
        // so every card request must go through the scheme-card server fake.
        val wallets = blank(
            WalletRepositoryImpl::class.java,
            "walletDao" to database.getWalletDao(),
            "lastUsedPaymentMethodDao" to database.getScreenConfigDao(),
            "db" to database,
            "dispatchersProvider" to inline,
            "featureManager" to flags,
            "creditCardService" to CreditCardService(answering<CreditCardsApi> { throw UnsupportedOperationException(it) }, server(calls, page)).injected(),
            "tokenManager" to answering<SessionManager> { "token-1" },
        )
        val model = AddCardViewModel(
            blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
            wallets,
            answering<TransactionsRepository> { throw UnsupportedOperationException(it) },
            blank(AnalyticManager::class.java),
            cached,
            flags,
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
            SavedStateHandle(mapOf("source" to AddCreditCardSource.PAYMENT_METHOD, "isPrimaryCard" to false)),
        )
        // Each emission pairs the return URL with the decrypted page.
        val pages = mutableListOf<Pair<String, String>>()
        // Collected on Unconfined from before addCard so the page event is not missed, and
        // cancelled once the flow is done.
        val watching = CoroutineScope(Dispatchers.Unconfined).launch { model.paymentStatusEvents.collect { pages += it } }

        model.addCard(CreditCard(cardNumber = "4111111111111111", holderName = "Aina Tan", account = Account(accountId = "user-1", phone = "60123456789"), expDate = "12/30", cvv = "123"))
        // Waits for the page event before asserting.
        settle { pages.isNotEmpty() }
        // The app opened the page with the session key it generated, so the server's plaintext
        // comes back unchanged.
        assertEquals(listOf("https://pay.test/return" to page), pages)
        // The single submit request carries the card as RSA-sealed JSON; opening it with the
        // private key shows the fields the app put in.
        val card = JSONObject(keys.private.open((calls.of("submitAddCardRequest").single()[0] as SubmitAddCardRequest).encryptedCardDetails!!))
        assertEquals("4111111111111111", card.getString("cardNumber"))
        assertEquals("123", card.getString("cardCVV"))

        // Acts as the bank page redirecting to the return URL with a success body, whose id
        // becomes the createCard session.
        model.handlePay88ResponseUrl("https://pay.test/return", """{"status":"success","id":"session-7"}""")
        settle { model.linkedCardIdState.value != null }
        watching.cancel()

        // createCard gets the id from the success body first and the original submit request
        // second.
        val completed = calls.of("createCard").single()
        assertEquals("session-7", completed[0])
        assertEquals("user-1", (completed[1] as SubmitAddCardRequest).userId)
        assertEquals("card-9", model.linkedCardIdState.value)
        val selected = runBlocking { wallets.getSelectedWallet() }!!
        // The server answered createCard with card-9 and getCards with last four 1111; the stored
        // wallet id is that card id behind a "card_" prefix.
        assertEquals("card_card-9" to "1111", selected.id to selected.cardLastFour)
    }
}
