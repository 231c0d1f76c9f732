/*
 * Exercises DuitNowTransactionLimitViewModel over a CustomerLimitationRepository built with
 * java.lang.reflect.Proxy. The repository answers fixed defaults, returns the customer limits held
 * in customer, and records each create or update in saved. The tests change customer or refuseSave
 * before calling model(), since the proxy reads them on each call. Their expected values fit 50
 * per progress step (12 gives 600, 2 gives 100, 8 gives 400) and show daily and single-transfer
 * limits that are capped by the defaults and kept consistent with each other.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.model.errors.ViewError
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.CustomerLimitationsRequest
import my.setel.client.model.blacklist.CustomerLimitationsResponse
import my.setel.client.model.blacklist.DefaultCustomerLimitationsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuitNowTransactionLimitViewModelTest {

    /**
     * Each save is recorded as its method name plus charge/transactionCharge/chargeCount. That
     * lets an assertion check both which call was made and the values sent.
     */
    private val saved = mutableListOf<String>()
    /**
     * The stored daily limit of 5000 exceeds the default 1000, which the first test expects to
     * show as 1000.
     */
    private var customer: Either<DomainError, CustomerLimitationsResponse> =
        Either.Value(CustomerLimitationsResponse(5000, 200, 3, 0, true))
    /**
     * When set, create and update answer UnknownError instead of recording anything.
     */
    private var refuseSave = false

    private fun model(): DuitNowTransactionLimitViewModel {
        // Dispatches on the method name. Any method not listed answers UnknownError, and args[0]
        // is taken as the request for both save methods.
        val repo = Proxy.newProxyInstance(
            CustomerLimitationRepository::class.java.classLoader,
            arrayOf(CustomerLimitationRepository::class.java),
        ) { _, method, args ->
            when (method.name) {
                "getDefaultCustomerDuitNowLimitations" -> Either.Value(DefaultCustomerLimitationsResponse(10, 1000, 500))
                "getCustomerDuitNowLimitations" -> customer
                "getPendingLimitation" -> Either.Value(emptyList<Any>())
                "createCustomerDuitNowLimitations", "updateCustomerDuitNowLimitations" -> if (refuseSave) Either.Failure(DomainError.UnknownError) else {
                    val request = args[0] as CustomerLimitationsRequest
                    saved += "${method.name} ${request.charge}/${request.transactionCharge}/${request.chargeCount}"
                    // The saved response echoes the request's values.
                    Either.Value(CustomerLimitationsResponse(request.charge, request.transactionCharge, request.chargeCount, 1, true))
                }
                else -> Either.Failure(DomainError.UnknownError)
            }
        } as CustomerLimitationRepository
        val analytics = quietAnalytics()
        // The idle lets the initial loads finish so limitsUiState holds the fetched values.
        return DuitNowTransactionLimitViewModel(repo, analytics, featureManager()).also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLimitsShownAreCappedByTheDefaultsAndAChangeIsSaved() {
        val model = model()
        assertEquals(1000, model.limitsUiState.value.dailyLimitValue)
        assertEquals(200, model.limitsUiState.value.singleTransferLimitValue)
        assertFalse(model.canSaveState.value)

        // Step 12 sets the daily limit to 600, which differs from the loaded 1000, so saving
        // becomes possible. After a successful save canSaveState goes false again.
        model.onChargeProgressChanged(12)
        idle()
        assertTrue(model.canSaveState.value)
        model.submitLimitations()
        idle()

        assertEquals(listOf("updateCustomerDuitNowLimitations 600/200/3"), saved)
        assertFalse(model.canSaveState.value)
    }

    @Test
    fun aCustomerWithoutLimitsStartsFromTheDefaultsAndCreatesThem() {
        // A 404 carrying this error code is the case the view model must treat as having no
        // customer limits yet. It then starts from the defaults: 1000 daily, 500 single, 10 count.
        customer = Either.Failure(DomainError.ApiError(404, "Not found", SetelStandardError(errorCode = "3200003")))
        val model = model()
        assertEquals(1000, model.limitsUiState.value.dailyLimitValue)
        assertEquals(500, model.limitsUiState.value.singleTransferLimitValue)

        // The first submit creates the limits; the second updates them, because the first save has
        // already stored them.
        model.submitLimitations()
        idle()
        model.submitLimitations()
        idle()

        assertEquals(listOf("createCustomerDuitNowLimitations 1000/500/10", "updateCustomerDuitNowLimitations 1000/500/10"), saved)
    }

    @Test
    fun aRefusedSaveShowsTheError() {
        refuseSave = true
        val model = model()
        val errors = mutableListOf<ViewError>()
        // The Unconfined collector starts before the submit and records each error as it is
        // emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }

        model.onChargeProgressChanged(12)
        model.submitLimitations()
        idle()

        assertEquals(1, errors.size)
    }

    @Test
    fun theSingleTransferLimitNeverExceedsTheDailyLimit() {
        val model = model()

        // Lowering the daily limit to 100 also pulls the single-transfer limit down from 200 to
        // 100. Raising the single limit to 400 then pushes the daily limit up to 400.
        model.onChargeProgressChanged(2)
        idle()
        assertEquals(100, model.limitsUiState.value.singleTransferLimitValue)
        model.onTransactionChargeProgressChanged(8)
        idle()
        assertEquals(400, model.limitsUiState.value.dailyLimitValue)
    }
}
