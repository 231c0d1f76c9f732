package com.alsaria.zap.dashboard

import android.app.Application
import android.os.Looper
import app.dispatch.DispatcherProvider
import app.evcharging.EvChargingStatus
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.data.repo.EvChargingRepoImpl
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.OrderStatusTracker
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.EvChargingRepository
import com.alsaria.zap.network.services.LoyaltyRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionState
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import repository.MaintenanceState
import app.featureflags.FeatureFlag
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.IndividualWalletOutage
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletOutageType
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.model.WalletType
import testing.answering
import testing.blank
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardViewModelTest {

    private fun dashboard(
        evChargingRepo: EvChargingSessionStore,
        fuelOrders: Flow<CurrentFuelOrder> = emptyFlow(),
        wallets: List<Wallet>? = null,
        outage: WalletOutageState = WalletOutageState(),
    ) = DashboardViewModel(
        streetParkingRepo = blank(StreetParkingRepo::class.java),
        vehicleRepo = blank(VehicleRepo::class.java),
        eventBus = answering { null },
        settingsRepo = answering { null },
        fuelOrderRepo = blank(AccountRepository::class.java),
        authRepo = answering { null },
        configRepo = blank(LoyaltyRepository::class.java),
        promotionsRepo = answering { null },
        shopInCarRepo = blank(ShopInCarRepo::class.java),
        catalogueRepo = answering { null },
        parkingRepo = blank(ParkingRepo::class.java),
        parkingSessionRepo = blank(ParkingRepo::class.java),
        fuelPurchaseRepository = answering<FuelPurchaseRepository> { if (it == "getFuelAmountFlow") fuelOrders else null },
        purchaseHelper = blank(OrderStatusTracker::class.java),
        walletRepo = answering<WalletRepository> {
            when (it) {
                "observeWalletList" -> MutableStateFlow(wallets)
                "observePaymentState" -> MutableStateFlow(outage)
                else -> null
            }
        },
        featureManager = featureManager(),
        analyticManager = quietAnalytics(),
        cafeMesraRepo = blank(CafeMesraRepo::class.java),
        evChargingRepo = evChargingRepo,
        maintenanceRepo = answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
    )

    private fun evChargingRepo() = EvChargingRepoImpl(blank(EvChargingRepository::class.java), answering<DispatcherProvider> { Dispatchers.Unconfined })

    @Test
    fun evSessionStateCarriesTheStoredSessionAndTheChargingFlag() {
        val repo = evChargingRepo()
        val viewModel = dashboard(repo)
        val session = ReadEvChargingSessionSuccess(id = "session-1")

        repo.updateSessionStatus(EvChargingStatus.ChargingStarted, session)
        viewModel.setEvChargingInProgress(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(EvChargingSessionState(EvChargingStatus.ChargingStarted, session) to true, viewModel.evSessionState().value)
    }

    @Test
    fun resumingTheScreenRefreshesTheRunningSessionOnly() {
        var refreshes = 0
        val state = MutableStateFlow(EvChargingSessionState())
        val viewModel = dashboard(answering { name ->
            if (name == "refreshSession") refreshes++
            if (name == "observeSessionState") state else Either.Value(Unit)
        })

        viewModel.onScreenResumed()
        viewModel.setInForeground(false)
        state.value = EvChargingSessionState(body = ReadEvChargingSessionSuccess(id = "session-1"))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onScreenResumed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, refreshes)
    }

    @Test
    fun fuelReceiptEventsGiveTheReceiptOfTheCompletedOrder() = runBlocking {
        val receipt = ReceiptPresentationModel(orderId = "order-1")
        val orders = flowOf(CurrentFuelOrder(status = FuelPurchaseState.FuelReady), CurrentFuelOrder(status = FuelPurchaseState.Complete(receipt)))
        val viewModel = dashboard(evChargingRepo(), orders)

        assertEquals(listOf(null, receipt), viewModel.fuelReceiptEvents().toList())
    }

    @Test
    fun walletOutageEventsCarryTheOutageOnlyWhenItTouchesTheSelectedWallet() = runBlocking {
        val outage = WalletOutageState(listOf(IndividualWalletOutage(WalletOutageType.SetelWallet, FeatureFlag.APP_ACCOUNT_ALLOW_NAME_UPDATE)))
        val setel = Wallet(type = WalletType.SETEL, isEnabled = true, isActive = true)
        val card = Wallet(type = WalletType.VISA_CARD, isEnabled = true, isActive = true)

        assertEquals(MaintenanceState() to outage, dashboard(evChargingRepo(), wallets = listOf(setel), outage = outage).walletOutageEvents().first())
        assertEquals(MaintenanceState() to null, dashboard(evChargingRepo(), wallets = listOf(card), outage = outage).walletOutageEvents().first())
    }
}
