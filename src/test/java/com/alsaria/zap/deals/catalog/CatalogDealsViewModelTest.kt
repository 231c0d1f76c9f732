/*
 * Checks CatalogDealsViewModel.fetchCatalog against a fake DealsRepository. A successful answer
 * ends in the model's state, and the call is recorded with the catalogue id. A failing answer
 * leaves the state null, emits one view error and leaves loading off. The main looper is idled
 * after each fetch so the model's coroutine has finished before asserting.
 */
package com.alsaria.zap.deals.catalog

import android.app.Application
import android.os.Looper
import app.deals.Catalogue
import app.remote.api.DealsRepository
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogDealsViewModelTest {

    /**
     * Records the calls made on the fake repository so the test can check which catalogue id was
     * asked for.
     */
    private val calls = Calls()
    /**
     * Read by the fake on every call, so setting it before fetchCatalog decides the outcome.
     */
    private var answer: Either<DomainError, Catalogue> = Either.Failure(DomainError.UnknownError)
    /**
     * The fake answers every repository method with answer, whatever the arguments.
     */
    private val model = CatalogDealsViewModel(api<DealsRepository>(calls) { _, _ -> answer })

    @Test
    fun theOpenedCatalogueIsShownAndAFailedOneLeavesAnErrorAndNoLoading() {
        val catalogue = Catalogue(id = "cat-1", title = "Weekend", score = null, iconUrl = "", activeDealsCount = 3)
        answer = Either.Value(catalogue)

        model.fetchCatalog("cat-1")
        shadowOf(Looper.getMainLooper()).idle()

        // One getCatalog call whose only argument is cat-1.
        assertEquals(listOf(listOf<Any?>("cat-1")), calls.of("getCatalog"))
        assertEquals(catalogue, model.state.value)

        // A separate model whose repository always fails with a SystemException.
        val failing = CatalogDealsViewModel(api<DealsRepository> { _, _ -> Either.Failure(DomainError.SystemException(IllegalStateException("gone"))) })
        val errors = mutableListOf<ViewError>()
        // Unconfined collection starts at once, so an error emitted during the fetch is caught.
        CoroutineScope(Dispatchers.Unconfined).launch { failing.getViewErrors().collect { errors += it } }
        failing.fetchCatalog("cat-2")
        shadowOf(Looper.getMainLooper()).idle()

        // A failure leaves no catalogue in state.
        assertNull(failing.state.value)
        assertEquals(1, errors.size)
        // Loading must be false once the failed fetch has been handled.
        assertFalse(failing.getLoadingEvent().value)
    }
}
