/*
 * Checks that creating a wallet reports true on success and false with one view error when the
 * wallet API refuses. outcome builds a payments repository whose WalletsApi proxy records each
 * call and runs the given answer, starts collectors for the created flags and view errors, calls
 * createWallet with the PIN "123456", idles the main looper and returns both lists.
 */
package com.alsaria.zap.auth.creatingwallet

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import my.setel.client.api.payments.WalletsApi
import my.setel.client.model.payments.CreateWalletInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.injected
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatingWalletViewModelTest {

    private val calls = Calls()
    /**
     * Main.immediate starts each collector at once on the main thread, so both are subscribed
     * before createWallet is called.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    private fun outcome(answer: () -> Unit): Pair<List<Boolean>, List<ViewError>> {
        // The three other APIs throw UnsupportedOperationException naming the method, so any call
        // to them makes the outcome fail visibly.
        val payments = PaymentsApiRepository(
            api<WalletsApi>(calls) { _, _ -> answer() },
            blank(UniqueIdGenerator::class.java),
            api { name, _ -> throw UnsupportedOperationException(name) },
            api { name, _ -> throw UnsupportedOperationException(name) },
            api { name, _ -> throw UnsupportedOperationException(name) },
        ).injected()
        val model = CreatingWalletViewModel(blank(AccountRepository::class.java, "paymentsService" to payments))
        val created = mutableListOf<Boolean>()
        val errors = mutableListOf<ViewError>()
        scope.launch { model.walletCreatedEvents.collect { created += it } }
        scope.launch { model.getViewErrors().collect { errors += it } }

        model.createWallet("123456")
        // Runs the queued main-thread work, so both lists are complete when they are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return created to errors
    }

    @Test
    fun theWalletIsCreatedWithTheChosenPin() {
        assertEquals(listOf(true) to emptyList<ViewError>(), outcome { })
        // Exactly one createWallet call is made, with a CreateWalletInput holding the chosen PIN.
        assertEquals(listOf(listOf<Any?>(CreateWalletInput("123456"))), calls.of("createWallet"))
    }

    @Test
    fun aRefusedWalletIsReportedAsNotCreatedWithItsError() {
        // The wallet API answers with a refusal carrying HTTP code 500.
        val (created, errors) = outcome { refused(500) }

        assertEquals(listOf(false), created)
        assertEquals(1, errors.size)
    }
}
