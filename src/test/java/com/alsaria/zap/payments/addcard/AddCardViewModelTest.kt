/*
 * Checks two AddCardViewModel paths over fake wallets. The first removes cards, with a proxy
 * wallet that records each call as a line of text and refuses every card but "card-1". The second
 * adds a card with a public key whose expiry is already past. Events are collected by undispatched
 * Unconfined coroutines started before the action, so each emission is appended as it happens, and
 * then the recorded calls and events are compared.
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
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.util.Date
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.AddCardEncryptResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppSharedPreference
import prefs.PreferenceStore
import repository.TransactionsRepository
import testing.Calls
import testing.ThemeChoices
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCardViewModelTest {

    /**
     * Each entry is a method name followed by its first argument, except fetchCreditCards, which
     * is recorded by name alone.
     */
    private val calls = mutableListOf<String>()

    /**
     * A JDK dynamic proxy: every WalletRepository call lands in this handler, and any method not
     * listed throws, so an unexpected repository call fails the test.
     */
    private val wallet = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
        calls += if (method.name == "fetchCreditCards") method.name else "${method.name} ${args[0]}"
        when (method.name) {
            "deleteCreditCard" ->
                if (args[0] == "card-1") Either.Value(true) else Either.Failure(DomainError.ApiError<Nothing>(422, "Card has a pending payment"))
            "deleteCardWallet" -> Unit
            "fetchCreditCards" -> Either.Value(emptyList<Any>())
            else -> throw UnsupportedOperationException(method.name)
        }
    } as WalletRepository

    /**
     * Built lazily on first use; only the removal test uses it.
     */
    private val model by lazy {
        AddCardViewModel(
            blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
            wallet,
            answering<TransactionsRepository> { name -> throw UnsupportedOperationException(name) },
            blank(AnalyticManager::class.java),
            blank(PreferenceStore::class.java),
            blank(FeatureManager::class.java),
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
            SavedStateHandle(mapOf("source" to AddCreditCardSource.PAYMENT_METHOD, "isPrimaryCard" to false)),
        )
    }

    @Test
    fun aRemovedCardLeavesTheWalletsAndTellsTheScreenWhileARefusedOneStaysWithItsReason() {
        val removed = mutableListOf<Unit>()
        val errors = mutableListOf<ViewError>()
        runBlocking {
            // UNDISPATCHED starts both collectors at once in the current thread, so they are
            // listening before deleteCard runs.
            val jobs = listOf(
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.deleteEvent.toList(removed) },
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.getViewErrors().toList(errors) },
            )
            // card-1 succeeds, so it is removed from the wallet store, the card list is fetched
            // again, and deleteCard returns true.
            assertTrue(model.deleteCard("card-1", isNotifyView = true))
            // card-2 gets the 422 failure, and deleteCard returns false without touching the
            // wallet store or refetching.
            assertFalse(model.deleteCard("card-2", isNotifyView = true))
            jobs.forEach { it.cancel() }
        }

        // The order shows the wallet-store deletion and the refetch happen only after a successful
        // server delete.
        assertEquals(listOf("deleteCreditCard card-1", "deleteCardWallet card-1", "fetchCreditCards", "deleteCreditCard card-2"), calls)
        assertEquals(listOf(Unit), removed)
        // The server message becomes the view error text unchanged.
        assertEquals(listOf<ViewError>(ViewError.StringError("Card has a pending payment")), errors)
        // Loading is cleared after both outcomes.
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aPublicKeyAlreadyExpiredByTheDeviceClockIsFetchedOnceAndSealsTheCard() {
        // Records each server call as a name paired with its arguments; the handler reads its
        // size, which already counts the current call.
        val server = Calls()
        val publicKey = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public.encoded
        // Only the first fetch answers, so a second fetch ends the flow instead of fetching forever.
        val wallet = api<WalletRepository>(server) { name, _ ->
            if (name == "getAddCardEncryptPublicKey" && server.size == 1) {
                // Date(0) lies before any device clock, so the key is expired from the moment it
                // arrives.
                Either.Value(AddCardEncryptResponse(expiredAt = Date(0), key = Base64.encodeToString(publicKey, Base64.NO_WRAP)))
            } else {
                // Every later call, the submit included, fails with 503, which ends the flow.
                Either.Failure(DomainError.ApiError<Nothing>(503, "Unavailable"))
            }
        }
        // Holds the fetched key in memory so the view model can read back what it stored.
        val cached = object : AppSharedPreference by ThemeChoices() {
            var key: AddCardEncryptResponse? = null
            override fun setAddCardEncrypt(value: AddCardEncryptResponse?) { key = value }
            override fun getAddCardEncrypt() = key
        }
        AddCardViewModel(
            blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
            wallet,
            answering<TransactionsRepository> { name -> throw UnsupportedOperationException(name) },
            blank(AnalyticManager::class.java),
            cached,
            featureManager(FeatureFlag.PaymentBindCard20Flag to true),
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
            SavedStateHandle(mapOf("source" to AddCreditCardSource.PAYMENT_METHOD, "isPrimaryCard" to false)),
        ).addCard(CreditCard(cardNumber = "4111111111111111", holderName = "Aina Tan", account = Account(accountId = "user-1", phone = "60123456789"), expDate = "12/30", cvv = "123"))

        // Waits until two server calls have been recorded.
        settle { server.size == 2 }
        // Exactly one key fetch, then the submit: the expired key is still used to seal the card
        // rather than being fetched again.
        assertEquals(listOf("getAddCardEncryptPublicKey", "submitAddCardRequest"), server.map { it.first })
    }
}
