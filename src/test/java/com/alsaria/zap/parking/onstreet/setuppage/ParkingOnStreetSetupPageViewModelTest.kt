/*
 * Drives the on-street parking setup view model against a fake street parking API that answers
 * each call by the called method's name and records every call in calls. Each test builds the
 * model through model(), which idles the main looper so the work started at creation finishes. The
 * model's flows are read through seen(), which collects them on a Main.immediate scope that
 * tearDown cancels. The tests cover the councils grouped by state with the page items, the choice
 * of payment warning, and loading the sorted monthly-pass councils, including a refused reload.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.featureflags.FeatureFlag
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData.CouncilStatusEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.inline
import testing.injected
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingOnStreetSetupPageViewModelTest {

    /**
     * Holds each API call by name with its arguments; the first test reads the getCouncils
     * arguments back from it.
     */
    private val calls = Calls()
    /**
     * Main.immediate starts a launched collector at once on the main thread, so a flow's current
     * value is taken before the test moves on; work posted to the main looper waits for idle().
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    /**
     * Runs every task queued on the main looper; it is called after each step that starts work, so
     * the assertions see the result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns a list that keeps growing while the flow emits, because the collector runs until
     * scope is cancelled; its last element is therefore the latest state.
     */
    private fun <T> Flow<T>.seen(): List<T> = mutableListOf<T>().also { seen -> scope.launch { collect { seen += it } } }

    /**
     * councilId repeats the name, so each council in a test has its own id.
     */
    private fun council(name: String, state: String?, status: CouncilStatusEnum?) = Council(name = name, councilId = name, state = state, status = status)

    /**
     * answer gets the API method name and returns the body for it, or throws for names a test does
     * not plan for.
     */
    private fun model(answer: (String) -> Any?): ParkingOnStreetSetupPageViewModel {
        val repo = StreetParkingRepo(inline, StreetParkingService(api<StreetParkingApi>(calls) { name, _ -> answer(name) }).injected())
        // The user location flow starts at an empty UserLocation, the customer limitation fake is
        // given a lambda that throws, and the saved state starts empty.
        return ParkingOnStreetSetupPageViewModel(
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
            repo,
            answering<CustomerLimitationRepository> { throw UnsupportedOperationException(it) },
            // Region tabs off: every council loads, grouped by state.
            featureManager(FeatureFlag.RegionTabFlag to mapOf("enabled" to false), json = GsonJsonConverter(Gson())),
            SavedStateHandle(),
        ).also { idle() }
    }

    @Test
    fun theSetupPageListsTheCouncilsByStateAndStartingToParkOpensTheLocationScreen() {
        val model = model { name ->
            when (name) {
                "getCouncils" -> listOf(
                    council("Zeta", "Selangor", CouncilStatusEnum.READY),
                    council("Alpha", "SELANGOR", CouncilStatusEnum.MAINTENANCE),
                    council("Beta", "Selangor", CouncilStatusEnum.READY),
                    council("Soon", "Selangor", CouncilStatusEnum.COMING_SOON),
                    council("Kl", "Kuala Lumpur", CouncilStatusEnum.READY),
                )
                "getAllActiveSessions", "getAllProcessingCompoundSession" -> emptyList<ParkingUserSession>()
                else -> throw UnsupportedOperationException(name)
            }
        }
        // Collection starts before setLocationEnabled, so every item list, group list and warning
        // event it leads to is captured.
        val items = model.getItemsFlow().seen()
        val groups = model.getCouncilGroupsFlow().seen()
        val events = model.getWarningDialogEventFlow().seen()

        model.setLocationEnabled(false)
        idle()

        // single() fails unless getCouncils was called exactly once with these four arguments. The
        // grouping check after it also shows that Alpha's upper-case SELANGOR joins the Selangor
        // group, and that the Kuala Lumpur group comes first.
        assertEquals(listOf(50, 1, true, null), calls.of("getCouncils").single())
        // Ready councils first, then those under maintenance, each by name; other statuses are left out.
        assertEquals(
            listOf("Kuala Lumpur" to listOf("Kl"), "Selangor" to listOf("Beta", "Zeta", "Alpha")),
            groups.last().map { it.state?.name to it.councils.map(Council::name) },
        )
        // The last item list holds, in order, the history header, the empty vehicle state, the
        // notification row with notifications on, then the councils header and the councils block.
        assertEquals(
            listOf(
                ParkingSetupState.Header(isVisible = true, title = R.string.parking_history_title),
                ParkingSetupState.VehicleEmptyState(),
                ParkingSetupState.ParkingOnStreetNotification(isNotificationEnable = true),
                ParkingSetupState.Header(isVisible = true, title = R.string.parking_councils),
                ParkingSetupState.ParkingOnStreetCouncils(),
            ),
            items.last(),
        )

        // loadParkingLocations suspends, so it runs in scope and idle() lets it finish. With both
        // session lists answered as empty, the only event is navigation to the location screen.
        scope.launch { model.loadParkingLocations(showLoading = true, viewModel = model, handleError = true, showWarning = true) }
        idle()
        assertEquals(listOf(SelectParkingLocationAction.NavigateToSelectLocationScreen), events)
        // The loading flag raised by the load must be cleared again once the load ends.
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aPaymentStillProcessingWarnsBeforeANewSessionOnlyWhileTheWarningIsOn() {
        // Only getAllActiveSessions is answered; any other method name throws.
        val model = model { name -> if (name == "getAllActiveSessions") emptyList<ParkingUserSession>() else throw UnsupportedOperationException(name) }
        val processing = listOf(ParkingUserSession())

        // With one processing session, the warning dialog comes only when both flags are on.
        // Turning off isPaymentProcessingWarningEnabled gives navigation instead, and turning off
        // shouldShowWarningDialog gives no action.
        assertEquals(
            SelectParkingLocationAction.ShowWarningProcessingDialog(R.string.parking_select_location_payment_warning_body_v2),
            model.getPaymentWarningDialog(processing, shouldShowWarningDialog = true, isPaymentProcessingWarningEnabled = true),
        )
        assertEquals(
            SelectParkingLocationAction.NavigateToSelectLocationScreen,
            model.getPaymentWarningDialog(processing, shouldShowWarningDialog = true, isPaymentProcessingWarningEnabled = false),
        )
        assertEquals(
            SelectParkingLocationAction.NoAction,
            model.getPaymentWarningDialog(processing, shouldShowWarningDialog = false, isPaymentProcessingWarningEnabled = true),
        )
    }

    @Test
    fun theMonthlyPassCouncilsKeepTheOpenAndMaintainedOnesByNameAndARefusedLoadKeepsTheList() {
        // The answer lambda reads refuse at call time, so setting it later makes the second load
        // get a 500 refusal.
        var refuse = false
        val model = model { name ->
            when (name) {
                "getMonthlyPassCouncils" -> if (refuse) refused(500) else listOf(
                    council("Zeta", "Selangor", CouncilStatusEnum.READY),
                    council("Alpha", "Selangor", CouncilStatusEnum.MAINTENANCE),
                    council("Soon", "Selangor", CouncilStatusEnum.COMING_SOON),
                )
                "getAllActiveSessions" -> emptyList<ParkingUserSession>()
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The same model is passed as both the base and the target view model, so its errors,
        // loading event and council selections are all read from one object.
        val load = LoadSortedCouncils(showLoading = true, baseViewModel = model, showError = true, viewModel = model)
        // Errors are collected before either load, so a refusal during the reload is counted.
        val errors = model.getViewErrors().seen()

        scope.launch { load() }
        idle()
        val loaded = model.getCouncilSelections().value
        // Only the ready and maintenance councils remain, sorted by name: Alpha (maintenance)
        // comes before Zeta (ready), and Soon (coming soon) is dropped.
        assertEquals(listOf("Alpha", "Zeta"), loaded?.map { (it as CouncilSelection.ParkingCouncilSelection).council.name })

        refuse = true
        scope.launch { load() }
        idle()
        // After the refused reload the selections are still the earlier list, the refusal reaches
        // the view errors exactly once, and loading is off again.
        assertEquals(loaded, model.getCouncilSelections().value)
        assertEquals(1, errors.size)
        assertFalse(model.getLoadingEvent().value)
    }
}
