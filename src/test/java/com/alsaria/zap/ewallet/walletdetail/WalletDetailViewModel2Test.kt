/*
 * Checks that the wallet detail view model keeps its loading flag raised while the balance fetch
 * is pending, and reports a view error only when the fetch fails. A reflective proxy answers the
 * wallet repository's calls. Its fetch suspends on a CompletableDeferred that the test completes
 * by hand, so the test decides when the answer arrives. The main looper is idled after each step
 * so that work posted there runs before the assertions.
 */
package com.alsaria.zap.ewallet.walletdetail

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.SubWalletBalancesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletDetailViewModel2Test {

    /** A repository whose balance fetch answers only when [answer] is completed. */
    @Suppress("UNCHECKED_CAST")
    private fun repo(answer: CompletableDeferred<Either<DomainError, SubWalletBalancesResponse>>) =
        Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeSubWalletBalances" -> MutableStateFlow<SubWalletBalancesResponse?>(null)
                "fetchSubWalletBalances" ->
                    suspend { answer.await() }.startCoroutineUninterceptedOrReturn(args.last() as Continuation<Any?>)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as WalletRepository

    /**
     * Runs the tasks queued on Robolectric's main looper, so coroutines that the view model
     * dispatched to the main thread move on before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadingLastsForTheFetchAndOnlyAFailureIsShown() {
        val failing = CompletableDeferred<Either<DomainError, SubWalletBalancesResponse>>()
        val model = WalletDetailViewModel2(repo(failing))
        val errors = mutableListOf<ViewError>()
        // An unconfined collector starts at once in the calling thread, so it is subscribed before
        // the fetch is answered.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        idle()
        // The deferred is not yet completed, so the fetch is still suspended and loading must be
        // on.
        assertTrue(model.getLoadingEvent().value)

        // Completing the deferred resumes the fetch suspended inside the proxy. The exception's
        // message, no balances, becomes the text of the single expected StringError.
        failing.complete(Either.Failure(DomainError.SystemException(IllegalStateException("no balances"))))
        idle()
        assertFalse(model.getLoadingEvent().value)
        assertEquals(listOf(ViewError.StringError("no balances")), errors)
        // Cancels the collector so it does not outlive the model it watches.
        collecting.cancel()

        // A second model covers the success path: an empty balances response must end loading and
        // emit no error.
        val succeeding = CompletableDeferred<Either<DomainError, SubWalletBalancesResponse>>()
        val loaded = WalletDetailViewModel2(repo(succeeding))
        val noErrors = mutableListOf<ViewError>()
        val watching = CoroutineScope(Dispatchers.Unconfined).launch { loaded.getViewErrors().collect { noErrors += it } }
        succeeding.complete(Either.Value(SubWalletBalancesResponse()))
        idle()
        assertFalse(loaded.getLoadingEvent().value)
        assertEquals(emptyList<ViewError>(), noErrors)
        watching.cancel()
    }
}
