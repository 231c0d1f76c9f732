/*
 * Builds the fuel receipt view model and checks the station it shows, the receipt resend and the
 * vehicle summary. Interface collaborators are reflective proxies that answer by method name and
 * arguments, and the station DAO is a fixed in-memory subclass that holds one station. The saved
 * state handle carries a receipt for order-1 at station-1, and the model takes its order and
 * station ids from it. Each test runs the main looper until idle after a call, so the model's
 * coroutines finish before the assertions.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.AppVariable
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.db.StationDao
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.ErrorBodyParser
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.vehicle.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.storedVariables

/** An API whose calls answer what [answer] gives for their name and arguments. */
internal inline fun <reified T> answering(crossinline answer: (String, Array<Any?>?) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

/** No flag variable is stored, so every flag takes its fallback. */
private val noVariables = storedVariables()

/**
 * Its id matches the receipt's station id, so lookups made for the receipt find it; the epoch
 * dates keep the entity fixed.
 */
private val station = Station(id = "station-1", name = "Setel Jalan Ampang", address = "Kuala Lumpur", createdDate = Date(0), updatedDate = Date(0))

/** Holds the receipt's station only. */
private val stations = object : StationDao() {
    // The station list and favourites never emit.
    override fun observeStations(): Flow<List<Station>> = emptyFlow()
    // Lookups by id give the station only for its own id and null for any other.
    override suspend fun getStationById(stationId: String) = station.takeIf { it.id == stationId }
    override fun observeStation(stationId: String): Flow<Station?> = flowOf(station.takeIf { it.id == stationId })
    // findStation returns the station whatever id it is given.
    override fun findStation(stationId: String) = station
    override fun getStations(): Flow<List<Station>?> = emptyFlow()
    override fun getFavouriteStations(): Flow<List<Station>?> = emptyFlow()
    override suspend fun countStations() = 1
    // Writes change nothing and report no row ids.
    override fun insert(vararg entities: Station) = emptyList<Long>()
    override fun update(entity: Station) = Unit
    override fun delete(entity: Station) = Unit
    override suspend fun insertAllSuspend(entities: List<Station>) = emptyList<Long>()
    override suspend fun updateSuspend(entity: Station) = Unit
    override suspend fun deleteSuspend(entity: Station) = Unit
}

/**
 * The receipt's view model over [fuelRepo] and [vehicleRepo]. The collaborators that a test does not
 * reach are allocated blank; the fields read while the view model is built are set on them.
 */
internal fun receiptViewModel(
    fuelRepo: FuelPurchaseRepository = answering { _, _ -> null },
    vehicleRepo: com.alsaria.zap.repo.VehicleRepo = blank(com.alsaria.zap.repo.VehicleRepo::class.java),
) = FuelCompleteViewModel(
    accountRepo = blank(
        AccountRepository::class.java,
        "badgeFlow" to MutableStateFlow(null),
        "badgeState" to MutableStateFlow(null),
        "accountApiService" to blank(AccountApiService::class.java),
    ),
    fuelRepo = fuelRepo,
    stationRepo = blank(StationRepo::class.java, "stationDao" to stations),
    vehicleRepo = vehicleRepo,
    shopInCarRepo = blank(com.alsaria.zap.repo.ShopInCarRepo::class.java),
    pelraRoRepo = answering { _, _ -> null },
    feedbacksRepo = answering { _, _ -> null },
    featureManager = FeatureManager(
        RuntimeEnvironment.getApplication(),
        answering<ErrorBodyParser> { _, _ -> null },
        blank(CartRepo::class.java, "appVariablesDao" to noVariables),
    ),
    analyticManager = blank(com.alsaria.zap.analytics.AnalyticManager::class.java),
    walletRepo = answering<com.alsaria.zap.repo.WalletRepository> { name, _ ->
        if (name == "observePaymentMethods") emptyFlow<Any>() else null
    },
    brazeService = answering<com.alsaria.zap.analytics.services.braze.BrazeUserGateway> { name, _ ->
        if (name == "observeHomeBanners") MutableStateFlow(emptyList<Any>()) else null
    },
    documentsDir = RuntimeEnvironment.getApplication().filesDir,
    handle = SavedStateHandle(mapOf("receipt" to ReceiptPresentationModel(orderId = "order-1", stationId = "station-1"))),
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelCompleteViewModelTest {

    // The order ids passed to resendFuelReceipt, in call order.
    private val resentOrders = mutableListOf<Any?>()

    // The fuel repository answers only resendFuelReceipt, recording its first argument and
    // reporting the given status. Every other call answers null.
    private fun viewModel(resendStatus: String) = receiptViewModel(
        fuelRepo = answering { name, args ->
            if (name == "resendFuelReceipt") {
                resentOrders += args!![0]
                Either.Value(ResendReceiptStatusSuccessDto(status = resendStatus, email = "driver@example.com"))
            } else null
        },
    )

    @Test
    fun theReceiptShowsItsStationAndIsResentToTheAddressTheServerNames() {
        // Idling lets the model load its station from the DAO before the name is read.
        val model = viewModel(resendStatus = "SENT")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Setel Jalan Ampang", model.stationState.value.name)

        model.resendReceipt()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one resend is made, for the receipt's order.
        assertEquals(listOf<Any?>("order-1"), resentOrders)
        // SENT gives a success that carries the address the response names.
        assertEquals(ReviewState.Success("driver@example.com"), model.resendStatus.value)
        // Loading ends once the resend answers.
        assertEquals(false, model.getLoadingEvent().value)
    }

    @Test
    fun aStatusOtherThanSentReportsTheResendAsFailed() {
        // A status of queued is reported as failed, not as pending.
        val model = viewModel(resendStatus = "queued")

        model.resendReceipt()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ReviewState.Error, model.resendStatus.value)
    }

    @Test
    fun aVehicleWithoutAModelIsReportedAsAnErrorAndLeavesTheSummaryHidden() {
        // The only vehicle has just an id set.
        val model = receiptViewModel(
            vehicleRepo = blank(com.alsaria.zap.repo.VehicleRepo::class.java, "vehiclesFlow" to MutableStateFlow(listOf(Vehicle(vehicleId = "v1")))),
        )
        val errors = mutableListOf<Any>()
        // Errors are collected in the model's scope before loadVehicleName runs.
        model.viewModelScope.launch { model.getViewErrors().collect { errors += it } }

        model.loadVehicleName()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one error must be reported, and the summary must stay hidden.
        assertEquals(1, errors.size)
        assertEquals(false, model.vehicleSummaryState.value.isVisible)
    }
}
