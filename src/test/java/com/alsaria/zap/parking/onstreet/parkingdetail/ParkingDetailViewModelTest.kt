/*
 * Drives ParkingDetailViewModel through on-street payment. It covers which StreetParkingApi call
 * each pay path makes and with what input, when a short wallet asks for a top-up instead, and when
 * the processing sheet opens or closes while a payment is polled. It also checks where
 * ParkingDetailFragment navigates. model() wires a real StreetParkingRepo over an api stub that
 * logs every call and answers from mutable fields, plus a wallet holding the given balance. It
 * collects messages, top-up requests and payment events on scope, and selects vehicle v1. Tests
 * then idle or advance the main looper.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.bundleOf
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.ParkingMonthlyPassDetailFragment
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import org.robolectric.RuntimeEnvironment
import testing.hosted
import testing.movingNavController
import testing.screen
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import app.model.Account
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.api.vehicle.VehicleApi
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.FailedReason
import my.setel.client.model.parking.streetparking.ParkingStatus
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.parking.streetparking.UnitDuration
import my.setel.client.model.vehicle.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppSharedPreference
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.TransactionsRepository
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.inline
import testing.injected
import testing.ThemeChoices
import testing.refused
import testing.vehicleRepo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingDetailViewModelTest {

    /**
     * Every StreetParkingApi call from every model in a test, as name and argument-list pairs.
     */
    private val calls = Calls()
    /**
     * Answered for any api call the stub doesn't name. It is a var so a test can change it before
     * building the model.
     */
    private var session = ResponseStreetParkingSession(parkingId = "ps-1", referenceId = "ref-1", compoundSessionGroupId = "g-1")
    /**
     * The status retrieveSessionStatus reports. A test sets FAILED to follow the failure path.
     */
    private var paymentStatus = PaymentProcessingStatus.PROCESSING
    /**
     * Two hours priced at 1.60. A 20 wallet covers it, while the 1.00 wallet of the shortfall test
     * does not.
     */
    private val twoHours = DurationData(value = BigDecimal("2"), estimatedAmount = BigDecimal("1.60"), displayedDuration = DisplayedDuration(BigDecimal("2"), UnitDuration.HOUR))
    /**
     * Location loc-1 under council mbpj. The hourly input must carry loc-1 and the pass input
     * mbpj.
     */
    private val street = StreetParkingData(id = "loc-1", council = Council(councilId = "mbpj"))
    /**
     * The pass costs 50.00, more than a 20 wallet holds and less than the 100 one in the
     * navigation test.
     */
    private val pass = StreetParkingMonthlyPassVehicleStateData(estimatedAmount = BigDecimal("50.00"))
    /**
     * Main.immediate starts each collector straight away rather than waiting for the looper to run
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Filled by the collectors model() launches. All three lists are shared across every model a
     * test builds.
     */
    private val messages = mutableListOf<String>()
    private val shortfalls = mutableListOf<InsufficientBalanceData>()
    private val payments = mutableListOf<PayValidationResult>()

    /**
     * Cancelling stops those collectors, so none outlives its test.
     */
    @After
    fun tearDown() = scope.cancel()

    /**
     * pinless becomes isPinlessOnStreetParking. referenceId goes into the saved state alongside
     * source and the street data.
     */
    private fun model(source: Source, balance: String, pinless: Boolean = false, referenceId: String? = null): ParkingDetailViewModel {
        // An active wallet w1 holding the given balance, emitted once through observeWallet.
        val wallet = Wallet(id = "w1", balance = BigDecimal(balance), isActive = true)
        // The vehicle api refuses with 503, and any wallet method not listed answers null.
        // getVehicleMonthlyPassState answers the pass, getCompoundSession is refused with 503,
        // retrieveSessionStatus reports paymentStatus, and every other call answers session.
        val model = ParkingDetailViewModel(
            vehicleRepo(api<VehicleApi> { _, _ -> refused(503) }),
            answering<WalletRepository> { name ->
                when (name) {
                    "observeWallet" -> flowOf(wallet)
                    "observeSelectedPaymentMethod" -> flowOf(null)
                    "observeWalletList", "observePaymentState" -> emptyFlow<Nothing>()
                    else -> null
                }
            },
            blank(com.alsaria.zap.repo.AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "user-1", phone = "60123456789"))),
            answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
            StreetParkingRepo(inline, StreetParkingService(api<StreetParkingApi>(calls) { name, _ ->
                when (name) {
                    "getVehicleMonthlyPassState" -> pass
                    "getCompoundSession" -> refused(503)
                    "retrieveSessionStatus" -> ParkingStatus(paymentStatus)
                    else -> session
                }
            }).injected()),
            answering { null },
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
            featureManager(),
            object : AppSharedPreference by ThemeChoices() { override fun isPinlessOnStreetParking() = pinless },
            answering<TransactionsRepository> { name -> MutableStateFlow(if (name == "getFilterEnabledState") true else null) },
            SavedStateHandle(mapOf("source" to source, "streetParkingData" to street, "referenceId" to referenceId)),
        )
        scope.launch { model.errorMessage.collect { messages += it } }
        scope.launch { model.insufficientBalanceEvent.collect { shortfalls += it } }
        scope.launch { model.paymentEvent.collect { payments += it } }
        // Vehicle v1 is selected on every model, and the pay inputs must carry its id.
        model.selectVehicle(Vehicle(vehicleId = "v1", vehicleNumber = "WA 1234 B"))
        return model
    }

    /**
     * Runs only what is due now. Tests that need time to pass call idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun hourlyParkingIsPaidForTheChosenVehicleAndDurationOnceThePinIsConfirmed() {
        // A 20 wallet covers the 1.60 for two hours, so no top-up is asked for.
        val model = model(Source.HOURLY_PARKING, "20")
        model.selectDuration(twoHours)

        // The value given as lotNumber, 123456, comes back hashed with the account id as the
        // call's first argument.
        model.payParking(lotNumber = "123456")
        idle()

        val call = calls.of("confirmSessionParking").single()
        // SHA-256 of 123456 followed by user-1.
        assertEquals("123456user-1".hash(HashAlgorithm.SHA256), call[0])
        val input = call[1] as StreetParkingProfileInput
        // The input carries location loc-1, vehicle v1, the duration value 2 and its displayed
        // duration.
        assertEquals(listOf("loc-1", "v1", BigDecimal("2"), twoHours.displayedDuration), listOf(input.streetParkingLocationId, input.vehicleId, input.duration, input.displayDuration))
        // The session the api answered becomes parkingSession.
        assertEquals(session, model.parkingSession.value)
    }

    @Test
    fun aMonthlyPassIsBoughtForTheCouncilAndVehicleOnceThePinIsConfirmed() {
        // Pays with a 20 wallet. This test never fetches the pass price before paying.
        val model = model(Source.HOME_MONTHLY_PASS_RENEW, "20")

        // req-9 is sent as reqReferenceId.
        model.payMonthlyPass(lotNumber = "123456", referenceId = "req-9")
        idle()

        val input = calls.of("confirmMonthlyPassSessionParking").single()[1] as MonthlyPassStreetParkingProfileInput
        // The council comes from the street data and the vehicle from the selection.
        assertEquals(listOf("mbpj", "v1", "req-9"), listOf(input.councilId, input.vehicleId, input.reqReferenceId))
        assertEquals(session, model.parkingSession.value)
    }

    @Test
    fun withoutAPinOnlyAPinlessUserPaysAndOthersGetTheEmptyMessage() {
        // No pin and not pinless: each path emits an empty error message instead of calling the
        // api.
        model(Source.HOURLY_PARKING, "20").apply { selectDuration(twoHours) }.payParking()
        model(Source.HOME_MONTHLY_PASS_RENEW, "20").payMonthlyPass()
        idle()
        // One empty message per attempt.
        assertEquals(listOf("", ""), messages)
        // Neither attempt reached the api.
        assertEquals(emptyList<Any>(), calls)

        // With pinless set, the same calls without a pin go through.
        model(Source.HOURLY_PARKING, "20", pinless = true).apply { selectDuration(twoHours) }.payParking()
        model(Source.HOME_MONTHLY_PASS_RENEW, "20", pinless = true).payMonthlyPass()
        idle()
        // Both payments reach the api, in the order they were made.
        assertEquals(listOf("confirmSessionParking", "confirmMonthlyPassSessionParking"), calls.map { it.first })
    }

    @Test
    fun aWalletShortOfTheDurationsPriceAsksForATopupInsteadOfPaying() {
        // 1.00 against the 1.60 price of two hours.
        val model = model(Source.HOURLY_PARKING, "1.00")
        model.selectDuration(twoHours)

        model.payParking(lotNumber = "123456")
        idle()

        // The top-up request carries the full price as inputAmount. compareTo ignores scale, so
        // 1.6 and 1.60 both match.
        assertEquals(0, BigDecimal("1.60").compareTo(shortfalls.single().inputAmount))
        // Nothing is sent to the api.
        assertEquals(emptyList<Any>(), calls)
    }

    @Test
    fun aMonthlyPassIsPricedAtThePassAndAnHourlyRetryPaysByItsDuration() {
        // The pass screen's source: a wallet short of the pass price asks for a top-up.
        val monthly = model(Source.MONTHLY_PASS, "20")
        // Fetches the pass state, which prices the pass at 50.00.
        monthly.refreshNextPass()
        idle()
        monthly.payMonthlyPass(lotNumber = "123456")
        idle()
        // 50 from the pass, above the 20 balance.
        assertEquals(0, BigDecimal("50").compareTo(shortfalls.single().inputAmount))
        // The pass state was the only call; no payment was attempted.
        assertEquals(listOf("getVehicleMonthlyPassState"), calls.map { it.first })

        // The retry after a failed hourly payment reviews and then validates the wallet to pay.
        val retry = model(Source.HOURLY_PARKING_FAIL, "20")
        // Priced at 1.60, which the 20 wallet covers.
        retry.selectDuration(twoHours)
        retry.onContinueClicked()
        idle()
        // Each continue is idled separately, so the first step settles before the second runs.
        retry.onContinueClicked()
        idle()
        // A single ParkingSuccess result.
        assertEquals(listOf<PayValidationResult>(PayValidationResult.ParkingSuccess), payments)
    }

    @Test
    fun theProcessingSheetOpensAtOnceForAPaymentStillProcessingAndFifteenSecondsIntoANewOne() {
        // As the dashboard opens a payment that is still being processed: its session is polled.
        val resumed = model(Source.HOME_PARKING_PAYMENT_PROCESSING, "20", referenceId = "ref-1")
        val sheet = mutableListOf<Boolean>()
        scope.launch { resumed.paymentProcessingDialogEvent.collect { sheet += it } }
        // Within 200 ms the first status answer, PROCESSING, has opened the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(true), sheet)
        assertEquals(PaymentProcessingStatus.PROCESSING, resumed.paymentProcessingStatus)
        // Polling is stopped before the next model is built in the same test.
        resumed.cancelPolling()

        // A fresh hourly payment: the sheet is first reported closed and opens only after 15
        // seconds.
        val paying = model(Source.HOURLY_PARKING, "20")
        val opened = mutableListOf<Boolean>()
        scope.launch { paying.paymentProcessingDialogEvent.collect { opened += it } }
        paying.selectDuration(twoHours)
        paying.payParking(lotNumber = "123456")
        // At exactly 15 000 ms only the closed event has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15_000))
        assertEquals(listOf(false), opened)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // 200 ms later the sheet opens.
        assertEquals(listOf(false, true), opened)
        paying.cancelPolling()
    }

    @Test
    fun aPaymentThatFailsWhileTheProcessingSheetShowsClosesItAndOpensTheFailedScreenWithTheReason() {
        // The session now carries a vendor-call failure reason, and the status poll reports
        // FAILED.
        session = session.copy(failedReason = FailedReason.CALL_TO_VENDOR_FAILED)
        paymentStatus = PaymentProcessingStatus.FAILED
        val model = model(Source.HOME_PARKING_PAYMENT_PROCESSING, "20", referenceId = "ref-1")
        val sheet = mutableListOf<Boolean>()
        val screens = mutableListOf<SelectParkingLocationAction>()
        scope.launch { model.paymentProcessingDialogEvent.collect { sheet += it } }
        scope.launch { model.navigationEvent.collect { screens += it } }

        // One 200 ms advance is enough to open the sheet, read the failure and close the sheet
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // Opened, then closed.
        assertEquals(listOf(true, false), sheet)
        // The failed screen gets the message chosen for CALL_TO_VENDOR_FAILED.
        assertEquals(listOf(SelectParkingLocationAction.ShowFailed(R.string.message_parking_detail_call_vendor_failed)), screens)
        assertEquals(PaymentProcessingStatus.FAILED, model.paymentProcessingStatus)
        // Polling is stopped so it does not keep running after the test.
        model.cancelPolling()
    }

    @Test
    fun theScreenClosesOnlyTheProcessingSheetAndOpensThePassScreenForAPassTheWalletCovers() {
        // A 100 wallet covers the 50.00 pass.
        val model = model(Source.MONTHLY_PASS, "100")
        // The fragment's arguments: the same source and street data as the model.
        val args = bundleOf("source" to Source.MONTHLY_PASS, "streetParkingData" to street)
        val home = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        // As the dashboard opens the detail screen, by its link.
        home.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("setel://internal_deeplink_parking_onstreet_parking_detail/%7B%7D/MONTHLY_PASS/null")).build())
        val flags = featureManager()
        // featureManager is set before hosting.
        val screen = ParkingDetailFragment().apply { arguments = args; featureManager = flags }
        // Hosted with the model built above, so that model's events reach this fragment.
        hosted(screen, lazyOf(model))
        // Attaching the controller to the view makes navigation from the fragment use the same
        // controller the test reads.
        Navigation.setViewNavController(screen.requireView(), home)

        // A new payment closes the processing sheet alone: the screen that pays stays.
        home.navigate(ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentProcessingBottomSheetFragment(false))
        model.setPaymentProcessingDialogShown(false)
        idle()
        // screen names the current destination's class, and it is still the detail fragment.
        assertEquals(ParkingDetailFragment::class.java.name, home.screen)

        // Reviewed, a monthly pass that the wallet covers goes on to the pass screen.
        model.onContinueClicked()
        idle()
        model.onContinueClicked()
        idle()
        // After review, the wallet covers the pass, so navigation goes on to the pass screen.
        assertEquals(ParkingMonthlyPassDetailFragment::class.java.name, home.screen)
    }
}
