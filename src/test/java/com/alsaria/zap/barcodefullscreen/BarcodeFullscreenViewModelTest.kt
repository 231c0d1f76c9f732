/*
 * Loads the wallet pass token for the fullscreen barcode, with a loyalty repository that answers a
 * given result. It collects the token and error flows, subscribing before the load and draining
 * the main looper after it. Each load builds its own model and lists, so the cases do not mix.
 */
package com.alsaria.zap.barcodefullscreen

import android.app.Application
import android.os.Looper
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.MesraCardGoogleWalletJWTResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeFullscreenViewModelTest {

    private fun load(result: Either<DomainError, MesraCardGoogleWalletJWTResponse?>): Pair<List<String>, List<ViewError>> {
        // analyticsEnabled$delegate is the backing field of a Kotlin delegated property. An
        // already set lazy of false answers analyticsEnabled without computing it. Every call on
        // the Braze gateway answers null.
        val analytics = blank(
            AnalyticManager::class.java,
            "analyticsEnabled\$delegate" to lazyOf(false),
            "brazeService" to answering<BrazeUserGateway> { null },
        )
        val model = BarcodeFullscreenViewModel(
            answering<LoyaltyRepository> { if (it == "fetchGoogleWalletJwt") result else throw UnsupportedOperationException(it) },
            analytics,
        )
        val tokens = mutableListOf<String>()
        val errors = mutableListOf<ViewError>()
        // Both collectors start at once on this thread, so they are listening before loadWalletJwt
        // runs.
        CoroutineScope(Dispatchers.Unconfined).launch { model.jwtSharedFlow.collect { tokens += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        model.loadWalletJwt()
        shadowOf(Looper.getMainLooper()).idle()
        return tokens to errors
    }

    @Test
    fun theWalletPassTokenIsHandedToTheScreen() {
        assertEquals(listOf("jwt-1") to emptyList<ViewError>(), load(Either.Value(MesraCardGoogleWalletJWTResponse("jwt-1"))))
    }

    @Test
    fun anEmptyAnswerIsSilentAndAFailureShowsAnError() {
        // A response without a token sends nothing to the screen and raises no error.
        assertEquals(emptyList<String>() to emptyList<ViewError>(), load(Either.Value(MesraCardGoogleWalletJWTResponse(null))))
        val (tokens, errors) = load(Either.Failure(DomainError.SystemException(IllegalStateException("offline"))))
        assertTrue(tokens.isEmpty())
        assertEquals(1, errors.size)
    }
}
