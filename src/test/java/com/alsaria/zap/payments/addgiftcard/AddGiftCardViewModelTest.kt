/*
 * Checks the gift-card form in AddGiftCardViewModel. [submit] types all three fields, submits,
 * then idles the main looper. Each model's events land in the shared [events] list, while the
 * wallet fake writes every method name it is called with into [calls].
 */
package com.alsaria.zap.payments.addgiftcard

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.payments.AddGiftCardResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddGiftCardViewModelTest {

    private val calls = mutableListOf<String>()
    private val events = mutableListOf<AddGiftCardResult>()

    /**
     * addGiftCard returns the given answer; every other wallet method returns Unit.
     */
    private fun model(answer: Either<DomainError, AddGiftCardResponse>) = AddGiftCardViewModel(
        answering<WalletRepository> { name -> calls += name; if (name == "addGiftCard") answer else Unit },
        blank(AccountRepository::class.java),
    ).also { model -> CoroutineScope(Dispatchers.Unconfined).launch { model.events.collect { events += it } } }

    private fun AddGiftCardViewModel.submit(card: String, expiry: String, pin: String) {
        onCardNumberChanged(card)
        onExpiryDateChanged(expiry)
        onPinNumberChanged(pin)
        submit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aValidCardIsAddedAndTheCachedWalletDropped() {
        val model = model(Either.Value(AddGiftCardResponse(balance = BigDecimal("50.00"))))

        model.submit("12345678901234567", "1229", "1234")

        // A success is followed by clearCachedData, so the cached wallet is dropped.
        assertEquals(listOf("addGiftCard", "clearCachedData"), calls)
        // The balance from the response is passed on in the event.
        assertEquals(listOf(AddGiftCardResult.Success(BigDecimal("50.00"))), events)
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aRefusedCardReportsTheServersCodeAndKeepsTheCache() {
        val model = model(Either.Failure(DomainError.ResourceError(404)))

        model.submit("12345678901234567", "1229", "1234")

        // On failure the cache is kept: there is no clearCachedData call.
        assertEquals(listOf("addGiftCard"), calls)
        // The ResourceError code 404 is reported as the string "404".
        assertEquals(listOf(AddGiftCardResult.Failed("404")), events)
    }

    @Test
    fun aWrongFormIsNotSentAndEachWrongFieldIsFlagged() {
        val model = model(Either.Failure(DomainError.UnknownError))

        // An empty card number on its own raises no flag.
        model.onCardNumberChanged("")
        assertEquals(AddGiftCardErrorState(), model.state.value)
        // Every field is wrong: 16 digits instead of 17, month 13, and a three-digit pin.
        model.submit("1234567890123456", "1399", "123")

        // Nothing reaches the wallet when a field is wrong.
        assertEquals(emptyList<String>(), calls)
        assertEquals(AddGiftCardErrorState(showCardNumberError = true, showExpiryDateError = true, showPinNumberError = true), model.state.value)
        model.clearErrors()
        // clearErrors drops the pin flag here, while the card number and expiry flags remain.
        assertEquals(AddGiftCardErrorState(showCardNumberError = true, showExpiryDateError = true), model.state.value)
    }
}
